/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): books and online
 * courses with activation codes, a book's topics and lessons with each account's progress, recent
 * topics, a lesson's vocabulary and activities (tasks), and lesson completion.
 * Seed file: backend/books.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BookApi implements BackendServer.Api {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        store.seed("books");

        server.on("GET", "books", r -> {
            JsonArray books = new JsonArray();
            for (JsonObject book : store.where("books", null, null)) {
                books.add(Store.pick(book, "_id", "title", "thumbnail", "type"));
            }
            return Store.wrap("books", books);
        });
        // The book chooser lists the online courses after the books (ChooseBookFragment).
        server.on("GET", "v3/online-courses", r -> {
            JsonArray courses = new JsonArray();
            for (JsonObject course : store.where("courses", null, null)) {
                courses.add(Store.pick(course, "_id", "title", "thumbnailUrl"));
            }
            return Store.wrap("courses", courses);
        });
        server.on("POST", "books/active", BookApi::activate);

        server.on("GET", "books/topics", r -> {
            String bookId = store.byId("books", r.requireQuery("bookId")).get("_id").getAsString();
            return Store.wrap("topics", Store.toArray(topics(r, bookId)));
        });
        server.on("GET", "books/topics/recently", r -> {
            String bookId = store.byId("books", r.requireQuery("bookId")).get("_id").getAsString();
            List<JsonObject> recent = new ArrayList<>();
            for (JsonObject topic : topics(r, bookId)) {
                if (topic.has("lastAccessed")) recent.add(topic);
            }
            // RecentLearnFragment shows its empty view only for a non-2xx answer (an empty list shows nothing).
            if (recent.isEmpty()) throw new ApiError(404, "E_NOT_FOUND", "No topic of this book studied yet");
            recent.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "lastAccessed")).reversed());
            return Store.wrap("topics", Store.toArray(recent));
        });

        server.on("GET", "books/vocabularies", r -> {
            JsonObject lesson = openLesson(r);
            JsonArray words = new JsonArray();
            for (JsonObject word : Store.sorted(store.where("vocabularies", "lessonId", Store.str(lesson, "_id")))) {
                words.add(Store.pick(word, "_id", "word", "meaning", "image", "audio"));
            }
            return Store.wrap("vocabularies", words);
        });
        server.on("GET", "books/activities", r -> {
            JsonObject lesson = openLesson(r);
            JsonArray tasks = new JsonArray();
            for (JsonObject task : Store.sorted(store.where("tasks", "lessonId", Store.str(lesson, "_id")))) {
                tasks.add(Store.pick(task, "_id", "title", "description", "type", "activity", "content"));
            }
            return Store.wrap("tasks", tasks);
        });
        server.on("PUT", "books/lessons/progress", r -> {
            JsonObject lesson = openLesson(r);
            String lessonId = Store.str(lesson, "_id");
            Accounts.progress(r.account(), "lessons").addProperty(lessonId, Store.now());
            JsonObject result = Store.success();
            result.addProperty("lessonId", lessonId);
            result.addProperty("completed", true);
            return result;
        });
    }

    /** POST books/active: ISBN is the activation code; activeProduct "OnlineCourse" asks for a course. */
    private static Object activate(Request r) {
        String code = r.requireForm("ISBN").trim();
        boolean course = "OnlineCourse".equals(r.form("activeProduct"));
        String key = course ? "onlineCourseId" : "bookId";
        JsonObject activation = r.server.store.first("activationCodes", "code", code);
        if (activation == null || !activation.has(key)) {
            throw new ApiError(400, "E_INVALID_CODE", "Unknown activation code " + code);
        }
        String id = Store.str(activation, key);
        JsonArray held = Store.childArray(r.account(), course ? "onlineCourses" : "books");
        JsonArray added = new JsonArray();
        if (!Store.contains(held, id)) {
            held.add(id);
            added.add(id);
        }
        JsonObject answer = new JsonObject();
        answer.add("books", course ? new JsonArray() : added);
        answer.add("onlineCourses", course ? added : new JsonArray());
        return answer;
    }

    /** The book's topics with their lessons and the account's completed/total and last access. */
    private static List<JsonObject> topics(Request r, String bookId) {
        Store store = r.server.store;
        JsonObject done = Accounts.progress(r.account(), "lessons");
        JsonObject accessed = Accounts.progress(r.account(), "topicsAccessed");
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject topic : Store.sorted(store.where("topics", "bookId", bookId))) {
            JsonObject out = Store.pick(topic, "_id", "title", "subtitle", "thumbnail");
            JsonArray lessons = new JsonArray();
            int completed = 0;
            for (JsonObject lesson : Store.sorted(store.where("lessons", "topicId", Store.str(topic, "_id")))) {
                JsonObject l = Store.pick(lesson, "_id", "title", "subtitle", "thumbnail");
                boolean isDone = done.has(Store.str(lesson, "_id"));
                l.addProperty("completed", isDone);
                if (isDone) completed++;
                lessons.add(l);
            }
            out.addProperty("completed", completed);
            out.addProperty("total", lessons.size());
            if (accessed.has(Store.str(topic, "_id"))) out.add("lastAccessed", accessed.get(Store.str(topic, "_id")));
            out.add("lessons", lessons);
            topics.add(out);
        }
        return topics;
    }

    /** The lesson of the lessonId query; opening it marks its topic as studied now. */
    private static JsonObject openLesson(Request r) {
        JsonObject lesson = r.server.store.byId("lessons", r.requireQuery("lessonId"));
        Accounts.progress(r.account(), "topicsAccessed").addProperty(Store.str(lesson, "topicId"), Store.now());
        return lesson;
    }
}

/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): an online course's
 * lessons, parts and sections (learning videos, exercises, conversations) with each account's
 * watched position, time spent and best stars; the course statistics computed from them; and the
 * passive-listening topics and lessons of a course or a book with each account's counters.
 * Seed file: backend/courses.json (the courses themselves are in backend/books.json).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseApi implements BackendServer.Api {

    /** Stars of an exercise or conversation answered all right. */
    static final int MAX_STARS = 5;
    /** Points of one star, as the book exercises count them (1000 for five stars). */
    static final int POINTS_PER_STAR = 200;
    static final List<String> COUNTERS = Arrays.asList("nListening", "nListening50", "nListening100", "listeningTime");

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        store.seed("books");
        store.seed("courses");

        server.on("GET", "v3/online-courses/learning/lessons", r -> {
            String courseId = Store.str(store.byId("courses", r.requireQuery("courseId")), "_id");
            JsonArray lessons = new JsonArray();
            for (JsonObject lesson : Store.sorted(store.where("courseLessons", "courseId", courseId))) {
                JsonObject out = Store.pick(lesson, "_id", "title", "subtitle", "iconUrl");
                float done = 0, stars = 0;
                int scored = 0;
                List<JsonObject> sections = sections(store, lesson);
                for (JsonObject section : sections) {
                    done += done(r, section);
                    if (!isLearning(section)) {
                        stars += best(r, section);
                        scored++;
                    }
                }
                out.addProperty("progress", sections.isEmpty() ? 0 : done / sections.size());
                out.addProperty("stars", stars);
                out.addProperty("totalStars", scored * MAX_STARS);
                lessons.add(out);
            }
            return Store.wrap("lessons", lessons);
        });

        server.on("GET", "v3/online-courses/learning/parts", r -> {
            String lessonId = Store.str(store.byId("courseLessons", r.requireQuery("lessonId")), "_id");
            JsonArray parts = new JsonArray();
            for (JsonObject part : Store.sorted(store.where("courseParts", "lessonId", lessonId))) {
                JsonObject out = Store.pick(part, "title", "iconUrl");
                JsonArray rows = new JsonArray();
                for (JsonObject section : Store.sorted(store.where("courseSections", "partId", Store.str(part, "_id")))) {
                    JsonObject row = Store.pick(section, "_id", "type", "title", "iconUrl");
                    JsonObject mine = mine(r, section);
                    if (isLearning(section)) {
                        row.addProperty("progressCompleted", Store.integer(mine, "progressCompleted", 0));
                        row.addProperty("progressTotal", Store.integer(section, "duration", 0));
                    } else {
                        row.addProperty("progressCompleted", Store.integer(mine, "right", 0));
                        row.addProperty("progressTotal", total(section));
                    }
                    row.addProperty("stars", best(r, section));
                    row.addProperty("pts", Math.round(best(r, section) * POINTS_PER_STAR));
                    rows.add(row);
                }
                out.add("sections", rows);
                parts.add(out);
            }
            return Store.wrap("parts", parts);
        });

        // Every kind of section: a learning video, an exercise's question groups (right answers
        // included, the app grades on the device) or a conversation's exchanges.
        server.on("GET", "v3/online-courses/learning/sections/{sectionId}", r -> {
            JsonObject section = store.byId("courseSections", r.param("sectionId"));
            String type = r.requireQuery("type");
            if (!type.equals(Store.str(section, "type"))) {
                throw ApiError.notFound(type + " section " + r.param("sectionId"));
            }
            JsonObject data = Store.pick(section, "_id", "videoUrl", "transcript", "questionGroups", "list");
            if (section.has("questionGroups")) data.addProperty("nQuestions", total(section));
            return Store.wrap("data", data);
        });

        // The furthest position reached in the video, in seconds.
        server.on("PUT", "v3/online-courses/learning/sections/{sectionId}/progress", r -> {
            JsonObject mine = mine(r, store.byId("courseSections", r.param("sectionId")));
            int seconds = number(r.json().get("progressCompleted"), "progressCompleted");
            mine.addProperty("progressCompleted", Math.max(seconds, Store.integer(mine, "progressCompleted", 0)));
            return Store.success();
        });

        // Minutes spent on the section, added up.
        server.on("PUT", "v3/online-courses/learning/sections/{sectionId}/time-spent", r -> {
            JsonObject mine = mine(r, store.byId("courseSections", r.param("sectionId")));
            int minutes = number(r.json().get("timeSpent"), "timeSpent");
            mine.addProperty("timeSpent", Store.integer(mine, "timeSpent", 0) + Math.max(0, minutes));
            return Store.success();
        });

        // The number of questions answered right becomes stars (five for all right); the best
        // result is kept.
        server.on("PUT", "v3/online-courses/learning/sections/{sectionId}/points", r -> {
            JsonObject section = store.byId("courseSections", r.param("sectionId"));
            if (isLearning(section)) throw new ApiError(400, "E_INVALID_PARAMETER", "A learning section has no answers");
            int total = total(section);
            int right = Math.max(0, Math.min(number(r.json().get("right"), "right"), total));
            float stars = total == 0 ? 0 : Math.round(10f * MAX_STARS * right / total) / 10f;
            JsonObject mine = mine(r, section);
            if (!mine.has("stars") || stars > best(r, section)) {
                mine.addProperty("right", right);
                mine.addProperty("stars", stars);
            }
            JsonObject answer = Store.success();
            answer.addProperty("stars", stars);
            answer.addProperty("pts", Math.round(stars * POINTS_PER_STAR));
            return answer;
        });

        server.on("GET", "v3/online-courses/statistics", r -> {
            JsonObject course = store.byId("courses", r.requireQuery("courseId"));
            String courseId = Store.str(course, "_id");
            float watched = 0, stars = 0;
            int videos = 0, scored = 0, minutes = 0;
            for (JsonObject lesson : store.where("courseLessons", "courseId", courseId)) {
                for (JsonObject section : sections(store, lesson)) {
                    minutes += Store.integer(mine(r, section), "timeSpent", 0);
                    if (isLearning(section)) {
                        watched += done(r, section);
                        videos++;
                    } else {
                        stars += best(r, section);
                        scored++;
                    }
                }
            }
            JsonObject statistic = new JsonObject();
            statistic.addProperty("_id", courseId);
            statistic.addProperty("progress", videos == 0 ? 0 : watched / videos);
            statistic.addProperty("isActivated", Store.contains(Store.childArray(r.account(), "onlineCourses"), courseId));
            statistic.addProperty("stars", stars);
            statistic.addProperty("totalStar", scored * MAX_STARS);
            statistic.addProperty("timeSpent", minutes);
            return Store.wrap("statistic", statistic);
        });

        // Passive listening: topics and lessons of a course (online-courses/...) or of a book (books/...).
        for (String owner : new String[]{"course", "book"}) {
            String prefix = owner.equals("course") ? "v3/online-courses/passive-listening/" : "v3/books/passive-listening/";
            String key = owner + "Id";
            server.on("GET", prefix + "topics", r -> {
                String ownerId = Store.str(store.byId(owner + "s", r.requireQuery(key)), "_id");
                JsonArray topics = new JsonArray();
                for (JsonObject topic : Store.sorted(store.where("listeningTopics", key, ownerId))) {
                    JsonObject out = Store.pick(topic, "_id", "title", "subtitle", "iconUrl", "index");
                    out.addProperty("nLessons", store.where("listeningLessons", "topicId", Store.str(topic, "_id")).size());
                    topics.add(out);
                }
                return Store.wrap("topics", topics);
            });
            server.on("GET", prefix + "lessons", r -> {
                JsonObject topic = store.byId("listeningTopics", r.requireQuery("topicId"));
                if (!topic.has(key)) throw ApiError.notFound(owner + " listening topic " + r.query("topicId"));
                JsonArray lessons = new JsonArray();
                for (JsonObject lesson : Store.sorted(store.where("listeningLessons", "topicId", Store.str(topic, "_id")))) {
                    JsonObject out = Store.pick(lesson, "_id", "title", "subtitle", "iconUrl", "audio");
                    out.addProperty("totalAudioDurations", Store.integer(lesson, "duration", 0));
                    JsonObject user = new JsonObject();
                    JsonObject counters = listened(r, lesson);
                    for (String counter : COUNTERS) user.addProperty(counter, Store.integer(counters, counter, 0));
                    out.add("user", user);
                    lessons.add(out);
                }
                return Store.wrap("lessons", lessons);
            });
            // updateField names the counter, updateAmount is added to it.
            server.on("PUT", prefix + (owner.equals("course") ? "user-audio" : "user-lesson"), r -> {
                JsonObject lesson = store.byId("listeningLessons", r.requireQuery("lessonId"));
                if (!store.byId("listeningTopics", Store.str(lesson, "topicId")).has(key)) {
                    throw ApiError.notFound(owner + " listening lesson " + r.query("lessonId"));
                }
                String field = r.requireQuery("updateField");
                if (!COUNTERS.contains(field)) throw new ApiError(400, "E_INVALID_PARAMETER", "Unknown updateField " + field);
                int amount = number(new com.google.gson.JsonPrimitive(r.requireQuery("updateAmount")), "updateAmount");
                JsonObject counters = listened(r, lesson);
                counters.addProperty(field, Store.integer(counters, field, 0) + Math.max(0, amount));
                return Store.success();
            });
        }
    }

    private static boolean isLearning(JsonObject section) {
        return "learning".equals(Store.str(section, "type"));
    }

    /** The lesson's sections, part by part. */
    private static List<JsonObject> sections(Store store, JsonObject lesson) {
        List<JsonObject> sections = new ArrayList<>();
        for (JsonObject part : Store.sorted(store.where("courseParts", "lessonId", Store.str(lesson, "_id")))) {
            sections.addAll(Store.sorted(store.where("courseSections", "partId", Store.str(part, "_id"))));
        }
        return sections;
    }

    /** Questions of an exercise, or exchanges of a conversation. */
    private static int total(JsonObject section) {
        int total = Store.childArray(section, "list").size();
        for (JsonElement group : Store.childArray(section, "questionGroups")) {
            total += Store.childArray(group.getAsJsonObject(), "questions").size();
        }
        return total;
    }

    /** The account's record of one section. */
    private static JsonObject mine(Request r, JsonObject section) {
        return Store.child(Accounts.progress(r.account(), "courseSections"), Store.str(section, "_id"));
    }

    private static float best(Request r, JsonObject section) {
        JsonElement stars = mine(r, section).get("stars");
        return stars == null ? 0 : stars.getAsFloat();
    }

    /** How much of the section is done, 0..1: the video watched, or the best stars of five. */
    private static float done(Request r, JsonObject section) {
        if (!isLearning(section)) return best(r, section) / MAX_STARS;
        int duration = Store.integer(section, "duration", 0);
        return duration == 0 ? 0 : Math.min(1f, Store.integer(mine(r, section), "progressCompleted", 0) / (float) duration);
    }

    /** The account's listening counters of one lesson. */
    private static JsonObject listened(Request r, JsonObject lesson) {
        return Store.child(Accounts.progress(r.account(), "listening"), Store.str(lesson, "_id"));
    }

    private static int number(JsonElement value, String name) {
        try {
            return value.getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError(400, "E_INVALID_PARAMETER", name + " must be a number");
        }
    }
}

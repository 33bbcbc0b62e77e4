/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): a book's word
 * exercises (four per topic) with each account's best points, an exercise's words, and result
 * submission, which scores the rounds and earns membership points (with "membershipNews").
 * Seed file: backend/exercises.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ExerciseApi implements BackendServer.Api {

    /** Every word of an exercise is asked in three rounds (pick, spell, say). */
    static final int ROUNDS = 3;
    /** Points of a fully right exercise, in steps of a fifth. */
    static final int FULL_POINTS = 1000;

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        store.seed("books");
        store.seed("exercises");

        server.on("GET", "books/exercises", r -> {
            String bookId = store.byId("books", r.requireQuery("bookId")).get("_id").getAsString();
            JsonObject done = Accounts.progress(r.account(), "exercises");
            JsonArray topicExercises = new JsonArray();
            for (JsonObject topic : Store.sorted(store.where("topics", "bookId", bookId))) {
                JsonObject out = Store.pick(topic, "_id", "title", "subtitle");
                JsonArray exercises = new JsonArray();
                for (JsonObject exercise : Store.sorted(store.where("exercises", "topicId", Store.str(topic, "_id")))) {
                    JsonObject e = Store.pick(exercise, "_id", "topicId", "index");
                    JsonObject mine = done.has(Store.str(exercise, "_id"))
                            ? done.getAsJsonObject(Store.str(exercise, "_id")) : null;
                    int pts = Store.integer(mine, "pts", 0);
                    e.addProperty("participated", mine != null);
                    e.addProperty("stars", pts / 200f);
                    e.addProperty("pts", pts);
                    exercises.add(e);
                }
                out.add("exercises", exercises);
                topicExercises.add(out);
            }
            return Store.wrap("topicExercises", topicExercises);
        });

        server.on("GET", "books/exercises/{exerciseId}/questions", r -> {
            JsonObject exercise = store.byId("exercises", r.param("exerciseId"));
            JsonArray words = new JsonArray();
            for (com.google.gson.JsonElement w : Store.childArray(exercise, "words")) {
                words.add(Store.pick(w.getAsJsonObject(), "word", "audio"));
            }
            return Store.wrap("words", words);
        });

        server.on("POST", "books/exercises/{exerciseId}/questions", r -> {
            JsonObject exercise = store.byId("exercises", r.param("exerciseId"));
            int total = ROUNDS * Store.childArray(exercise, "words").size();
            int right;
            try {
                right = Integer.parseInt(r.requireForm("right").trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "E_INVALID_PARAMETER", "right must be a number");
            }
            right = Math.max(0, Math.min(right, total));
            int pts = total == 0 ? 0 : Math.round(right * 5f / total) * (FULL_POINTS / 5);

            JsonObject done = Accounts.progress(r.account(), "exercises");
            String id = Store.str(exercise, "_id");
            JsonObject mine = done.has(id) ? done.getAsJsonObject(id) : new JsonObject();
            int best = Store.integer(mine, "pts", 0);
            mine.addProperty("pts", Math.max(best, pts));
            mine.addProperty("lastPts", pts);
            mine.addProperty("lastRight", right);
            mine.addProperty("at", Store.now());
            done.add(id, mine);

            JsonObject star = new JsonObject();
            star.addProperty("pts", pts);
            // Only an improvement on the best result earns membership points.
            JsonArray news = server.accounts.earn(r.account(), pts - best, "exercise " + id);
            if (news.size() > 0) star.add("membershipNews", news);
            return star;
        });
    }
}

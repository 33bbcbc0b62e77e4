/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): the leaderboard of a
 * month or year (stars from the membership points each account earned in that period, in prize
 * tiers), learning prizes (achievements) by period and by user, a user's learning file, and the
 * signed-in account's own prizes (V4). Seed file: backend/rankings.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

public class RankingApi implements BackendServer.Api {

    /** Membership points per ranking star. */
    static final int POINTS_PER_STAR = 200;

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        for (String file : new String[]{"books", "exercises", "pronunciation", "rankings"}) store.seed(file);

        server.on("GET", "books/rankings", r -> {
            String type = r.requireQuery("type");
            String since = periodStart(type);
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject account : server.accounts.all()) {
                int stars = Accounts.pointsSince(account, since) / POINTS_PER_STAR;
                if (stars <= 0) continue;
                JsonObject user = server.accounts.user(account);
                user.addProperty("stars", stars);
                users.add(user);
            }
            users.sort(Comparator.comparingInt((JsonObject u) -> u.get("stars").getAsInt()).reversed());
            JsonArray rankings = new JsonArray();
            for (JsonObject tier : Store.sorted(store.where("rankingPrizes", "type", type))) {
                JsonObject ranking = Store.pick(tier, "icon", "awardIcon", "award");
                JsonArray placed = new JsonArray();
                int from = Store.integer(tier, "from", 1), to = Store.integer(tier, "to", from);
                for (int place = from; place <= to && place <= users.size(); place++) placed.add(users.get(place - 1));
                ranking.add("users", placed);
                rankings.add(ranking);
            }
            return Store.wrap("rankings", rankings);
        });

        server.on("GET", "books/learning/students-prizes", r ->
                achievements(r, "type", r.requireQuery("type")));
        server.on("GET", "books/learning/student-prizes", r -> {
            user(server, r.requireQuery("userId"));
            return achievements(r, "userId", r.query("userId"));
        });
        server.on("GET", "books/learning/student-file", r -> file(server, user(server, r.requireQuery("userId"))));

        server.on("GET", "v4/account/prizes", r -> {
            List<JsonObject> mine = store.where("userPrizes", "userId", r.accountId());
            mine.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "createdAt")).reversed());
            JsonArray prizes = new JsonArray();
            for (JsonObject prize : mine) prizes.add(Store.pick(prize, "createdAt", "prize"));
            return Store.wrap("prizes", prizes);
        });
    }

    private static JsonObject user(BackendServer server, String userId) {
        JsonObject account = server.accounts.byId(userId);
        if (account == null) throw ApiError.notFound("user " + userId);
        return account;
    }

    /** Achievements whose key holds the value, newest first, with their winner. */
    private static Object achievements(Request r, String key, String value) {
        List<JsonObject> found = r.server.store.where("achievements", key, value);
        found.sort(Comparator.comparing((JsonObject a) -> Store.str(a, "startDate")).reversed());
        JsonArray achievements = new JsonArray();
        for (JsonObject a : found) {
            JsonObject out = Store.pick(a, "type", "startDate", "prize");
            JsonObject winner = r.server.accounts.byId(Store.str(a, "userId"));
            if (winner != null) out.add("user", r.server.accounts.user(winner));
            achievements.add(out);
        }
        return Store.wrap("achievements", achievements);
    }

    /** The learning file: done/total lessons and exercises of the user's books, words pronounced. */
    private static Object file(BackendServer server, JsonObject account) {
        Store store = server.store;
        JsonArray held = Store.childArray(account, "books");
        JsonObject lessonsDone = Accounts.progress(account, "lessons");
        JsonObject exercisesDone = Accounts.progress(account, "exercises");
        JsonObject pronounced = Accounts.progress(account, "pronounce");
        int lessons = 0, completedLessons = 0, exercises = 0, completedExercises = 0;
        for (JsonObject topic : store.where("topics", null, null)) {
            if (!Store.contains(held, Store.str(topic, "bookId"))) continue;
            for (JsonObject lesson : store.where("lessons", "topicId", Store.str(topic, "_id"))) {
                lessons++;
                if (lessonsDone.has(Store.str(lesson, "_id"))) completedLessons++;
            }
            for (JsonObject exercise : store.where("exercises", "topicId", Store.str(topic, "_id"))) {
                exercises++;
                JsonObject mine = exercisesDone.has(Store.str(exercise, "_id"))
                        ? exercisesDone.getAsJsonObject(Store.str(exercise, "_id")) : null;
                if (Store.integer(mine, "pts", 0) == ExerciseApi.FULL_POINTS) completedExercises++;
            }
        }
        int expert = 0;
        for (JsonObject word : store.where("pronunciationWords", null, null)) {
            if (Store.integer(pronounced, Store.str(word, "_id"), 0) > 0) expert++;
        }
        JsonObject file = new JsonObject();
        file.addProperty("nCompletedLessons", completedLessons);
        file.addProperty("nLessons", lessons);
        file.addProperty("nCompletedExercises", completedExercises);
        file.addProperty("nExercises", exercises);
        file.addProperty("nExpertVocabularies", expert);
        file.addProperty("nVocabularies", store.array("pronunciationWords").size());
        return file;
    }

    /** ISO start of the period: "m" this month, "y" this year (UTC). */
    static String periodStart(String type) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        switch (type) {
            case "m":
                c.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case "y":
                c.set(Calendar.DAY_OF_YEAR, 1);
                break;
            default:
                throw new ApiError(400, "E_INVALID_PARAMETER", "type must be m or y");
        }
        return Store.iso(c.getTime());
    }
}

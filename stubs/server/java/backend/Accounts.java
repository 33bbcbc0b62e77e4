/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): the accounts of the
 * store (seed file backend/accounts.json), their profile as the app reads it, membership levels,
 * rank, per-account progress and the membership points that produce "membershipNews".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public final class Accounts {

    private final Store store;

    Accounts(Store store) {
        this.store = store;
        store.seed("accounts");
    }

    public JsonObject byId(String id) {
        return store.first("accounts", "_id", id);
    }

    /** All accounts, seeded ones and those created by sign-in. */
    public List<JsonObject> all() {
        return store.where("accounts", null, null);
    }

    /** The account holding this provider identity (e.g. "facebook.learner"), or null. */
    public JsonObject byIdentity(String identity) {
        for (JsonObject account : all()) {
            if (Store.contains(Store.childArray(account, "identities"), identity)) return account;
        }
        return null;
    }

    /** A new account for a first sign-in with this identity. */
    public JsonObject create(String identity, String localId, String email) {
        String id = localId;
        for (int n = 2; byId(id) != null; n++) id = localId + "-" + n;
        JsonObject account = new JsonObject();
        account.addProperty("_id", id);
        JsonArray identities = new JsonArray();
        identities.add(identity);
        account.add("identities", identities);
        account.addProperty("displayName", localId);
        if (email != null) account.addProperty("email", email);
        account.addProperty("membershipPoints", 0);
        account.add("books", new JsonArray());
        account.add("onlineCourses", new JsonArray());
        account.addProperty("createdAt", Store.now());
        store.array("accounts").add(account);
        return account;
    }

    /** The per-account progress record of one kind (e.g. "lessons"), created when absent. */
    public static JsonObject progress(JsonObject account, String kind) {
        return Store.child(Store.child(account, "progress"), kind);
    }

    // ---- profile ------------------------------------------------------------------------------

    /** The profile in the shape of model.notused.Profile. */
    public JsonObject profile(JsonObject account) {
        JsonObject profile = Store.pick(account, "_id", "displayName", "email", "phone", "gender",
                "birthday", "address", "avatar", "crmId");
        profile.add("books", Store.childArray(account, "books").deepCopy());
        profile.add("onlineCourses", Store.childArray(account, "onlineCourses").deepCopy());
        int points = points(account);
        profile.addProperty("membershipPoints", points);
        profile.add("membershipLevel", level(points).deepCopy());
        profile.add("nextMembershipLevel", nextLevel(points).deepCopy());
        profile.add("rank", rank(account));
        return profile;
    }

    /** A short public view of an account (ranking rows, prize winners). */
    public JsonObject user(JsonObject account) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", Store.str(account, "_id"));
        user.addProperty("displayName", Store.str(account, "displayName"));
        if (account.has("avatar")) user.add("avatar", account.get("avatar"));
        return user;
    }

    public static int points(JsonObject account) {
        return Store.integer(account, "membershipPoints", 0);
    }

    /** The level whose condition [min, max] holds the points (the last level above its max). */
    public JsonObject level(int points) {
        JsonArray levels = store.array("membershipLevels");
        JsonObject found = levels.get(0).getAsJsonObject();
        for (JsonElement e : levels) {
            if (points >= e.getAsJsonObject().getAsJsonArray("condition").get(0).getAsInt()) found = e.getAsJsonObject();
        }
        return found;
    }

    /** The level after the current one (the top level stays its own next level). */
    public JsonObject nextLevel(int points) {
        JsonArray levels = store.array("membershipLevels");
        JsonObject current = level(points);
        int index = 0;
        for (int i = 0; i < levels.size(); i++) if (levels.get(i) == current) index = i;
        return levels.get(Math.min(index + 1, levels.size() - 1)).getAsJsonObject();
    }

    /** {"index": place by membership points (1 = most), "total": number of accounts}. */
    public JsonObject rank(JsonObject account) {
        int points = points(account);
        int index = 1;
        List<JsonObject> all = all();
        for (JsonObject other : all) if (points(other) > points) index++;
        JsonObject rank = new JsonObject();
        rank.addProperty("index", index);
        rank.addProperty("total", all.size());
        return rank;
    }

    // ---- points -------------------------------------------------------------------------------

    /**
     * Adds earned membership points and logs them (rankings count the log by period). Returns the
     * membershipNews entries: EARN_PTS, then REACH_NEW_MEMBERSHIP_LEVEL when a level is reached.
     */
    public JsonArray earn(JsonObject account, int earned, String reason) {
        JsonArray news = new JsonArray();
        if (earned <= 0) return news;
        int before = points(account);
        int after = before + earned;
        account.addProperty("membershipPoints", after);
        JsonObject log = new JsonObject();
        log.addProperty("at", Store.now());
        log.addProperty("pts", earned);
        log.addProperty("reason", reason);
        Store.childArray(Store.child(account, "progress"), "pointsLog").add(log);

        JsonObject earn = new JsonObject();
        earn.addProperty("type", "EARN_PTS");
        earn.addProperty("pts", earned);
        earn.addProperty("msg", "B\u1ea1n \u0111\u01b0\u1ee3c c\u1ed9ng " + earned + " \u0111i\u1ec3m");
        earn.addProperty("userPts", after);
        news.add(earn);
        if (level(after) != level(before)) {
            JsonObject reach = new JsonObject();
            reach.addProperty("type", "REACH_NEW_MEMBERSHIP_LEVEL");
            reach.addProperty("msg", "B\u1ea1n \u0111\u00e3 l\u00ean h\u1ea1ng " + Store.str(level(after), "title"));
            reach.add("level", level(after).deepCopy());
            reach.add("nextLevel", nextLevel(after).deepCopy());
            reach.addProperty("userPts", after);
            news.add(reach);
        }
        return news;
    }

    /** Points of the account's log earned at or after the ISO time "since". */
    public static int pointsSince(JsonObject account, String since) {
        int sum = 0;
        JsonObject progress = Store.child(account, "progress");
        for (JsonElement e : Store.childArray(progress, "pointsLog")) {
            JsonObject log = e.getAsJsonObject();
            String at = Store.str(log, "at");
            if (at != null && at.compareTo(since) >= 0) sum += Store.integer(log, "pts", 0);
        }
        return sum;
    }
}

/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): the V4 keep-alive ping
 * (each one logged in "pings") and the mission groups and missions with each account's progress.
 * A mission counts one kind of the account's activity ("action") and is done when the count
 * reaches its "target".
 * Seed file: backend/missions.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class MissionApi implements BackendServer.Api {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        store.seed("missions");

        server.open("GET", "v4/ping", r -> {
            JsonObject success = Store.success();
            success.addProperty("time", Store.now());
            store.array("pings").add(success.get("time"));
            return success;
        });

        server.on("GET", "v4/mission-groups", r -> {
            int doneAll = 0, ptsAll = 0, missionsAll = 0, totalAll = 0;
            JsonArray groups = new JsonArray();
            for (JsonObject group : Store.sorted(store.where("missionGroups", null, null))) {
                int done = 0, pts = 0, count = 0, total = 0;
                for (JsonObject mission : store.where("missions", "groupId", Store.str(group, "_id"))) {
                    int missionPts = Store.integer(mission, "totalPts", 0);
                    count++;
                    total += missionPts;
                    if (done(r.account(), mission)) {
                        done++;
                        pts += missionPts;
                    }
                }
                JsonObject out = Store.pick(group, "_id", "title");
                out.addProperty("totalMissions", count);
                out.addProperty("totalPts", total);
                out.add("user", user(done, pts));
                groups.add(out);
                doneAll += done;
                ptsAll += pts;
                missionsAll += count;
                totalAll += total;
            }
            JsonObject answer = new JsonObject();
            answer.add("completedStatistic", user(doneAll, ptsAll));
            JsonObject totals = new JsonObject();
            totals.addProperty("totalMissions", missionsAll);
            totals.addProperty("totalPts", totalAll);
            answer.add("totalStatistic", totals);
            answer.add("missionGroups", groups);
            return answer;
        });

        server.on("GET", "v4/mission-groups/{missionGroupId}/missions", r -> {
            JsonObject group = store.byId("missionGroups", r.param("missionGroupId"));
            JsonArray missions = new JsonArray();
            for (JsonObject mission : Store.sorted(store.where("missions", "groupId", Store.str(group, "_id")))) {
                JsonObject out = Store.pick(mission, "_id", "title", "totalPts");
                boolean done = done(r.account(), mission);
                out.add("user", user(done ? 1 : 0, done ? Store.integer(mission, "totalPts", 0) : 0));
                missions.add(out);
            }
            return Store.wrap("missions", missions);
        });
    }

    private static JsonObject user(int completed, int pts) {
        JsonObject user = new JsonObject();
        user.addProperty("nCompleted", completed);
        user.addProperty("pts", pts);
        return user;
    }

    private static boolean done(JsonObject account, JsonObject mission) {
        return count(account, Store.str(mission, "action")) >= Store.integer(mission, "target", 1);
    }

    /** How often the account did the action, from its stored progress. */
    static int count(JsonObject account, String action) {
        switch (action == null ? "" : action) {
            case "finishLesson":
                return Accounts.progress(account, "lessons").size();
            case "doExercise":
                return Accounts.progress(account, "exercises").size();
            case "perfectExercise": {
                int n = 0;
                for (java.util.Map.Entry<String, JsonElement> e : Accounts.progress(account, "exercises").entrySet()) {
                    if (Store.integer(e.getValue().getAsJsonObject(), "pts", 0) == ExerciseApi.FULL_POINTS) n++;
                }
                return n;
            }
            case "pronounceWord":
                return Accounts.progress(account, "pronounce").size();
            case "readNotification":
                return Accounts.progress(account, "notificationsSeen").size();
            case "earnPoints":
                return Accounts.points(account);
            case "crmContact":
                return account.has("crmId") ? 1 : 0;
            default:
                return 0;
        }
    }
}

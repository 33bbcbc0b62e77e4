/*
 * TEMPORARY (issue 13 only; delete this file and backend/chat-section-stub.json when CourseApi of
 * issue 11 is merged, it registers the same three routes): part of the stand-in for the app's own
 * REST backend (see BackendServer), the course-section calls a conversation section makes, with
 * the answers CourseApi gives. A section's data, the minutes spent on it added up, and the right
 * answers sent turned into stars (five for all right) and points (200 a star).
 */
package backend;

import com.google.gson.JsonObject;

public class ChatSectionStubApi implements BackendServer.Api {

    private static final String SECTION = "v3/online-courses/learning/sections/{sectionId}";

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        store.seed("chat-section-stub");

        server.on("GET", SECTION, r -> {
            JsonObject section = store.byId("courseSections", r.param("sectionId"));
            if (!r.requireQuery("type").equals(Store.str(section, "type"))) throw ApiError.notFound("section");
            return Store.wrap("data", Store.pick(section, "_id", "list"));
        });

        server.on("PUT", SECTION + "/time-spent", r -> {
            JsonObject mine = mine(r, store.byId("courseSections", r.param("sectionId")));
            mine.addProperty("timeSpent", Store.integer(mine, "timeSpent", 0) + r.json().get("timeSpent").getAsInt());
            return Store.success();
        });

        server.on("PUT", SECTION + "/points", r -> {
            JsonObject section = store.byId("courseSections", r.param("sectionId"));
            int total = section.getAsJsonArray("list").size();
            int right = Math.max(0, Math.min(r.json().get("right").getAsInt(), total));
            float stars = Math.round(10f * 5 * right / total) / 10f;
            JsonObject mine = mine(r, section);
            mine.addProperty("right", right);
            mine.addProperty("stars", stars);
            JsonObject answer = Store.success();
            answer.addProperty("stars", stars);
            answer.addProperty("pts", Math.round(stars * 200));
            return answer;
        });
    }

    private static JsonObject mine(Request r, JsonObject section) {
        return Store.child(Accounts.progress(r.account(), "courseSections"), Store.str(section, "_id"));
    }
}

/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): the chat-bot topics with
 * the account's number of finished conversations, each topic's conversation (bot lines "A" with
 * meaning and audio, suggested answers "B"), and the account's histories (one per finished
 * conversation, newest first, paged, of one topic or of all). The bot's reactions to a wrong answer
 * are in the config (AccountApi). Seed file: backend/chat.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

public class ChatApi implements BackendServer.Api {

    private static final String BASE = "v3/online-courses/conversation/";

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        store.seed("chat");

        server.on("GET", BASE + "topics", r -> {
            JsonArray topics = new JsonArray();
            for (JsonObject topic : Store.sorted(store.where("chatTopics", null, null))) {
                JsonObject out = topic.deepCopy();
                JsonObject user = new JsonObject();
                user.addProperty("progressCompleted", histories(r, Store.str(topic, "_id")).size());
                out.add("user", user);
                topics.add(out);
            }
            return Store.wrap("topics", topics);
        });

        server.on("GET", BASE + "conversation", r -> {
            JsonArray conversation = new JsonArray();
            for (JsonObject c : store.where("chatConversations", "topicId", topicId(store, r))) conversation.add(Store.pick(c, "_id", "list"));
            return Store.wrap("conversation", conversation);
        });

        server.on("POST", BASE + "histories", r -> {
            String topicId = topicId(store, r);
            int total = store.first("chatConversations", "topicId", topicId).getAsJsonArray("list").size();
            int completed = number(r.requireQuery("progressCompleted"));
            if (completed < 0 || completed > total) {
                throw new ApiError(400, "E_INVALID_PARAMETER", "progressCompleted must be 0.." + total);
            }
            JsonObject history = new JsonObject();
            history.addProperty("accountId", r.accountId());
            history.addProperty("topicId", topicId);
            history.addProperty("progressCompleted", completed);
            history.addProperty("progressTotal", total);
            history.addProperty("createdAt", Store.now());
            store.array("chatHistories").add(history);
            return Store.success();
        });

        server.on("GET", BASE + "histories", r -> {
            int page = r.query("page") == null ? 1 : number(r.query("page"));
            int limit = r.query("limit") == null ? 10 : number(r.query("limit"));
            if (page < 1 || limit < 1) throw new ApiError(400, "E_INVALID_PARAMETER", "page and limit start at 1");
            List<JsonObject> found = histories(r, r.query("topicId"));
            found.sort(Comparator.comparing((JsonObject h) -> Store.str(h, "createdAt")).reversed());
            JsonArray histories = new JsonArray();
            for (JsonObject h : found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit))) {
                JsonObject out = Store.pick(h, "createdAt", "progressCompleted", "progressTotal");
                out.add("topic", Store.pick(store.byId("chatTopics", Store.str(h, "topicId")), "_id", "title", "index"));
                histories.add(out);
            }
            return Store.wrap("histories", histories);
        });
    }

    /** The query's topicId, of a stored topic (else 404). */
    private static String topicId(Store store, Request r) {
        return Store.str(store.byId("chatTopics", r.requireQuery("topicId")), "_id");
    }

    /** The account's histories, of one topic or (topicId null) of all. */
    private static List<JsonObject> histories(Request r, String topicId) {
        List<JsonObject> found = r.server.store.where("chatHistories", "accountId", r.accountId());
        if (topicId != null) found.removeIf(h -> !topicId.equals(Store.str(h, "topicId")));
        return found;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "E_INVALID_PARAMETER", "Not a number: " + value);
        }
    }
}

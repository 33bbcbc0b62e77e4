/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): the notifications sent
 * so far, newest first, with each account's seen flag, and marking one seen.
 * Seed file: backend/notifications.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

public class NotificationApi implements BackendServer.Api {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        store.seed("notifications");

        server.on("GET", "notifications", r -> {
            JsonObject seen = Accounts.progress(r.account(), "notificationsSeen");
            List<JsonObject> sent = store.where("notifications", null, null);
            sent.removeIf(n -> Store.str(n, "sendAfter").compareTo(Store.now()) > 0);
            sent.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "sendAfter")).reversed());
            JsonArray notifications = new JsonArray();
            for (JsonObject n : sent) {
                JsonObject out = Store.pick(n, "_id", "headings", "contents", "sendAfter", "data");
                out.addProperty("seen", seen.has(Store.str(n, "_id")));
                notifications.add(out);
            }
            return Store.wrap("notifications", notifications);
        });

        server.on("PUT", "notifications/{notificationId}", r -> {
            JsonObject n = store.byId("notifications", r.param("notificationId"));
            JsonObject seen = Accounts.progress(r.account(), "notificationsSeen");
            if (!seen.has(Store.str(n, "_id"))) seen.addProperty(Store.str(n, "_id"), Store.now());
            return Store.success();
        });
    }
}

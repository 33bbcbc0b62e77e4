/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): the video area, i.e.
 * categories with their subcategories, videos with view counts and the account's watch status
 * ("viewed", "viewing", else "not-seen"), filtered, sorted ("views" or "-views") and paged, and
 * the status update; and, standing in for the YouTube Data API, its search for the videos related
 * to one: the others of its subcategory. Seed file: backend/videos.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import easy.language.app.network.RetrofitClient;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class VideoApi implements BackendServer.Api {

    private static final List<String> STATUSES = Arrays.asList("viewed", "viewing", "not-seen");

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        store.seed("videos");

        server.on("GET", "video-storage/categories", r -> {
            JsonArray categories = new JsonArray();
            for (JsonObject category : store.where("videoCategories", null, null)) {
                JsonObject out = category.deepCopy();
                for (JsonElement sub : Store.childArray(out, "subcategories")) {
                    sub.getAsJsonObject().addProperty("categoryId", Store.str(category, "_id"));
                }
                categories.add(out);
            }
            return Store.wrap("categories", categories);
        });

        server.on("GET", "video-storage/videos", r -> {
            String categoryId = r.query("categoryId");
            String subCategoryId = r.query("subCategoryId");
            String status = r.query("status");
            List<JsonObject> videos = store.where("videos", null, null);
            videos.removeIf(v -> categoryId != null && !categoryId.equals(Store.str(v, "categoryId"))
                    || subCategoryId != null && !subCategoryId.equals(Store.str(v, "subCategoryId"))
                    || status != null && !status.equals(status(store, r.accountId(), v)));
            String sort = r.query("sort");
            if (sort != null && !sort.isEmpty()) {
                String key = sort.replaceFirst("^-", "");
                Comparator<JsonObject> order = Comparator.comparingDouble(v -> v.has(key) ? v.get(key).getAsDouble() : 0);
                videos.sort(sort.startsWith("-") ? order.reversed() : order);
            }
            int limit = r.query("limit") == null ? videos.size() : Integer.parseInt(r.query("limit"));
            int page = r.query("page") == null ? 1 : Integer.parseInt(r.query("page"));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * limit; i >= 0 && i < Math.min(videos.size(), page * limit); i++) {
                JsonObject v = withThumbnail(Store.pick(videos.get(i), "_id", "title", "views", "categoryId", "subCategoryId"));
                v.addProperty("status", status(store, r.accountId(), v));
                out.add(v);
            }
            return Store.wrap("videos", out);
        });

        server.on("PUT", "video-storage/videos/{videoId}", r -> {
            String videoId = Store.str(store.byId("videos", r.param("videoId")), "_id");
            String status = r.requireForm("status");
            if (!STATUSES.contains(status)) throw new ApiError(400, "E_INVALID_STATUS", "Unknown status " + status);
            JsonObject record = record(store, r.accountId(), videoId);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("accountId", r.accountId());
                record.addProperty("videoId", videoId);
                store.array("videoStatuses").add(record);
            }
            record.addProperty("status", status);
            return Store.success();
        });

        // Stands in for the YouTube Data API search but answers in a flat shape: each item carries
        // "_id", "title" and "thumbnail.medium.url", whereas the real API nests the id as
        // id.videoId and the picture under snippet.thumbnails.medium.url and adds kind, etag and
        // pageInfo around the items; the "part" parameter, which the real API requires, is not
        // checked, and maxResults and page tokens are ignored, so every other video of the
        // subcategory comes back at once.
        server.open("GET", "youtube/v3/search", r -> {
            if (!RetrofitClient.YOUTUBE_KEY.equals(r.query("key"))) {
                throw new ApiError(403, "E_INVALID_KEY", "The API key is not valid");
            }
            String videoId = r.query("relatedToVideoId");
            JsonObject playing = store.first("videos", "_id", videoId);
            JsonArray items = new JsonArray();
            for (JsonObject v : store.where("videos", "subCategoryId", playing == null ? null : Store.str(playing, "subCategoryId"))) {
                if (!videoId.equals(Store.str(v, "_id"))) items.add(withThumbnail(Store.pick(v, "_id", "title")));
            }
            return Store.wrap("items", items);
        });
    }

    /** The video with its medium thumbnail's address. */
    private static JsonObject withThumbnail(JsonObject video) {
        JsonObject medium = Store.child(Store.child(video, "thumbnail"), "medium");
        medium.addProperty("url", "https://images.example/videos/" + Store.str(video, "_id") + ".jpg");
        return video;
    }

    private static JsonObject record(Store store, String accountId, String videoId) {
        for (JsonObject s : store.where("videoStatuses", "videoId", videoId)) {
            if (accountId.equals(Store.str(s, "accountId"))) return s;
        }
        return null;
    }

    private static String status(Store store, String accountId, JsonObject video) {
        JsonObject record = record(store, accountId, Store.str(video, "_id"));
        return record == null ? "not-seen" : Store.str(record, "status");
    }
}

/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): the pronunciation
 * words (the list gives the keys "_select" names), a word's detail, and counting a word the account said
 * right. Seed file: backend/pronunciation.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PronunciationApi implements BackendServer.Api {

    private static final String[] WORD_KEYS = {"_id", "word", "image", "audio", "video", "means", "examples", "examplesInContext"};

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        store.seed("pronunciation");

        server.on("GET", "books/pronunciation/words", r -> {
            List<String> keys = new ArrayList<>();
            keys.add("_id");
            for (String key : r.requireQuery("_select").split("[ ,]+")) if (!key.isEmpty() && !keys.contains(key)) keys.add(key);
            JsonArray words = new JsonArray();
            for (JsonObject word : store.where("pronunciationWords", null, null)) {
                words.add(Store.pick(word, keys.toArray(new String[0])));
            }
            return Store.wrap("words", words);
        });
        server.on("GET", "books/pronunciation/words/{vocabularyId}", r ->
                Store.pick(store.byId("pronunciationWords", r.param("vocabularyId")), WORD_KEYS));
        server.on("PUT", "books/pronunciation/words/{vocabularyId}", r -> {
            String id = Store.str(store.byId("pronunciationWords", r.param("vocabularyId")), "_id");
            JsonObject counts = Accounts.progress(r.account(), "pronounce");
            int count = Store.integer(counts, id, 0) + 1;
            counts.addProperty(id, count);
            JsonObject answer = new JsonObject();
            answer.addProperty("exactlyPronounceCounts", count);
            return answer;
        });
    }
}

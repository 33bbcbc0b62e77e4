/*
 * Part of the stand-in for the dictionary and translation services the app calls (see
 * BackendServer): English-Vietnamese and Vietnamese-English lookups find the entries and sentence
 * pairs of the seed data that match the query; a translation is built from the phrase and sentence
 * pairs it holds, and needs the app's translation key. Seed file: backend/dictionary.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import easy.language.app.network.RetrofitClient;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class DictionaryApi implements BackendServer.Api {

    /** At most this many suggestion sentences per lookup. */
    static final int MAX_SENTENCES = 10;

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        store.seed("dictionary");
        server.open("GET", "dictionary/en-vi", r -> lookup(store, r.requireQuery("q"), "en", "vi"));
        server.open("GET", "dictionary/vi-en", r -> lookup(store, r.requireQuery("q"), "vi", "en"));
        server.open("POST", "translate/translations", r -> translate(store, r));
    }

    /**
     * The entries whose word is the query ("tratu"), and as "sentences" the entries whose word
     * starts with it followed by the sentence pairs that contain it.
     */
    private static Object lookup(Store store, String query, String from, String to) {
        String q = query.trim();
        String folded = fold(q);
        List<JsonObject> entries = store.where(from + "-" + to, null, null);
        JsonArray tratu = new JsonArray();
        JsonArray sentences = new JsonArray();
        for (JsonObject entry : entries) {
            String word = Store.str(entry, "word");
            if (word.equalsIgnoreCase(q)) {
                tratu.add(Store.wrap("fields", Store.pick(entry, "word", "kinds", "fulltext")));
            }
            if (fold(word).startsWith(folded) && sentences.size() < MAX_SENTENCES) {
                sentences.add(sentence(from, word, to, Store.str(entry, "meaning")));
            }
        }
        for (JsonObject pair : store.where("sentences", null, null)) {
            if (sentences.size() >= MAX_SENTENCES) break;
            if (fold(Store.str(pair, from)).contains(folded)) {
                sentences.add(sentence(from, Store.str(pair, from), to, Store.str(pair, to)));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("tratu", tratu);
        answer.add("sentences", sentences);
        answer.addProperty("language", from + "_" + to);
        return answer;
    }

    private static JsonObject sentence(String from, String fromText, String to, String toText) {
        JsonObject fields = new JsonObject();
        fields.addProperty(from, fromText);
        fields.addProperty(to, toText);
        return Store.wrap("fields", fields);
    }

    /**
     * Replaces, from left to right, the longest phrase or sentence of the source language that
     * starts at a word, by its pair (capitalised where the text starts a sentence with a capital);
     * other text stays. No phrase found: no translation.
     */
    private static Object translate(Store store, Request r) {
        if (!RetrofitClient.TRANS_KEY.equals(r.form("key"))) {
            throw new ApiError(403, "E_INVALID_KEY", "The translation key is not valid");
        }
        String text = r.requireForm("q");
        String source = r.requireForm("source");
        String target = r.requireForm("target");
        for (String language : new String[]{source, target}) {
            if (!language.equals("en") && !language.equals("vi")) {
                throw new ApiError(400, "E_UNSUPPORTED_LANGUAGE", "Unsupported language " + language);
            }
        }
        List<String[]> pairs = new ArrayList<>();
        for (String collection : new String[]{"phrases", "sentences"}) {
            for (JsonObject pair : store.where(collection, null, null)) {
                pairs.add(new String[]{Store.str(pair, source).toLowerCase(Locale.ROOT), Store.str(pair, target)});
            }
        }
        pairs.sort(Comparator.comparingInt((String[] p) -> p[0].length()).reversed());

        JsonArray translations = new JsonArray();
        if (source.equals(target)) {
            translations.add(Store.wrap("translatedText", new JsonPrimitive(text)));
        } else {
            String lower = text.toLowerCase(Locale.ROOT);
            StringBuilder out = new StringBuilder();
            boolean found = false;
            int i = 0;
            while (i < text.length()) {
                String[] match = null;
                if (i == 0 || !Character.isLetterOrDigit(text.charAt(i - 1))) {
                    for (String[] pair : pairs) {
                        int end = i + pair[0].length();
                        if (!pair[0].isEmpty() && lower.startsWith(pair[0], i)
                                && (end == text.length() || !Character.isLetterOrDigit(text.charAt(end)))) {
                            match = pair;
                            break;
                        }
                    }
                }
                if (match == null) {
                    out.append(text.charAt(i++));
                } else {
                    String replacement = match[1];
                    if (Character.isUpperCase(text.charAt(i)) && startsSentence(text, i) && !replacement.isEmpty()) {
                        replacement = replacement.substring(0, 1).toUpperCase(Locale.ROOT) + replacement.substring(1);
                    }
                    out.append(replacement);
                    i += match[0].length();
                    found = true;
                }
            }
            if (found) translations.add(Store.wrap("translatedText", new JsonPrimitive(out.toString())));
        }
        JsonObject data = new JsonObject();
        data.add("translations", translations);
        return Store.wrap("data", data);
    }

    /** Whether a capital here starts a sentence (not a name such as "English" inside one). */
    private static boolean startsSentence(String text, int i) {
        String before = text.substring(0, i).trim();
        return before.isEmpty() || ".!?".indexOf(before.charAt(before.length() - 1)) >= 0;
    }

    /** Lower case without Vietnamese tone and vowel marks, for matching typed text. */
    static String fold(String text) {
        String decomposed = Normalizer.normalize(text.toLowerCase(Locale.ROOT), Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "").replace('\u0111', 'd').trim();
    }
}

/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): sign-in token
 * exchanges, the account (profile, update, avatar, logout), the CRM contact and the app config
 * (the keep-alive ping is MissionApi's); the profile call with the app's version answers
 * E_UPDATE_VERSION_REQUIRED below config.minAppVersion. Seed files: backend/accounts.json (via Accounts), backend/config.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class AccountApi implements BackendServer.Api {

    private final Map<String, Request.Upload> avatars = new HashMap<>();

    @Override
    public void register(BackendServer server) {
        server.store.seed("config");
        // The sign-in contract: provider token "<provider>.<local account id>".
        server.open("POST", "auth/facebook", r -> exchange(r, "facebook", "accessToken"));
        server.open("POST", "auth/google", r -> exchange(r, "google", "idToken"));
        server.open("POST", "auth/firebase-phone-auth", r -> exchange(r, "phone", "idToken"));
        server.open("POST", "auth/account-kit", r -> exchange(r, "accountkit", "accessToken"));

        server.on("GET", "account", r -> {
            checkAppVersion(r);
            return Store.wrap("profile", server.accounts.profile(r.account()));
        });
        server.on("PUT", "account", AccountApi::update);
        server.on("GET", "account/logout", r -> {
            server.expireToken(r.header("Authorization"));
            return message("Logged out");
        });
        server.on("PUT", "account/avatar", this::uploadAvatar);
        server.open("GET", "account/avatars/{file}", r -> {
            Request.Upload upload = avatars.get(r.param("file"));
            if (upload == null) throw ApiError.notFound("avatar " + r.param("file"));
            String type = java.net.URLConnection.guessContentTypeFromName(upload.fileName);
            return new BackendServer.Reply(200, type != null ? type : upload.contentType, upload.bytes);
        });

        server.on("POST", "v3/crm/update-contact", AccountApi::updateContact);
        server.open("GET", "config", r -> config(server.store));
    }

    private static Object exchange(Request r, String provider, String field) {
        String token = r.form(field);
        String prefix = provider + ".";
        if (token == null || !token.startsWith(prefix) || token.length() == prefix.length()) {
            throw new ApiError(401, "E_INVALID_TOKEN", "Not a " + provider + " sign-in token");
        }
        Accounts accounts = r.server.accounts;
        JsonObject account = accounts.byIdentity(token);
        if (account == null) {
            String localId = token.substring(prefix.length());
            account = accounts.create(token, localId, provider.equals("google") ? localId + "@example.com" : null);
        }
        String oneSignalId = r.form("oneSignalId");
        if (oneSignalId != null) account.addProperty("oneSignalId", oneSignalId);
        return Store.wrap("accessToken", new JsonPrimitive(r.server.issueToken(Store.str(account, "_id"))));
    }

    /** Both forms of PUT account: every field sent replaces the stored one. */
    private static Object update(Request r) {
        JsonObject account = r.account();
        for (String key : new String[]{"displayName", "email", "phone", "gender", "birthday", "address", "oneSignalId"}) {
            String value = r.form(key);
            if (value != null) account.addProperty(key, value);
        }
        return message("Account updated");
    }

    private Object uploadAvatar(Request r) {
        Request.Upload upload = r.file("file");
        if (upload == null || upload.bytes.length == 0) {
            throw new ApiError(400, "E_MISSING_FILE", "Missing the image part \"file\"");
        }
        String name = upload.fileName == null ? "" : upload.fileName;
        String extension = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
        String file = r.accountId() + "-" + (avatars.size() + 1) + extension;
        avatars.put(file, upload);
        String url = r.server.url() + "account/avatars/" + file;
        r.account().addProperty("avatar", url);
        return Store.wrap("avatar", new JsonPrimitive(url));
    }

    private static Object updateContact(Request r) {
        Store store = r.server.store;
        r.requireForm("phone");
        r.requireForm("name");
        JsonObject contact = store.first("crmContacts", "accountId", r.accountId());
        if (contact == null) {
            contact = new JsonObject();
            contact.addProperty("_id", "crm-" + (store.array("crmContacts").size() + 1));
            contact.addProperty("accountId", r.accountId());
            store.array("crmContacts").add(contact);
        }
        for (String key : new String[]{"phone", "name", "gender", "birthday", "address", "email"}) {
            if (r.form(key) != null) contact.addProperty(key, r.form(key));
        }
        contact.addProperty("updatedAt", Store.now());
        r.account().addProperty("crmId", Store.str(contact, "_id"));
        return Store.success();
    }

    /**
     * The seeded config, with subConfig.year listing the years of the stored exams, newest first,
     * and memberships the membership levels of the profiles.
     */
    private static Object config(Store store) {
        JsonObject config = store.object("config").deepCopy();
        TreeSet<Integer> years = new TreeSet<>();
        for (JsonElement e : store.array("exams")) {
            JsonObject exam = e.getAsJsonObject();
            if (exam.has("year")) years.add(exam.get("year").getAsInt());
        }
        JsonArray list = new JsonArray();
        for (Integer year : years.descendingSet()) list.add(year);
        Store.child(config, "subConfig").add("year", list);
        config.add("memberships", store.array("membershipLevels").deepCopy());
        return Store.wrap("config", config);
    }

    /**
     * The profile call with os and device carries the app's version last in device
     * ("<model> <maker>|<build>|<version>"); one below config.minAppVersion has to update first.
     */
    private static void checkAppVersion(Request r) {
        String device = r.query("device");
        String min = Store.str(r.server.store.object("config"), "minAppVersion");
        if (device == null || min == null) return;
        String[] have = device.substring(device.lastIndexOf('|') + 1).split("\\.");
        String[] need = min.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int diff = Integer.compare(number(have, i), number(need, i));
            if (diff > 0) return;
            if (diff < 0) throw new ApiError(426, "E_UPDATE_VERSION_REQUIRED", "Version " + min + " or later is required");
        }
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static JsonObject message(String text) {
        JsonObject message = Store.success();
        message.addProperty("message", text);
        return message;
    }
}

/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): the exams. Categories;
 * exams (length in minutes, year, question groups) with the account's last session; sessions:
 * start, questions (right answers only once submitted), saved answers, the minute timer and the
 * submit, which scores the answers (rights, not chosen, points out of 10, pass from half the
 * questions) and ranks the attempt among every account's attempts of the exam; the account's
 * histories (by exam, category, search key, top N, paged), statistics and most often wrong
 * questions. Seed file: backend/exams.json (sessions in the order they were started).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ExamApi implements BackendServer.Api {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.seed("exams");

        server.on("GET", "exams/exam-categories", r -> {
            JsonArray categories = new JsonArray();
            for (JsonObject c : Store.sorted(store.where("examCategories", null, null))) {
                categories.add(Store.pick(c, "_id", "title", "subtitle"));
            }
            return Store.wrap("examCategories", categories);
        });

        server.on("GET", "exams", r -> {
            JsonArray exams = new JsonArray();
            for (JsonObject exam : store.where("exams", "categoryId", r.query("categoryId"))) {
                JsonObject out = summary(exam);
                JsonObject last = null;
                for (JsonObject s : sessions(r.accountId(), Store.str(exam, "_id"))) last = s;
                if (last != null) {
                    JsonObject lastTime = Store.pick(last, "_id", "status", "time", "createdAt");
                    lastTime.addProperty("rights", completed(last) ? Store.integer(result(last), "rights", 0) : 0);
                    lastTime.add("answers", answers(exam, last, false));
                    out.add("lastTime", lastTime);
                }
                exams.add(out);
            }
            return Store.wrap("exams", exams);
        });

        server.on("POST", "exams/start", r -> {
            JsonObject exam = store.byId("exams", r.requireQuery("examId"));
            JsonObject session = new JsonObject();
            session.addProperty("_id", "ses-" + r.accountId() + "-" + (store.array("examSessions").size() + 1));
            session.addProperty("accountId", r.accountId());
            session.addProperty("examId", Store.str(exam, "_id"));
            session.addProperty("status", "in-progress");
            session.addProperty("time", 0);
            session.addProperty("createdAt", Store.now());
            session.add("answers", new JsonObject());
            store.array("examSessions").add(session);
            return Store.wrap("sessionId", session.get("_id"));
        });

        server.on("GET", "exams/questions", r -> {
            JsonObject session = session(r);
            boolean done = completed(session);
            // The countdown starts or resumes now: the next minute or the submit counts from here.
            if (!done) session.addProperty("tickAt", System.currentTimeMillis());
            JsonObject exam = summary(exam(session));
            exam.add("questionGroups", exam(session).get("questionGroups").deepCopy());
            if (!done) for (JsonObject q : questions(exam)) q.remove("right");
            return Store.wrap("exam", exam);
        });

        server.on("PUT", "exams/answers", r -> {
            JsonObject session = open(session(r));
            String questionId = r.requireForm("questionId");
            question(exam(session), questionId);
            session.getAsJsonObject("answers").addProperty(questionId, r.requireForm("answer"));
            return Store.success();
        });

        server.on("PUT", "exams/time", r -> {
            JsonObject session = open(session(r));
            addTime(session, 60);
            return Store.success();
        });

        server.on("POST", "exams/submit", r -> {
            JsonObject session = open(session(r));
            JsonObject exam = exam(session);
            for (JsonElement e : Store.childArray(r.json(), "answers")) {
                String questionId = Store.str(e.getAsJsonObject(), "questionId");
                question(exam, questionId);
                session.getAsJsonObject("answers").add(questionId, e.getAsJsonObject().get("answer"));
            }
            // The seconds since the last minute the timer reported.
            long since = session.has("tickAt") ? (System.currentTimeMillis() - session.get("tickAt").getAsLong()) / 1000 : 0;
            addTime(session, (int) Math.min(59, since));
            session.remove("tickAt");
            session.addProperty("status", "completed");
            JsonObject out = Store.wrap("result", result(session));
            out.addProperty("rank", rank(session));
            return out;
        });

        server.on("GET", "exams/rank", r -> Store.wrap("rank", new JsonPrimitive(rank(session(r)))));

        server.on("GET", "exams/histories", r -> {
            List<JsonObject> results = new ArrayList<>();
            String examId = r.query("examId");
            String key = r.query("search");
            for (JsonObject s : sessions(r.accountId(), examId)) {
                JsonObject exam = exam(s);
                if (!completed(s) || !inCategory(exam, r.query("categoryId"))) continue;
                if (key != null && !Store.str(exam, "title").toLowerCase().contains(key.trim().toLowerCase())) continue;
                results.add(0, result(s));
            }
            if (r.query("top") != null) {
                // The best points first; among equal points the newer attempt.
                results.sort(Comparator.comparingDouble((JsonObject o) -> -o.get("points").getAsDouble()));
                results = results.subList(0, Math.min(results.size(), Integer.parseInt(r.query("top"))));
            }
            return Store.wrap("userExams", Store.toArray(page(r, results)));
        });

        server.on("GET", "exams/statistics", r -> {
            String categoryId = r.query("categoryId");
            int exams = 0;
            List<String> took = new ArrayList<>();
            int passes = 0;
            double timeShare = 0;
            double rightShare = 0;
            int done = 0;
            for (JsonObject exam : store.where("exams", null, null)) if (inCategory(exam, categoryId)) exams++;
            for (JsonObject s : sessions(r.accountId(), null)) {
                JsonObject exam = exam(s);
                if (!completed(s) || !inCategory(exam, categoryId)) continue;
                done++;
                if (!took.contains(Store.str(exam, "_id"))) took.add(Store.str(exam, "_id"));
                JsonObject result = result(s);
                if (result.get("pass").getAsBoolean()) passes++;
                timeShare += Store.integer(s, "time", 0) / (Store.integer(exam, "length", 1) * 60.0);
                rightShare += Store.integer(result, "rights", 0) / (double) Store.integer(result, "nQuestions", 1);
            }
            int n = Math.max(1, done);
            JsonObject stats = new JsonObject();
            stats.addProperty("nExams", exams);
            stats.addProperty("nTookExams", took.size());
            stats.addProperty("nPasses", Math.round(passes * 100f / n));
            stats.addProperty("averageTime", Math.round(timeShare * 100 / n));
            stats.addProperty("averageRight", Math.round(rightShare * 100 / n));
            return Store.wrap("result", stats);
        });

        server.on("GET", "exams/statistics/wrong-questions", r -> {
            List<JsonObject> found = new ArrayList<>();
            List<Integer> wrongs = new ArrayList<>();
            for (JsonObject exam : store.where("exams", null, null)) {
                if (!inCategory(exam, r.query("categoryId"))) continue;
                List<JsonObject> done = new ArrayList<>();
                for (JsonObject s : sessions(r.accountId(), Store.str(exam, "_id"))) if (completed(s)) done.add(0, s);
                int number = 0;
                for (JsonElement g : exam.getAsJsonArray("questionGroups")) {
                    JsonObject group = g.getAsJsonObject();
                    JsonArray questions = group.getAsJsonArray("questions");
                    for (JsonElement q : questions) {
                        JsonObject question = q.getAsJsonObject();
                        number++;
                        JsonArray histories = new JsonArray();
                        int wrong = 0;
                        for (JsonObject s : done) {
                            JsonElement answer = s.getAsJsonObject("answers").get(Store.str(question, "_id"));
                            JsonObject history = new JsonObject();
                            history.add("time", s.get("createdAt"));
                            history.add("answer", answer);
                            int status = answer == null ? -1 : right(question, answer.getAsString()) ? 1 : 0;
                            if (status == 0) wrong++;
                            history.addProperty("status", status);
                            histories.add(history);
                        }
                        if (wrong == 0) continue;
                        JsonObject item = new JsonObject();
                        item.addProperty("questionNum", number);
                        item.add("exam", Store.pick(exam, "_id", "title"));
                        item.add("question", question.deepCopy());
                        // A single question's group is not shown as a group.
                        item.add("questionGroup", questions.size() > 1
                                ? Store.pick(group, "audioUrl", "imgUrl", "content") : new JsonObject());
                        item.add("histories", histories);
                        int at = 0;
                        while (at < wrongs.size() && wrongs.get(at) >= wrong) at++;
                        found.add(at, item);
                        wrongs.add(at, wrong);
                    }
                }
            }
            return Store.wrap("userQuestions", Store.toArray(page(r, found)));
        });
    }

    // ---- sessions -----------------------------------------------------------------------------

    /** The account's sessions (of one exam, or all when examId is null) in the order started. */
    private List<JsonObject> sessions(String accountId, String examId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : store.where("examSessions", "accountId", accountId)) {
            if (examId == null || examId.equals(Store.str(s, "examId"))) found.add(s);
        }
        return found;
    }

    /** The session of the query's sessionId, which must be the account's own. */
    private JsonObject session(Request r) {
        JsonObject session = store.byId("examSessions", r.requireQuery("sessionId"));
        if (!r.accountId().equals(Store.str(session, "accountId"))) throw ApiError.notFound("examSessions " + Store.str(session, "_id"));
        return session;
    }

    /** The session when it is still running; a submitted one takes no more answers or time. */
    private static JsonObject open(JsonObject session) {
        if (completed(session)) throw new ApiError(409, "E_EXAM_SUBMITTED", "The exam was already submitted");
        return session;
    }

    private static boolean completed(JsonObject session) {
        return "completed".equals(Store.str(session, "status"));
    }

    private JsonObject exam(JsonObject session) {
        return store.byId("exams", Store.str(session, "examId"));
    }

    /** Adds used seconds, at most up to the exam's length, and restarts the minute from now. */
    private void addTime(JsonObject session, int seconds) {
        int limit = Store.integer(exam(session), "length", 0) * 60;
        session.addProperty("time", Math.min(limit, Store.integer(session, "time", 0) + seconds));
        session.addProperty("tickAt", System.currentTimeMillis());
    }

    // ---- questions and scoring ----------------------------------------------------------------

    /** The questions of the exam in the order shown, groups flattened. */
    private static List<JsonObject> questions(JsonObject exam) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement g : exam.getAsJsonArray("questionGroups")) {
            for (JsonElement q : g.getAsJsonObject().getAsJsonArray("questions")) questions.add(q.getAsJsonObject());
        }
        return questions;
    }

    private static JsonObject question(JsonObject exam, String questionId) {
        for (JsonObject q : questions(exam)) if (Store.str(q, "_id").equals(questionId)) return q;
        throw new ApiError(400, "E_INVALID_QUESTION", "No question " + questionId + " in exam " + Store.str(exam, "_id"));
    }

    /** A choice is right when it is the right option's index; a short answer ignores case and outer spaces. */
    private static boolean right(JsonObject question, String answer) {
        String right = Store.str(question, "right");
        return "ShortAnswer".equals(Store.str(question, "type"))
                ? answer.trim().equalsIgnoreCase(right.trim()) : answer.equals(right);
    }

    /** One entry a question ({index from 1, questionId, answer or none, right when scored}). */
    private static JsonArray answers(JsonObject exam, JsonObject session, boolean scored) {
        JsonArray answers = new JsonArray();
        JsonObject given = session.getAsJsonObject("answers");
        int index = 0;
        for (JsonObject q : questions(exam)) {
            JsonObject a = new JsonObject();
            a.addProperty("index", ++index);
            a.add("questionId", q.get("_id"));
            JsonElement answer = given.get(Store.str(q, "_id"));
            if (answer != null && !answer.isJsonNull()) a.add("answer", answer);
            if (scored) a.addProperty("right", a.has("answer") && right(q, answer.getAsString()));
            answers.add(a);
        }
        return answers;
    }

    /** The result of a session in the shape of model.exercise.Result. */
    private JsonObject result(JsonObject session) {
        JsonObject exam = exam(session);
        JsonArray answers = answers(exam, session, true);
        int rights = 0;
        int notChosen = 0;
        for (JsonElement e : answers) {
            if (!e.getAsJsonObject().has("answer")) notChosen++;
            else if (e.getAsJsonObject().get("right").getAsBoolean()) rights++;
        }
        int n = answers.size();
        JsonObject result = Store.pick(session, "_id", "time", "createdAt");
        result.addProperty("rights", rights);
        result.addProperty("notChooses", notChosen);
        result.addProperty("points", n == 0 ? 0 : Math.round(rights * 100f / n) / 10f);
        result.addProperty("pass", n > 0 && rights * 100 / n >= 50);
        result.addProperty("nQuestions", n);
        result.add("exam", summary(exam));
        result.add("answers", answers);
        return result;
    }

    /**
     * "Top x%": the share of all completed attempts of the exam (every account's) that scored at
     * least as well, rounded up; -1 while no other attempt exists to rank against.
     */
    private int rank(JsonObject session) {
        float points = result(session).get("points").getAsFloat();
        int total = 0;
        int place = 1;
        for (JsonObject s : store.where("examSessions", "examId", Store.str(session, "examId"))) {
            if (!completed(s)) continue;
            total++;
            if (result(s).get("points").getAsFloat() > points) place++;
        }
        return total < 2 || !completed(session) ? -1 : (int) Math.ceil(place * 100.0 / total);
    }

    private static JsonObject summary(JsonObject exam) {
        JsonObject out = Store.pick(exam, "_id", "title", "description", "length", "year");
        out.addProperty("nQuestions", questions(exam).size());
        return out;
    }

    private static boolean inCategory(JsonObject exam, String categoryId) {
        return categoryId == null || categoryId.isEmpty() || categoryId.equals(Store.str(exam, "categoryId"));
    }

    /** The page of the query's page (from 1) and limit (default 10); all when no page is asked. */
    private static List<JsonObject> page(Request r, List<JsonObject> items) {
        if (r.query("page") == null) return items;
        int limit = r.query("limit") == null ? 10 : Integer.parseInt(r.query("limit"));
        int from = Math.max(0, (Integer.parseInt(r.query("page")) - 1) * limit);
        return from >= items.size() ? Collections.emptyList() : items.subList(from, Math.min(items.size(), from + limit));
    }
}

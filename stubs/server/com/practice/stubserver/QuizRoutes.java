// Part of the local replacement of the app's server (see StubServer): timed quizzes. A pause is
// kept until the quiz is submitted; a submission is scored against the seed's right options and
// kept, so results, ranks and solutions come from the stored tests.
package com.practice.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class QuizRoutes {
    private final CourseRoutes courses;
    /** Per "user id/subtopic id": the paused state the app sent. */
    private final Map<String, JsonObject> paused = new java.util.concurrent.ConcurrentHashMap<>();
    /** Every submitted test: user_id, lsubtopic_id, answers, scores. */
    private final List<JsonObject> tests = new CopyOnWriteArrayList<>();
    /** Reported questions. */
    final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    QuizRoutes(CourseRoutes courses) {
        this.courses = courses;
    }

    void register(Map<String, StubServer.Route> routes) {
        String g = StubServer.COURSE_HOST;
        routes.put(g + "quizzes/pause", CourseRoutes.signedIn((f, user) -> {
            JsonObject data = JsonParser.parseString(f.get("data")).getAsJsonObject();
            for (JsonElement q : data.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                question.addProperty("given_answer", answer(question));
            }
            JsonObject pause = new JsonObject();
            pause.addProperty("id", paused.size() + 1);
            pause.addProperty("lsubtopic_id", Integer.parseInt(f.get("lsubtopic_id")));
            pause.addProperty("language_id", Integer.parseInt(f.getOrDefault("language_id", "1")));
            pause.addProperty("language_code", f.getOrDefault("language_code", "en"));
            pause.addProperty("created_at", now());
            pause.addProperty("updated_at", now());
            pause.add("data", data);
            paused.put(key(user, f.get("lsubtopic_id")), pause);
            return StubServer.reply(true, "Quiz paused", null);
        }));
        routes.put(g + "quizzes/save", CourseRoutes.signedIn((f, user) -> {
            JsonObject[] quiz = quiz(f.get("lsubtopic_id"));
            if (quiz == null) return StubServer.reply(false, "No such quiz", null);
            JsonObject test = new JsonObject();
            test.addProperty("id", tests.size() + 1);
            test.add("user_id", user.get("id"));
            test.addProperty("lsubtopic_id", Integer.parseInt(f.get("lsubtopic_id")));
            test.addProperty("language_id", Integer.parseInt(f.getOrDefault("language_id", "1")));
            test.addProperty("time_taken", (int) Double.parseDouble(f.getOrDefault("time_taken", "0")));
            JsonObject given = new JsonObject();
            for (JsonElement q : JsonParser.parseString(f.get("questions")).getAsJsonArray()) {
                given.addProperty(q.getAsJsonObject().get("id").getAsString(), answer(q.getAsJsonObject()));
            }
            test.add("answers", given);
            int attempted = 0, correct = 0, total = 0;
            for (JsonElement q : quiz[3].getAsJsonArray("questions")) {
                total++;
                int answer = given.has(q.getAsJsonObject().get("id").getAsString()) ? given.get(q.getAsJsonObject().get("id").getAsString()).getAsInt() : 0;
                if (answer == 0) continue;
                attempted++;
                if (answer == rightOption(q.getAsJsonObject())) correct++;
            }
            test.addProperty("questions", total);
            test.addProperty("attempted_questions", attempted);
            test.addProperty("correct_answers", correct);
            test.addProperty("incorrect_answers", attempted - correct);
            test.addProperty("date_time", now());
            test.addProperty("created_at", now());
            test.addProperty("updated_at", now());
            tests.add(test);
            paused.remove(key(user, f.get("lsubtopic_id")));
            JsonObject data = new JsonObject();
            data.add("lsubtopic_test", summary(test));
            return StubServer.reply(true, "Quiz submitted", data);
        }));
        routes.put(g + "quizzes/stats", CourseRoutes.signedIn((f, user) -> {
            JsonObject test = test(f.get("lsubtopic_test_id"), user);
            if (test == null) return StubServer.reply(false, "No such test", null);
            JsonObject shown = withQuestions(test, false);
            int rank = 1, ranks = 0;
            for (JsonObject other : tests) {
                if (other.get("lsubtopic_id").getAsInt() != test.get("lsubtopic_id").getAsInt()) continue;
                ranks++;
                int byScore = Integer.compare(other.get("correct_answers").getAsInt(), test.get("correct_answers").getAsInt());
                if (byScore > 0 || byScore == 0 && other.get("time_taken").getAsInt() < test.get("time_taken").getAsInt()) rank++;
            }
            JsonObject rankObject = new JsonObject();
            rankObject.addProperty("rank", rank);
            rankObject.addProperty("ranks", ranks);
            JsonObject data = new JsonObject();
            data.add("lsubtopic_test", shown);
            data.add("next_quizzes", new JsonArray());
            data.add("rank", rankObject);
            return StubServer.reply(true, "Result", data);
        }));
        routes.put(g + "quizzes/solution", CourseRoutes.signedIn((f, user) -> {
            JsonObject test = test(f.get("lsubtopic_test_id"), user);
            if (test == null) return StubServer.reply(false, "No such test", null);
            JsonObject languages = new JsonObject();
            languages.add("ENGLISH", caption("English", "ENGLISH", 1));
            languages.add("HINDI", caption("Hindi", "HINDI", 2));
            JsonObject optionTypes = new JsonObject();
            optionTypes.add("SINGLE_CORRECT", caption("Single correct", "SINGLE_CORRECT", 1));
            JsonObject data = new JsonObject();
            data.add("languages", languages);
            data.add("option_types", optionTypes);
            data.add("lsubtopic_test", withQuestions(test, true));
            return StubServer.reply(true, "Solution", data);
        }));
        routes.put(g + "quizzes/report-question", CourseRoutes.signedIn((f, user) -> {
            if (!f.getOrDefault("lquestion_id", "").matches("\\d+")) return StubServer.reply(false, "Which question?", null);
            reports.add(f);
            return StubServer.reply(true, "Thank you for the report", null);
        }));
    }

    /** The stored pause of this quiz for this user, as topic/details sends it, or null. */
    JsonObject pauseOf(JsonObject user, JsonElement subtopicId) {
        return paused.get(key(user, subtopicId.getAsString()));
    }

    private static String key(JsonObject user, String subtopicId) {
        return user.get("id").getAsString() + "/" + subtopicId;
    }

    private static int answer(JsonObject question) {
        String given = question.has("given_answer") ? question.get("given_answer").getAsString() : "";
        return given.isEmpty() ? 0 : Integer.parseInt(given);
    }

    private static int rightOption(JsonObject question) {
        for (JsonElement o : question.getAsJsonArray("options")) {
            if (o.getAsJsonObject().get("is_correct").getAsBoolean()) return o.getAsJsonObject().get("id").getAsInt();
        }
        return -1;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    private static JsonObject caption(String caption, String key, int value) {
        JsonObject c = new JsonObject();
        c.addProperty("caption", caption);
        c.addProperty("key", key);
        c.addProperty("value", value);
        return c;
    }

    /** Course, chapter, topic and subtopic of a quiz id, or null. */
    private JsonObject[] quiz(String subtopicId) {
        for (JsonObject course : courses.courses()) {
            for (JsonElement c : course.getAsJsonArray("chapters")) {
                for (JsonElement t : c.getAsJsonObject().getAsJsonArray("topics")) {
                    for (JsonElement s : t.getAsJsonObject().getAsJsonArray("subtopics")) {
                        if (s.getAsJsonObject().get("id").getAsString().equals(subtopicId) && s.getAsJsonObject().has("questions")) {
                            return new JsonObject[] {course, c.getAsJsonObject(), t.getAsJsonObject(), s.getAsJsonObject()};
                        }
                    }
                }
            }
        }
        return null;
    }

    private JsonObject test(String id, JsonObject user) {
        for (JsonObject test : tests) {
            if (test.get("id").getAsString().equals(id) && test.get("user_id").equals(user.get("id"))) return test;
        }
        return null;
    }

    private static JsonObject summary(JsonObject test) {
        JsonObject shown = test.deepCopy();
        shown.remove("answers");
        return shown;
    }

    /** The test with its questions, the given answers and whether each was right. */
    private JsonObject withQuestions(JsonObject test, boolean forSolution) {
        JsonObject[] quiz = quiz(test.get("lsubtopic_id").getAsString());
        JsonObject shown = summary(test);
        shown.add("lsubtopic", courses.subtopic(quiz[0], quiz[1], quiz[2], quiz[3], null, Map.of()));
        JsonArray questions = new JsonArray();
        for (JsonElement q : quiz[3].getAsJsonArray("questions")) {
            JsonObject question = CourseRoutes.question(q.getAsJsonObject());
            String id = question.get("id").getAsString();
            int answer = test.getAsJsonObject("answers").has(id) ? test.getAsJsonObject("answers").get(id).getAsInt() : 0;
            question.add("lquestion_id", question.get("id"));
            question.add("lsubtopic_test_id", test.get("id"));
            question.addProperty("given_answer", answer);
            question.addProperty("is_correct", answer != 0 && answer == rightOption(q.getAsJsonObject()));
            question.add("lsubtopic_lquestion_loptions", question.remove("loptions"));
            questions.add(question);
        }
        shown.add("lsubtopic_test_questions", questions);
        return shown;
    }
}

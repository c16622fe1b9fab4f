// Part of the local replacement of the app's server (see StubServer): a course's examples,
// grouped by chapter, and its interview questions, from the seed data.
package com.practice.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

class ExampleRoutes {
    static final String INTERVIEW_HOST = "api2.studyapp.example/api/app/";
    private final CourseRoutes courses;

    ExampleRoutes(CourseRoutes courses) {
        this.courses = courses;
    }

    void register(Map<String, StubServer.Route> routes) {
        String g = StubServer.COURSE_HOST;
        routes.put(g + "examples", (f, user) -> {
            JsonObject course = courses.course(f.get("course_id"));
            if (course == null) return StubServer.reply(false, "No such course", null);
            JsonArray chapters = new JsonArray();
            for (JsonElement c : course.getAsJsonArray("chapters")) {
                JsonObject chapter = c.getAsJsonObject();
                JsonArray topics = new JsonArray();
                for (JsonObject example : examples(course)) {
                    if (example.get("chapter_id").getAsInt() != chapter.get("id").getAsInt()) continue;
                    JsonObject topic = new JsonObject();
                    topic.add("id", example.get("id"));
                    topic.add("lchapter_id", chapter.get("id"));
                    topic.add("lcourse_id", course.get("id"));
                    topic.addProperty("slug", slug(example));
                    JsonObject content = new JsonObject();
                    content.add("id", example.get("id"));
                    content.add("lexample_topic_id", example.get("id"));
                    content.add("name", example.get("name"));
                    content.add("description", example.get("description"));
                    content.addProperty("language_code", CourseRoutes.language(f));
                    content.addProperty("language_id", 1);
                    topic.add("lexample_topic_content", content);
                    topics.add(topic);
                }
                if (topics.size() == 0) continue;
                JsonObject shown = courses.chapter(course, chapter, user == null ? anonymous() : user);
                shown.add("lcourse_id", course.get("id"));
                shown.addProperty("slug", chapter.get("name").getAsString().toLowerCase().replace(' ', '-'));
                shown.add("lexampletopics", topics);
                chapters.add(shown);
            }
            JsonObject data = new JsonObject();
            data.add("coding_language", codingLanguage());
            data.add("example_chapters", chapters);
            return StubServer.reply(true, "Examples", data);
        });
        routes.put(g + "examples/exampleListing", (f, user) -> {
            JsonArray list = new JsonArray();
            for (JsonObject course : courses.courses()) {
                for (JsonObject example : examples(course)) {
                    if (!example.get("id").getAsString().equals(f.get("topic_id"))) continue;
                    JsonObject shown = new JsonObject();
                    shown.add("id", example.get("id"));
                    shown.addProperty("slug", slug(example));
                    shown.add("lchapter_id", example.get("chapter_id"));
                    shown.add("lcourse_id", course.get("id"));
                    shown.add("lexample_topic_id", example.get("id"));
                    JsonObject chapter = new JsonObject();
                    chapter.add("id", example.get("chapter_id"));
                    chapter.add("lcourse_id", course.get("id"));
                    shown.add("lchapter", chapter);
                    JsonObject content = new JsonObject();
                    for (String key : new String[] {"name", "description", "code", "output", "explanation"}) content.add(key, example.get(key));
                    content.add("id", example.get("id"));
                    content.add("lexample_id", example.get("id"));
                    content.addProperty("language_code", CourseRoutes.language(f));
                    content.addProperty("language_id", 1);
                    shown.add("lexample_content", content);
                    list.add(shown);
                }
            }
            if (list.size() == 0) return StubServer.reply(false, "No such example", null);
            JsonObject data = new JsonObject();
            data.add("coding_language", codingLanguage());
            data.add("examples", list);
            return StubServer.reply(true, "Example", data);
        });
        routes.put(INTERVIEW_HOST + "courses/interview-questions", (f, user) -> {
            JsonObject course = courses.course(f.get("course_id"));
            if (course == null) return StubServer.reply(false, "No such course", null);
            JsonArray list = new JsonArray();
            int order = 0;
            if (course.has("interview_questions")) {
                for (JsonElement q : course.getAsJsonArray("interview_questions")) {
                    JsonObject shown = q.getAsJsonObject().deepCopy();
                    shown.addProperty("order", ++order);
                    shown.addProperty("language_id", 1);
                    shown.addProperty("language_code", "en");
                    shown.add("lcourse_id", course.get("id"));
                    JsonObject lcourse = new JsonObject();
                    lcourse.add("id", course.get("id"));
                    lcourse.add("slug", course.get("slug"));
                    shown.add("lcourse", lcourse);
                    list.add(shown);
                }
            }
            JsonObject data = new JsonObject();
            data.add("interview_questions", list);
            return StubServer.reply(true, "Interview questions", data);
        });
    }

    private static java.util.List<JsonObject> examples(JsonObject course) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        if (course.has("examples")) for (JsonElement e : course.getAsJsonArray("examples")) list.add(e.getAsJsonObject());
        return list;
    }

    private static String slug(JsonObject item) {
        return item.get("name").getAsString().toLowerCase().replace(' ', '-');
    }

    private static JsonObject codingLanguage() {
        JsonObject language = new JsonObject();
        language.addProperty("name", "Python");
        language.addProperty("short_name", "py");
        return language;
    }

    /** Example lists need no sign-in; progress is then nobody's. */
    private static JsonObject anonymous() {
        JsonObject nobody = new JsonObject();
        nobody.addProperty("id", 0);
        return nobody;
    }
}

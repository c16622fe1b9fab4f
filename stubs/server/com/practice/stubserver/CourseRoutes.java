// Part of the local replacement of the app's server (see StubServer): courses, the home
// dashboard, the app configuration and the user's plan, computed from the seed data and from
// what the user did.
package com.practice.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class CourseRoutes {
    private final StubServer server;

    CourseRoutes(StubServer server) {
        this.server = server;
    }

    void register(Map<String, StubServer.Route> routes) {
        String g = StubServer.COURSE_HOST;
        routes.put(g + "courses", signedIn((f, user) -> {
            JsonArray categories = new JsonArray();
            for (JsonElement c : server.data().getAsJsonArray("categories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                JsonArray courses = new JsonArray();
                for (JsonObject course : courses()) {
                    if (course.get("category_id").getAsInt() == category.get("id").getAsInt()) courses.add(categoryCourse(course, user));
                }
                category.add("category_lcourse", courses);
                categories.add(category);
            }
            JsonArray trending = new JsonArray();
            for (JsonObject course : courses()) trending.add(categoryCourse(course, user));
            JsonObject data = new JsonObject();
            data.add("learning_courses", categories);
            data.add("sliders", server.data().getAsJsonArray("sliders"));
            data.add("trending_courses", trending);
            return StubServer.reply(true, "Courses", data);
        }));
        routes.put(g + "courses/coursesListing", signedIn((f, user) -> {
            JsonArray list = new JsonArray();
            for (JsonObject course : courses()) {
                JsonObject item = new JsonObject();
                item.add("id", course.get("id"));
                item.add("slug", course.get("slug"));
                item.add("topic_unlock", course.get("topic_unlock"));
                item.addProperty("lexamples_count", count(course, "examples"));
                item.addProperty("linterview_questions_count", count(course, "interview_questions"));
                item.add("categories", new JsonArray());
                JsonObject content = content(course);
                content.addProperty("language_code", language(f));
                item.add("lcourse_content", content);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("course", list);
            return StubServer.reply(true, "Courses", data);
        }));
        routes.put(g + "courses/details", signedIn((f, user) -> {
            JsonObject course = course(f.get("course_id"));
            if (course == null) return StubServer.reply(false, "No such course", null);
            JsonObject shown = new JsonObject();
            for (String key : new String[] {"id", "slug", "topic_unlock", "certificate_downloadable"}) shown.add(key, course.get(key));
            shown.add("lcourse_content", content(course));
            JsonArray chapters = new JsonArray();
            for (JsonElement c : course.getAsJsonArray("chapters")) chapters.add(chapter(course, c.getAsJsonObject(), user));
            shown.add("lchapters", chapters);
            JsonObject data = new JsonObject();
            data.add("course", shown);
            return StubServer.reply(true, "Course", data);
        }));
        routes.put(g + "courses/dashboard", signedIn((f, user) -> {
            JsonObject course = course(f.get("course_id"));
            if (course == null) return StubServer.reply(false, "No such course", null);
            JsonObject shown = new JsonObject();
            shown.add("certificate_downloadable", course.get("certificate_downloadable"));
            shown.addProperty("completed_topic", completedTopics(course, user));
            shown.addProperty("lexamples_count", count(course, "examples"));
            shown.addProperty("linterview_questions_count", count(course, "interview_questions"));
            shown.add("lcourse_content", content(course));
            JsonObject data = new JsonObject();
            data.add("course", shown);
            return StubServer.reply(true, "Dashboard", data);
        }));
        routes.put(g + "topic/details", signedIn((f, user) -> {
            JsonObject[] found = topic(f.get("topic_id"));
            if (found == null) return StubServer.reply(false, "No such topic", null);
            JsonObject course = found[0], chapter = found[1], topic = found[2];
            JsonObject shown = new JsonObject();
            shown.add("id", topic.get("id"));
            shown.add("lchapter_id", chapter.get("id"));
            shown.add("lcourse_id", course.get("id"));
            shown.addProperty("slug", topic.get("name").getAsString().toLowerCase().replace(' ', '-'));
            shown.addProperty("faculty_id", 1);
            JsonObject faculty = new JsonObject();
            faculty.addProperty("id", 1);
            faculty.addProperty("name", "Study Material team");
            shown.add("faculty", faculty);
            JsonObject content = new JsonObject();
            content.add("id", topic.get("id"));
            content.add("ltopic_id", topic.get("id"));
            content.add("name", topic.get("name"));
            content.add("description", topic.get("description"));
            content.addProperty("image", "");
            content.addProperty("language_code", language(f));
            shown.add("ltopic_content", content);
            JsonArray subtopics = new JsonArray();
            for (JsonElement e : topic.getAsJsonArray("subtopics")) {
                JsonObject sub = e.getAsJsonObject();
                if (f.containsKey("lsubtopic_id") && !sub.get("id").getAsString().equals(f.get("lsubtopic_id"))) continue;
                subtopics.add(subtopic(course, chapter, topic, sub, user, f));
            }
            shown.add("lsubtopics", subtopics);
            JsonObject data = new JsonObject();
            data.add("topic", shown);
            return StubServer.reply(true, "Topic", data);
        }));
        routes.put(g + "topic/mark-complete", signedIn((f, user) -> {
            JsonObject[] found = topic(f.get("ltopic_id"));
            int subtopic = Integer.parseInt(f.getOrDefault("lsubtopic_id", "0"));
            boolean known = false;
            if (found != null) for (JsonElement e : found[2].getAsJsonArray("subtopics")) known |= e.getAsJsonObject().get("id").getAsInt() == subtopic;
            if (!known) return StubServer.reply(false, "No such lesson", null);
            done(user).add(subtopic);
            return StubServer.reply(true, "Marked complete", null);
        }));
        routes.put(g + "app-configuration", signedIn((f, user) -> {
            JsonObject imagePath = new JsonObject();
            for (String key : new String[] {"learning_course_image_path", "slider_image_path", "user_image_path", "question_option_image_path",
                    "questions_direction_image_path", "questions_image_path", "study_materials_path", "topic_assignment_image_path",
                    "video_course_image_path", "video_file_path", "vtopic_video_path"}) {
                imagePath.addProperty(key, server.baseUrl() + "/images/");
            }
            JsonObject data = new JsonObject();
            data.add("image_path", imagePath);
            data.add("languages", server.data().getAsJsonArray("languages"));
            data.addProperty("payment_gateways", encrypt(server.data().getAsJsonArray("payment_gateways").toString()));
            data.add("app_config", server.data().getAsJsonObject("app_config"));
            return StubServer.reply(true, "Configuration", data);
        }));
        routes.put(g + "user/check-subscribe-user", signedIn((f, user) -> {
            JsonObject plan = user.has("subscription") ? user.getAsJsonObject("subscription") : null;
            JsonObject body = StubServer.reply(plan != null, plan != null ? "Subscribed" : "No plan", null);
            body.addProperty("is_trial", plan != null ? plan.get("is_trial").getAsInt() : 0);
            body.addProperty("active_plan", plan != null ? 1 : 0);
            body.addProperty("transaction_type", user.has("transaction_type") ? user.get("transaction_type").getAsString() : "Free");
            if (plan != null) body.add("expire_at", plan.get("expire_at"));
            return body;
        }));
    }

    /** A route for a signed-in user: without a valid token the reply says the session expired. */
    static StubServer.Route signedIn(StubServer.Route route) {
        return (f, user) -> user == null ? StubServer.expired() : route.handle(f, user);
    }

    Iterable<JsonObject> courses() {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement c : server.data().getAsJsonArray("courses")) list.add(c.getAsJsonObject());
        return list;
    }

    JsonObject course(String id) {
        for (JsonObject course : courses()) if (course.get("id").getAsString().equals(id)) return course;
        return null;
    }

    static String language(Map<String, String> f) {
        return "2".equals(f.get("language_id")) ? "hi" : "en";
    }

    static int count(JsonObject course, String key) {
        return course.has(key) ? course.getAsJsonArray(key).size() : 0;
    }

    Set<Integer> done(JsonObject user) {
        return server.progress.computeIfAbsent(user.get("id").getAsInt(), k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
    }

    /** Subtopics of a topic that the user completed. */
    int completedSubtopics(JsonObject topic, JsonObject user) {
        int n = 0;
        for (JsonElement s : topic.getAsJsonArray("subtopics")) if (done(user).contains(s.getAsJsonObject().get("id").getAsInt())) n++;
        return n;
    }

    boolean topicComplete(JsonObject topic, JsonObject user) {
        int size = topic.getAsJsonArray("subtopics").size();
        return size > 0 && completedSubtopics(topic, user) == size;
    }

    /** Topics completed in course order, up to the first one that is not (the app's "last topic"). */
    int completedTopics(JsonObject course, JsonObject user) {
        int n = 0;
        for (JsonElement c : course.getAsJsonArray("chapters")) {
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("topics")) {
                if (topicComplete(t.getAsJsonObject(), user)) n++;
            }
        }
        return n;
    }

    /** Course, chapter and topic of a topic id, or null. */
    JsonObject[] topic(String id) {
        for (JsonObject course : courses()) {
            for (JsonElement c : course.getAsJsonArray("chapters")) {
                for (JsonElement t : c.getAsJsonObject().getAsJsonArray("topics")) {
                    if (t.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return new JsonObject[] {course, c.getAsJsonObject(), t.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** A lesson page as topic/details sends it: text, a video or questions, by its type. */
    JsonObject subtopic(JsonObject course, JsonObject chapter, JsonObject topic, JsonObject sub, JsonObject user, Map<String, String> f) {
        JsonObject shown = new JsonObject();
        shown.add("id", sub.get("id"));
        shown.add("lchapter_id", chapter.get("id"));
        shown.add("lcourse_id", course.get("id"));
        shown.add("ltopic_id", topic.get("id"));
        shown.addProperty("slug", sub.get("name").getAsString().toLowerCase().replace(' ', '-'));
        shown.add("type", sub.get("type"));
        shown.addProperty("quiz_type", sub.has("quiz_type") ? sub.get("quiz_type").getAsInt() : 0);
        String duration = sub.has("duration") ? sub.get("duration").getAsString() : "00:00:00";
        shown.addProperty("duration", duration);
        JsonObject content = new JsonObject();
        content.add("id", sub.get("id"));
        content.add("lsubtopic_id", sub.get("id"));
        content.add("name", sub.get("name"));
        content.addProperty("description", sub.has("description") ? sub.get("description").getAsString() : "");
        content.addProperty("image", "");
        content.addProperty("language_code", language(f));
        content.addProperty("duration", duration);
        content.addProperty("instruction", sub.has("instruction") ? sub.get("instruction").getAsString() : "");
        content.add("lsubtopic_code", sub.get("code"));
        content.add("lsubtopic_output", sub.get("output"));
        content.add("lsubtopic_explanation", sub.get("explanation"));
        shown.add("lsubtopic_content", content);
        if (sub.has("video")) {
            JsonObject video = sub.getAsJsonObject("video").deepCopy();
            String path = video.get("video_path").getAsString();
            if (path.startsWith("/")) video.addProperty("video_path", server.baseUrl() + path);
            video.add("id", sub.get("id"));
            video.add("lsubtopic_id", sub.get("id"));
            video.addProperty("language_code", language(f));
            video.addProperty("status", true);
            shown.add("subtopic_video", video);
        }
        JsonObject pause = user == null ? null : server.quizRoutes.pauseOf(user, sub.get("id"));
        if (pause != null) shown.add("paused_lsubtopic", pause);
        JsonArray questions = new JsonArray();
        if (sub.has("questions")) {
            for (JsonElement q : sub.getAsJsonArray("questions")) questions.add(question(q.getAsJsonObject()));
        }
        shown.add("lquestions", questions);
        shown.addProperty("lquestions_count", questions.size());
        return shown;
    }

    static JsonObject question(JsonObject q) {
        JsonObject shown = new JsonObject();
        for (String key : new String[] {"id", "text", "explanation", "explanation_link"}) shown.add(key, q.get(key));
        shown.addProperty("explanation_image", "");
        shown.addProperty("options_type", 1);
        shown.addProperty("status", true);
        JsonArray options = new JsonArray();
        for (JsonElement o : q.getAsJsonArray("options")) {
            JsonObject option = o.getAsJsonObject().deepCopy();
            option.add("lquestion_id", q.get("id"));
            options.add(option);
        }
        shown.add("loptions", options);
        return shown;
    }

    JsonObject content(JsonObject course) {
        JsonObject content = new JsonObject();
        content.add("id", course.get("id"));
        content.add("lcourse_id", course.get("id"));
        content.add("name", course.get("name"));
        content.add("description", course.get("description"));
        content.add("image", course.get("image"));
        return content;
    }

    private JsonObject categoryCourse(JsonObject course, JsonObject user) {
        JsonObject item = new JsonObject();
        item.add("id", course.get("id"));
        item.add("lcourse_id", course.get("id"));
        item.add("main_category_id", course.get("category_id"));
        item.add("slug", course.get("slug"));
        item.addProperty("lexamples_count", count(course, "examples"));
        item.addProperty("linterview_questions_count", count(course, "interview_questions"));
        JsonObject content = content(course);
        content.addProperty("is_complete", completedTopics(course, user) > 0 ? 1 : 0);
        content.addProperty("is_free", true);
        item.add("lcourse_content", content);
        return item;
    }

    JsonObject chapter(JsonObject course, JsonObject chapter, JsonObject user) {
        JsonObject shown = new JsonObject();
        shown.add("id", chapter.get("id"));
        JsonObject content = new JsonObject();
        content.add("id", chapter.get("id"));
        content.add("lchapter_id", chapter.get("id"));
        content.add("name", chapter.get("name"));
        content.add("description", chapter.get("description"));
        content.addProperty("image", "");
        content.addProperty("language_code", "en");
        content.addProperty("language_id", 1);
        shown.add("lchapter_content", content);
        JsonArray topics = new JsonArray();
        int completed = 0;
        for (JsonElement t : chapter.getAsJsonArray("topics")) {
            JsonObject topic = t.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", topic.get("id"));
            item.add("lchapter_id", chapter.get("id"));
            item.add("lcourse_id", course.get("id"));
            item.addProperty("complete_subtopic", completedSubtopics(topic, user));
            item.addProperty("lsubtopics_count", topic.getAsJsonArray("subtopics").size());
            item.addProperty("slug", topic.get("name").getAsString().toLowerCase().replace(' ', '-'));
            // The app reads the key is_free as its Pro flag (Ltopic.isPro).
            item.add("is_free", topic.get("pro"));
            JsonObject topicContent = new JsonObject();
            topicContent.add("id", topic.get("id"));
            topicContent.add("ltopic_id", topic.get("id"));
            topicContent.add("name", topic.get("name"));
            topicContent.add("description", topic.get("description"));
            topicContent.addProperty("image", "");
            boolean complete = topicComplete(topic, user);
            if (complete) completed++;
            topicContent.addProperty("is_complete", complete ? 1 : 0);
            item.add("ltopic_content", topicContent);
            topics.add(item);
        }
        shown.add("ltopics", topics);
        shown.add("is_pro_chapter", chapter.get("is_pro_chapter"));
        shown.addProperty("total_topics", topics.size());
        shown.addProperty("completed_topic", completed);
        return shown;
    }

    /** The payment configuration as the app decrypts it: Base64 of AES/ECB/PKCS5 under SHA-256 of the key. */
    static String encrypt(String text) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(StubServer.PAYMENT_CONFIG_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

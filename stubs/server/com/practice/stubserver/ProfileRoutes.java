// Part of the local replacement of the app's server (see StubServer): the signed-in user's
// profile and its update (the picture is kept and served back), feedback questions and the
// answers sent, and the policy pages, from the seed data.
package com.practice.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class ProfileRoutes {
    static final String ADMIN_HOST = "admin.studyapp.example/api/";
    private final StubServer server;
    final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();

    ProfileRoutes(StubServer server) {
        this.server = server;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put(ExampleRoutes.INTERVIEW_HOST + "users/details", CourseRoutes.signedIn((f, user) -> {
            JsonObject data = new JsonObject();
            boolean guest = user.has("guest");
            for (String key : new String[] {"name", "email", "mobile_number"}) {
                data.add(key, guest ? JsonNull.INSTANCE : user.get(key));
            }
            data.addProperty("image", user.has("image") ? user.get("image").getAsString() : "");
            return StubServer.reply(true, "Profile", data);
        }));
        routes.put(ADMIN_HOST + "user/update", CourseRoutes.signedIn((f, user) -> {
            if (user.has("guest")) return StubServer.reply(false, "Please log in", null);
            if (f.getOrDefault("name", "").trim().isEmpty()) return StubServer.reply(false, "The name is required", null);
            for (String key : new String[] {"name", "email", "mobile_number"}) {
                if (f.containsKey(key)) user.addProperty(key, f.get(key).trim());
            }
            if (f.containsKey("file")) user.addProperty("image", f.get("file"));
            return StubServer.reply(true, "Profile updated", null);
        }));
        routes.put(ADMIN_HOST + "version-2/feedback", CourseRoutes.signedIn((f, user) -> {
            JsonObject data = new JsonObject();
            data.add("feedback", server.data().getAsJsonArray("feedback"));
            return StubServer.reply(true, "Feedback", data);
        }));
        routes.put(ADMIN_HOST + "version-2/feedback/submit", CourseRoutes.signedIn((f, user) -> {
            for (JsonElement q : server.data().getAsJsonArray("feedback")) {
                if (!q.getAsJsonObject().get("id").getAsString().equals(f.get("feedback_question_id"))) continue;
                for (JsonElement a : q.getAsJsonObject().getAsJsonArray("feedback_answers")) {
                    if (a.getAsJsonObject().get("id").getAsString().equals(f.get("feedback_answer_id"))) {
                        feedback.add(f);
                        return StubServer.reply(true, "Thank you for your feedback", null);
                    }
                }
            }
            return StubServer.reply(false, "Please choose an answer", null);
        }));
        routes.put(ADMIN_HOST + "web/privacy-policy", (f, user) -> page("privacyPolicy", "privacy_policy"));
        routes.put(ADMIN_HOST + "web/term-condition", (f, user) -> page("termCondition", "terms_and_conditions"));
    }

    private JsonObject page(String key, String seedKey) {
        JsonObject body = new JsonObject();
        body.add("body", server.data().get(seedKey));
        JsonArray pages = new JsonArray();
        pages.add(body);
        JsonObject data = new JsonObject();
        data.add(key, pages);
        return StubServer.reply(true, "Page", data);
    }
}

// Part of the local replacement of the app's server (see StubServer): how much of a course the
// user still has to do, and the course certificate, a small PDF made for the user and course.
package com.practice.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class CertificateRoutes {
    static final String CERTIFICATE_HOST = "admin.learnhub.example/api/learning-course/";
    private final StubServer server;
    private final CourseRoutes courses;

    CertificateRoutes(StubServer server, CourseRoutes courses) {
        this.server = server;
        this.courses = courses;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put(StubServer.COURSE_HOST + "courses/get-due-topics", CourseRoutes.signedIn((f, user) -> {
            JsonObject course = courses.course(f.get("course_id"));
            if (course == null) return StubServer.reply(false, "No such course", null);
            int total = 0;
            for (JsonElement c : course.getAsJsonArray("chapters")) total += c.getAsJsonObject().getAsJsonArray("topics").size();
            int completed = courses.completedTopics(course, user);
            if (completed == 0) {
                JsonObject body = StubServer.reply(false, "Start the course to earn its certificate", null);
                body.addProperty("_is_course_started", 0);
                return body;
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_lchapter_count", total);
            data.addProperty("complete_lchapter_count", completed);
            return StubServer.reply(true, "Progress", data);
        }));
    }

    /** The certificate of a user for a course, or null. */
    byte[] certificate(String courseId, String userId) {
        JsonObject course = courses.course(courseId);
        JsonObject user = null;
        for (JsonElement e : server.data().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(userId)) user = e.getAsJsonObject();
        }
        if (course == null || user == null) return null;
        return pdf("Certificate of completion", user.get("name").getAsString() + " completed " + course.get("name").getAsString());
    }

    /** A one-page PDF with two lines of text. */
    static byte[] pdf(String title, String line) {
        String text = "BT /F1 24 Tf 72 720 Td (" + title + ") Tj 0 -48 Td /F1 16 Tf (" + line + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}

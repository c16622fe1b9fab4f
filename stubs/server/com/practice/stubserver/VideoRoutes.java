// Part of the local replacement of the app's server (see StubServer): the files of a Vimeo video
// (vimeo-details), the streams of a YouTube video for the youtubeExtractor stand-in, and the media
// files themselves: each name in seed.json's "media" is served as a short WAV tone.
package com.practice.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

class VideoRoutes {
    private final StubServer server;

    VideoRoutes(StubServer server) {
        this.server = server;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put(StubServer.COURSE_HOST + "vimeo-details", CourseRoutes.signedIn((f, user) -> {
            JsonArray files = files("vimeo", f.get("vimeo_key"), "link");
            if (files == null) return StubServer.reply(false, "No such video", null);
            JsonObject data = new JsonObject();
            data.add("files", files);
            return StubServer.reply(true, "Video", data);
        }));
        routes.put("www.youtube.com/streams", (f, user) -> {
            JsonArray streams = files("youtube", f.get("v"), "url");
            JsonObject data = new JsonObject();
            data.add("streams", streams == null ? new JsonArray() : streams);
            return StubServer.reply(streams != null, streams == null ? "Video unavailable" : "Streams", data);
        });
    }

    /** The seeded files of a video with their addresses on this server, or null. */
    private JsonArray files(String site, String id, String addressKey) {
        JsonElement seeded = id == null ? null : server.data().getAsJsonObject("videos").getAsJsonObject(site).get(id);
        if (seeded == null) return null;
        JsonArray files = seeded.getAsJsonArray().deepCopy();
        for (JsonElement file : files) {
            file.getAsJsonObject().addProperty(addressKey, server.baseUrl() + file.getAsJsonObject().get(addressKey).getAsString());
        }
        return files;
    }

    /** A seeded media file (each is the same tone), or null. */
    byte[] media(String name) {
        return server.data().getAsJsonObject("videos").getAsJsonArray("media").contains(new com.google.gson.JsonPrimitive(name)) ? TONE : null;
    }

    /** Ten seconds of a tone as 8 kHz mono 16-bit PCM in a WAV file, made once. */
    private static final byte[] TONE = tone();

    private static byte[] tone() {
        int rate = 8000, samples = rate * 10;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return wav.array();
    }
}

/*
 * Stand-in for the app's content server (its real addresses in the code are placeholders): a small
 * HTTP server on this machine's loopback that serves the data shipped in the app's assets, in the
 * form WorkoutService reads it:
 *   GET /categories                   -> [{"name": ..., "plans": []}] (six explore categories)
 *   GET /programs/{id}/days           -> the plan's days [{"name","focus","actionCount","exercises":[{"actionId","time"}]}]
 *   GET /plans/{id}/days/{day}?lang=  -> {"name","focus","exercises":[catalogue exercises with their time]}
 * The app reaches it through R.string.content_server_url (http://127.0.0.1:8089/). Start it with
 * ContentServer.start(assetsDir, port) (tests, the start command) or `java contentserver.ContentServer
 * <assetsDir> [port]`.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ContentServer implements Runnable {

    public static final String[] CATEGORIES = {"For beginner", "Stay in shape", "Better life", "Stress relax", "Advanced", "For women"};

    private final File assets;
    private final ServerSocket socket;

    private ContentServer(File assets, int port) throws IOException {
        this.assets = assets;
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.socket.setReuseAddress(true);
    }

    public static ContentServer start(File assets, int port) throws IOException {
        ContentServer server = new ContentServer(assets, port);
        Thread thread = new Thread(server, "content-server");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public void stop() throws IOException {
        socket.close();
    }

    public static void main(String[] args) throws Exception {
        ContentServer server = new ContentServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        server.run();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String requestLine = in.readLine();
                String line;
                while ((line = in.readLine()) != null && !line.isEmpty()) {
                    // headers are not needed
                }
                String body = null;
                int status = 200;
                try {
                    body = answer(requestLine == null ? "" : requestLine.split(" ")[1]);
                } catch (RuntimeException | IOException e) {
                    body = null;
                }
                if (body == null) {
                    status = 404;
                    body = "{}";
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                        + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    private String answer(String target) throws IOException {
        String path = target.split("\\?")[0];
        String[] parts = path.replaceAll("^/+", "").split("/");
        if (parts.length == 1 && parts[0].equals("categories")) {
            JsonArray categories = new JsonArray();
            for (String name : CATEGORIES) {
                JsonObject category = new JsonObject();
                category.addProperty("name", name);
                category.add("plans", new JsonArray());
                categories.add(category);
            }
            return categories.toString();
        }
        if (parts.length == 3 && parts[0].equals("programs") && parts[2].equals("days")) {
            JsonArray days = days(Integer.parseInt(parts[1]));
            if (days == null) return null;
            for (JsonElement day : days) {
                JsonObject object = day.getAsJsonObject();
                object.addProperty("actionCount", object.getAsJsonArray("exercises").size());
            }
            return days.toString();
        }
        if (parts.length == 4 && parts[0].equals("plans") && parts[2].equals("days")) {
            JsonArray days = days(Integer.parseInt(parts[1]));
            int index = Integer.parseInt(parts[3]);
            if (days == null || index >= days.size()) return null;
            JsonObject day = days.get(index).getAsJsonObject();
            JsonArray catalogue = read("exercises.json").getAsJsonArray();
            JsonArray exercises = new JsonArray();
            for (JsonElement entry : day.getAsJsonArray("exercises")) {
                JsonObject exercise = catalogue.get(entry.getAsJsonObject().get("actionId").getAsInt()).getAsJsonObject().deepCopy();
                int time = entry.getAsJsonObject().get("time").getAsInt();
                exercise.addProperty("reps", time);
                exercise.addProperty("duration", time);
                exercise.addProperty("time", time);
                exercises.add(exercise);
            }
            JsonObject result = new JsonObject();
            result.add("name", day.get("name"));
            result.add("focus", day.get("focus"));
            result.add("exercises", exercises);
            return new Gson().toJson(result);
        }
        return null;
    }

    private JsonArray days(int planId) throws IOException {
        for (JsonElement element : read("all_category_en.json").getAsJsonArray()) {
            JsonObject plan = element.getAsJsonObject();
            if (plan.has("id") && plan.get("id").getAsInt() == planId) {
                return read("plan/" + plan.get("plan").getAsString()).getAsJsonArray();
            }
        }
        return null;
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(assets, name).toPath()), StandardCharsets.UTF_8));
    }
}

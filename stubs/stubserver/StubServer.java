// Stand-in for the servers the app calls (ShowAPI routes, the idiom and character services and the
// media hosts), none of which can be had here. One small HTTP server on this machine answers them
// all, computing each answer from the request and the data files in stubs/stubserver/data.
// Its address is the setting "stub.server.host" (default localhost) and "stub.server.port"
// (default 8765); the ShowApiRequest stand-in and the app's own URL builders read the same setting.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class StubServer {

    public static final String HOST_PROPERTY = "stub.server.host";
    public static final String PORT_PROPERTY = "stub.server.port";

    /** Routes by path ("/1196-1"): each computes its JSON answer from the request's parameters. */
    static final Map<String, Function<Map<String, String>, String>> ROUTES = new HashMap<>();

    static {
        RiddleRoutes.register();
        IdiomRoutes.register();
        HanZiRoutes.register();
    }

    private static HttpServer server;

    public static String host() {
        return System.getProperty(HOST_PROPERTY, "localhost");
    }

    public static int port() {
        return Integer.parseInt(System.getProperty(PORT_PROPERTY, "8765"));
    }

    /** Starts the server once; a second start (or one already listening there) is a no-op. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(host(), port()), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/", StubServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Function<Map<String, String>, String> route = ROUTES.get(path);
            if (route != null) {
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                send(exchange, 200, "application/json;charset=utf-8", route.apply(params).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".jpg") || path.endsWith(".png")) {
                send(exchange, 200, "image/jpeg", placeholderPicture(path));
            } else {
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parse(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** ShowAPI's envelope around a body: code 0, no error. */
    static String showApi(JsonElement body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("showapi_res_code", 0);
        answer.addProperty("showapi_res_error", "");
        answer.add("showapi_res_body", body);
        return answer.toString();
    }

    /** A parameter's whole number, or the default when it is missing or no number. */
    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A plain picture for any thumbnail: one solid colour, taken from the path so pictures differ. */
    static byte[] placeholderPicture(String path) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The lines of a data file kept beside the server, blank lines and # comments left out. */
    static List<String[]> data(String name) {
        try {
            List<String[]> rows = new ArrayList<>();
            for (String line : Files.readAllLines(dataDir().resolve(name), StandardCharsets.UTF_8)) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    rows.add(line.split("\t", -1));
                }
            }
            return rows;
        } catch (IOException e) {
            throw new IllegalStateException("stub data " + name, e);
        }
    }

    private static Path dataDir() {
        return Paths.get(System.getProperty("stub.server.data", "stubs/stubserver/data"));
    }

    /** Starts the server and keeps it running, for trying the app by hand. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on http://" + host() + ":" + port());
        Thread.currentThread().join();
    }
}

// A replacement for the maker's HTTP server, for running and testing the app on this machine.
// It answers the app's two API calls (api/queryAdIdByPackage, api/getPolicyInfo) from the
// data file data.properties and serves the files under files/ (policy pages, audio).
//
// Run on its own:  java stubs/server/ReplacementServer.java [port]   (default port 18080)
// Use in tests:    ReplacementServer s = ReplacementServer.start(18080); ... s.stop();
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ReplacementServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String DEFAULT_DIR = "stubs/server";

    private final HttpServer server;
    private final Properties data = new Properties();
    private final Path filesDir;

    private ReplacementServer(int port, Path dir) throws IOException {
        try (Reader r = Files.newBufferedReader(dir.resolve("data.properties"), StandardCharsets.UTF_8)) {
            data.load(r);
        }
        filesDir = dir.resolve("files").toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1:port with the data in the default folder "stubs/server". */
    public static ReplacementServer start(int port) {
        return start(port, Paths.get(DEFAULT_DIR));
    }

    /** Starts the server on 127.0.0.1:port with data.properties and files/ from the given folder. */
    public static ReplacementServer start(int port, Path dir) {
        try {
            ReplacementServer s = new ReplacementServer(port, dir);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The port actually bound (useful when started with port 0). */
    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        System.out.println(method + " " + ex.getRequestURI());
        try {
            if ("POST".equals(method) && "/api/queryAdIdByPackage".equals(path)) {
                answerJson(ex, "queryAdIdByPackage.", readForm(ex).get("packageName"), "unknown package");
            } else if ("POST".equals(method) && "/api/getPolicyInfo".equals(path)) {
                answerJson(ex, "getPolicyInfo.", readForm(ex).get("umengid"), "unknown umengid");
            } else if ("GET".equals(method)) {
                serveFile(ex, path);
            } else {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void answerJson(HttpExchange ex, String prefix, String key, String unknownMsg) throws IOException {
        String json = key == null ? null : data.getProperty(prefix + key);
        if (json == null) {
            json = "{\"code\":404,\"msg\":\"" + unknownMsg + "\"}";
        }
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Path file = filesDir.resolve(path.replaceFirst("^/+", "")).normalize();
        if (!file.startsWith(filesDir) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
    }

    private static String contentType(String name) {
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Parses an application/x-www-form-urlencoded (UTF-8) request body. */
    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dir = Paths.get(DEFAULT_DIR);
        if (!Files.isRegularFile(dir.resolve("data.properties"))) {
            dir = Paths.get(".");   // started from inside stubs/server
        }
        ReplacementServer s = start(port, dir);
        System.out.println("ReplacementServer listening on http://127.0.0.1:" + s.getPort() + "/ (data: "
                + dir.toAbsolutePath().normalize() + ")");
    }
}

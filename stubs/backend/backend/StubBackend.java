/*
 * Serves HTTPS through one handler for every path. handle picks a file under stubs/backend/data by
 * the Host header (port removed) and by path. Config and channel files are chosen by a query id of
 * word characters only, and images are 64x64 PNGs of one colour from images.properties. Mailer
 * POST bodies go to the list shared through the system properties, and anything else gets 404.
 * start binds the server only while no list is in the system properties yet, so later class
 * loaders reuse it.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands for the app's back end (feed.example, fixtures.example, football-data.example): an HTTPS
 * server on 127.0.0.1:443 that answers by host and path from the files in stubs/backend/data.
 * Unknown paths and ids get 404; the mailer keeps each POSTed message.
 */
public final class StubBackend {
    private static final Pattern FIXTURES = Pattern.compile("/footapi/fixtures/(\\w+)_small\\.json");
    private static final Pattern PAGE = Pattern.compile("/(\\w+)\\.html");
    private static final Pattern STREAM = Pattern.compile("/stream/(\\w+\\.(m3u8|ts|mp4))");
    private static final Pattern IMAGE = Pattern.compile("/img/(\\w+)\\.png");
    private static final Pattern ID = Pattern.compile("\\w+");
    private static final Map<String, String> TYPES = Map.of("json", "application/json; charset=utf-8",
            "html", "text/html; charset=utf-8", "m3u8", "application/vnd.apple.mpegurl", "ts", "video/mp2t",
            "mp4", "video/mp4", "png", "image/png");
    private static StubBackend running;

    private final Path data = Paths.get("stubs/backend/data");
    private final List<String> messages;

    private StubBackend(List<String> messages) {
        this.messages = messages;
    }

    /**
     * Starts the server once per JVM (its key store is the JVM's trust store file).
     * The message list sits in the system properties, so a second class loader (another Robolectric
     * sandbox) finds the running server instead of binding the port again.
     */
    @SuppressWarnings("unchecked")
    public static synchronized StubBackend start() throws Exception {
        if (running == null) {
            synchronized (System.getProperties()) {
                List<String> shared = (List<String>) System.getProperties().get("stub.backend.messages");
                if (shared == null) {
                    shared = Collections.synchronizedList(new ArrayList<>());
                    serve(new StubBackend(shared));
                    System.getProperties().put("stub.backend.messages", shared);
                }
                running = new StubBackend(shared);
            }
        }
        return running;
    }

    /** The bodies POSTed to the mailer url so far, oldest first. */
    public List<String> messages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    private static void serve(StubBackend backend) throws Exception {
        String file = System.getProperty("javax.net.ssl.trustStore");
        char[] pass = "stubpass".toCharArray(); // as tools/stub-cert.sh makes it
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(file))) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", backend::handle);
        server.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            Matcher m;
            Path file = null;
            if (host.equals("fixtures.example") || host.equals("football-data.example")) {
                if ((m = FIXTURES.matcher(path)).matches()) file = data.resolve("fixtures/" + m.group(1) + ".json");
            } else if (host.equals("feed.example")) {
                if (path.equals("/console/app/details-v17.php")) {
                    file = byId("config", query.get("apipoint"));
                } else if (path.equals("/console/app/channels.php")) {
                    file = byId("channels", query.get("cid"));
                } else if (path.equals("/console/app/mailer.php") && ex.getRequestMethod().equals("POST")) {
                    messages.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    send(ex, 200, "text/plain; charset=utf-8", "OK".getBytes(StandardCharsets.UTF_8));
                    return;
                } else if ((m = PAGE.matcher(path)).matches()) {
                    file = data.resolve("pages/" + m.group(1) + ".html");
                } else if ((m = STREAM.matcher(path)).matches()) {
                    file = data.resolve("stream/" + m.group(1));
                } else if ((m = IMAGE.matcher(path)).matches()) {
                    byte[] png = image(m.group(1));
                    if (png != null) {
                        send(ex, 200, TYPES.get("png"), png);
                        return;
                    }
                }
            }
            if (file == null || !Files.isRegularFile(file)) {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            } else {
                String name = file.getFileName().toString();
                send(ex, 200, TYPES.get(name.substring(name.lastIndexOf('.') + 1)), Files.readAllBytes(file));
            }
        }
    }

    private Path byId(String folder, String id) {
        return id != null && ID.matcher(id).matches() ? data.resolve(folder + "/" + id + ".json") : null;
    }

    private byte[] image(String name) throws IOException {
        Properties colours = new Properties();
        try (InputStream in = Files.newInputStream(data.resolve("images.properties"))) {
            colours.load(in);
        }
        String rgb = colours.getProperty(name);
        if (rgb == null) return null;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Integer.parseInt(rgb, 16)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

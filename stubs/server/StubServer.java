// Part of the stand-in for the product's back end: a small HTTP server on loopback that answers the
// app's JSON envelope from in-memory state (see stubs/server/seed.json and /work/tools/CONTRACT.md).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server. Tests call {@link #start()} and {@link #stop()} in-process; {@link #main}
 * runs it from the console. Each area (user, store, money, cc, notice/app) registers its service
 * keys in its constructor; the first path segment of a request is the service key of config.json.
 */
public class StubServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18188;

    private static StubServer running;

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();
    private final Seed seed;
    private final Catalog catalog;
    private final UserArea users;
    private final StoreHomeArea storeHome;
    private final ProductArea products;
    private final CartArea carts;
    private final AddressArea addresses;
    private final NoticeArea notices;
    private final MoneyArea money;
    private final CcArea cc;
    private final InfoArea info;
    private HttpServer http;
    private ExecutorService executor;

    /** One service key: computes the reply's data from the call and the state. */
    public interface Endpoint {
        Object handle(Call call) throws Fail;
    }

    private StubServer() {
        seed = Seed.load();
        catalog = new Catalog(seed);
        users = new UserArea(this);
        storeHome = new StoreHomeArea(this);
        products = new ProductArea(this);
        carts = new CartArea(this);
        addresses = new AddressArea(this);
        notices = new NoticeArea(this);
        money = new MoneyArea(this);
        cc = new CcArea(this);
        info = new InfoArea(this);
    }

    /** Starts the server on 127.0.0.1:18188, or returns the one already running in this JVM. */
    public static synchronized StubServer start() {
        if (running != null) {
            return running;
        }
        StubServer server = new StubServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on " + HOST + ":" + PORT, e);
        }
        server.http.createContext("/", new Dispatcher(server));
        server.executor = Executors.newSingleThreadExecutor();
        server.http.setExecutor(server.executor);
        server.http.start();
        running = server;
        System.out.println("[server] listening on http://" + HOST + ":" + PORT + "/");
        return server;
    }

    /** The server started by {@link #start()}, or null. */
    public static synchronized StubServer running() {
        return running;
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (http != null) {
                http.stop(0);
                executor.shutdownNow();
                http = null;
            }
            if (running == this) {
                running = null;
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        final StubServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                server.stop();
            }
        });
        Thread.currentThread().join();
    }

    void register(String key, Endpoint endpoint) {
        endpoints.put(key, endpoint);
    }

    Seed seed() {
        return seed;
    }

    /** The product catalogue of the seed data. */
    public Catalog catalog() {
        return catalog;
    }

    // ---- accessors for tests ----

    public UserArea users() {
        return users;
    }

    public StoreHomeArea storeHome() {
        return storeHome;
    }

    public ProductArea products() {
        return products;
    }

    public CartArea carts() {
        return carts;
    }

    public AddressArea addresses() {
        return addresses;
    }

    public NoticeArea notices() {
        return notices;
    }

    public MoneyArea money() {
        return money;
    }

    public CcArea cc() {
        return cc;
    }

    public InfoArea info() {
        return info;
    }

    /** The code last "sent" to this phone, whatever its purpose; null if none. */
    public String lastSmsCode(String phone) {
        return users.lastSmsCode(phone);
    }

    /** Every call served so far, oldest first. */
    public synchronized List<Call> calls() {
        return Collections.unmodifiableList(new ArrayList<>(calls));
    }

    /** Calls made to one service key, oldest first. */
    public synchronized List<Call> calls(String key) {
        List<Call> list = new ArrayList<>();
        for (Call call : calls) {
            if (call.key().equals(key)) {
                list.add(call);
            }
        }
        return list;
    }

    /** The last call made to one service key, or null. */
    public synchronized Call lastCall(String key) {
        List<Call> list = calls(key);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    // ---- dispatch ----

    /** A reply that is not the JSON envelope (e.g. an H5 page): HTTP status, content type and body. */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(String contentType, String text) {
            this(200, contentType, text);
        }

        public Raw(int status, String contentType, String text) {
            this.status = status;
            this.contentType = contentType;
            this.body = text.getBytes(StandardCharsets.UTF_8);
        }

        public Raw(String contentType, byte[] body) {
            this.status = 200;
            this.contentType = contentType;
            this.body = body;
        }
    }

    synchronized Raw serve(Call call) {
        calls.add(call);
        Endpoint endpoint = endpoints.get(call.key());
        JSONObject envelope = new JSONObject(true);
        try {
            if (endpoint == null) {
                throw new Fail("404", "unknown service: " + call.key());
            }
            Object data = endpoint.handle(call);
            if (data instanceof Raw) {
                return (Raw) data;
            }
            envelope.put("code", "0");
            envelope.put("message", call.replyMessage() == null ? "success" : call.replyMessage());
            envelope.put("data", data == null ? "" : data);
        } catch (Fail fail) {
            envelope.put("code", fail.code());
            envelope.put("message", fail.getMessage());
            envelope.put("data", fail.data() == null ? "" : fail.data());
        }
        envelope.put("extra_command", "");
        return new Raw("application/json;charset=utf-8",
                JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect));
    }

    private static final class Dispatcher implements HttpHandler {
        private final StubServer server;

        Dispatcher(StubServer server) {
            this.server = server;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String path = exchange.getRequestURI().getPath();
                byte[] body = readAll(exchange.getRequestBody());
                if (path.startsWith("/img/")) {
                    byte[] png = Images.png(path.substring("/img/".length()));
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    send(exchange, 200, png);
                    return;
                }
                Call call = Call.parse(server, exchange, body);
                Raw reply = server.serve(call);
                System.out.println("[server] " + call.method() + " /" + call.key() + " -> "
                        + abbreviate(new String(reply.body, StandardCharsets.UTF_8)));
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
                send(exchange, reply.status, reply.body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                byte[] text = ("server error: " + e).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, text.length);
                exchange.getResponseBody().write(text);
            } finally {
                exchange.close();
            }
        }

        private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.flush();
        }

        private static String abbreviate(String text) {
            return text.length() > 200 ? text.substring(0, 200) + "..." : text;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

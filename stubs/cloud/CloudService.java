/*
 * Stand-in for the app's cloud service (the account, device, message, plan, sharing and scene
 * servers that the app calls over HTTP): the core. One plain HTTP service on 127.0.0.1 (a free
 * port), started by the test or run that needs it; the app reaches it through its own base_url
 * setting (sp_common), stored before the app starts with AppStart.withBaseUrl(service.url()).
 * It keeps in memory what the app sends it and answers from that.
 */
package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The cloud stand-in's core: the HTTP service, the route table, the accounts and the shared state.
 *
 * <p>How the app's requests arrive: every host that the app sends to (ApiConfig.baseUrl, the
 * SDK's FenrofenSmartSdk.apiServer, the login redirect's host UserRequestManager.currentHost, and
 * the servers that the redirect answers name: AppConfig2.deviceName and userId, the signed-in
 * user's apiServer) is this service's {@link #url()}. A request's parameters come as a query (GET),
 * a form (POST) or a JSON body; {@link CloudRequest#param} reads any of them. The app's HTTP layers
 * (http.HttpRequestBase with app/fenrofen/http/StringResponseHandler, and the SDK's OkGo stand-in
 * with com/fenrofen/sdk/http/StringCallback) read a JSON object whose "resultCode" is 1001 on
 * success, with the data under "result": {@link #ok(Object)}; a refusal carries the server's
 * code, which the app turns into its message: {@link #fail(int)}.
 *
 * <p>How a job adds the calls that its path makes: write ONE file of your own in stubs/cloud/,
 * a class in package {@code cloud} whose name ends in {@code Calls} (say {@code DeviceCalls}),
 * that implements {@link Calls}; {@link #start()} finds every such class in this package and calls
 * its {@code register(service)} (a public no-argument constructor is needed). There, route each
 * path that the app calls to an answer:
 * <pre>
 * public final class DeviceCalls implements CloudService.Calls {
 *     public void register(CloudService service) {
 *         service.on("/v1/app/device/list", request -&gt; {
 *             Account user = service.user(request);          // the signed-in user of the request
 *             if (user == null) return CloudService.fail(1023); // the app's "login expired"
 *             return CloudService.ok(new JSONArray(user.list("devices")));
 *         });
 *     }
 * }
 * </pre>
 * Keep what the app sends in memory and answer from it: per account with
 * {@link Account#list(String)} and {@link Account#data}, across accounts with
 * {@link #shared(String, Supplier)}; nothing fixed where the app reads data. A path is the URL's
 * path without the query (the same path on every host). Calls are answered one at a time (the
 * state needs no locks of its own). A request to a path that no file routes gets HTTP 404 and
 * shows in {@link #unanswered()} and on standard error: that is the list of calls still to add.
 * The core's API stays stable: add to it, don't rename.
 */
public final class CloudService implements Closeable {

    /** A file of calls: registers its paths on the service (see the class comment). */
    public interface Calls {
        void register(CloudService service);
    }

    /**
     * The answer to one path: a JSONObject, JSONArray or String (the body), a byte[] (a file's
     * bytes, as they are), or null for HTTP 404.
     */
    public interface Call {
        Object answer(CloudRequest request) throws Exception;
    }

    /** The code of a successful answer, which every HTTP layer of the app checks. */
    public static final int SUCCESS = 1001;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Call> routes = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final List<String> unanswered = new ArrayList<>();
    private final Map<String, Object> shared = new HashMap<>();
    private final Object lock = new Object();

    /** The accounts, by account name (e-mail or phone) in lower case. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    private long nextUserId = 10001L;

    private CloudService() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "cloud-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts the service on a free port of 127.0.0.1 with every calls file of this package. */
    public static CloudService start() throws IOException {
        CloudService service = new CloudService();
        for (String name : callsClasses()) {
            try {
                Class<?> type = Class.forName("cloud." + name, true, CloudService.class.getClassLoader());
                if (Calls.class.isAssignableFrom(type) && !type.isInterface()) {
                    ((Calls) type.getConstructor().newInstance()).register(service);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cloud: calls file " + name + " can't be registered", e);
            }
        }
        service.server.start();
        return service;
    }

    /** The address that the app is pointed at: http://127.0.0.1:PORT. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Routes a path (the URL's path, any method, any host) to its answer; a later route replaces
     * it. A path that ends in "/*" routes every path under it that no route of its own answers
     * (the objects of a storage bucket).
     */
    public void on(String path, Call call) {
        synchronized (lock) {
            routes.put(path, call);
        }
    }

    /** Every request received, as "METHOD /path", in order. */
    public List<String> log() {
        synchronized (lock) {
            return new ArrayList<>(log);
        }
    }

    /** The requests that no calls file routes, as "METHOD /path". */
    public List<String> unanswered() {
        synchronized (lock) {
            return new ArrayList<>(unanswered);
        }
    }

    /** Runs an action on the state while no call is being answered (for a test that reads it). */
    public <T> T read(Supplier<T> action) {
        synchronized (lock) {
            return action.get();
        }
    }

    /** State that several calls files share (devices by id, shares, ...), made on first use. */
    @SuppressWarnings("unchecked")
    public <T> T shared(String name, Supplier<T> make) {
        synchronized (lock) {
            Object value = shared.get(name);
            if (value == null) {
                value = make.get();
                shared.put(name, value);
            }
            return (T) value;
        }
    }

    /** The account of that name (any case), or null. */
    public Account account(String name) {
        synchronized (lock) {
            return name == null ? null : accounts.get(name.trim().toLowerCase());
        }
    }

    /** The account with that user id, or null. */
    public Account account(long userId) {
        synchronized (lock) {
            for (Account account : accounts.values()) {
                if (account.userId == userId) {
                    return account;
                }
            }
            return null;
        }
    }

    /** Creates an account with a new user id and token. */
    public Account newAccount(String name, String password, String countryCode, String phoneCode) {
        synchronized (lock) {
            Account account = new Account(nextUserId++, name.trim().toLowerCase(), password, countryCode, phoneCode);
            accounts.put(account.account, account);
            return account;
        }
    }

    /**
     * The signed-in user whom a request is sent for: by its userToken (a parameter or header),
     * else by its userID; null when it names none.
     */
    public Account user(CloudRequest request) {
        synchronized (lock) {
            String token = request.param("userToken");
            if (token == null) {
                token = request.header("userToken");
            }
            String id = request.param("userID");
            for (Account account : accounts.values()) {
                if (token != null && !token.isEmpty() ? token.equals(account.token)
                        : id != null && id.equals(String.valueOf(account.userId))) {
                    return account;
                }
            }
            return null;
        }
    }

    /** {"resultCode":"1001","result":result}: a success with its data. */
    public static JSONObject ok(Object result) {
        JSONObject answer = ok();
        try {
            answer.put("result", result == null ? JSONObject.NULL : result);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return answer;
    }

    /** {"resultCode":"1001"}: a success without data. */
    public static JSONObject ok() {
        return answer(SUCCESS);
    }

    /** {"resultCode":"CODE"}: the server's answer code (1017 wrong password, 1018 no account, ...). */
    public static JSONObject fail(int code) {
        return answer(code);
    }

    private static JSONObject answer(int code) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("resultCode", String.valueOf(code));
            answer.put("t", String.valueOf(System.currentTimeMillis()));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return answer;
    }

    /**
     * A text as the app's ciphers send it under the test host (see CloudRequest#encrypted): for a
     * value that the app decrypts from an answer (a signed-in user's account).
     */
    public static String encrypted(String text) {
        return text == null ? null : java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The text of a value that the app encrypted (see CloudRequest#encrypted); null stays null. */
    public static String decrypted(String sent) {
        if (sent == null) {
            return null;
        }
        try {
            return new String(java.util.Base64.getMimeDecoder().decode(sent.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return sent;
        }
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String what = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        try {
            CloudRequest request = CloudRequest.read(exchange);
            Object answer;
            synchronized (lock) {
                log.add(what);
                Call call = routes.get(request.path);
                for (int cut = request.path.lastIndexOf('/'); call == null && cut > 0; cut = request.path.lastIndexOf('/', cut - 1)) {
                    call = routes.get(request.path.substring(0, cut) + "/*");
                }
                answer = call == null ? null : call.answer(request);
                if (call == null) {
                    unanswered.add(what);
                    System.err.println("cloud: no call for " + what + " " + request.params());
                }
            }
            if (answer == null) {
                status = 404;
                body = new byte[0];
            } else if (answer instanceof byte[]) {
                body = (byte[]) answer;
            } else {
                body = (answer instanceof JSONObject || answer instanceof JSONArray ? answer.toString() : String.valueOf(answer))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            System.err.println("cloud: " + what + " failed: " + e);
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The names of this package's classes that end in "Calls" (from its folder or its jar). */
    private static List<String> callsClasses() throws IOException {
        TreeSet<String> names = new TreeSet<>();
        ClassLoader loader = CloudService.class.getClassLoader();
        Enumeration<URL> places = loader.getResources("cloud");
        for (URL place : Collections.list(places)) {
            if ("file".equals(place.getProtocol())) {
                String[] files = new File(java.net.URLDecoder.decode(place.getPath(), "UTF-8")).list();
                if (files != null) {
                    for (String file : files) {
                        addCalls(names, file);
                    }
                }
            } else if ("jar".equals(place.getProtocol())) {
                JarFile jar = ((JarURLConnection) place.openConnection()).getJarFile();
                for (JarEntry entry : Collections.list(jar.entries())) {
                    String name = entry.getName();
                    if (name.startsWith("cloud/") && name.indexOf('/', 6) < 0) {
                        addCalls(names, name.substring(6));
                    }
                }
            }
        }
        return new ArrayList<>(names);
    }

    private static void addCalls(TreeSet<String> names, String file) {
        if (file.endsWith("Calls.class") && file.indexOf('$') < 0) {
            names.add(file.substring(0, file.length() - ".class".length()));
        }
    }
}

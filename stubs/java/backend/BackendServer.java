// Stand-in for the app's backend behind AppConfig.HOST (not reachable here): a small HTTP server on 127.0.0.1 that
// answers the endpoints the app posts to in the shape BaseModel reads ({code, error_msg, result}, code 200 = success).
// Catalog, countries and version settings come from backend/catalog.json; what the app posts is kept in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final Gson GSON = new Gson();

    private final JsonObject catalog;
    private final byte[] png;
    private String latestVersion;
    private int updateStatus;
    private String updateUrl;
    private final Map<String, String> users = new LinkedHashMap<>();
    private final List<Map<String, Object>> programs = new ArrayList<>();
    private final List<Map<String, String>> messages = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private int nextProgramId = 1;
    private HttpServer server;

    /** Settings from catalog.json, overridden by the system properties qyxp.backend.latestVersion / .status / .url. */
    public BackendServer() throws IOException {
        try (InputStream in = resource("catalog.json"); InputStream img = resource("placeholder.png")) {
            catalog = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
            png = img.readAllBytes();
        }
        JsonObject settings = catalog.getAsJsonObject("settings");
        latestVersion = System.getProperty("qyxp.backend.latestVersion", settings.get("latestVersion").getAsString());
        updateStatus = Integer.getInteger("qyxp.backend.status", settings.get("status").getAsInt());
        updateUrl = System.getProperty("qyxp.backend.url", settings.get("url").getAsString());
    }

    /** Port 0 picks a free one; see baseUrl(). */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void setLatestVersion(String version) {
        latestVersion = version;
    }

    /** 0 none, 1 optional, 2 forced. */
    public synchronized void setUpdateStatus(int status) {
        updateStatus = status;
    }

    public synchronized void setUpdateUrl(String url) {
        updateUrl = url;
    }

    /** equipment_number to eid. */
    public synchronized Map<String, String> users() {
        return new LinkedHashMap<>(users);
    }

    /** Saved programs: id, eid, sid, pid, commandTitle, xmlData, appcommandId, command_type, commandType, is_official. */
    public synchronized List<Map<String, Object>> programs() {
        return new ArrayList<>(programs);
    }

    /** Posted messages: cid, eid, email, content. */
    public synchronized List<Map<String, String>> messages() {
        return new ArrayList<>(messages);
    }

    /** Paths requested so far, e.g. "api/QySetting/StatusSetting". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Answers one endpoint as the HTTP handler does (also usable to seed data); null for an unknown endpoint. */
    public synchronized Map<String, Object> post(String endpoint, Map<String, String> p) {
        requests.add(endpoint);
        boolean older = compare(p.getOrDefault("ver", "0"), latestVersion) < 0;
        switch (endpoint) {
            case "api/Equipment/EquipmentBinding": {
                String number = p.get("equipment_number");
                if (blank(number)) return fail("equipment_number is required");
                String eid = users.computeIfAbsent(number, k -> String.valueOf(users.size() + 1));
                return ok("Bound", map("eid", eid, "equipment_number", number));
            }
            case "api/QySetting/StatusSetting":
                return older ? fail("Version " + latestVersion + " is available") : ok("Up to date", null);
            case "api/QySetting/UploadSetting":
                return ok(older ? "Version " + latestVersion + " is available, update now?" : "Up to date",
                        map("status", older ? updateStatus : 0, "url", absolute(updateUrl)));
            case "api/Product/ProductSeries": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : catalog.getAsJsonArray("series")) {
                    JsonObject s = e.getAsJsonObject();
                    list.add(map("sid", text(s, "sid"), "addtime", text(s, "addtime"), "is_activation", 1,
                            "seriesImage", absolute(text(s, "image")), "seriesName", name(s, p), "seriesRelease", 1));
                }
                return ok("ok", list);
            }
            case "api/Product/ProductList": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : catalog.getAsJsonArray("series")) {
                    JsonObject s = e.getAsJsonObject();
                    if (!text(s, "sid").equals(p.get("sid"))) continue;
                    for (JsonElement pe : s.getAsJsonArray("products")) {
                        JsonObject product = pe.getAsJsonObject();
                        String image = absolute(text(product, "image"));
                        list.add(map("sid", text(s, "sid"), "pid", text(product, "pid"), "productName", name(product, p),
                                "productImage", image, "productNewImage", image, "addtime", text(product, "addtime"),
                                "is_activation", 1, "productRelease", 1, "bluetooth", 1));
                    }
                }
                return ok("ok", list);
            }
            case "api/Product/ProductDetails": {
                JsonObject product = product(p.get("pid"));
                if (product == null) return fail("No such product");
                return ok("ok", map("detailsList", absolute(product.getAsJsonArray("detailsList")),
                        "programImages", absolute(product.getAsJsonArray("programImages"))));
            }
            case "api/Product/DiyCommandList": {
                List<Object> list = new ArrayList<>();
                String type = p.getOrDefault("command_type", "1");
                for (Map<String, Object> program : programs) {
                    if (program.get("eid").equals(p.get("eid")) && program.get("sid").equals(p.get("sid"))
                            && program.get("pid").equals(p.get("pid")) && program.get("command_type").toString().equals(type)) {
                        list.add(program);
                    }
                }
                return ok("ok", list);
            }
            case "api/Product/DiyCommandAddSave": {
                if (blank(p.get("command_title")) || blank(p.get("xml_file"))) return fail("command_title and xml_file are required");
                Map<String, Object> program = null;
                for (Map<String, Object> old : programs) {
                    if (!blank(p.get("appcommand_id")) && p.get("appcommand_id").equals(old.get("appcommandId"))
                            && String.valueOf(p.get("eid")).equals(old.get("eid"))) program = old;
                }
                String message = program == null ? "Saved" : "Updated";
                if (program == null) {
                    program = map("id", String.valueOf(nextProgramId++));
                    programs.add(program);
                }
                int type = Integer.parseInt(p.getOrDefault("command_type", "1"));
                program.putAll(map("eid", String.valueOf(p.get("eid")), "sid", String.valueOf(p.get("sid")),
                        "pid", String.valueOf(p.get("pid")), "commandTitle", p.get("command_title"), "xmlData", p.get("xml_file"),
                        "appcommandId", p.get("appcommand_id"), "command_type", type, "commandType", type, "is_official", 0));
                return ok(message, null);
            }
            case "api/Product/DiyCommandDel":
                return programs.removeIf(program -> program.get("id").equals(p.get("id")) && program.get("eid").equals(p.get("eid")))
                        ? ok("Deleted", null) : fail("No such program");
            case "api/Message/countriesList":
                return ok("ok", catalog.getAsJsonArray("countries"));
            case "api/Message/Addmessage":
                if (blank(p.get("cid")) || blank(p.get("email")) || blank(p.get("content"))) {
                    return fail("cid, email and content are required");
                }
                messages.add(new LinkedHashMap<>(p));
                return ok("Message sent", null);
            default:
                return null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("img/")) {
            send(exchange, 200, "image/png", png);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8), params);
        Map<String, Object> answer;
        try {
            answer = post(path, params);
        } catch (RuntimeException e) {
            answer = fail(e.toString());
        }
        send(exchange, answer == null ? 404 : 200, "application/json",
                GSON.toJson(answer == null ? fail("No such endpoint: " + path) : answer).getBytes(UTF_8));
    }

    private JsonObject product(String pid) {
        for (JsonElement e : catalog.getAsJsonArray("series")) {
            for (JsonElement pe : e.getAsJsonObject().getAsJsonArray("products")) {
                if (text(pe.getAsJsonObject(), "pid").equals(pid)) return pe.getAsJsonObject();
            }
        }
        return null;
    }

    /** language 1 is Chinese, anything else English. */
    private static String name(JsonObject o, Map<String, String> p) {
        return text(o, "1".equals(p.get("language")) ? "name_zh" : "name_en");
    }

    private String absolute(String path) {
        return path.startsWith("http") ? path : baseUrl() + path;
    }

    private List<String> absolute(JsonArray paths) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : paths) list.add(absolute(e.getAsString()));
        return list;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static Map<String, Object> ok(String message, Object result) {
        return map("code", 200, "error_msg", message, "result", result);
    }

    private static Map<String, Object> fail(String message) {
        return map("code", 400, "error_msg", message, "result", null);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static String text(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name);
        if (in == null) throw new IOException("backend/" + name + " is not on the classpath");
        return in;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs alone: java backend.BackendServer [port]; prints the base URL to use as qyxp.host. */
    public static void main(String[] args) throws IOException {
        System.out.println(new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }
}

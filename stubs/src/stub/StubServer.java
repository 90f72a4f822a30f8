// Stand-in for the app's backend (sign-in, profile, templates, card payment types, operations and
// their status, invoices, sign-out) and for the taxi-fleet API, on loopback: it serves the calls
// of com.tortedor.e_kass.data.api.Api and WorkerApi. Users, firms, stores, templates, card types
// and fleet parks come from stub-data.json beside this file; tokens, uploaded templates and
// operations are state computed from the requests. An invoice unpaid for longer than the system
// property stub.invoice.seconds (default 600) is overdue: its operation waits at every status check
// and its payment link redirects to the link's "fail" page.
// In tests: StubServer.start(0), then System.setProperty("ekass.api.url", server.url()).
// Standalone: java -cp <test class path> stub.StubServer [port] (default 8080).
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubServer {
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    public final int port;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** Operations by uuid, each with the request as received under "request". */
    public final Map<String, JsonObject> operations = new ConcurrentHashMap<>();
    /** Fleet calls as received: "<call> <X-Client-ID> <X-Park-Client> <X-API-Key> <park id>". */
    public final List<String> fleetCalls = new CopyOnWriteArrayList<>();

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stub server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private StubServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("stub-data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().substring(1).split("/");
        JsonObject body = ex.getRequestMethod().equals("POST")
                ? gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class) : null;
        String token = String.valueOf(ex.getRequestHeaders().getFirst("Token"));
        JsonObject user = tokens.get(token);
        JsonObject firm = user == null || !user.has("firm") ? null : find(data.getAsJsonArray("firms"), "firmId", user.get("firm").getAsString());
        String route = ex.getRequestMethod() + " " + p[0] + (p.length > 2 ? " " + p[2] : p.length > 1 ? " " + p[1] : "");
        if (route.equals("POST auth token")) {
            JsonObject found = find(data.getAsJsonArray("users"), "login", body.get("login").getAsString());
            if (found == null || !found.get("password").getAsString().equals(body.get("pass").getAsString())) {
                reply(ex, 200, error(11, "Wrong login or password"));
                return;
            }
            String newToken = UUID.randomUUID().toString();
            tokens.put(newToken, found);
            reply(ex, 200, object("token", newToken));
        } else if (p[0].equals("pay") && (p.length == 2 || p.length == 3 && p[2].equals("fail"))) {
            JsonObject op = operations.values().stream().filter(o -> o.get("invoice_id").getAsString().equals(p[1])).findFirst().orElse(null);
            if (op != null && p.length == 2 && overdue(op)) {
                // as a payment provider does for an invoice past its time: on to its "fail" page
                ex.getResponseHeaders().set("Location", "/pay/" + p[1] + "/fail");
                reply(ex, 302, object("status", "overdue"));
                return;
            }
            reply(ex, op == null ? 404 : 200, op == null ? error(404, "No such invoice") : object("status", p.length == 3 ? "overdue" : status(op)));
        } else if (p[0].equals("fleet")) {
            fleet(ex, p[1], body);
        } else if (user == null) {
            reply(ex, 401, error(10, "Missing or expired token"));
        } else if (route.equals("POST auth signout")) {
            tokens.remove(token);
            reply(ex, 200, object("status", "done"));
        } else if (route.equals("GET profile")) {
            JsonObject profile = firm == null ? new JsonObject() : firm.deepCopy();
            if (firm != null) {
                profile.remove("templates");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("errorCode", 0);
            answer.add("payload", profile);
            reply(ex, 200, answer);
        } else if (p[0].equals("firms") && (firm == null || !firm.get("firmId").getAsString().equals(p[1]))) {
            reply(ex, 403, error(3, "Not your firm"));
        } else if (route.equals("GET firms templates")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("errorCode", 0);
            answer.add("payload", firm.getAsJsonArray("templates"));
            reply(ex, 200, answer);
        } else if (route.equals("POST firms templates")) {
            JsonArray templates = firm.getAsJsonArray("templates");
            body.addProperty("templateId", p[1] + "-" + (templates.size() + 1));
            templates.add(body);
            JsonObject answer = object("uuid", body.get("templateId").getAsString());
            answer.addProperty("code", 0);
            reply(ex, 200, answer);
        } else if (p[0].equals("stores") && (firm == null || find(firm.getAsJsonArray("stores"), "storeId", p[1]) == null)) {
            reply(ex, 404, error(4, "No such store"));
        } else if (route.equals("GET stores payment_types")) {
            reply(ex, 200, data.getAsJsonArray("cardTypes"));
        } else if (route.startsWith("GET stores ") && p.length == 4 && p[2].equals("report")) {
            JsonObject op = operations.get(p[3]);
            if (op == null || !op.get("store").getAsString().equals(p[1])) {
                reply(ex, 404, error(5, "No such operation"));
                return;
            }
            op.addProperty("checks", op.get("checks").getAsInt() + 1);
            if (op.get("checks").getAsInt() >= 2 && !overdue(op)) {
                op.addProperty("paid", true);
            }
            reply(ex, 200, report(op, ex));
        } else if (p[0].equals("stores") && p.length == 3 && ex.getRequestMethod().equals("POST")) {
            JsonObject op = new JsonObject();
            op.addProperty("uuid", UUID.randomUUID().toString());
            op.addProperty("invoice_id", UUID.randomUUID().toString());
            op.addProperty("store", p[1]);
            op.addProperty("kind", p[2]);
            op.addProperty("checks", 0);
            op.addProperty("created", System.currentTimeMillis());
            op.addProperty("number", operations.size() + 1);
            op.addProperty("timestamp", new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date()));
            op.add("request", body);
            operations.put(op.get("uuid").getAsString(), op);
            JsonObject answer = report(op, ex);
            answer.addProperty("kind", p[2]);
            reply(ex, 200, answer);
        } else {
            reply(ex, 404, error(404, "No such call: " + route));
        }
    }

    /** An operation's status: wait until its second status check, then done (the invoice as well), unless its invoice ran out first. */
    private static String status(JsonObject op) {
        return op.has("paid") ? "done" : "wait";
    }

    /** An unpaid invoice that has waited longer than its lifetime, the system property stub.invoice.seconds (default 600). */
    private static boolean overdue(JsonObject op) {
        return !op.has("paid") && System.currentTimeMillis() - op.get("created").getAsLong() > Long.getLong("stub.invoice.seconds", 600) * 1000;
    }

    private JsonObject report(JsonObject op, HttpExchange ex) {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        JsonObject answer = object("uuid", op.get("uuid").getAsString());
        answer.addProperty("status", status(op));
        answer.addProperty("timestamp", op.get("timestamp").getAsString());
        answer.addProperty("group_code", op.get("store").getAsString());
        answer.addProperty("permalink", base + "receipt/" + op.get("uuid").getAsString());
        if (status(op).equals("done")) {
            JsonObject payload = new JsonObject();
            payload.addProperty("total", Math.round(op.getAsJsonObject("request").getAsJsonObject("receipt").get("total").getAsDouble()));
            payload.addProperty("receipt_datetime", op.get("timestamp").getAsString());
            payload.addProperty("fiscal_receipt_number", op.get("number").getAsInt());
            answer.add("payload", payload);
        }
        JsonObject invoice = object("provider", "stub");
        invoice.addProperty("link", base + "pay/" + op.get("invoice_id").getAsString());
        invoice.addProperty("invoice_id", op.get("invoice_id").getAsString());
        invoice.addProperty("status", status(op));
        answer.add("invoice_payload", invoice);
        return answer;
    }

    /** Drivers of a park in the asked work statuses, or orders of the asked drivers, for a caller with the park's keys. */
    private void fleet(HttpExchange ex, String call, JsonObject body) throws IOException {
        Headers h = ex.getRequestHeaders();
        JsonObject query = body.getAsJsonObject("query").getAsJsonObject("park");
        String parkId = query.get("id").getAsString();
        fleetCalls.add(call + " " + h.getFirst("X-Client-ID") + " " + h.getFirst("X-Park-Client") + " " + h.getFirst("X-API-Key") + " " + parkId);
        JsonObject park = find(data.getAsJsonArray("parks"), "id", parkId);
        if (park == null || !park.get("clientId").getAsString().equals(h.getFirst("X-Client-ID"))
                || !("taxi/park/" + parkId).equals(h.getFirst("X-Park-Client")) || !park.get("apiKey").getAsString().equals(h.getFirst("X-API-Key"))) {
            reply(ex, 403, error(403, "Access denied"));
            return;
        }
        JsonObject filter = query.getAsJsonObject("driver_profile");
        boolean drivers = call.equals("driver_profiles");
        JsonArray wanted = filter.getAsJsonArray(drivers ? "work_status" : "id");
        JsonArray found = new JsonArray();
        for (JsonElement e : park.getAsJsonArray(drivers ? "drivers" : "orders")) {
            JsonObject item = e.getAsJsonObject();
            if (wanted.contains(drivers ? item.getAsJsonObject("driver_profile").get("work_status") : item.get("driver_id"))) {
                found.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(drivers ? "driver_profiles" : "orders", found);
        reply(ex, 200, answer);
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject error(int code, String text) {
        JsonObject o = object("text", text);
        o.addProperty("code", code);
        return o;
    }

    private void reply(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

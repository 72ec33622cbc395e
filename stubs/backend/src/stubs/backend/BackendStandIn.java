// A stand-in for the app's REST backend, which can't be had here. It serves the app's two HTTPS
// hosts (app.backend.example and lookup.backend.example) from state kept in memory, seeded from
// stubs/backend/data.json. It sends no SMS: every OTP it issues is written to its log instead.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.CryptoPrimitive;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers each HTTPS request by building a key from the method, the Host header (port removed,
 * lower-cased) and the path, then running the matching route under this object's lock, so the
 * customer list, pending OTPs and id counters change for one request at a time. A FAULTS entry for
 * the path pre-empts routing, an unknown key gets a 404 reply and a RuntimeException gets a 500
 * reply, each as JSON. checkMobile issues an OTP, which verifyOtp consumes before recording the
 * device. start loads the seed, builds the TLS context and starts serving; stop shuts down the
 * server and its worker threads.
 */
public final class BackendStandIn {
    private static final String APP = "app.backend.example";
    private static final String LOOKUP = "lookup.backend.example";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Faults a test may set, by path (such as "/api/AppChkMobile"): an HTTP status to answer with,
     * or 0 to drop the connection unanswered, until the entry is removed.
     */
    public static final Map<String, Integer> FAULTS = new ConcurrentHashMap<>();
    /** Device fields the app sends, stored under the same names. */
    private static final String[] DEVICE_FIELDS = {"bg_device_brand", "bg_device_model", "android_ver", "device_mac"};
    /** Customer fields AppRegister sets: query key -> stored key. */
    private static final String[][] REGISTER_FIELDS = {
        {"customername", "customername"}, {"personalcontact", "personalcontact"}, {"emailid", "emailid"},
        {"birthdate", "birthdate"}, {"designation", "designation"}, {"licbranchcode", "branchcode"}};

    /**
     * Keeps the x25519/x448 (XDH) key exchange out of handshakes. The JDK looks its key pair
     * generator up by name at handshake time, and with Conscrypt first in the provider list it
     * gets Conscrypt's, which refuses the JDK's parameters, so the handshake would fail; with
     * these groups off, clients are answered on an elliptic-curve group instead. The JDK's own
     * disabled-algorithm rules still apply on top of this.
     */
    private static final AlgorithmConstraints WITHOUT_XDH = new AlgorithmConstraints() {
        private boolean permits(String algorithm) {
            return !(algorithm.equalsIgnoreCase("XDH") || algorithm.equalsIgnoreCase("x25519") || algorithm.equalsIgnoreCase("x448"));
        }

        @Override
        public boolean permits(Set<CryptoPrimitive> primitives, String algorithm, AlgorithmParameters parameters) {
            return permits(algorithm);
        }

        @Override
        public boolean permits(Set<CryptoPrimitive> primitives, Key key) {
            return true;
        }

        @Override
        public boolean permits(Set<CryptoPrimitive> primitives, String algorithm, Key key, AlgorithmParameters parameters) {
            return permits(algorithm);
        }
    };

    private final JsonObject data;
    private final JsonArray customers;
    private final Map<String, String> pendingOtps = new HashMap<>();
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Path log = Path.of(System.getProperty("standin.log", "target/standin.log"));
    private final HttpsServer server;
    private final ExecutorService executor;
    private int nextCustomerId;
    private int nextDeviceId = 1;
    private int nextOrderId = 1;

    private BackendStandIn(JsonObject data, HttpsServer server) {
        this.data = data;
        this.customers = data.getAsJsonArray("customers");
        this.server = server;
        for (JsonElement c : customers) {
            nextCustomerId = Math.max(nextCustomerId, c.getAsJsonObject().get("customerid").getAsInt() + 1);
            for (JsonElement d : devices(c.getAsJsonObject())) {
                d.getAsJsonObject().addProperty("device_id", nextDeviceId++);
            }
            userDetails(c.getAsJsonObject()); // fails now, not on first request, if the seed's references are broken
        }
        routes.put("GET " + APP + "/api/AppChkMobile", this::checkMobile);
        routes.put("GET " + APP + "/api/AppOTP", this::verifyOtp);
        routes.put("POST " + APP + "/api/AppRegister", this::register);
        routes.put("POST " + APP + "/api/storepayment", this::storePayment);
        routes.put("GET " + LOOKUP + "/api/CheckPincode", q -> lookup("pincodes", "pincode", q.get("pincode"), "Invalid Pincode"));
        routes.put("GET " + LOOKUP + "/api/CheckBranch", q -> lookup("branches", "branchcode", q.get("licbranchcode"), "Invalid Branch Code"));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Loads the seed data and serves it on 127.0.0.1, port 443 unless -Dstandin.port says otherwise. */
    public static BackendStandIn start() throws IOException, GeneralSecurityException {
        JsonObject data;
        try (Reader in = Files.newBufferedReader(Path.of(System.getProperty("standin.data", "stubs/backend/data.json")), UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject(); // the instance method, as Gson 2.8.5 has no static one
        }
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("127.0.0.1"),
                Integer.parseInt(System.getProperty("standin.port", "443")));
        HttpsServer server = HttpsServer.create(address, 0);
        SSLContext context = sslContext();
        server.setHttpsConfigurator(new HttpsConfigurator(context) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters parameters = context.getDefaultSSLParameters();
                parameters.setAlgorithmConstraints(WITHOUT_XDH);
                params.setSSLParameters(parameters);
            }
        });
        BackendStandIn standIn = new BackendStandIn(data, server);
        server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Backend stand-in listening on 127.0.0.1:" + System.getProperty("standin.port", "443"));
        Thread.currentThread().join();
    }

    /**
     * The JDK's TLS server side, built from SunJSSE. Under Robolectric, Conscrypt is the first
     * security provider, and the JDK's one-time TLS set-up (NamedGroup's static initialiser) then
     * fails, as Conscrypt rejects the binary-field curves it probes. Creating one engine with
     * Conscrypt briefly removed lets that set-up run on the JDK's own providers.
     */
    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        char[] password = System.getProperty("standin.storepass", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("standin.keystore", "target/standin/keystore.p12")))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        Map<Integer, Provider> removed = new TreeMap<>();
        Provider[] providers = Security.getProviders();
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().contains("Conscrypt")) {
                removed.put(i + 1, providers[i]);
                Security.removeProvider(providers[i].getName());
            }
        }
        try {
            context.createSSLEngine();
        } finally {
            removed.forEach((position, provider) -> Security.insertProviderAt(provider, position));
        }
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            exchange.getRequestBody().readAllBytes();
            Integer fault = FAULTS.get(exchange.getRequestURI().getPath());
            if (fault != null) {
                if (fault > 0) {
                    send(exchange, fault, failure("Fault set by a test"));
                }
                return;
            }
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            Function<Map<String, String>, JsonObject> route =
                    routes.get(exchange.getRequestMethod() + " " + host + exchange.getRequestURI().getPath());
            JsonObject body;
            int status = 200;
            if (route == null) {
                status = 404;
                body = reply(false, "No such endpoint", 0);
                body.addProperty("Status", status);
            } else {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                synchronized (this) {
                    body = route.apply(query);
                }
            }
            send(exchange, status, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject body = reply(false, "Stand-in error: " + e, 0);
            body.addProperty("Status", 500);
            send(exchange, 500, body);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query parameters, decoded and trimmed; a key that was not sent reads as "". */
    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>() {
            @Override
            public String get(Object key) {
                return getOrDefault(key, "");
            }
        };
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8).trim());
            }
        }
        return query;
    }

    // ---- endpoints ----

    private JsonObject checkMobile(Map<String, String> q) {
        String mobile = q.get("personalcontact");
        if (mobile.isEmpty()) {
            return reply(false, "Mobile number required", 0);
        }
        JsonObject customer = customerByMobile(mobile);
        if (customer == null) {
            issueOtp(mobile);
            JsonObject r = reply(true, "New User", 0);
            r.add("userdetails", new JsonArray());
            return r;
        }
        List<JsonObject> appDevices = devicesFor(customer, q.get("product_code"));
        boolean registered = appDevices.stream().anyMatch(d -> str(d, "imei_no").equals(q.get("imeino")));
        String message = registered ? "Already Register" : appDevices.isEmpty() ? "New App User" : "New Device Found";
        JsonObject r = reply(true, message, id(customer));
        r.add("userdetails", array(userDetails(customer)));
        if (!registered) {
            issueOtp(mobile);
        }
        JsonArray deviceRows = new JsonArray();
        for (JsonObject d : appDevices) {
            JsonObject row = d.deepCopy();
            row.addProperty("cust_id", String.valueOf(id(customer)));
            row.addProperty("firbasetoken", "");
            deviceRows.add(row);
        }
        r.add("devicedetails", deviceRows);
        r.add("productdetails", customer.getAsJsonArray("products").deepCopy());
        r.add("slider", data.getAsJsonArray("slider").deepCopy());
        r.add("notification", data.getAsJsonArray("notifications").deepCopy());
        r.add("buyproduct", data.getAsJsonArray("catalogue").deepCopy());
        return r;
    }

    private JsonObject verifyOtp(Map<String, String> q) {
        String mobile = q.get("mobile_no");
        String pending = pendingOtps.get(mobile);
        String message = pending == null ? "Not Found" : pending.equals(q.get("otp")) ? "Match" : "Not Match";
        JsonObject customer = customerByMobile(mobile);
        if (message.equals("Match")) {
            pendingOtps.remove(mobile);
            if (customer != null) {
                List<String> productCodes = new ArrayList<>();
                for (JsonElement d : devices(customer)) {
                    String productCode = str(d.getAsJsonObject(), "product_code");
                    if (!productCodes.contains(productCode)) {
                        productCodes.add(productCode);
                    }
                }
                productCodes.forEach(productCode -> registerDevice(customer, q, productCode));
            }
        }
        JsonObject r = reply(true, message, customer == null ? 0 : id(customer));
        r.addProperty("Success", message.equals("Match")); // this one reply has a JSON boolean here
        return r;
    }

    private JsonObject register(Map<String, String> q) {
        String id = q.get("customerid");
        boolean create = id.isEmpty() || id.equals("0");
        JsonObject customer = create ? null : customerById(id);
        if (!create && customer == null) {
            return failure("Invalid Customer");
        }
        if (find("pincodes", "pincode", q.get("pincode")) == null) {
            return failure("Invalid Pincode");
        }
        if (find("branches", "branchcode", q.get("licbranchcode")) == null) {
            return failure("Invalid Branch Code");
        }
        String mobile = q.get("personalcontact");
        if (mobile.isEmpty()) {
            return failure("Mobile number required");
        }
        JsonObject owner = customerByMobile(mobile);
        if (owner != null && owner != customer) {
            return failure("Mobile number already registered");
        }
        if (customer == null) {
            customer = newCustomer();
        }
        for (String[] field : REGISTER_FIELDS) {
            customer.addProperty(field[1], q.get(field[0]));
        }
        customer.addProperty("pincode", Integer.parseInt(q.get("pincode")));
        registerDevice(customer, q, q.get("product_code"));
        JsonObject row = new JsonObject();
        row.addProperty("customerid", id(customer));
        JsonObject r = reply(true, "Success", id(customer));
        r.add("Data", array(row));
        r.add("Data1", new JsonArray());
        return r;
    }

    private JsonObject storePayment(Map<String, String> q) {
        if (q.containsKey("Orderid") || q.containsKey("ordStatus")) {
            return failure("Licence keys come from the licence server, which this stand-in does not replace: no key issued");
        }
        JsonObject customer = customerById(q.get("customerid"));
        JsonObject product = find("catalogue", "productcode", q.get("produtcode"));
        if (customer == null) {
            return failure("Invalid Customer");
        }
        if (product == null) {
            return failure("Invalid Product Code");
        }
        if (!sameAmount(q.get("price"), str(product, "mrp"))) {
            return failure("Price does not match the product's MRP " + str(product, "mrp"));
        }
        if (!q.get("qty").matches("[1-9][0-9]{0,3}")) {
            return failure("Invalid Quantity");
        }
        JsonObject order = new JsonObject();
        order.addProperty("Order_id", String.format("ORD%06d", nextOrderId++));
        order.addProperty("productcode", str(product, "productcode"));
        order.addProperty("price", str(product, "mrp"));
        JsonObject r = reply(true, "Succes", id(customer));
        r.add("Data", array(order));
        r.add("Data1", new JsonArray());
        return r;
    }

    private JsonObject lookup(String table, String key, String value, String notFound) {
        JsonObject row = find(table, key, value);
        if (row == null) {
            return failure(notFound);
        }
        JsonObject r = reply(true, "Success", 0);
        r.add("Data", array(row.deepCopy()));
        r.add("Data1", new JsonArray());
        return r;
    }

    // ---- state ----

    private void issueOtp(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingOtps.put(mobile, code);
        String line = "OTP " + code + " issued for " + mobile;
        System.out.println(line);
        try {
            if (log.getParent() != null) {
                Files.createDirectories(log.getParent());
            }
            Files.writeString(log, line + "\n", UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds this device (imeino and the device fields sent) for productCode, or refreshes it if known. */
    private void registerDevice(JsonObject customer, Map<String, String> q, String productCode) {
        String imei = q.get("imeino");
        if (imei.isEmpty()) {
            return;
        }
        JsonObject device = devicesFor(customer, productCode).stream()
                .filter(d -> str(d, "imei_no").equals(imei)).findFirst().orElse(null);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("device_id", nextDeviceId++);
            device.addProperty("imei_no", imei);
            device.addProperty("product_code", productCode);
            device.addProperty("app_vr", q.get("app_vr"));
            device.addProperty("add_date", LocalDate.now() + "T00:00:00");
            devices(customer).add(device);
        }
        for (String field : DEVICE_FIELDS) {
            device.addProperty(field, q.get(field));
        }
    }

    /** A customer with the template's defaults, demo products and maxdate, dated from today. */
    private JsonObject newCustomer() {
        JsonObject template = data.getAsJsonObject("newCustomer");
        LocalDate today = LocalDate.now();
        JsonObject customer = template.getAsJsonObject("defaults").deepCopy();
        customer.addProperty("customerid", nextCustomerId++);
        customer.addProperty("maxdate", today.plusDays(template.get("maxdateDays").getAsLong()) + "T00:00:00");
        JsonArray products = new JsonArray();
        for (JsonElement element : template.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject().deepCopy();
            product.addProperty("start_date", today.toString());
            product.addProperty("end_date", today.plusDays(product.remove("days").getAsLong()).toString());
            products.add(product);
        }
        customer.add("products", products);
        customer.add("devices", new JsonArray());
        customers.add(customer);
        return customer;
    }

    /**
     * Every UserDetailsResult key: the customer's own fields, plus state and city from the
     * pincode, and branch, division, franchise (dealer) and representative (employee) from the
     * branch code.
     */
    private JsonObject userDetails(JsonObject customer) {
        JsonObject u = customer.deepCopy();
        u.remove("devices");
        u.remove("products");
        JsonObject pin = find("pincodes", "pincode", str(customer, "pincode"));
        u.addProperty("stateid", Integer.parseInt(str(pin, "state_id")));
        u.addProperty("statename", str(pin, "state_name"));
        u.addProperty("cityid", Integer.parseInt(str(pin, "city_id")));
        u.addProperty("cityname", str(pin, "city_name"));
        JsonObject branch = find("branches", "branchcode", str(customer, "branchcode"));
        u.addProperty("licbranchid", Integer.parseInt(str(branch, "licbranchid")));
        u.addProperty("branchname", str(branch, "branchname"));
        u.addProperty("licdivisionentryid", Integer.parseInt(str(branch, "licdivisionentryid")));
        u.addProperty("division", str(branch, "division"));
        copyPeople(u, find("dealers", "dealer_id", str(branch, "dealer_id")), "dealer_id");
        copyPeople(u, find("employees", "employee_id", str(branch, "employee_id")), "employee_id");
        return u;
    }

    private static void copyPeople(JsonObject target, JsonObject person, String idKey) {
        person.entrySet().stream().filter(e -> !e.getKey().equals(idKey)).forEach(e -> target.add(e.getKey(), e.getValue()));
    }

    // ---- look-ups ----

    private JsonObject find(String table, String key, String value) {
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (str(row.getAsJsonObject(), key).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject customerByMobile(String mobile) {
        return find("customers", "personalcontact", mobile);
    }

    private JsonObject customerById(String id) {
        return find("customers", "customerid", id);
    }

    private static JsonArray devices(JsonObject customer) {
        return customer.getAsJsonArray("devices");
    }

    private static List<JsonObject> devicesFor(JsonObject customer, String productCode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement d : devices(customer)) {
            if (str(d.getAsJsonObject(), "product_code").equals(productCode)) {
                found.add(d.getAsJsonObject());
            }
        }
        return found;
    }

    // ---- reply helpers ----

    /** Success as the string "true"/"false", with the Message, Status, Currentdate and Userid every reply carries. */
    private static JsonObject reply(boolean success, String message, int userId) {
        JsonObject r = new JsonObject();
        r.addProperty("Success", String.valueOf(success));
        r.addProperty("Message", message);
        r.addProperty("Status", 200);
        r.addProperty("Currentdate", LocalDateTime.now().format(STAMP));
        r.addProperty("Userid", userId);
        return r;
    }

    private static JsonObject failure(String message) {
        JsonObject r = reply(false, message, 0);
        r.add("Data", new JsonArray());
        r.add("Data1", new JsonArray());
        return r;
    }

    private static JsonArray array(JsonObject row) {
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static int id(JsonObject customer) {
        return customer.get("customerid").getAsInt();
    }

    private static boolean sameAmount(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

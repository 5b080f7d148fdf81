// Stand-in for the dairy's web service (not the real one); see README.
package dairyserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A stand-in for the dairy's web service, not the real one: a small HTTP server on 127.0.0.1 that
 * serves the endpoints the customer app calls. Its state lives in memory, seeded from
 * {@code /dairyserver/dairy-data.json}, and every answer is computed from that state and the request.
 */
public class DairyServer {

    private static final String WS = "/index.php/webservice/";
    private static final String PAY = "/razorpay/";
    private static final String TOKEN_MISMATCH = "Token mismatch ";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** A 16x16 cream-coloured PNG served for seeded image attachments. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAHUlEQVR4XmP4+v4BSYgBUwg/GtVADBrVQAyivQYAd5TEHwmsB5oAAAAASUVORK5CYII=");

    static class Customer {
        String id, name, email, mobile, loginId, password, address, locationCode, locationName;
        String cityCode, cityName, stateCode, stateName, created, updated, productCode;
        boolean phoneLogin;
        int dailyQty;
        transient String token, deviceToken;
        transient Map<LocalDate, Integer> future = new HashMap<>();
    }

    static class Delivery {
        String customerId, productText, productCode, status, byDeliveryBoy;
        int dayOffset, rate, challanQty, deliveredQty;
        transient LocalDate date;
    }

    static class Bill {
        String code, customerId, voucher, transactionCode, challanQty, deliveredQty, amount, remarks;
        boolean paid;
        int dayOffset;
        transient LocalDate date;
    }

    static class Notification {
        String code, customerId, subject, message, notiType, billDetailCode, status, time;
        int dayOffset;
        List<String> attachments = new ArrayList<>();
        transient LocalDateTime sentOn;
    }

    static class Seed {
        List<Customer> customers = new ArrayList<>();
        List<Delivery> deliveries = new ArrayList<>();
        List<Bill> bills = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
    }

    static class Order {
        final String billCode, amount;

        Order(String billCode, String amount) {
            this.billCode = billCode;
            this.amount = amount;
        }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final String keySecret;
    private final Seed data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, String> lastRequests = new HashMap<>();
    private int orderCounter;

    private DairyServer(int port, String keySecret) throws IOException {
        this.keySecret = keySecret;
        this.data = load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "dairy-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 = any free port); payments verify only with a key secret. */
    public static DairyServer start(int port, String keySecret) {
        try {
            return new DairyServer(port, keySecret);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Root URL ending in "/", e.g. {@code http://127.0.0.1:5123/}. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The device_token of the customer's last login, or null. */
    public synchronized String lastDeviceToken(String customerId) {
        Customer c = find(x -> x.id.equals(customerId));
        return c == null ? null : c.deviceToken;
    }

    /** The method and address (path and query) of the endpoint's last request, or null. */
    public synchronized String lastRequest(String endpoint) {
        return lastRequests.get(endpoint);
    }

    /** The last OTP sent to the number, or null. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        DairyServer s = start(port, args.length > 1 ? args[1] : null);
        System.out.println("Dairy stand-in server at " + s.url());
    }

    private static Seed load() throws IOException {
        try (InputStream in = DairyServer.class.getResourceAsStream("/dairyserver/dairy-data.json")) {
            if (in == null) throw new IOException("/dairyserver/dairy-data.json not on the classpath");
            Seed seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            LocalDate today = LocalDate.now();
            for (Delivery d : seed.deliveries) d.date = today.plusDays(d.dayOffset);
            for (Bill b : seed.bills) b.date = today.plusDays(b.dayOffset);
            for (Notification n : seed.notifications)
                n.sentOn = today.plusDays(n.dayOffset).atTime(LocalTime.parse(n.time));
            return seed;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/files/cow.png")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            // a form post's fields count as parameters too
            q.putAll(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String name = path.startsWith(WS) ? path.substring(WS.length())
                    : path.startsWith(PAY) && path.endsWith(".php") ? "razorpay/" + path.substring(PAY.length()) : null;
            Object answer;
            try {
                synchronized (this) {
                    lastRequests.put(name, ex.getRequestMethod() + " " + ex.getRequestURI());
                    answer = name == null ? null : dispatch(name, q);
                }
            } catch (RuntimeException e) {
                answer = result("false", "Bad request: " + e.getMessage());
            }
            if (answer == null) {
                send(ex, 404, "application/json", json(result("false", "No such endpoint: " + path)));
            } else {
                send(ex, 200, "application/json", json(answer));
            }
        } finally {
            ex.close();
        }
    }

    private Object dispatch(String name, Map<String, String> q) {
        switch (name) {
            case "Send_OTP": {
                String code = String.format("%06d", random.nextInt(1_000_000));
                otps.put(q.get("MobileNumber"), code);
                System.out.println("OTP for " + q.get("MobileNumber") + ": " + code);
                return result("true", "OTP sent successfully");
            }
            case "Check_OTP":
                return q.get("Otp").equals(otps.get(q.get("MobileNumber")))
                        ? result("true", "OTP verified") : result("false", "Invalid OTP");
            case "customermobilelogin": {
                Customer c = find(x -> x.mobile.equals(q.get("mobile")));
                if (c == null) return result("false", "This mobile number is not registered");
                if (!c.phoneLogin) return result("false", "Please sign in with your login id and password");
                return login(c, q);
            }
            case "customerLogin": {
                Customer c = find(x -> x.loginId.equals(q.get("login_id")) && x.password.equals(q.get("password")));
                return c == null ? result("false", "Invalid login id or password") : login(c, q);
            }
            case "razorpay/CreateOrderId.php":
                return createOrder(q);
            case "razorpay/VerifyPayment.php":
                return verifyPayment(q);
            default:
                break;
        }
        if (!List.of("getCustomerFutureOrderQuantity", "updateCustomerFutureQty", "updatedDateRangeFutureQty",
                "getCustomerLedgerDateWise", "getuserdetailsbyCode", "update_profile", "update_password",
                "getBillAmount", "getBillHistory", "getAllNotifications", "getUnreadCount", "readNotification",
                "notificationDelete").contains(name)) {
            return null;
        }
        Customer c = find(x -> x.id.equals(q.get("user_id")));
        if (c == null || c.token == null || !c.token.equals(q.get("token"))) return result("false", TOKEN_MISMATCH);
        switch (name) {
            case "getCustomerFutureOrderQuantity": {
                List<Object> rows = new ArrayList<>();
                for (LocalDate d = LocalDate.now().plusDays(1), end = d.plusDays(7); d.isBefore(end); d = d.plusDays(1)) {
                    rows.add(map("date", d.format(DAY), "ProductCode", c.productCode,
                            "orderQty", String.valueOf(c.future.getOrDefault(d, c.dailyQty)), "customer_id", c.id));
                }
                return result("true", "Future orders found", "data", rows);
            }
            case "updateCustomerFutureQty": {
                LocalDate d = LocalDate.parse(q.get("date"), DAY);
                c.future.put(d, Integer.parseInt(q.get("qty").trim()));
                return result("true", "Quantity for " + d.format(DAY) + " updated successfully");
            }
            case "updatedDateRangeFutureQty": {
                LocalDate from = LocalDate.parse(q.get("startdate"), DAY), to = LocalDate.parse(q.get("enddate"), DAY);
                int qty = Integer.parseInt(q.get("quantity").trim());
                if (to.isBefore(from)) return result("false", "End date is before start date");
                for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) c.future.put(d, qty);
                return result("true", "Quantity updated from " + from.format(DAY) + " to " + to.format(DAY));
            }
            case "getCustomerLedgerDateWise":
                return ledger(c, bound(q.get("start_date"), LocalDate.MIN), bound(q.get("end_date"), LocalDate.MAX));
            case "getuserdetailsbyCode":
                return result("true", "Profile found", "data", map("UserMasterCode", c.id, "UserMasterName", c.name,
                        "EmailID", c.email, "UserMobileNo", c.mobile, "CustomerAddress", c.address,
                        "CustomerLocationCode", c.locationCode, "CustomerLocationName", c.locationName,
                        "CustomerCityCode", c.cityCode, "CustomerCityName", c.cityName,
                        "CustomerStateCode", c.stateCode, "CustomerStateName", c.stateName,
                        "UserCreated", c.created, "UserLastUpdated", c.updated));
            case "update_profile":
                c.name = q.get("name");
                c.email = q.get("emailid");
                c.updated = LocalDateTime.now().format(STAMP);
                return result("true", "Profile updated successfully");
            case "update_password":
                if (!c.password.equals(q.get("oldPassword"))) return result("false", "Old password is incorrect");
                c.password = q.get("Newpassword");
                return result("true", "Password updated successfully");
            case "getBillAmount": {
                Bill b = data.bills.stream().filter(x -> x.customerId.equals(c.id) && !x.paid).findFirst().orElse(null);
                if (b == null) return result("false", "No pending bill");
                return result("true", "Bill amount found", "data", map("Name", c.name, "EmailID", c.email,
                        "UserMobileNo", c.mobile, "billamount", b.amount, "BillDetailCode", b.code));
            }
            case "getBillHistory":
                return billHistory(c);
            case "getAllNotifications": {
                LocalDate from = bound(q.get("start_date"), LocalDate.MIN), to = bound(q.get("end_date"), LocalDate.MAX);
                List<Object> rows = new ArrayList<>();
                data.notifications.stream()
                        .filter(n -> n.customerId.equals(c.id) && !n.sentOn.toLocalDate().isBefore(from)
                                && !n.sentOn.toLocalDate().isAfter(to))
                        .sorted(Comparator.comparing((Notification n) -> n.sentOn).reversed())
                        .forEach(n -> rows.add(notification(n)));
                return result("true", rows.isEmpty() ? "No notifications" : "Notifications found", "data", rows);
            }
            case "getUnreadCount":
                return result("true", "Unread count", "data",
                        (int) data.notifications.stream().filter(n -> n.customerId.equals(c.id) && "1".equals(n.status)).count());
            case "readNotification": {
                Notification n = notificationOf(c, q.get("notification_id"));
                if (n == null) return result("false", "Notification not found");
                n.status = "2";
                return result("true", "Notification marked as read");
            }
            default: {
                Notification n = notificationOf(c, q.get("notification_id"));
                if (n == null) return result("false", "Notification not found");
                data.notifications.remove(n);
                return result("true", "Notification deleted", "data", "Notification deleted successfully");
            }
        }
    }

    private Object login(Customer c, Map<String, String> q) {
        c.deviceToken = q.get("device_token");
        c.token = HexFormat.of().formatHex(bytes(16));
        return result("true", "Login successful", "data",
                map("id", c.id, "name", c.name, "email", c.email, "mobile", c.mobile, "token", c.token));
    }

    private Object ledger(Customer c, LocalDate from, LocalDate to) {
        List<Object> rows = new ArrayList<>();
        int challan = 0, delivered = 0, notDelivered = 0, pending = 0;
        List<Delivery> list = new ArrayList<>();
        for (Delivery d : data.deliveries) {
            if (d.customerId.equals(c.id) && !d.date.isBefore(from) && !d.date.isAfter(to)) list.add(d);
        }
        list.sort(Comparator.comparing(d -> d.date));
        for (Delivery d : list) {
            rows.add(map("DeliveryChallanDate", d.date.format(DAY), "ProductText", d.productText,
                    "ProductDetailCode", d.productCode, "ProductRate ", d.rate, "ChallanQty", String.valueOf(d.challanQty),
                    "DeliveredQty", d.deliveredQty, "DeliveryStatusText", d.status,
                    "DeliveryStatusByDeliveryBoy", d.byDeliveryBoy));
            challan += d.challanQty;
            delivered += d.deliveredQty;
            if (d.status.equalsIgnoreCase("Not Delivered")) notDelivered += d.challanQty;
            if (d.status.equalsIgnoreCase("Pending")) pending += d.challanQty;
        }
        return result("true", rows.isEmpty() ? "No Ledger Found!" : "Ledger found", "data", rows,
                "TotalData", map("TotalChallanQty", challan, "TotalDeliveredQty", delivered,
                        "TotalNotDeliveredQty", notDelivered, "TotalPendingQty", pending));
    }

    private Object billHistory(Customer c) {
        List<Object> rows = new ArrayList<>();
        int due = 0;
        for (Bill b : data.bills) {
            if (!b.customerId.equals(c.id)) continue;
            if (!b.paid) due += Integer.parseInt(b.amount);
            rows.add(map("BillDetailCode", b.code, "BillVoucher", b.voucher, "TransactionCode", b.transactionCode,
                    "TotalChallanQty", b.challanQty, "TotalDeliveredQty", b.deliveredQty,
                    "TotalDeliveryAmount", b.amount, "BillStatus", b.paid ? "1" : "0",
                    "BillStatusName", b.paid ? "Paid" : "Unpaid", "BillUpdatedDate", b.date.format(DAY),
                    "TotalPaidAmount", b.paid ? b.amount : "0", "TotalPendingAmount", b.paid ? "0" : b.amount,
                    "Remarks", b.remarks));
        }
        return result("true", "Bill history found", "data", map("Name", c.name, "UserMobileNo", c.mobile,
                "EmailID", c.email, "billamount", String.valueOf(due), "billlist", rows));
    }

    private Object createOrder(Map<String, String> q) {
        Bill b = data.bills.stream().filter(x -> x.code.equals(q.get("BillDetailCode"))).findFirst().orElse(null);
        if (b == null) return result("false", "Unknown bill " + q.get("BillDetailCode"));
        String id = "order_" + (++orderCounter);
        orders.put(id, new Order(b.code, q.get("amount")));
        return result("true", "Order created", "orderid", id);
    }

    private Object verifyPayment(Map<String, String> q) {
        String orderId = q.get("razorpay_order_id"), paymentId = q.get("razorpay_payment_id");
        Order order = orders.get(orderId);
        if (order == null || keySecret == null || !hmac(orderId + "|" + paymentId).equals(q.get("razorpay_signature"))) {
            return result("false", "Payment verification failed");
        }
        for (Bill b : data.bills) {
            if (b.code.equals(order.billCode)) {
                b.paid = true;
                b.transactionCode = paymentId;
                b.date = LocalDate.now();
            }
        }
        return result("true", "Payment of Rs " + order.amount + " received for bill " + order.billCode);
    }

    private String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(keySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> notification(Notification n) {
        List<String> urls = new ArrayList<>();
        for (String a : n.attachments) urls.add(a.startsWith("http") ? a : url() + a);
        return map("NotificationCode", n.code, "UserMasterCode", n.customerId, "Subject", n.subject,
                "Message", n.message, "NotiType", n.notiType, "BillDetailCode", n.billDetailCode,
                "Status", n.status, "SentOn", n.sentOn.format(STAMP), "Images", urls.isEmpty() ? "" : urls.get(0),
                "attachments", urls);
    }

    private Notification notificationOf(Customer c, String code) {
        return data.notifications.stream().filter(n -> n.customerId.equals(c.id) && n.code.equals(code))
                .findFirst().orElse(null);
    }

    private Customer find(Predicate<Customer> p) {
        return data.customers.stream().filter(p).findFirst().orElse(null);
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static LocalDate bound(String s, LocalDate none) {
        return s.trim().isEmpty() ? none : LocalDate.parse(s.trim(), DAY);
    }

    private static Map<String, Object> result(String status, String message, Object... extra) {
        Map<String, Object> m = map("status", status, "message", message);
        m.putAll(map(extra));
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                return getOrDefault(key, "");
            }
        };
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Stand-in for the delivery app's API server (ApiHttpClient.API_URL), which can't be had here.
 * It answers the paths that the app's screens call, from its own data file (data.json beside it:
 * drivers, shops and orders), on the JDK's HTTP server. Every answer is computed from the request
 * and that data, which it changes as the real server would (passwords, working state, positions,
 * handed-over orders). Other paths are logged and answered 404.
 * Run: see README.md ("API stand-in").
 */
package cn.jalvalix.driver.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Year;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class ApiStub {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** One line per request, and the SMS codes that a phone would receive. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    public ApiStub(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                ApiStub.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            order.addProperty("createtime", date(order.get("createtime").getAsString()));
            if (order.has("finished")) {
                order.addProperty("finished", date(order.get("finished").getAsString()));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ApiStub stub = new ApiStub(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("API stand-in at " + stub.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A driver of the data file, as it stands now. */
    public synchronized JsonObject driver(String mobile) {
        return find("drivers", "mobile", mobile);
    }

    /** An order of the data file, as it stands now. */
    public synchronized JsonObject order(String id) {
        return find("orders", "id", id);
    }

    /** Forgets every token, as when the server's sessions expire. */
    public synchronized void expireSessions() {
        tokens.clear();
    }

    /** "today HH:mm" or "MM-dd HH:mm" of this year, as yyyy-MM-dd HH:mm:ss. */
    private static String date(String value) {
        String day = value.startsWith("today") ? LocalDate.now().toString() : Year.now() + "-" + value.substring(0, 5);
        return day + " " + value.substring(value.length() - 5) + ":00";
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("img/")) {
            image(ex, path);
            return;
        }
        Map<String, String> fields = new TreeMap<>();
        parse(ex.getRequestURI().getRawQuery(), fields);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), fields);
        log.add(path + " " + fields);
        System.out.println("[api] " + path + " " + fields);
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject me = tokens.get(token != null && !token.isEmpty() ? token : fields.get("token"));
        JsonObject answer;
        switch (path) {
            case "driver/login":
                answer = login(fields);
                if (answer.has("appuser")) {
                    ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID="
                            + answer.getAsJsonObject("appuser").get("token").getAsString() + "; Path=/");
                }
                break;
            case "driver/sendSms":
                answer = sendSms(fields.get("mobile"));
                break;
            case "shopper/updatePwdBySmsCode":
                answer = updatePassword(fields);
                break;
            default:
                if (me == null) {
                    answer = new JsonObject();
                    answer.addProperty("relogin", "1");
                } else {
                    answer = answer(path, fields, me);
                }
        }
        if (answer == null) {
            answer = new JsonObject();
            answer.addProperty("msg", "404 " + path);
            send(ex, 404, answer);
        } else {
            send(ex, 200, answer);
        }
    }

    private JsonObject answer(String path, Map<String, String> f, JsonObject me) {
        String mobile = me.get("mobile").getAsString();
        switch (path) {
            case "driver/install/logout":
                tokens.values().removeIf(driver -> driver == me);
                return ok("已退出");
            case "driver/login/checkVersion":
                int latest = data.get("latestVersion").getAsInt();
                return ok(Integer.parseInt(f.getOrDefault("version", "0")) < latest
                        ? "发现新版本，版本号 " + latest : "已是最新版本");
            case "driver/uploadloc":
                me.addProperty("lat", f.get("lat"));
                me.addProperty("lng", f.get("lng"));
                return ok("");
            case "driver/working":
                me.addProperty("working", f.get("wrkin"));
                return ok("1".equals(f.get("wrkin")) ? "开始接单" : "已下线");
            case "driver/waimai":
            case "driver/paotui":
                JsonObject count = ok("");
                count.addProperty("count", orders(mobile, path.endsWith("waimai") ? "2" : "1", "open").size());
                return count;
            case "shopper/index":
            case "shopper/paotuiindex":
                return page(orders(mobile, f.get("a"), "open"), f);
            case "driver/orderTimeout":
                return page(orders(mobile, "", "reserved"), f);
            case "driver/order/olddir":
                return page(orders(mobile, f.get("a"), "finished"), f);
            case "driver/waimaiordermsg":
                return detail(f);
            case "shopper/all/orderanddriver":
                return statistics(mobile, f);
            case "driver/order/yongjing":
                return commission(mobile, f.get("year"));
            case "driver/transOrderdetail":
            case "driver/transOrderResp":
                return transfer(path, f, mobile);
            default:
                return null;
        }
    }

    private JsonObject login(Map<String, String> f) {
        JsonObject driver = find("drivers", "mobile", f.get("userName"));
        if (driver == null || !driver.get("password").getAsString().equals(f.get("password"))) {
            return fail("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, driver);
        JsonObject user = new JsonObject();
        for (String key : new String[]{"name", "mobile", "pic", "working"}) {
            user.add(key, driver.get(key));
        }
        user.addProperty("token", token);
        JsonObject answer = ok("登录成功");
        answer.add("appuser", user);
        return answer;
    }

    private JsonObject sendSms(String mobile) {
        if (find("drivers", "mobile", mobile) == null) {
            return fail("手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        log.add("[sms] " + mobile + " " + code);
        System.out.println("[sms] " + mobile + " " + code);
        return ok("验证码已发送");
    }

    private JsonObject updatePassword(Map<String, String> f) {
        String code = smsCodes.get(f.get("mobile"));
        if (code == null || !code.equals(f.get("smsCode"))) {
            return fail("验证码错误");
        }
        smsCodes.remove(f.get("mobile"));
        find("drivers", "mobile", f.get("mobile")).addProperty("password", f.get("newPwd"));
        return ok("密码修改成功");
    }

    /** The driver's orders of a kind ("" for all): open, reserved or finished. */
    private List<JsonObject> orders(String mobile, String kind, String state) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean finished = o.get("status").getAsInt() >= 6;
            boolean reserved = o.has("reserved") && o.get("reserved").getAsBoolean();
            String has = finished ? "finished" : reserved ? "reserved" : "open";
            if (mobile.equals(o.get("driver").getAsString()) && state.equals(has)
                    && (kind == null || kind.isEmpty() || kind.equals(o.get("kind").getAsString()))) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject page(List<JsonObject> orders, Map<String, String> f) {
        int size = Integer.parseInt(f.getOrDefault("pageSize", f.getOrDefault("pagesize", "10")));
        int from = (Integer.parseInt(f.getOrDefault("page", "1")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, orders.size()); i++) {
            list.add(row(orders.get(i)));
        }
        JsonObject answer = ok("");
        answer.add("list", list);
        answer.addProperty("total", orders.size());
        return answer;
    }

    /** An order as the app's OrderItem and OrderDetailInfo read it, with its shop. */
    private JsonObject row(JsonObject order) {
        JsonObject row = order.deepCopy();
        for (String key : new String[]{"kind", "shop", "driver", "reserved", "finished", "goods", "transfer"}) {
            row.remove(key);
        }
        JsonObject shop = find("shops", "id", order.get("shop").getAsString());
        row.add("businessname", shop.get("name"));
        row.add("businessaddr", shop.get("address"));
        row.add("businessmobile", shop.get("mobile"));
        row.add("businessaddresslat", shop.get("lat"));
        row.add("businessaddresslng", shop.get("lng"));
        row.addProperty("distance", String.valueOf(metres(shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble(),
                order.get("useraddresslat").getAsDouble(), order.get("useraddresslng").getAsDouble())));
        LocalDateTime created = LocalDateTime.parse(order.get("createtime").getAsString(), TIME);
        row.addProperty("paytime", created.plusMinutes(1).format(TIME));
        row.addProperty("distime", created.plusMinutes(order.get("returnTime").getAsLong()).format(TIME));
        return row;
    }

    private JsonObject detail(Map<String, String> f) {
        JsonObject order = find("orders", "id", f.get("id"));
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject shop = find("shops", "id", order.get("shop").getAsString());
        JsonObject answer = ok("");
        answer.addProperty("shopbdis", String.valueOf(metres(Double.parseDouble(f.getOrDefault("Latitude", "0")),
                Double.parseDouble(f.getOrDefault("Longitude", "0")), shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble())));
        answer.add("waimaiordermsg", row(order));
        answer.add("GoodsSellRecordChildren", order.get("goods"));
        return answer;
    }

    /** "2": per shop, the driver's 外卖 orders in the range; "1": the driver's 跑腿 deliveries in it. */
    private JsonObject statistics(String mobile, Map<String, String> f) {
        String start = f.get("startTime");
        String end = f.get("endTime");
        Map<String, Integer> perShop = new TreeMap<>();
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            String day = o.get("createtime").getAsString().substring(0, 10);
            if (!mobile.equals(o.get("driver").getAsString()) || !f.get("a").equals(o.get("kind").getAsString())
                    || day.compareTo(start) < 0 || day.compareTo(end) > 0) {
                continue;
            }
            if ("2".equals(f.get("a"))) {
                perShop.merge(o.get("shop").getAsString(), 1, Integer::sum);
            } else {
                JsonObject delivery = new JsonObject();
                delivery.add("toName", o.get("username"));
                delivery.addProperty("toAddress", o.get("useraddress").getAsString() + o.get("address").getAsString());
                delivery.add("toMobile", o.get("userphone"));
                delivery.add("timeCompleted", o.get("finished"));
                list.add(delivery);
            }
        }
        for (Map.Entry<String, Integer> entry : perShop.entrySet()) {
            JsonObject shop = find("shops", "id", entry.getKey());
            JsonObject info = new JsonObject();
            info.add("name", shop.get("name"));
            info.add("address", shop.get("address"));
            info.add("score", shop.get("score"));
            info.addProperty("businessCount", entry.getValue());
            info.add("miniImgpath", shop.get("pic"));
            list.add(info);
        }
        JsonObject answer = ok("");
        answer.add("list", list);
        answer.addProperty("count", list.size());
        return answer;
    }

    /** The driver's finished orders of the year, per month: count and summed commission. */
    private JsonObject commission(String mobile, String year) {
        Map<String, double[]> months = new TreeMap<>();
        for (JsonObject o : orders(mobile, "", "finished")) {
            String created = o.get("createtime").getAsString();
            if (created.startsWith(year + "-")) {
                double[] sum = months.computeIfAbsent(created.substring(0, 4) + created.substring(5, 7), k -> new double[2]);
                sum[0]++;
                sum[1] += o.get("shoppermoney").getAsDouble();
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, double[]> entry : months.entrySet()) {
            JsonObject info = new JsonObject();
            info.addProperty("months", entry.getKey());
            info.addProperty("orderCount", (int) entry.getValue()[0]);
            info.addProperty("moneyAll", String.format(Locale.ROOT, "%.2f", entry.getValue()[1]));
            list.add(info);
        }
        JsonObject answer = ok("");
        answer.add("list", list);
        return answer;
    }

    /** An order another driver hands to this one: its detail, or this driver's answer. */
    private JsonObject transfer(String path, Map<String, String> f, String mobile) {
        JsonObject order = find("orders", "ordercode", f.get("orderCode"));
        JsonObject transfer = order == null ? null : order.getAsJsonObject("transfer");
        if (transfer == null || !mobile.equals(transfer.get("to").getAsString()) || !"0".equals(transfer.get("state").getAsString())) {
            return fail("转单不存在或已处理");
        }
        JsonObject from = find("drivers", "mobile", order.get("driver").getAsString());
        if (path.endsWith("Resp")) {
            boolean accept = "1".equals(f.get("status"));
            transfer.addProperty("state", accept ? "1" : "2");
            if (accept) {
                order.addProperty("driver", mobile);
            }
            return ok(accept ? "已接单" : "已拒绝转单");
        }
        JsonObject driver = new JsonObject();
        driver.add("name", from.get("name"));
        driver.add("mobile", from.get("mobile"));
        driver.add("pic", from.get("pic"));
        driver.add("address", from.get("address"));
        driver.add("meet", transfer.get("meet"));
        driver.add("remark", transfer.get("remark"));
        JsonObject answer = ok("");
        answer.add("order", row(order));
        answer.add("goods", order.get("goods"));
        answer.add("driver", driver);
        return answer;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static long metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371000 * 2 * Math.asin(Math.sqrt(a)));
    }

    private static JsonObject ok(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("errorMsg", msg);
        return answer;
    }

    private static void parse(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A picture of one solid colour, taken from its name. */
    private static void image(HttpExchange ex, String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().add("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        ex.getResponseBody().write(png.toByteArray());
        ex.close();
    }

    private static void send(HttpExchange ex, int status, JsonObject answer) throws IOException {
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}

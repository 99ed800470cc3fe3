/*
 * Stand-in shop server. It replaces the real shop back end at https://api.shop.example, which
 * cannot be had: every endpoint of the app's ShopApi (/osm/api/...) and UploadApi (/erp/api/...
 * upload, download by URL) is served from in-memory state seeded from shopstub/seed.json, with the
 * app's response envelope {resultCode, resultMsg, data} (paged calls add total, pageNum, pageSize;
 * success is 200, an unknown or missing token on a call that needs a user is 100402).
 * Outside services are stood in for too: SMS codes are "sent" by writing them to the log, the
 * WeChat sign-in exchange derives an openId from the code, and the billing service answers
 * "unpaid" for every order, so no call of the app makes an order paid; only a test can, through
 * markOrderPaid.
 * Tests start it in-process with ShopServer.start(0) and point the app at baseUrl(); a person can
 * run main(), which prints the base URL and the SMS codes.
 */
package shopstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers HTTP requests on the loopback address by dispatching them to handler methods of
 * Accounts, Catalogue, Orders, Marketing and Files, which all share one Store. serve URL-decodes
 * each raw path segment, keeping a plus sign as a literal plus, and takes the first registered
 * Route whose method and segments match; {name} segments and a trailing ** fill Req.vars. It then
 * looks up the user from the Authorization header and runs the handler while holding the Store's
 * lock, the same lock the public test methods take. The handler's result is wrapped in the
 * response envelope: an ApiError supplies its own code, message and HTTP status; a Page adds
 * paging fields; a String replaces resultMsg; a Raw is sent as its own bytes; and any other object
 * goes under data.
 */
public final class ShopServer {

    static final int OK = 200;
    static final int TOKEN_INVALID = 100402;
    static final int BAD_REQUEST = 100400;
    static final int NOT_FOUND = 100404;
    static final int STATE_CONFLICT = 100409;

    /** A refusal sent to the app as {resultCode: code, resultMsg: message}. */
    static final class ApiError extends RuntimeException {
        final int code;
        final int httpStatus;

        ApiError(int code, String message) {
            this(code, message, 200);
        }

        ApiError(int code, String message, int httpStatus) {
            super(message);
            this.code = code;
            this.httpStatus = httpStatus;
        }
    }

    /** An unknown endpoint or file: HTTP 404 as well. */
    static ApiError missing(String message) {
        return new ApiError(NOT_FOUND, message, 404);
    }

    /** A paged answer: PageRep's data, total (item count), pageNum, pageSize, and the search maps. */
    static final class Page {
        final List<?> data;
        final int total;
        final int pageNum;
        final int pageSize;
        Map<String, String> categoryMap;
        Map<String, String> brandMap;

        Page(List<?> all, JsonObject req, int defaultSize) {
            Integer n = Store.num(req, "pageNum");
            Integer s = Store.num(req, "pageSize");
            pageNum = n == null || n < 1 ? 1 : n;
            pageSize = s == null || s < 1 ? defaultSize : s;
            total = all.size();
            int from = Math.min((pageNum - 1) * pageSize, total);
            data = new ArrayList<>(all.subList(from, Math.min(from + pageSize, total)));
        }
    }

    /** A raw answer (downloads): bytes and their content type. */
    static final class Raw {
        final byte[] bytes;
        final String contentType;

        Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** One request as the areas see it. */
    static final class Req {
        final String method;
        final Map<String, String> vars = new LinkedHashMap<>();
        final byte[] body;
        final String contentType;
        final String host;
        Store.User user;

        Req(String method, byte[] body, String contentType, String host) {
            this.method = method;
            this.body = body;
            this.contentType = contentType;
            this.host = host;
        }

        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return null;
            try {
                return new JsonParser().parse(text);
            } catch (JsonSyntaxException e) {
                throw Store.bad("malformed JSON body");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (e == null || e.isJsonNull()) return new JsonObject();
            if (!e.isJsonObject()) throw Store.bad("a JSON object is expected");
            return e.getAsJsonObject();
        }

        JsonArray arr() {
            JsonElement e = json();
            if (e == null || !e.isJsonArray()) throw Store.bad("a JSON array is expected");
            return e.getAsJsonArray();
        }

        String var(String name) {
            return vars.get(name);
        }

        long id(String name) {
            try {
                return Long.parseLong(vars.get(name));
            } catch (NumberFormatException e) {
                throw Store.bad(name + " must be a number");
            }
        }

        /** http://host:port/ as the client reached this server. */
        String base() {
            return "http://" + host + "/";
        }
    }

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String path, boolean needsUser, Handler handler) {
            this.method = method;
            this.parts = path.substring(1).split("/");
            this.needsUser = needsUser;
            this.handler = handler;
        }

        boolean match(String method, String[] path, Map<String, String> vars) {
            if (!this.method.equals(method) || (parts.length != path.length && !parts[parts.length - 1].equals("**"))) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("**")) {
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < path.length; j++) rest.append(j > i ? "/" : "").append(path[j]);
                    vars.put("**", rest.toString());
                    return path.length > i;
                }
                if (i >= path.length) return false;
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return false;
            }
            return true;
        }
    }

    private final Store store;
    private final Accounts accounts;
    private final Orders orders;
    private final Marketing marketing;
    private final Files files;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ShopServer(int port, PrintStream log) throws IOException {
        store = new Store("shopstub/seed.json");
        Catalogue catalogue = new Catalogue(store);
        accounts = new Accounts(store, log);
        orders = new Orders(store, catalogue);
        marketing = new Marketing(store, orders);
        files = new Files(store);
        String u = "/osm/api/user/";
        // accounts
        route("POST", u + "1/login", false, accounts::login);
        route("POST", u + "1/register", false, accounts::register);
        route("POST", u + "3/verificationCode", false, accounts::sendRegisterCode);
        route("GET", u + "1/getAuthCode/{tel}/{type}", false, accounts::sendAuthCode);
        route("POST", u + "1/checkInvitationCode/{code}", false, accounts::checkInvitationCode);
        route("POST", u + "1/bind", true, accounts::bindInviter);
        route("POST", u + "1/bindUserWx", false, accounts::bindWeixin);
        route("POST", u + "1/forgetPwd", false, accounts::resetPassword);
        route("POST", u + "1/checkAuthCode", false, accounts::checkAuthCode);
        route("GET", u + "1/userInfo", true, accounts::userInfo);
        route("GET", u + "1/userTotalWqb", true, accounts::totalCoins);
        route("POST", u + "1/userWqbRecord", true, accounts::coinRecords);
        route("GET", "/osm/api/userAddress/1/get", true, accounts::listAddresses);
        route("POST", "/osm/api/userAddress/1/add", true, accounts::addAddress);
        route("PUT", "/osm/api/userAddress/1/update", true, accounts::updateAddress);
        route("DELETE", "/osm/api/userAddress/v1/del/{id}", true, accounts::deleteAddress);
        route("POST", "/osm/api/userAddress/1/defaulted/{id}", true, accounts::setDefaultAddress);
        // catalogue
        route("POST", "/osm/api/good/2/brandList", false, catalogue::brandHome);
        route("GET", "/osm/api/good/1/brandDetail/{id}", false, catalogue::brandDetail);
        route("GET", "/osm/api/good/1/findAllCateTree", false, catalogue::categoryTree);
        route("POST", "/osm/api/search/1/assembleQuery", false, catalogue::search);
        route("POST", "/osm/api/good/1/goodQuery", false, catalogue::querySku);
        route("POST", "/osm/api/good/1/companyGoodList", true, catalogue::companyGoods);
        route("GET", "/osm/api/assemble/sku/1/detail/{id}", false, catalogue::detail);
        route("POST", "/osm/api/good/1/goodDetail/{id}", false, catalogue::detail);
        route("GET", "/osm/api/relation/sku/1/skuRelationList/{relationType}/{id}", false, catalogue::related);
        route("POST", "/osm/api/good/1/skuService/list", false, catalogue::services);
        route("GET", "/osm/api/marketing/1/skuDetailMarketing/{skuId}", false, catalogue::marketing);
        route("GET", "/osm/api/configmvg/1/index", false, catalogue::home);
        route("GET", "/osm/api/configmvg/1/version", false, files::version);
        // cart, checkout, orders, after-sale, comments
        route("GET", "/osm/api/shoppingCart/1/get", true, orders::listCart);
        route("POST", "/osm/api/shoppingCart/1/add", true, orders::addCart);
        route("POST", "/osm/api/shoppingCart/1/update", true, orders::updateCart);
        route("POST", "/osm/api/shoppingCart/1/selected", true, orders::selectCart);
        route("DELETE", "/osm/api/shoppingCart/1/del", true, orders::removeCart);
        route("POST", "/osm/api/preOrder/1/shoppingCart/getOrder", true, orders::verifyCart);
        route("POST", "/osm/api/preOrder/1/detail/getOrder", true, orders::verifyOutright);
        route("POST", "/osm/api/order/2/commit", true, orders::commit);
        route("POST", "/osm/api/order/1/query", true, orders::query);
        route("GET", "/osm/api/order/1/detail/{orderId}", true, orders::detail);
        route("GET", "/osm/api/order/1/payRemainTime/{orderId}", true, orders::detail);
        route("DELETE", "/osm/api/order/1/delete/{orderId}", true, orders::delete);
        route("GET", "/osm/api/order/1/sign/{orderId}", true, orders::sign);
        route("POST", "/osm/api/pay/1/payReq", true, orders::requestPay);
        route("POST", "/osm/api/postSale/1/serviceBill/query", true, orders::afterSales);
        route("POST", "/osm/api/postSale/1/serviceBill/add", true, orders::applyAfterSale);
        route("POST", "/osm/api/comment/1/save", true, orders::saveComment);
        route("POST", "/osm/api/comment/1/queryPage", false, this::comments);
        // coupons and resellers
        String d = "/osm/api/distribution/1/";
        route("GET", "/osm/api/marketing/1/groupCoupon/list", false, marketing::groups);
        route("GET", "/osm/api/marketing/1/groupCoupon/detail/{groupCouponId}/{couponId}", false, marketing::groupDetail);
        route("POST", "/osm/api/marketing/1/groupCoupon/payment", true, orders::buyGroupCoupon);
        route("POST", u + "1/coupon", true, marketing::userCoupons);
        route("GET", d + "index", true, marketing::resellerIndex);
        route("POST", d + "distributor/apply", true, marketing::applyReseller);
        route("PUT", d + "distributor/update", true, marketing::updateReseller);
        route("POST", d + "distributor/income/queryPage", true, marketing::incomes);
        route("POST", d + "distributor/withdraw/queryPage", true, marketing::withdrawals);
        route("POST", d + "distributor/order/queryPage", true, marketing::resellerOrders);
        route("DELETE", d + "distributor/invited/remove/{id}", true, marketing::removeInvited);
        route("POST", d + "distributor/invited/queryPage", true, marketing::invited);
        route("POST", d + "distributor/withdraw/apply", true, marketing::applyWithdraw);
        route("GET", d + "distributor/withdraw/status", true, marketing::withdrawStatus);
        route("POST", d + "distributor/bank/add", true, marketing::addBank);
        route("PUT", d + "distributor/bank/update", true, marketing::updateBank);
        // uploads and downloads
        route("POST", "/erp/api/alioss/1/upload/{type}/{ids}", false, files::upload);
        route("GET", "/files/**", false, files::download);
        route("GET", "/qr/invite/{file}", false, marketing::inviteQr);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
        log.println("[shopstub] shop server listening on " + baseUrl());
    }

    private void route(String method, String path, boolean needsUser, Handler h) {
        routes.add(new Route(method, path, needsUser, h));
    }

    /** The comment query serves both the "mine" list (needs a user) and a SKU's public list. */
    private Object comments(Req r) {
        JsonObject q = r.obj();
        if (q.has("isMine") && q.get("isMine").getAsBoolean() && r.user == null) throw new ApiError(TOKEN_INVALID, "Please log in again");
        return orders.comments(r, q);
    }

    private final java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        try {
            String[] path = ex.getRequestURI().getRawPath().substring(1).split("/");
            for (int i = 0; i < path.length; i++) path[i] = java.net.URLDecoder.decode(path[i].replace("+", "%2B"), "UTF-8");
            Route route = null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (Route candidate : routes) {
                vars.clear();
                if (candidate.match(ex.getRequestMethod(), path, vars)) {
                    route = candidate;
                    break;
                }
            }
            Req req = new Req(ex.getRequestMethod(), readAll(ex.getRequestBody()),
                    ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestHeaders().getFirst("Host") != null ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port());
            if (route == null) {
                answer = missing("No such endpoint: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            } else {
                req.vars.putAll(vars);
                synchronized (store) {
                    req.user = accounts.userOfToken(ex.getRequestHeaders().getFirst("Authorization"));
                    if (route.needsUser && req.user == null) throw new ApiError(TOKEN_INVALID, "Please log in again");
                    answer = route.handler.handle(req);
                }
            }
        } catch (ApiError e) {
            answer = e;
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = new ApiError(500, "Server error: " + e);
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (answer instanceof Raw) {
            bytes = ((Raw) answer).bytes;
            type = ((Raw) answer).contentType;
        } else {
            bytes = gson.toJson(envelope(answer)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(answer instanceof ApiError ? ((ApiError) answer).httpStatus : 200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        answered.incrementAndGet();
    }

    private static Map<String, Object> envelope(Object answer) {
        Map<String, Object> rep = new LinkedHashMap<>();
        if (answer instanceof ApiError) {
            rep.put("resultCode", ((ApiError) answer).code);
            rep.put("resultMsg", ((ApiError) answer).getMessage());
            return rep;
        }
        rep.put("resultCode", OK);
        rep.put("resultMsg", "ok");
        if (answer instanceof Page) {
            Page p = (Page) answer;
            rep.put("data", p.data);
            rep.put("total", p.total);
            rep.put("pageNum", p.pageNum);
            rep.put("pageSize", p.pageSize);
            if (p.categoryMap != null) rep.put("categoryMap", p.categoryMap);
            if (p.brandMap != null) rep.put("brandMap", p.brandMap);
        } else if (answer instanceof String) {
            rep.put("resultMsg", answer);
        } else {
            rep.put("data", answer);
        }
        return rep;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- public API for tests and for a person running it ----

    /** Starts the server on 127.0.0.1; port 0 picks a free port. SMS codes go to System.out. */
    public static ShopServer start(int port) {
        return start(port, System.out);
    }

    /** Starts the server with its log (SMS codes included) written to the given stream. */
    public static ShopServer start(int port, PrintStream log) {
        try {
            return new ShopServer(port, log);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the shop server", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ : the app's base URL (its paths start with a slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** How many requests the server has answered so far. */
    public int answered() {
        return answered.get();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The billing service's word that an order was paid: state 12 -> 13 (coupon orders: done, coupons issued). */
    public void markOrderPaid(long orderId) {
        synchronized (store) {
            orders.markPaid(orderId);
        }
    }

    /** The shop's dispatch of a paid order: state 13 -> 15 (shipped, waiting for the buyer to sign). */
    public void shipOrder(long orderId) {
        synchronized (store) {
            orders.ship(orderId);
        }
    }

    /** The state of an order ("12" wait pay, "13" paid, "15" shipped, "21" done, "32" cancelled...), or null. */
    public String orderState(long orderId) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            return o == null ? null : orders.state(o);
        }
    }

    /** The shop's review of a reseller application under review: approve it, or reject it with the notes. */
    public void reviewReseller(String tel, boolean approve, String notes) {
        synchronized (store) {
            marketing.review(tel, approve, notes);
        }
    }

    /** The last SMS code "sent" to a phone number and still unused, or null. */
    public String lastSmsCode(String tel) {
        synchronized (store) {
            return accounts.lastCode(tel);
        }
    }

    /** Moves the server's clock forward (SMS codes and unpaid orders expire by it). */
    public void advanceClock(long millis) {
        synchronized (store) {
            store.advanceClock(millis);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}

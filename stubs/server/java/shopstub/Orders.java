/*
 * Cart, checkout and orders of the stand-in shop server (see ShopServer): the per-user cart (add
 * merges, update, select, remove), the pre-order check from the cart or a direct purchase, order
 * creation from cart and stock (coupons and coins applied), the order states and the calls that
 * move them, the WeChat pay request, coupon-pack orders, after-sale requests and comments.
 * Order states: 11 waiting for company approval, 12 waiting for payment (30 minutes, then 32
 * cancelled with stock, coupons and coins given back), 13 paid, 15 shipped, 21 done.
 * Payment is a billing service outside the app: its stand-in here answers "unpaid" to everything,
 * so only ShopServer.markOrderPaid (a test's call) moves an order from 12 to 13.
 */
package shopstub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopstub.Store.bad;
import static shopstub.Store.fail;
import static shopstub.Store.fmt;
import static shopstub.Store.ids;
import static shopstub.Store.lng;
import static shopstub.Store.m;
import static shopstub.Store.num;
import static shopstub.Store.require;
import static shopstub.Store.str;

/**
 * Cart, checkout and order handlers read and change the shared tables in the Store, and line() is
 * the one place where a row is priced and, when check is true, tested against stock and flash-sale
 * limits, so adding to the cart, checkout and commit all apply the same rules. commit also adds up
 * the quantity of each SKU across its lines before it takes stock. sweep runs at the start of own,
 * state, query, markPaid and ship, so an order past its pay window is cancelled before it is read
 * or moved. The constructor rebuilds seeded orders: their times, default address, priced lines and
 * amounts.
 */
final class Orders {

    static final long PAY_WINDOW = 30 * Store.MINUTE;
    private static final String PAY_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String PAY_PARTNER_ID = "1900000109";
    private static final String PAY_KEY = "shopstub-billing-key";

    private final Store db;
    private final Catalogue catalogue;
    private final SecureRandom random = new SecureRandom();

    Orders(Store db, Catalogue catalogue) {
        this.db = db;
        this.catalogue = catalogue;
        long now = db.now();
        for (Store.Order o : db.t.orders) {
            o.createTime = now - o.ageMinutes * Store.MINUTE;
            o.orderType = o.orderType == 0 ? 1 : o.orderType;
            Store.Address a = null;
            for (Store.Address x : db.t.addresses) if (x.userId == o.userId && x.defaultFlag == 1) a = x;
            o.address = a;
            List<Store.OrderLine> lines = new ArrayList<>();
            for (Store.OrderLine l : o.lines) lines.add(set(line(catalogue.sku(l.skuId), l.num, new ArrayList<>(), null, null, null, false), l.children));
            o.lines = lines;
            price(o);
            o.payAmount = o.retailAmount + o.serviceAmount;
            if (!"12".equals(o.state) && !"11".equals(o.state)) o.payTime = o.createTime + 5 * Store.MINUTE;
            if ("15".equals(o.state) || "21".equals(o.state)) o.deliverTime = o.createTime + Store.DAY;
        }
    }

    // ---- order lines and prices ----

    /** One priced line; checks sale state, stock and flash-sale limits when asked to. */
    private Store.OrderLine line(Store.Sku s, int count, List<Long> serviceItems, Long activityId, Integer activityType, Long cartId, boolean check) {
        if (count < 1) throw bad("The quantity must be at least 1");
        String name = db.skuName(s);
        if (check && s.stock <= 0) throw fail(ShopServer.STATE_CONFLICT, name + " is sold out");
        if (check && count > s.stock) throw fail(ShopServer.STATE_CONFLICT, "Only " + s.stock + " of " + name + " left in stock");
        Store.FlashSale flash = db.activeFlashSale(s.id);
        boolean onFlash = flash != null && activityId != null && flash.id == activityId;
        if (check && onFlash && count > Math.min(flash.userBuyLimit, flash.stock)) {
            throw fail(ShopServer.STATE_CONFLICT, "At most " + Math.min(flash.userBuyLimit, flash.stock) + " of " + name + " at the flash-sale price");
        }
        Store.OrderLine l = new Store.OrderLine();
        l.skuId = s.id;
        l.num = count;
        l.price = catalogue.unitPrice(s, activityId);
        l.name = name;
        l.image = db.skuImage(s);
        l.saleProp = db.saleProp(s);
        l.brand = db.brand(s.product.brandId).name;
        l.skuType = 1;
        l.cartId = cartId;
        l.activityId = onFlash ? activityId : null;
        l.activityType = onFlash ? activityType : null;
        l.services = new ArrayList<>();
        for (Long id : serviceItems) {
            Object[] found = db.serviceItem(id);
            if (found == null || s.product.serviceIds == null || !s.product.serviceIds.contains(((Store.Service) found[0]).id)) {
                throw bad("Service " + id + " is not offered with " + name);
            }
            l.services.add((Store.ServiceItem) found[1]);
        }
        return l;
    }

    /** A seeded set (skuType 2), named after its main SKU: the line carries its parts and costs what they cost together. */
    private Store.OrderLine set(Store.OrderLine l, List<Store.OrderLine> parts) {
        if (parts == null) return l;
        l.skuType = 2;
        l.children = new ArrayList<>();
        l.price = 0;
        for (Store.OrderLine p : parts) {
            Store.OrderLine part = line(catalogue.sku(p.skuId), p.num, new ArrayList<>(), null, null, null, false);
            l.children.add(part);
            l.price += part.price * part.num;
        }
        return l;
    }

    private static void price(Store.Order o) {
        o.retailAmount = 0;
        o.serviceAmount = 0;
        for (Store.OrderLine l : o.lines) {
            o.retailAmount += l.price * l.num;
            for (Store.ServiceItem i : l.services) o.serviceAmount += i.price * l.num;
        }
    }

    private Store.Service serviceOf(Store.ServiceItem item) {
        return (Store.Service) db.serviceItem(item.id)[0];
    }

    // ---- cart ----

    private List<Store.CartRow> rows(long userId) {
        List<Store.CartRow> out = new ArrayList<>();
        for (Store.CartRow c : db.t.carts) if (c.userId == userId) out.add(c);
        return out;
    }

    private Store.CartRow row(long userId, Long id) {
        if (id != null) for (Store.CartRow c : db.t.carts) if (c.userId == userId && c.id == id) return c;
        throw fail(ShopServer.NOT_FOUND, "No such cart item: " + id);
    }

    private Map<String, Object> cartProduct(Store.Sku s, int count, int isSelect, long unitPrice, List<Store.ServiceItem> services,
                                            Long cartId, Long activityId, Integer activityType) {
        List<Object> serviceList = new ArrayList<>();
        for (Store.ServiceItem i : services) serviceList.add(Catalogue.serviceItemJson(serviceOf(i), i));
        return m("shoppingCartId", cartId, "skuName", db.skuName(s), "skuPic", db.skuImage(s), "saleProp", db.saleProp(s),
                "skuPrice", unitPrice, "skuCount", count, "skuId", s.id, "skuStock", (long) s.stock, "soldFlag", s.stock > 0 ? 1 : 2,
                "isSelect", isSelect, "isLast", false, "shopId", s.product.shopId, "serviceList", serviceList, "skuType", 1,
                "promotionList", s.product.promotions == null ? new ArrayList<>() : s.product.promotions,
                "activityId", activityId, "activityType", activityType,
                "serviceFlag", s.product.serviceIds != null && !s.product.serviceIds.isEmpty() ? 1 : 2);
    }

    /** Groups products (cartProduct maps) by shop, in shop order, into CartBean-shaped maps. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> byShop(List<Map<String, Object>> products) {
        Map<Long, Map<String, Object>> shops = new LinkedHashMap<>();
        for (Map<String, Object> p : products) {
            long shopId = (Long) p.get("shopId");
            Map<String, Object> shop = shops.get(shopId);
            if (shop == null) {
                Store.Shop s = db.shop(shopId);
                shop = m("shopId", s.id, "shopName", s.name, "shopPic", s.pic, "isDealer", s.isDealer, "products", new ArrayList<>(),
                        "isSelect", 1, "soldFlag", 2);
                shops.put(shopId, shop);
            }
            ((List<Object>) shop.get("products")).add(p);
            if (!Integer.valueOf(1).equals(p.get("isSelect"))) shop.put("isSelect", 2);
            if (Integer.valueOf(1).equals(p.get("soldFlag"))) shop.put("soldFlag", 1);
        }
        for (Map<String, Object> shop : shops.values()) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) shop.get("products");
            list.get(list.size() - 1).put("isLast", true);
        }
        return new ArrayList<>(shops.values());
    }

    private List<Map<String, Object>> cartOf(long userId) {
        List<Map<String, Object>> products = new ArrayList<>();
        List<Store.CartRow> rows = rows(userId);
        rows.sort((a, b) -> Long.compare(db.skus.get(a.skuId).product.shopId, db.skus.get(b.skuId).product.shopId));
        for (Store.CartRow c : rows) {
            Store.Sku s = db.skus.get(c.skuId);
            Store.OrderLine l = line(s, c.count, c.services, c.activityId, c.activityType, c.id, false);
            products.add(cartProduct(s, c.count, c.isSelect, l.price, l.services, c.id, l.activityId, l.activityType));
        }
        return byShop(products);
    }

    Object listCart(ShopServer.Req r) {
        return cartOf(r.user.id);
    }

    /** POST shoppingCart/1/add {shopId, cartSku:[{skuId, skuCount, svcInstanceIdList, activityId, activityType}]}: same SKU merges. */
    Object addCart(ShopServer.Req r) {
        JsonElement items = r.obj().get("cartSku");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) throw bad("Nothing to add");
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            Long skuId = lng(item, "skuId");
            if (skuId == null) throw bad("skuId is required");
            Store.Sku s = catalogue.sku(skuId);
            Integer count = num(item, "skuCount");
            int add = count == null ? 1 : count;
            Store.CartRow row = null;
            for (Store.CartRow c : rows(r.user.id)) if (c.skuId == skuId) row = c;
            List<Long> services = ids(item, "svcInstanceIdList");
            Long activityId = lng(item, "activityId");
            Integer activityType = num(item, "activityType");
            int total = (row == null ? 0 : row.count) + add;
            if (add < 1) throw bad("The quantity must be at least 1");
            line(s, total, services.isEmpty() && row != null ? row.services : services, activityId, activityType, null, true);
            if (row == null) {
                row = new Store.CartRow();
                row.id = db.newId();
                row.userId = r.user.id;
                row.skuId = skuId;
                row.skuType = 1;
                row.isSelect = 1;
                row.services = services;
                db.t.carts.add(row);
            } else if (!services.isEmpty()) {
                row.services = services;
            }
            row.count = total;
            row.activityId = activityId;
            row.activityType = activityType;
        }
        return null;
    }

    /** POST shoppingCart/1/update {shoppingCartId, skuCount, svcInstanceIdList}: a missing count keeps the count; the services are replaced. */
    Object updateCart(ShopServer.Req r) {
        JsonObject b = r.obj();
        Store.CartRow row = row(r.user.id, lng(b, "shoppingCartId"));
        Integer count = num(b, "skuCount");
        int newCount = count == null ? row.count : count;
        List<Long> services = ids(b, "svcInstanceIdList");
        line(db.skus.get(row.skuId), newCount, services, row.activityId, row.activityType, row.id, count != null);
        row.count = newCount;
        row.services = services;
        return cartOf(r.user.id);
    }

    /** POST shoppingCart/1/selected [{shoppingCartId (null: the whole shop), shopId, isSelect 1/2}]. */
    Object selectCart(ShopServer.Req r) {
        for (JsonElement e : r.arr()) {
            JsonObject b = e.getAsJsonObject();
            Integer flag = num(b, "isSelect");
            if (flag == null || (flag != 1 && flag != 2)) throw bad("isSelect must be 1 or 2");
            Long cartId = lng(b, "shoppingCartId");
            if (cartId != null) {
                row(r.user.id, cartId).isSelect = flag;
            } else {
                Long shopId = lng(b, "shopId");
                if (shopId == null) throw bad("shoppingCartId or shopId is required");
                for (Store.CartRow c : rows(r.user.id)) if (db.skus.get(c.skuId).product.shopId == shopId) c.isSelect = flag;
            }
        }
        return cartOf(r.user.id);
    }

    /** DELETE shoppingCart/1/del [{shoppingCartId}]. */
    Object removeCart(ShopServer.Req r) {
        List<Store.CartRow> gone = new ArrayList<>();
        for (JsonElement e : r.arr()) gone.add(row(r.user.id, lng(e.getAsJsonObject(), "shoppingCartId")));
        db.t.carts.removeAll(gone);
        return cartOf(r.user.id);
    }

    // ---- checkout ----

    private Store.Reseller checkInvitation(String code) {
        Store.Reseller inviter = db.resellerByCode(code);
        if (code != null && inviter == null) throw fail(ShopServer.NOT_FOUND, "The invitation code does not exist");
        return inviter;
    }

    private List<Store.OrderLine> cartLines(long userId, String cartIds) {
        if (cartIds == null) throw bad("shoppingCartIds is required");
        List<Store.OrderLine> lines = new ArrayList<>();
        for (String id : cartIds.split(",")) {
            Store.CartRow c;
            try {
                c = row(userId, Long.parseLong(id.trim()));
            } catch (NumberFormatException e) {
                throw bad("shoppingCartIds must be ids separated by commas");
            }
            lines.add(line(db.skus.get(c.skuId), c.count, c.services, c.activityId, c.activityType, c.id, true));
        }
        return lines;
    }

    private long coinLimit(long orderAmount, Store.User u) {
        return Math.min(u.wqb, orderAmount / 10);
    }

    private List<Store.UserCoupon> usableCoupons(long userId) {
        List<Store.UserCoupon> out = new ArrayList<>();
        for (Store.UserCoupon c : db.t.userCoupons) if (c.userId == userId && "12".equals(couponState(c))) out.add(c);
        return out;
    }

    /** A user coupon's state: 12 unused, 13 used, 14 expired. */
    String couponState(Store.UserCoupon c) {
        return "12".equals(c.state) && c.endTime <= db.now() ? "14" : c.state;
    }

    Map<String, Object> couponItem(Store.UserCoupon c) {
        Store.CouponTpl t = db.couponTpl(c.couponId);
        long daysLeft = Math.max(0, (c.endTime - db.now() + Store.DAY - 1) / Store.DAY);
        String condition = t.minMoney > 0 ? String.format("orders over %.2f", t.minMoney / 100.0) : "any order";
        return m("id", c.id, "image", t.image, "name", t.name, "endTime", fmt(c.endTime), "userCondition", condition,
                "expireDate", (int) daysLeft, "currentTime", fmt(db.now()));
    }

    private Map<String, Object> verify(Store.User u, List<Store.OrderLine> lines) {
        Store.Order o = new Store.Order();
        o.lines = lines;
        price(o);
        List<Map<String, Object>> products = new ArrayList<>();
        List<Object> coinSplit = new ArrayList<>();
        long coins = coinLimit(o.retailAmount, u);
        long left = coins;
        for (Store.OrderLine l : lines) {
            Store.Sku s = db.skus.get(l.skuId);
            products.add(cartProduct(s, l.num, 1, l.price, l.services, l.cartId, l.activityId, l.activityType));
            long share = Math.min(left, l.price * l.num / 10);
            left -= share;
            if (share > 0) coinSplit.add(m("spuName", l.name, "deductCount", share));
        }
        List<Map<String, Object>> stores = byShop(products);
        for (Map<String, Object> store : stores) {
            store.put("payType", 11);
            store.put("advance", u.companyId != null ? 1 : 2); // 1: company pay (21) may be chosen, as commit allows it
        }
        List<Object> available = new ArrayList<>();
        List<Object> unavailable = new ArrayList<>();
        for (Store.UserCoupon c : usableCoupons(u.id)) {
            Store.CouponTpl t = db.couponTpl(c.couponId);
            boolean canUse = o.retailAmount >= t.minMoney;
            Map<String, Object> item = couponItem(c);
            item.put("isSelect", false);
            item.put("price", t.value);
            item.put("canUse", canUse);
            item.put("preferentialMoney", Math.min(t.value, o.retailAmount));
            item.put("useConditionDescribe", item.get("userCondition"));
            (canUse ? available : unavailable).add(item);
        }
        Store.Address address = null;
        for (Store.Address a : db.t.addresses) if (a.userId == u.id && a.defaultFlag == 1) address = a;
        return m("address", Accounts.addressJson(address), "product", stores, "wqbDiscount", coinSplit, "totalWqb", u.wqb,
                "orderAmount", o.retailAmount, "totalAmount", coins, "availableWqb", coins, "serviceAmount", o.serviceAmount,
                "expectDeliveryTime", fmt(db.now() + 3 * Store.DAY),
                "discountInfo", m("coin", m(), "coupon", m("availableList", available, "unavailableList", unavailable)));
    }

    /** POST preOrder/1/shoppingCart/getOrder {shoppingCartIds "1,2", invitationCode}. */
    Object verifyCart(ShopServer.Req r) {
        JsonObject b = r.obj();
        checkInvitation(str(b, "invitationCode"));
        return verify(r.user, cartLines(r.user.id, str(b, "shoppingCartIds")));
    }

    private List<Store.OrderLine> outrightLines(JsonObject b) {
        Long skuId = lng(b, "skuId");
        if (skuId == null) throw bad("skuId is required");
        Long count = lng(b, "skuCount");
        List<Store.OrderLine> lines = new ArrayList<>();
        lines.add(line(catalogue.sku(skuId), count == null ? 1 : count.intValue(), ids(b, "svcInstanceIdList"),
                lng(b, "activityId"), num(b, "activityType"), null, true));
        JsonElement parts = b.get("relationSkuList");
        if (parts != null && parts.isJsonArray()) {
            for (JsonElement e : parts.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                Integer n = num(p, "skuCount");
                lines.add(line(catalogue.sku(lng(p, "skuId")), n == null ? 1 : n, ids(p, "svcInstanceIdList"), null, null, null, true));
            }
        }
        return lines;
    }

    /** POST preOrder/1/detail/getOrder (OutRightPurchaseReqBean): a purchase straight from the product page. */
    Object verifyOutright(ShopServer.Req r) {
        JsonObject b = r.obj();
        checkInvitation(str(b, "invitationCode"));
        return verify(r.user, outrightLines(b));
    }

    /** POST order/2/commit (CreateOrderBean): builds the order from the given cart rows or SKUs, takes stock, coupons and coins. */
    Object commit(ShopServer.Req r) {
        JsonObject b = r.obj();
        Store.User u = r.user;
        JsonElement skuList = b.get("skuList");
        if (skuList == null || !skuList.isJsonArray() || skuList.getAsJsonArray().size() == 0) throw bad("The order has no products");
        String addressId = require(b, "addressId", "The delivery address");
        Store.Address address = null;
        for (Store.Address a : db.t.addresses) if (a.userId == u.id && String.valueOf(a.addressId).equals(addressId)) address = a;
        if (address == null) throw fail(ShopServer.NOT_FOUND, "No such address");
        Integer paymentType = num(b, "paymentType");
        int pay = paymentType == null ? 11 : paymentType;
        if (pay != 11 && pay != 21) throw bad("Unknown paymentType " + pay);
        if (pay == 21 && u.companyId == null) throw fail(ShopServer.STATE_CONFLICT, "Company payment needs a company account");
        List<Store.OrderLine> lines = new ArrayList<>();
        Set<Store.CartRow> usedRows = new HashSet<>();
        for (JsonElement e : skuList.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            Long skuId = lng(item, "skuId");
            Long cartId = lng(item, "cartId");
            Integer n = num(item, "num");
            if (cartId != null) {
                Store.CartRow c = row(u.id, cartId);
                if (skuId != null && skuId != c.skuId) throw bad("Cart item " + cartId + " holds another product");
                usedRows.add(c);
                lines.add(line(db.skus.get(c.skuId), n == null ? c.count : n, c.services, c.activityId, c.activityType, c.id, true));
            } else {
                if (skuId == null) throw bad("skuId is required");
                lines.add(line(catalogue.sku(skuId), n == null ? 1 : n, ids(item, "serviceIdList"), lng(item, "activityId"),
                        num(item, "activityType"), null, true));
            }
        }
        Map<Long, Integer> wanted = new LinkedHashMap<>();
        for (Store.OrderLine l : lines) wanted.merge(l.skuId, l.num, Integer::sum);
        for (Map.Entry<Long, Integer> w : wanted.entrySet()) {
            Store.Sku s = db.skus.get(w.getKey());
            if (w.getValue() > s.stock) throw fail(ShopServer.STATE_CONFLICT, "Only " + s.stock + " of " + db.skuName(s) + " left in stock");
        }
        Store.Order o = new Store.Order();
        o.orderId = db.newId();
        o.userId = u.id;
        o.orderType = 1;
        o.paymentType = String.valueOf(pay);
        o.state = pay == 21 ? "11" : "12";
        o.createTime = db.now();
        o.lines = lines;
        o.address = address;
        o.expectDeliveryTime = Store.parseTime(str(b, "expectDeliveryTime"));
        price(o);
        o.couponIds = new ArrayList<>();
        List<Store.UserCoupon> usable = usableCoupons(u.id);
        for (Long id : ids(b, "couponIdList")) {
            Store.UserCoupon c = null;
            for (Store.UserCoupon x : usable) if (x.id == id) c = x;
            if (c == null) throw fail(ShopServer.STATE_CONFLICT, "Coupon " + id + " cannot be used");
            Store.CouponTpl t = db.couponTpl(c.couponId);
            if (o.retailAmount < t.minMoney) throw fail(ShopServer.STATE_CONFLICT, t.name + " needs a larger order");
            o.discountAmount += t.value;
            o.couponIds.add(id);
        }
        o.discountAmount = Math.min(o.discountAmount, o.retailAmount);
        o.coinsUsed = Integer.valueOf(1).equals(num(b, "coinFlag")) ? coinLimit(o.retailAmount, u) : 0;
        o.payAmount = Math.max(0, o.retailAmount + o.serviceAmount - o.discountAmount - o.coinsUsed);
        Store.Reseller seller = db.resellerByCode(str(b, "inviteCode"));
        if (seller == null && str(b, "distributeCode") != null) {
            for (Store.Reseller x : db.t.resellers) if (String.valueOf(x.distributorId).equals(str(b, "distributeCode")) && x.status == 21) seller = x;
        }
        if (seller == null) seller = db.resellerByCode(u.inviterCode);
        o.distributorId = seller == null || seller.userId == u.id ? null : seller.distributorId;
        // take what the order holds
        for (Store.OrderLine l : lines) {
            db.skus.get(l.skuId).stock -= l.num;
            Store.FlashSale f = db.activeFlashSale(l.skuId);
            if (f != null && l.activityId != null && f.id == l.activityId) f.stock -= l.num;
        }
        for (Store.UserCoupon c : usable) if (o.couponIds.contains(c.id)) c.state = "13";
        if (o.coinsUsed > 0) addCoins(u, -o.coinsUsed, "Used on order " + o.orderId);
        db.t.carts.removeAll(usedRows);
        db.t.orders.add(o);
        return m("paymentType", pay, "orderId", o.orderId);
    }

    private void addCoins(Store.User u, long amount, String why) {
        u.wqb += amount;
        Store.Coin c = new Store.Coin();
        c.userId = u.id;
        c.num = (int) amount;
        c.description = why;
        c.time = db.now();
        db.t.coins.add(c);
    }

    // ---- orders ----

    /** Cancels unpaid orders whose pay window has passed, giving back stock, coupons and coins. */
    void sweep() {
        long now = db.now();
        for (Store.Order o : db.t.orders) {
            if (!"12".equals(o.state) || now < o.createTime + PAY_WINDOW) continue;
            o.state = "32";
            if (o.orderType != 1) continue;
            for (Store.OrderLine l : o.lines) db.skus.get(l.skuId).stock += l.num;
            for (Store.UserCoupon c : db.t.userCoupons) if (o.couponIds != null && o.couponIds.contains(c.id)) c.state = "12";
            if (o.coinsUsed > 0) addCoins(db.user(o.userId), o.coinsUsed, "Returned from cancelled order " + o.orderId);
        }
    }

    String state(Store.Order o) {
        sweep();
        return o.state;
    }

    private Store.Order own(ShopServer.Req r, String var) {
        sweep();
        Store.Order o = db.order(r.id(var));
        if (o == null || o.userId != r.user.id || o.deleted) throw fail(ShopServer.NOT_FOUND, "No such order");
        return o;
    }

    Map<String, Object> lineJson(Store.OrderLine l) {
        List<Object> services = new ArrayList<>();
        for (Store.ServiceItem i : l.services) {
            Map<String, Object> s = Catalogue.serviceItemJson(serviceOf(i), i);
            s.put("price", i.price);
            services.add(s);
        }
        List<Object> parts = new ArrayList<>();
        if (l.children != null) for (Store.OrderLine p : l.children) parts.add(lineJson(p));
        return m("retailPrice", l.price, "skuId", l.skuId, "num", l.num, "cartId", l.cartId, "saleProp", l.saleProp,
                "skuType", l.skuType, "unit", "pcs", "name", l.name, "mainImageUrl", l.image, "brand", l.brand,
                "activityId", l.activityId, "activityPrice", l.activityId == null ? null : l.price, "activityType", l.activityType,
                "assembleRetailPrice", l.price, "serviceList", services, "children", parts);
    }

    private Map<String, Object> orderJson(Store.Order o) {
        List<Object> skus = new ArrayList<>();
        for (Store.OrderLine l : o.lines) skus.add(lineJson(l));
        Store.Shop shop = o.orderType == 1 ? db.shop(db.skus.get(o.lines.get(0).skuId).product.shopId) : null;
        return m("orderId", o.orderId, "state", o.state, "orderType", o.orderType, "payAmount", o.payAmount,
                "paymentType", o.paymentType, "shopId", shop == null ? null : shop.id, "shopName", shop == null ? "Coupons" : shop.name,
                "skuList", skus, "createTime", fmt(o.createTime), "description", o.description);
    }

    /** POST order/1/query {state "12" or "14,15" ..., pageNum, pageSize}: newest first. */
    Object query(ShopServer.Req r) {
        sweep();
        JsonObject q = r.obj();
        String states = str(q, "state");
        List<String> wanted = states == null ? null : Arrays.asList(states.replace(" ", "").split(","));
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : db.t.orders) if (o.userId == r.user.id && !o.deleted && (wanted == null || wanted.contains(o.state))) mine.add(o);
        mine.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<Object> out = new ArrayList<>();
        for (Store.Order o : mine) out.add(orderJson(o));
        return new ShopServer.Page(out, q, 20);
    }

    /** GET order/1/detail/{orderId} and order/1/payRemainTime/{orderId}: OrderDetailBean. */
    Object detail(ShopServer.Req r) {
        Store.Order o = own(r, "orderId");
        Map<String, Object> d = orderJson(o);
        if ("12".equals(o.state)) d.put("payRemainTime", Math.max(0, (o.createTime + PAY_WINDOW - db.now()) / 1000));
        d.put("payTime", fmt(o.payTime));
        d.put("deliverTime", fmt(o.deliverTime));
        d.put("expectDeliveryTime", fmt(o.expectDeliveryTime));
        d.put("retailAmount", o.retailAmount + o.serviceAmount);
        d.put("discountAmount", o.discountAmount + o.coinsUsed);
        List<Object> extras = new ArrayList<>();
        long extraAmount = 0;
        if (o.extras != null) for (Store.Extra x : o.extras) {
            extras.add(m("remark", x.remark, "amount", x.amount));
            extraAmount += x.amount;
        }
        d.put("extraAmount", extraAmount);
        d.put("deliveryAmount", 0L);
        d.put("approveExtraList", extras);
        if (o.address != null) {
            Store.Address a = o.address;
            d.put("address", m("consignee", a.consignee, "tel", a.phone, "fullAddress",
                    String.join(" ", nz(a.province), nz(a.city), nz(a.area), nz(a.street), nz(a.detail)).replaceAll("\\s+", " ").trim()));
        }
        return d;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** DELETE order/1/delete/{orderId}: only finished, cancelled or rejected orders. */
    Object delete(ShopServer.Req r) {
        Store.Order o = own(r, "orderId");
        if (!Arrays.asList("21", "32", "41", "42").contains(o.state)) throw fail(ShopServer.STATE_CONFLICT, "Only finished or cancelled orders can be deleted");
        o.deleted = true;
        return null;
    }

    /** GET order/1/sign/{orderId}: the buyer confirms receipt of a shipped order (14/15 -> 21). */
    Object sign(ShopServer.Req r) {
        Store.Order o = own(r, "orderId");
        if (!"14".equals(o.state) && !"15".equals(o.state)) throw fail(ShopServer.STATE_CONFLICT, "This order has not been shipped");
        o.state = "21";
        return null;
    }

    /** POST pay/1/payReq {orderId, platform}: the WeChat pay request for an unpaid order. */
    Object requestPay(ShopServer.Req r) {
        JsonObject b = r.obj();
        Long orderId = lng(b, "orderId");
        if (orderId == null) throw bad("orderId is required");
        r.vars.put("orderId", String.valueOf(orderId));
        Store.Order o = own(r, "orderId");
        if ("32".equals(o.state)) throw fail(ShopServer.STATE_CONFLICT, "The order has timed out");
        if (!"12".equals(o.state)) throw fail(ShopServer.STATE_CONFLICT, "This order does not need paying");
        String platform = str(b, "platform");
        if (!"WEIXIN_APP".equals(platform)) throw fail(ShopServer.BAD_REQUEST, "Unsupported payment platform " + platform);
        // the billing stand-in: a prepay id for the order; it never reports the payment as made
        if (o.prepayId == null) o.prepayId = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(db.now())) + hex(8);
        Map<String, String> req = new LinkedHashMap<>();
        req.put("appid", PAY_APP_ID);
        req.put("noncestr", hex(16));
        req.put("package", "Sign=WXPay");
        req.put("partnerid", PAY_PARTNER_ID);
        req.put("prepayid", o.prepayId);
        req.put("timestamp", String.valueOf(db.now() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        req.put("sign", md5(signed.append("key=").append(PAY_KEY).toString()).toUpperCase());
        // payReq goes as the JSON text of the WeChat keys, which the app reads back through its string form
        return m("payReq", new GsonBuilder().disableHtmlEscaping().create().toJson(req), "platform", "WEIXIN_APP");
    }

    /** The billing service's word that the order is paid (ShopServer.markOrderPaid). */
    void markPaid(long orderId) {
        sweep();
        Store.Order o = db.order(orderId);
        if (o == null || !"12".equals(o.state)) throw new IllegalStateException("order " + orderId + " is not waiting for payment");
        o.payTime = db.now();
        if (o.orderType == 1) {
            o.state = "13";
            return;
        }
        // a coupon pack: the buyer joins the group and gets the coupons
        o.state = "21";
        Store.User u = db.user(o.userId);
        for (Store.CouponGroup g : db.t.couponGroups) {
            if (g.groupCouponId != o.groupCouponId) continue;
            g.count += o.couponNum;
            if (u.photo != null) g.userImages.add(u.photo);
            Store.CouponTpl t = db.couponTpl(g.couponId);
            for (int i = 0; i < o.couponNum; i++) {
                Store.UserCoupon c = new Store.UserCoupon();
                c.id = db.newId();
                c.userId = u.id;
                c.couponId = t.couponId;
                c.state = "12";
                c.endTime = db.now() + t.validDays * Store.DAY;
                db.t.userCoupons.add(c);
            }
        }
    }

    /** The shop's dispatch (ShopServer.shipOrder): 13 -> 15. */
    void ship(long orderId) {
        sweep();
        Store.Order o = db.order(orderId);
        if (o == null || !"13".equals(o.state)) throw new IllegalStateException("order " + orderId + " is not paid and waiting for delivery");
        o.state = "15";
        o.deliverTime = db.now();
    }

    /** POST marketing/1/groupCoupon/payment (CouponBuyReq): an unpaid order for a coupon pack. */
    Object buyGroupCoupon(ShopServer.Req r) {
        JsonObject b = r.obj();
        Long groupId = lng(b, "groupCouponId");
        Store.CouponGroup g = null;
        for (Store.CouponGroup x : db.t.couponGroups) if (groupId != null && x.groupCouponId == groupId) g = x;
        if (g == null || !Long.valueOf(g.couponId).equals(lng(b, "couponId"))) throw fail(ShopServer.NOT_FOUND, "No such coupon pack");
        Integer n = num(b, "num");
        int count = n == null ? 1 : n;
        if (count < 1) throw bad("The quantity must be at least 1");
        if (g.endTime <= db.now()) throw fail(ShopServer.STATE_CONFLICT, "This group buy has ended");
        if (g.count + count > g.maxLimit) throw fail(ShopServer.STATE_CONFLICT, "This group buy is full");
        Store.CouponTpl t = db.couponTpl(g.couponId);
        Store.OrderLine l = new Store.OrderLine();
        l.skuId = t.couponId;
        l.num = count;
        l.price = t.price;
        l.name = t.name;
        l.image = t.image;
        l.skuType = 1;
        l.services = new ArrayList<>();
        Store.Order o = new Store.Order();
        o.orderId = db.newId();
        o.userId = r.user.id;
        o.orderType = 2;
        o.paymentType = "11";
        o.state = "12";
        o.createTime = db.now();
        o.lines = new ArrayList<>(Arrays.asList(l));
        o.retailAmount = t.price * count;
        o.payAmount = o.retailAmount;
        o.groupCouponId = g.groupCouponId;
        o.couponNum = count;
        o.couponIds = new ArrayList<>();
        o.description = t.name;
        db.t.orders.add(o);
        return m("paymentType", 11, "orderId", o.orderId);
    }

    // ---- after-sale ----

    Object applyAfterSale(ShopServer.Req r) {
        JsonObject b = r.obj();
        Long orderId = lng(b, "orderId");
        if (orderId == null) throw bad("orderId is required");
        r.vars.put("orderId", String.valueOf(orderId));
        Store.Order o = own(r, "orderId");
        if (!Arrays.asList("13", "15", "21").contains(o.state) || o.orderType != 1) throw fail(ShopServer.STATE_CONFLICT, "This order cannot have after-sale service");
        for (Store.AfterSale a : db.t.afterSales) if (a.orderId == o.orderId && a.state == 1) throw fail(ShopServer.STATE_CONFLICT, "A request for this order is already pending");
        Store.AfterSale a = new Store.AfterSale();
        a.id = db.newId();
        a.userId = r.user.id;
        a.orderId = o.orderId;
        a.description = require(b, "description", "The description");
        a.linkman = require(b, "linkman", "The contact");
        a.tel = require(b, "tel", "The phone number");
        a.state = 1;
        a.createTime = db.now();
        db.t.afterSales.add(a);
        return null;
    }

    Object afterSales(ShopServer.Req r) {
        List<Store.AfterSale> mine = new ArrayList<>();
        for (Store.AfterSale a : db.t.afterSales) if (a.userId == r.user.id) mine.add(a);
        mine.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<Object> out = new ArrayList<>();
        for (Store.AfterSale a : mine) {
            List<Object> skus = new ArrayList<>();
            Store.Order o = db.order(a.orderId);
            if (o != null) for (Store.OrderLine l : o.lines) skus.add(lineJson(l));
            out.add(m("id", a.id, "orderId", String.valueOf(a.orderId), "createTime", fmt(a.createTime), "description", a.description,
                    "linkman", a.linkman, "tel", a.tel, "state", a.state, "orderSkuList", skus));
        }
        return new ShopServer.Page(out, r.obj(), 20);
    }

    // ---- comments ----

    /** POST comment/1/save (CommentCommitReq): a review of a SKU from a finished order, or a follow-up (parentId). */
    Object saveComment(ShopServer.Req r) {
        JsonObject b = r.obj();
        Store.Comment c = new Store.Comment();
        c.id = db.newId();
        c.userId = r.user.id;
        c.content = require(b, "content", "The comment");
        c.contentImage = str(b, "contentImage");
        c.parentId = lng(b, "parentId");
        if (Long.valueOf(0).equals(c.parentId)) c.parentId = null; // the app sends 0 for a review that answers none
        Integer type = num(b, "type");
        c.type = type == null ? 1 : type;
        c.createTime = db.now();
        if (c.parentId != null) {
            Store.Comment parent = null;
            for (Store.Comment x : db.t.comments) if (x.id == c.parentId) parent = x;
            if (parent == null) throw fail(ShopServer.NOT_FOUND, "No such comment");
            c.skuId = parent.skuId;
            c.orderId = parent.orderId;
            c.specProp = parent.specProp;
        } else {
            Long orderId = lng(b, "orderId");
            Long skuId = lng(b, "skuId");
            if (orderId == null || skuId == null) throw bad("orderId and skuId are required");
            r.vars.put("orderId", String.valueOf(orderId));
            Store.Order o = own(r, "orderId");
            if (!"21".equals(o.state)) throw fail(ShopServer.STATE_CONFLICT, "Only finished orders can be reviewed");
            Store.OrderLine line = null;
            for (Store.OrderLine l : o.lines) if (l.skuId == skuId) line = l;
            if (line == null) throw fail(ShopServer.NOT_FOUND, "This product is not in the order");
            for (Store.Comment x : db.t.comments) {
                if (x.parentId == null && x.userId == r.user.id && orderId.equals(x.orderId) && x.skuId == skuId) throw fail(ShopServer.STATE_CONFLICT, "You have already reviewed this product");
            }
            Integer score = num(b, "score");
            if (score == null || score < 1 || score > 10) throw bad("The score must be 1 to 10"); // the app sends twice the stars
            c.score = score;
            c.orderId = orderId;
            c.skuId = skuId;
            c.specProp = line.saleProp;
        }
        db.t.comments.add(c);
        return null;
    }

    /** POST comment/1/queryPage (PageReqComment {isMine, orderId, parentId, skuId}): CommentBean and CommentDetailBean fields together. */
    Object comments(ShopServer.Req r, JsonObject q) {
        boolean mine = q.has("isMine") && q.get("isMine").getAsBoolean();
        Long orderId = lng(q, "orderId");
        Long parentId = lng(q, "parentId");
        Long skuId = lng(q, "skuId");
        List<Store.Comment> hits = new ArrayList<>();
        for (Store.Comment c : db.t.comments) {
            if (parentId != null ? !parentId.equals(c.parentId) : c.parentId != null) continue;
            if (mine && c.userId != r.user.id) continue;
            if (skuId != null && c.skuId != skuId) continue;
            if (orderId != null && !orderId.equals(c.orderId)) continue;
            hits.add(c);
        }
        hits.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<Object> out = new ArrayList<>();
        for (Store.Comment c : hits) {
            Store.User u = db.user(c.userId);
            Store.Sku s = db.skus.get(c.skuId);
            int replies = 0;
            for (Store.Comment x : db.t.comments) if (x.parentId != null && x.parentId == c.id) replies++;
            out.add(m("id", c.id, "createTime", fmt(c.createTime), "content", c.content,
                    "mobile", u.tel.substring(0, 3) + "****" + u.tel.substring(7), "orderId", c.orderId,
                    "price", s == null ? null : s.price, "reply", c.reply, "score", c.score, "skuId", c.skuId,
                    "skuName", s == null ? null : db.skuName(s), "skuImage", s == null ? null : db.skuImage(s),
                    "specProp", c.specProp, "type", c.type, "userName", u.nickName, "userImage", u.photo,
                    "contentImage", c.contentImage == null ? "" : c.contentImage, "replyTotal", replies, "replyTime", fmt(c.replyTime)));
        }
        return new ShopServer.Page(out, q, 10);
    }

    // ---- small helpers ----

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder out = new StringBuilder();
        for (byte x : b) out.append(String.format("%02x", x));
        return out.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", x));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Stand-in for the shop server's database (part of the stand-in shop server, see ShopServer):
 * the records the real server keeps, held in memory and filled from shopstub/seed.json on the
 * class path, plus the small JSON helpers the areas share.
 */
package shopstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the seed JSON from the class path into Seed with Gson, and from then on those lists serve
 * as the mutable tables, searched by linear scans that return the first match or null. The
 * constructor links every Sku to its Product and indexes it in skus, then turns the seed's
 * relative daysAgo and hours fields into absolute times counted from now(). now() is the
 * wall-clock time plus an offset that advanceClock adds to. The static helpers treat an absent,
 * JSON-null or blank field as null, and report bad input as a BAD_REQUEST ApiError.
 */
final class Store {

    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;

    // ---- records (field names are the seed file's keys) ----

    static final class Shop { long id; String name; String pic; int isDealer; }
    static final class Company { long id; String name; }
    static final class Category { long id; Long parentId; String name; int seq; String image; }
    static final class Brand { long id; String name; String logo; String letter; List<String> banners; }
    static final class SpecValue { long id; String value; }
    static final class Spec { long id; String name; List<SpecValue> values; }
    static final class Sku { long id; List<Long> specs; long price; Long marketPrice; int stock; String image; transient Product product; }
    static final class Product {
        long id; String name; String subName; String keywords; String image; String remark;
        long categoryId; long brandId; long shopId; int sales;
        List<String> banners; List<String> remarkImages; List<Map<String, String>> majorProps;
        List<Map<String, String>> promotions; List<Spec> specs; List<Sku> skus;
        List<Long> serviceIds; List<Long> related; List<Long> companyIds;
    }
    static final class ServiceItem { long id; String name; long price; }
    static final class Service { long id; String name; String icon; String description; List<ServiceItem> items; }
    static final class FlashSale { long id; long skuId; long price; int stock; int userBuyLimit; int activityType; int startHours; int endHours; long startTime; long endTime; }
    static final class User {
        long id; String tel; String password; String nickName; String photo; String openId;
        Long companyId; String inviterCode; long wqb; int daysAgo; long createTime;
    }
    static final class Address {
        long addressId; long userId; String province; String city; String area; String street;
        String detail; String consignee; String phone; int defaultFlag;
    }
    static final class CartRow {
        long id; long userId; long skuId; int count; int isSelect; int skuType;
        List<Long> services; Long activityId; Integer activityType;
    }
    static final class OrderLine {
        long skuId; int num; long price; String name; String image; String saleProp; String brand;
        int skuType; Long cartId; Long activityId; Integer activityType; List<ServiceItem> services;
        List<OrderLine> children; // a set (skuType 2): its parts
    }
    static final class Order {
        long orderId; long userId; String state; int orderType; String paymentType; int ageMinutes;
        long createTime; Long payTime; Long deliverTime; Long expectDeliveryTime;
        long retailAmount; long serviceAmount; long discountAmount; long payAmount; long coinsUsed;
        List<OrderLine> lines; Address address; Long distributorId; Long groupCouponId; int couponNum;
        List<Long> couponIds; String description; String prepayId; boolean deleted;
        List<Extra> extras; // extra charges the shop approved on the order
    }
    static final class Extra { String remark; long amount; }
    static final class CouponTpl { long couponId; String name; String image; long price; long value; long minMoney; int validDays; }
    static final class CouponGroup { long groupCouponId; long couponId; int count; int minLimit; int maxLimit; int percent; int endHours; long endTime; List<String> userImages; }
    static final class UserCoupon { long id; long userId; long couponId; String state; int daysLeft; long endTime; }
    static final class Coin { long userId; int num; String description; int daysAgo; long time; }
    static final class Reseller {
        long distributorId; long userId; int status; int level; Long parentId; String invitationCode;
        String auditNotes; JsonObject info; JsonObject bank; int daysAgo; long createTime;
    }
    static final class Withdrawal { long id; long distributorId; long amount; int status; int daysAgo; long time; }
    static final class Comment {
        long id; long userId; Long orderId; Long parentId; long skuId; int score; int type; String content;
        String contentImage; String reply; String specProp; int daysAgo; long createTime; Long replyTime;
    }
    static final class AfterSale { long id; long userId; long orderId; String description; String linkman; String tel; int state; long createTime; }
    static final class Banner { String imageUrl; String hrefUrl; }
    static final class Floor { String title; int type; String mainTitle; String subTitle; List<Long> skuIds; }
    static final class Home { List<Banner> banners; List<Floor> markets; }
    static final class Version { String currVersionName; int currVersionCode; boolean forceUpdateFlag; String description; String apkFile; }
    static final class FileSeed { String name; String contentType; String base64; }

    /** The seed file's shape; after loading, these lists are the live tables. */
    static final class Seed {
        List<Shop> shops; List<Company> companies; List<Category> categories; List<Brand> brands;
        List<String> brandBanners; List<Service> services; List<Product> products; List<FlashSale> flashSales;
        List<User> users; List<Address> addresses; List<CartRow> carts; List<Order> orders;
        List<CouponTpl> coupons; List<CouponGroup> couponGroups; List<UserCoupon> userCoupons; List<Coin> coins;
        List<Reseller> resellers; List<Withdrawal> withdrawals; List<Comment> comments;
        List<AfterSale> afterSales = new ArrayList<>(); Home home; Version version; List<FileSeed> files;
    }

    final Seed t;
    final Map<Long, Sku> skus = new LinkedHashMap<>();
    private long clockOffset;
    private long nextId = 100_000;

    Store(String resource) {
        try (Reader in = new InputStreamReader(Store.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            t = new Gson().fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed " + resource, e);
        }
        long now = now();
        for (Product p : t.products) {
            for (Sku s : p.skus) {
                s.product = p;
                skus.put(s.id, s);
            }
        }
        for (FlashSale f : t.flashSales) {
            f.startTime = now + f.startHours * HOUR;
            f.endTime = now + f.endHours * HOUR;
        }
        for (CartRow c : t.carts) if (c.services == null) c.services = new ArrayList<>();
        for (User u : t.users) u.createTime = now - u.daysAgo * DAY;
        for (CouponGroup g : t.couponGroups) g.endTime = now + g.endHours * HOUR;
        for (UserCoupon c : t.userCoupons) c.endTime = now + c.daysLeft * DAY;
        for (Coin c : t.coins) c.time = now - c.daysAgo * DAY;
        for (Reseller r : t.resellers) r.createTime = now - r.daysAgo * DAY;
        for (Withdrawal w : t.withdrawals) w.time = now - w.daysAgo * DAY;
        for (Comment c : t.comments) {
            c.createTime = now - c.daysAgo * DAY;
            if (c.reply != null) c.replyTime = c.createTime + HOUR;
        }
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    void advanceClock(long millis) {
        clockOffset += millis;
    }

    long newId() {
        return ++nextId;
    }

    // ---- look-ups ----

    User user(long id) {
        for (User u : t.users) if (u.id == id) return u;
        return null;
    }

    User userByTel(String tel) {
        for (User u : t.users) if (u.tel.equals(tel)) return u;
        return null;
    }

    Shop shop(long id) {
        for (Shop s : t.shops) if (s.id == id) return s;
        return null;
    }

    Company company(Long id) {
        if (id != null) for (Company c : t.companies) if (c.id == id) return c;
        return null;
    }

    Category category(long id) {
        for (Category c : t.categories) if (c.id == id) return c;
        return null;
    }

    Brand brand(long id) {
        for (Brand b : t.brands) if (b.id == id) return b;
        return null;
    }

    Service service(long id) {
        for (Service s : t.services) if (s.id == id) return s;
        return null;
    }

    /** Finds a service item with its group: [Service, ServiceItem], or null. */
    Object[] serviceItem(long itemId) {
        for (Service s : t.services) for (ServiceItem i : s.items) if (i.id == itemId) return new Object[]{s, i};
        return null;
    }

    Order order(long id) {
        for (Order o : t.orders) if (o.orderId == id) return o;
        return null;
    }

    CouponTpl couponTpl(long id) {
        for (CouponTpl c : t.coupons) if (c.couponId == id) return c;
        return null;
    }

    Reseller resellerOfUser(long userId) {
        for (Reseller r : t.resellers) if (r.userId == userId) return r;
        return null;
    }

    Reseller resellerByCode(String code) {
        if (code != null) for (Reseller r : t.resellers) if (code.equalsIgnoreCase(r.invitationCode) && r.status == 21) return r;
        return null;
    }

    /** The running flash sale of a SKU (started, not ended, stock left), or null. */
    FlashSale activeFlashSale(long skuId) {
        long now = now();
        for (FlashSale f : t.flashSales) if (f.skuId == skuId && f.startTime <= now && now < f.endTime && f.stock > 0) return f;
        return null;
    }

    /** "Colour: Black, Storage: 64 GB" as the app's [{"name","value"}] JSON text. */
    String saleProp(Sku s) {
        List<Map<String, String>> props = new ArrayList<>();
        for (Spec spec : s.product.specs) {
            for (SpecValue v : spec.values) {
                if (s.specs.contains(v.id)) props.add(m2("name", spec.name, "value", v.value));
            }
        }
        return new Gson().toJson(props);
    }

    String skuName(Sku s) {
        StringBuilder b = new StringBuilder(s.product.name);
        for (Spec spec : s.product.specs) for (SpecValue v : spec.values) if (s.specs.contains(v.id)) b.append(' ').append(v.value);
        return b.toString();
    }

    String skuImage(Sku s) {
        return s.image != null ? s.image : s.product.image;
    }

    // ---- JSON helpers ----

    static ShopServer.ApiError fail(int code, String msg) {
        return new ShopServer.ApiError(code, msg);
    }

    static ShopServer.ApiError bad(String msg) {
        return new ShopServer.ApiError(ShopServer.BAD_REQUEST, msg);
    }

    static JsonElement get(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = get(o, k);
        if (e == null) return null;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.trim().isEmpty() ? null : s.trim();
    }

    /** A number, or a string holding one ("12"); null when absent or empty. */
    static Long lng(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null) return null;
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw bad(k + " must be a number");
        }
    }

    static Integer num(JsonObject o, String k) {
        Long v = lng(o, k);
        return v == null ? null : v.intValue();
    }

    static List<Long> ids(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        JsonElement e = get(o, k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsLong());
        return out;
    }

    static String require(JsonObject o, String k, String what) {
        String v = str(o, k);
        if (v == null) throw bad(what + " is required");
        return v;
    }

    /** A JSON object built from key/value pairs, in order; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    private static Map<String, String> m2(String k1, String v1, String k2, String v2) {
        Map<String, String> out = new LinkedHashMap<>();
        out.put(k1, v1);
        out.put(k2, v2);
        return out;
    }

    /** The app reads dates with the pattern yyyy-MM-dd HH:mm:ss. */
    static String fmt(Long millis) {
        return millis == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Reads yyyy-MM-dd HH:mm:ss, yyyy-MM-dd HH:mm or yyyy-MM-dd; null when it is none of these. */
    static Long parseTime(String s) {
        if (s == null) return null;
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(s).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}

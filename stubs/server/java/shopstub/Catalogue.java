/*
 * The catalogue of the stand-in shop server (see ShopServer): category tree, brands, product and
 * SKU details with specs, SKU choice by spec values, search with filters, sorting and paging,
 * related products, add-on services, flash sales and the home page built from them.
 */
package shopstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static shopstub.Store.bad;
import static shopstub.Store.fail;
import static shopstub.Store.lng;
import static shopstub.Store.m;
import static shopstub.Store.str;

final class Catalogue {

    private final Store db;

    Catalogue(Store db) {
        this.db = db;
    }

    Store.Sku sku(long id) {
        Store.Sku s = db.skus.get(id);
        if (s == null) throw fail(ShopServer.NOT_FOUND, "No such product: " + id);
        return s;
    }

    /** The SKU a product is listed with: its first one in stock, else its first. */
    static Store.Sku listed(Store.Product p) {
        for (Store.Sku s : p.skus) if (s.stock > 0) return s;
        return p.skus.get(0);
    }

    Map<String, Object> cateProduct(Store.Product p) {
        Store.Sku s = listed(p);
        return m("id", s.id, "name", p.name, "image", db.skuImage(s), "price", s.price, "keywords", p.keywords,
                "shopId", p.shopId, "skuType", 1);
    }

    /** The price a buyer pays for one unit now: the running flash-sale price when the call names it. */
    long unitPrice(Store.Sku s, Long activityId) {
        Store.FlashSale f = db.activeFlashSale(s.id);
        return f != null && activityId != null && f.id == activityId ? f.price : s.price;
    }

    Set<Long> withDescendants(long categoryId) {
        Set<Long> out = new HashSet<>();
        out.add(categoryId);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (Store.Category c : db.t.categories) if (c.parentId != null && out.contains(c.parentId) && out.add(c.id)) grew = true;
        }
        return out;
    }

    // ---- categories and brands ----

    private List<Object> categoryLevel(Long parentId, int level) {
        List<Store.Category> level1 = new ArrayList<>();
        for (Store.Category c : db.t.categories) if (parentId == null ? c.parentId == null : parentId.equals(c.parentId)) level1.add(c);
        level1.sort((a, b) -> Integer.compare(a.seq, b.seq));
        List<Object> out = new ArrayList<>();
        for (Store.Category c : level1) {
            List<String> images = new ArrayList<>();
            if (c.image != null) images.add(c.image);
            out.add(m("id", String.valueOf(c.id), "name", c.name, "parentId", c.parentId == null ? null : String.valueOf(c.parentId),
                    "level", level, "seq", c.seq, "statusFlag", 1, "channelAppFlag", 1, "imageUrl", c.image, "imageUrls", images,
                    "children", categoryLevel(c.id, level + 1)));
        }
        return out;
    }

    Object categoryTree(ShopServer.Req r) {
        return categoryLevel(null, 1);
    }

    /** Banner images as the app's BannerBean {imageUrl, hrefUrl}. */
    private static List<Object> bannerJson(List<String> images) {
        List<Object> out = new ArrayList<>();
        if (images != null) for (String image : images) out.add(m("imageUrl", image, "hrefUrl", null));
        return out;
    }

    private static Map<String, Object> brandJson(Store.Brand b) {
        return m("id", String.valueOf(b.id), "name", b.name, "logo", b.logo,
                "banners", bannerJson(b.banners), "letter", b.letter);
    }

    Object brandHome(ShopServer.Req r) {
        Map<String, List<Object>> byLetter = new TreeMap<>();
        for (Store.Brand b : db.t.brands) byLetter.computeIfAbsent(b.letter, k -> new ArrayList<>()).add(brandJson(b));
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) groups.add(m("letter", e.getKey(), "brandList", e.getValue()));
        return m("banners", bannerJson(db.t.brandBanners), "brandListAll", groups);
    }

    Object brandDetail(ShopServer.Req r) {
        Store.Brand b = db.brand(r.id("id"));
        if (b == null) throw fail(ShopServer.NOT_FOUND, "No such brand");
        return brandJson(b);
    }

    // ---- search ----

    private static boolean matches(String word, String... texts) {
        if (word == null) return true;
        String all = String.join(" ", texts).toLowerCase(Locale.ROOT);
        for (String term : word.toLowerCase(Locale.ROOT).split("\\s+")) if (!term.isEmpty() && !all.contains(term)) return false;
        return true;
    }

    /** POST assembleQuery (PageReqSearch): word, categoryId, brandId, minPrice/maxPrice in cents, sortFiled "price" or "sales" + sortOrder. */
    Object search(ShopServer.Req r) {
        JsonObject q = r.obj();
        String word = str(q, "word");
        Long categoryId = lng(q, "categoryId");
        Long brandId = lng(q, "brandId");
        Long min = lng(q, "minPrice");
        Long max = lng(q, "maxPrice");
        Set<Long> categories = categoryId == null ? null : withDescendants(categoryId);
        List<Store.Product> hits = new ArrayList<>();
        Map<String, String> categoryMap = new LinkedHashMap<>();
        Map<String, String> brandMap = new LinkedHashMap<>();
        for (Store.Product p : db.t.products) {
            Store.Brand brand = db.brand(p.brandId);
            Store.Category category = db.category(p.categoryId);
            long price = listed(p).price;
            if (!matches(word, p.name, p.subName == null ? "" : p.subName, p.keywords == null ? "" : p.keywords, brand.name, category.name)) continue;
            if ((min != null && price < min) || (max != null && price > max)) continue;
            categoryMap.put(String.valueOf(category.id), category.name);
            brandMap.put(String.valueOf(brand.id), brand.name);
            if (categories != null && !categories.contains(p.categoryId)) continue;
            if (brandId != null && p.brandId != brandId) continue;
            hits.add(p);
        }
        boolean desc = "DESC".equalsIgnoreCase(str(q, "sortOrder"));
        if ("price".equals(str(q, "sortFiled"))) {
            hits.sort((a, b) -> desc ? Long.compare(listed(b).price, listed(a).price) : Long.compare(listed(a).price, listed(b).price));
        } else if ("sales".equals(str(q, "sortFiled"))) {
            hits.sort((a, b) -> desc ? Integer.compare(b.sales, a.sales) : Integer.compare(a.sales, b.sales));
        }
        List<Object> out = new ArrayList<>();
        for (Store.Product p : hits) out.add(cateProduct(p));
        ShopServer.Page page = new ShopServer.Page(out, q, 10);
        page.categoryMap = categoryMap;
        page.brandMap = brandMap;
        return page;
    }

    /** POST companyGoodList {companyId, categoryId}: the goods a member's company buys through the app. */
    Object companyGoods(ShopServer.Req r) {
        JsonObject q = r.obj();
        Long companyId = lng(q, "companyId");
        if (companyId == null) throw bad("companyId is required");
        if (!companyId.equals(r.user.companyId)) throw fail(ShopServer.STATE_CONFLICT, "You are not a member of this company");
        Long categoryId = lng(q, "categoryId");
        Set<Long> categories = categoryId == null ? null : withDescendants(categoryId);
        List<Object> out = new ArrayList<>();
        for (Store.Product p : db.t.products) {
            if (p.companyIds == null || !p.companyIds.contains(companyId)) continue;
            if (categories != null && !categories.contains(p.categoryId)) continue;
            out.add(cateProduct(p));
        }
        return new ShopServer.Page(out, q, 20);
    }

    // ---- product detail ----

    /** GET assemble/sku/1/detail/{id} and POST good/1/goodDetail/{id}: the ProductDetail of SKU id. */
    Object detail(ShopServer.Req r) {
        Store.Sku s = sku(r.id("id"));
        Store.Product p = s.product;
        Store.Brand brand = db.brand(p.brandId);
        List<Object> specData = new ArrayList<>();
        List<Object> checked = new ArrayList<>();
        Map<String, String> specMap = new LinkedHashMap<>();
        for (Store.Spec spec : p.specs) {
            List<Object> values = new ArrayList<>();
            int seq = 0;
            for (Store.SpecValue v : spec.values) {
                values.add(m("id", v.id, "seq", String.valueOf(++seq), "value", v.value));
                if (s.specs.contains(v.id)) {
                    checked.add(m("id", spec.id, "valueId", v.id));
                    specMap.put(String.valueOf(spec.id), v.value);
                }
            }
            specData.add(m("id", spec.id, "name", spec.name, "values", values));
        }
        Store.FlashSale flash = db.activeFlashSale(s.id);
        return m("id", s.id, "name", p.name, "subName", p.subName, "keywords", p.keywords,
                "sellPrice", s.marketPrice != null ? s.marketPrice : s.price, "price", s.price,
                "brandName", brand.name, "brandId", brand.id, "brandImageUrl", brand.logo,
                "shareUrl", "http://www.shop.example/goods/" + s.id, "shareImage", db.skuImage(s),
                "specPropData", specData, "majorPropData", p.majorProps == null ? new ArrayList<>() : p.majorProps,
                "banners", p.banners == null ? new ArrayList<>() : p.banners, "remark", p.remark, "inventory", s.stock,
                "speciImage", db.skuImage(s), "specPropCheckData", checked,
                "remarkImages", p.remarkImages == null ? new ArrayList<>() : p.remarkImages,
                "sales", String.valueOf(p.sales), "burstingPrice", flash == null ? null : flash.price, "specPropMap", specMap);
    }

    /** POST goodQuery {skuId, specPropCheckData:[{id, valueId}]}: the sibling SKU with the chosen spec values. */
    Object querySku(ShopServer.Req r) {
        JsonObject q = r.obj();
        Long skuId = lng(q, "skuId");
        if (skuId == null) throw bad("skuId is required");
        Store.Product p = sku(skuId).product;
        List<Long> wanted = new ArrayList<>();
        JsonElement chosen = q.get("specPropCheckData");
        if (chosen != null && chosen.isJsonArray()) {
            for (JsonElement e : chosen.getAsJsonArray()) {
                Long v = lng(e.getAsJsonObject(), "valueId");
                if (v != null) wanted.add(v);
            }
        }
        for (Store.Sku s : p.skus) {
            if (s.specs.containsAll(wanted)) {
                return m("name", db.skuName(s), "sellPrice", s.marketPrice != null ? s.marketPrice : s.price, "price", s.price,
                        "inventory", s.stock, "imageUrl", db.skuImage(s), "id", s.id);
            }
        }
        throw fail(ShopServer.NOT_FOUND, "This combination is not available");
    }

    /** GET skuRelationList/{relationType}/{id}: 1 the product's parts and accessories, 2 others from its top category. */
    Object related(ShopServer.Req r) {
        Store.Sku s = sku(r.id("id"));
        String type = r.var("relationType");
        List<Store.Sku> picked = new ArrayList<>();
        if ("1".equals(type)) {
            if (s.product.related != null) for (Long id : s.product.related) picked.add(sku(id));
        } else if ("2".equals(type)) {
            Store.Category top = db.category(s.product.categoryId);
            while (top.parentId != null) top = db.category(top.parentId);
            Set<Long> family = withDescendants(top.id);
            for (Store.Product p : db.t.products) {
                if (p != s.product && family.contains(p.categoryId) && picked.size() < 6) picked.add(listed(p));
            }
        } else {
            throw bad("Unknown relationType " + type);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Sku x : picked) {
            out.add(m("skuId", x.id, "name", x.product.name, "image", db.skuImage(x), "relationType", Integer.valueOf(type),
                    "skuType", 1, "price", x.price, "isSelect", false));
        }
        return out;
    }

    static Map<String, Object> serviceItemJson(Store.Service s, Store.ServiceItem i) {
        return m("id", i.id, "serviceId", s.id, "serviceItemId", i.id, "serviceItemName", i.name, "retailPrice", i.price,
                "serviceName", s.name, "serviceInstanceId", i.id);
    }

    /** POST skuService/list {skuId, skuType}: the add-on services a SKU can be bought with. */
    Object services(ShopServer.Req r) {
        Long skuId = lng(r.obj(), "skuId");
        if (skuId == null) throw bad("skuId is required");
        List<Object> out = new ArrayList<>();
        Store.Product p = sku(skuId).product;
        if (p.serviceIds != null) {
            for (Long id : p.serviceIds) {
                Store.Service s = db.service(id);
                List<Object> items = new ArrayList<>();
                for (Store.ServiceItem i : s.items) items.add(serviceItemJson(s, i));
                out.add(m("id", s.id, "name", s.name, "icon", s.icon, "description", s.description, "serviceItems", items));
            }
        }
        return out;
    }

    /** GET skuDetailMarketing/{skuId}: the SKU's flash sale (running or coming) and its promotions. */
    Object marketing(ShopServer.Req r) {
        Store.Sku s = sku(r.id("skuId"));
        long now = db.now();
        Map<String, Object> bursting = null;
        for (Store.FlashSale f : db.t.flashSales) {
            if (f.skuId == s.id && now < f.endTime) {
                bursting = m("currentTime", now, "startTime", f.startTime, "endTime", f.endTime, "id", f.id, "price", f.price,
                        "skuId", s.id, "skuName", db.skuName(s), "statusFlag", f.startTime <= now ? 1 : 2, "stock", f.stock,
                        "useCoin", 2, "userBuyLimit", f.userBuyLimit, "activityType", f.activityType);
            }
        }
        return m("burstingData", bursting, "promotionItems", s.product.promotions == null ? new ArrayList<>() : s.product.promotions);
    }

    // ---- home page ----

    private Map<String, Object> floorItem(Store.Sku s) {
        return m("id", s.id, "image", db.skuImage(s), "name", s.product.name, "price", s.price, "type", 1);
    }

    Object home(ShopServer.Req r) {
        long now = db.now();
        List<Object> flash = new ArrayList<>();
        for (Store.FlashSale f : db.t.flashSales) {
            if (now >= f.endTime) continue;
            Map<String, Object> item = floorItem(sku(f.skuId));
            boolean running = f.startTime <= now;
            item.put("secKillPrice", f.price);
            item.put("countDown", ((running ? f.endTime : f.startTime) - now) / 1000);
            item.put("status", running ? 1 : 2);
            flash.add(item);
        }
        List<Object> activity = new ArrayList<>();
        if (!flash.isEmpty()) activity.add(m("title", "Flash sale", "type", 2, "status", 1, "products", flash));
        List<Object> markets = new ArrayList<>();
        for (Store.Floor f : db.t.home.markets) {
            List<Object> items = new ArrayList<>();
            for (Long id : f.skuIds) items.add(floorItem(sku(id)));
            markets.add(m("title", f.title, "type", f.type, "status", 1, "mainTitle", f.mainTitle, "subTitle", f.subTitle, "products", items));
        }
        List<Object> categories = new ArrayList<>();
        for (Store.Category c : db.t.categories) {
            // The home floors name second-level categories: CategoryDetailAct opens one with its children as tabs.
            if (c.parentId == null || !topLevel(c.parentId)) continue;
            Set<Long> family = withDescendants(c.id);
            List<Object> products = new ArrayList<>();
            for (Store.Product p : db.t.products) if (family.contains(p.categoryId) && products.size() < 4) products.add(cateProduct(p));
            categories.add(m("id", c.id, "name", c.name, "imageUrl", c.image, "products", products));
        }
        return m("banners", db.t.home.banners, "activityDatas", activity, "markets", markets, "categorys", categories);
    }

    private boolean topLevel(Long id) {
        for (Store.Category c : db.t.categories) if (c.id == id.longValue()) return c.parentId == null;
        return false;
    }
}

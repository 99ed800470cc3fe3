/*
 * Coupons and resellers of the stand-in shop server (see ShopServer): coupon group buys and the
 * user's coupons; the reseller ("distributor") application, bank card, invited resellers, the
 * orders placed through a reseller with their commission (5% of the paid amount: waiting while
 * the order runs, earned when it is done, void when it is cancelled) and withdrawals.
 * Reseller states: 2 none, 11 under review, 21 approved, 31 rejected; commission, reseller-order
 * and withdrawal states: 11 waiting, 21 done, 31 void.
 */
package shopstub;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static shopstub.Store.bad;
import static shopstub.Store.fail;
import static shopstub.Store.fmt;
import static shopstub.Store.lng;
import static shopstub.Store.m;
import static shopstub.Store.num;
import static shopstub.Store.str;

final class Marketing {

    private final Store db;
    private final Orders orders;

    Marketing(Store db, Orders orders) {
        this.db = db;
        this.orders = orders;
    }

    // ---- coupons ----

    private Map<String, Object> groupJson(Store.CouponGroup g) {
        Store.CouponTpl t = db.couponTpl(g.couponId);
        return m("count", g.count, "couponId", t.couponId, "groupCouponId", g.groupCouponId, "image", t.image, "name", t.name,
                "percent", g.percent, "price", t.price, "time", Math.max(0, (g.endTime - db.now()) / 1000),
                "maxLimit", (long) g.maxLimit, "minLimit", (long) g.minLimit, "minMoney", t.minMoney);
    }

    Object groups(ShopServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.CouponGroup g : db.t.couponGroups) out.add(groupJson(g));
        return out;
    }

    Object groupDetail(ShopServer.Req r) {
        for (Store.CouponGroup g : db.t.couponGroups) {
            if (g.groupCouponId == r.id("groupCouponId") && g.couponId == r.id("couponId")) {
                Map<String, Object> d = groupJson(g);
                d.put("userImages", g.userImages);
                return d;
            }
        }
        throw fail(ShopServer.NOT_FOUND, "No such coupon pack");
    }

    /** POST user/1/coupon {statusFlag, state "12" unused / "13" used / "14,15" expired}. */
    Object userCoupons(ShopServer.Req r) {
        JsonObject q = r.obj();
        String states = str(q, "state");
        List<String> wanted = states == null ? null : Arrays.asList(states.replace(" ", "").split(","));
        List<Store.UserCoupon> mine = new ArrayList<>();
        for (Store.UserCoupon c : db.t.userCoupons) if (c.userId == r.user.id && (wanted == null || wanted.contains(orders.couponState(c)))) mine.add(c);
        mine.sort((a, b) -> Long.compare(b.endTime, a.endTime));
        List<Object> out = new ArrayList<>();
        for (Store.UserCoupon c : mine) out.add(orders.couponItem(c));
        return new ShopServer.Page(out, q, 20);
    }

    // ---- reseller ----

    private Store.Reseller mine(ShopServer.Req r, boolean approved) {
        Store.Reseller x = db.resellerOfUser(r.user.id);
        if (x == null || (approved && x.status != 21)) throw fail(ShopServer.STATE_CONFLICT, approved ? "You are not an approved reseller" : "You have not applied to be a reseller");
        return x;
    }

    private static long commission(Store.Order o) {
        return o.payAmount * 5 / 100;
    }

    private static int commissionState(Store.Order o) {
        if ("21".equals(o.state)) return 21;
        return Arrays.asList("32", "41", "42").contains(o.state) ? 31 : 11;
    }

    private List<Store.Order> sold(Store.Reseller x) {
        orders.sweep();
        List<Store.Order> out = new ArrayList<>();
        for (Store.Order o : db.t.orders) if (x.distributorId == nz(o.distributorId)) out.add(o);
        out.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return out;
    }

    private static long nz(Long v) {
        return v == null ? -1 : v;
    }

    private List<Store.Withdrawal> withdrawalsOf(Store.Reseller x) {
        List<Store.Withdrawal> out = new ArrayList<>();
        for (Store.Withdrawal w : db.t.withdrawals) if (w.distributorId == x.distributorId) out.add(w);
        out.sort((a, b) -> Long.compare(b.time, a.time));
        return out;
    }

    private long available(Store.Reseller x) {
        long sum = 0;
        for (Store.Order o : sold(x)) if (commissionState(o) == 21) sum += commission(o);
        for (Store.Withdrawal w : withdrawalsOf(x)) if (w.status != 31) sum -= w.amount;
        return sum;
    }

    static String qrContent(Store.Reseller x) {
        String extra = Base64.getEncoder().encodeToString(("{\"invitationCode\":\"" + x.invitationCode + "\"}").getBytes(StandardCharsets.UTF_8));
        try {
            return "http://www.shop.example/invite?type=10003&extra=" + URLEncoder.encode(extra, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where this server draws the QR image of an approved reseller's invitation. */
    static String qrImageUrl(ShopServer.Req r, Store.Reseller x) {
        return r.base() + "qr/invite/" + x.distributorId + ".png";
    }

    /** GET /qr/invite/{distributorId}.png: a PNG QR code of the reseller's invitation, drawn from its current data. */
    Object inviteQr(ShopServer.Req r) throws IOException {
        Store.Reseller x = null;
        for (Store.Reseller y : db.t.resellers) if ((y.distributorId + ".png").equals(r.var("file")) && y.status == 21) x = y;
        if (x == null) throw ShopServer.missing("No such reseller");
        try {
            BitMatrix bits = new QRCodeWriter().encode(qrContent(x), BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
            for (int py = 0; py < bits.getHeight(); py++) {
                for (int px = 0; px < bits.getWidth(); px++) image.setRGB(px, py, bits.get(px, py) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new ShopServer.Raw(png.toByteArray(), "image/png");
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET distribution/1/index: ResellerGeneralBean (status 2 when the user never applied). */
    Object resellerIndex(ShopServer.Req r) {
        Store.Reseller x = db.resellerOfUser(r.user.id);
        if (x == null) return m("status", 2);
        long waiting = 0;
        long income = 0;
        for (Store.Order o : sold(x)) {
            if (commissionState(o) == 11) waiting += commission(o);
            if (commissionState(o) == 21) income += commission(o);
        }
        JsonObject info = x.info.deepCopy();
        info.addProperty("distributorId", x.distributorId);
        info.addProperty("level", x.level);
        info.addProperty("invitationCodeFlag", x.status == 21 ? 1 : 2);
        if (x.status == 21) info.addProperty("qrCode", qrImageUrl(r, x));
        return m("auditNotes", x.auditNotes, "availableAmount", available(x), "invitationCode", x.status == 21 ? x.invitationCode : null,
                "distributorFinance", x.bank, "distributor", info, "distributorId", x.distributorId, "status", x.status,
                "totalIncome", income, "waitingAmount", waiting);
    }

    private static JsonObject info(JsonObject b) {
        if (str(b, "name") == null || str(b, "phone") == null) throw bad("Name and phone are required");
        JsonObject info = b.deepCopy();
        for (String k : new String[]{"distributorId", "level", "qrCode", "invitationCodeFlag"}) info.remove(k);
        return info;
    }

    /** POST distributor/apply (ResellerInfoBean): the application goes under review. */
    Object applyReseller(ShopServer.Req r) {
        JsonObject b = r.obj();
        Store.Reseller x = db.resellerOfUser(r.user.id);
        if (x != null && x.status != 31) throw fail(ShopServer.STATE_CONFLICT, x.status == 21 ? "You are already a reseller" : "Your application is under review");
        if (x == null) {
            x = new Store.Reseller();
            x.distributorId = db.newId();
            x.userId = r.user.id;
            x.invitationCode = "R" + x.distributorId;
            x.createTime = db.now();
            Store.Reseller parent = db.resellerByCode(r.user.inviterCode);
            x.parentId = parent == null ? null : parent.distributorId;
            x.level = parent == null ? 1 : 2;
            db.t.resellers.add(x);
        }
        x.info = info(b);
        x.status = 11;
        x.auditNotes = null;
        return null;
    }

    /** PUT distributor/update (ResellerInfoBean with distributorId): a rejected application is sent again. */
    Object updateReseller(ShopServer.Req r) {
        JsonObject b = r.obj();
        Store.Reseller x = mine(r, false);
        if (!Long.valueOf(x.distributorId).equals(lng(b, "distributorId"))) throw fail(ShopServer.NOT_FOUND, "No such reseller");
        x.info = info(b);
        if (x.status == 31) {
            x.status = 11;
            x.auditNotes = null;
        }
        return null;
    }

    /** The shop's review of an application under review: 21 approved, or 31 rejected with the notes. */
    void review(String tel, boolean approve, String notes) {
        Store.User u = db.userByTel(tel);
        Store.Reseller x = u == null ? null : db.resellerOfUser(u.id);
        if (x == null || x.status != 11) throw new IllegalStateException("no application under review for " + tel);
        x.status = approve ? 21 : 31;
        x.auditNotes = approve ? null : notes;
    }

    /** POST distributor/income/queryPage: the commission of each order placed through the reseller. */
    Object incomes(ShopServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Order o : sold(mine(r, true))) out.add(m("amount", commission(o), "createTime", fmt(o.createTime), "id", o.orderId, "status", commissionState(o)));
        return new ShopServer.Page(out, r.obj(), 20);
    }

    Object withdrawals(ShopServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Withdrawal w : withdrawalsOf(mine(r, true))) out.add(m("amount", w.amount, "createTime", fmt(w.time), "id", w.id, "status", w.status));
        return new ShopServer.Page(out, r.obj(), 20);
    }

    /** POST distributor/order/queryPage {status 11/21/31 or none}. */
    Object resellerOrders(ShopServer.Req r) {
        JsonObject q = r.obj();
        Integer status = num(q, "status");
        List<Object> out = new ArrayList<>();
        for (Store.Order o : sold(mine(r, true))) {
            if (status != null && status != 0 && status != commissionState(o)) continue;
            Store.User buyer = db.user(o.userId);
            int count = 0;
            List<String> images = new ArrayList<>();
            for (Store.OrderLine l : o.lines) {
                count += l.num;
                images.add(l.image);
            }
            out.add(m("avatarUrl", buyer.photo, "distributorName", buyer.nickName, "payAmount", o.payAmount,
                    "shopName", o.orderType == 1 ? db.shop(db.skus.get(o.lines.get(0).skuId).product.shopId).name : null,
                    "skuCount", count, "status", commissionState(o), "skuUrl", images));
        }
        return new ShopServer.Page(out, q, 20);
    }

    /** POST distributor/invited/queryPage: the resellers who joined under this one. */
    Object invited(ShopServer.Req r) {
        Store.Reseller me = mine(r, true);
        List<Object> out = new ArrayList<>();
        for (Store.Reseller x : db.t.resellers) {
            if (x.parentId == null || x.parentId != me.distributorId) continue;
            Store.User u = db.user(x.userId);
            out.add(m("createTime", fmt(x.createTime), "distributorId", x.distributorId, "distributorName", u.nickName, "avatarUrl", u.photo));
        }
        return new ShopServer.Page(out, r.obj(), 20);
    }

    Object removeInvited(ShopServer.Req r) {
        Store.Reseller me = mine(r, true);
        for (Store.Reseller x : db.t.resellers) {
            if (x.distributorId == r.id("id") && x.parentId != null && x.parentId == me.distributorId) {
                x.parentId = null;
                return null;
            }
        }
        throw fail(ShopServer.NOT_FOUND, "No such invited reseller");
    }

    /** POST distributor/withdraw/apply {amount}: at least 100 cents, at most the available amount, to the bank card. */
    Object applyWithdraw(ShopServer.Req r) {
        Store.Reseller me = mine(r, true);
        Long amount = lng(r.obj(), "amount");
        if (me.bank == null) throw fail(ShopServer.STATE_CONFLICT, "Please add a bank card first");
        if (amount == null || amount < 100) throw bad("The amount must be at least 1.00");
        if (amount > available(me)) throw fail(ShopServer.STATE_CONFLICT, "The amount is more than is available");
        for (Store.Withdrawal w : withdrawalsOf(me)) if (w.status == 11) throw fail(ShopServer.STATE_CONFLICT, "A withdrawal is already in progress");
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = db.newId();
        w.distributorId = me.distributorId;
        w.amount = amount;
        w.status = 11;
        w.time = db.now();
        db.t.withdrawals.add(w);
        return null;
    }

    /** GET distributor/withdraw/status: the latest withdrawal's state (11 in progress, 21 done, 31 refused), none when there is none. */
    Object withdrawStatus(ShopServer.Req r) {
        List<Store.Withdrawal> all = withdrawalsOf(mine(r, true));
        return all.isEmpty() ? m() : m("status", all.get(0).status);
    }

    private JsonObject bank(ShopServer.Req r, Store.Reseller me) {
        JsonObject b = r.obj();
        String account = str(b, "bankAccount");
        if (str(b, "bankName") == null || str(b, "bankCardholder") == null || account == null || account.length() < 4) {
            throw bad("Bank name, card holder and a card number are required");
        }
        JsonObject bank = b.deepCopy();
        bank.addProperty("distributorId", me.distributorId);
        return bank;
    }

    Object addBank(ShopServer.Req r) {
        Store.Reseller me = mine(r, true);
        if (me.bank != null) throw fail(ShopServer.STATE_CONFLICT, "A bank card is already bound");
        me.bank = bank(r, me);
        return null;
    }

    Object updateBank(ShopServer.Req r) {
        Store.Reseller me = mine(r, true);
        if (me.bank == null) throw fail(ShopServer.STATE_CONFLICT, "No bank card is bound yet");
        me.bank = bank(r, me);
        return null;
    }
}

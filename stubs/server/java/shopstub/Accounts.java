/*
 * Users, sign-in and addresses of the stand-in shop server (see ShopServer): password and SMS-code
 * login, registration, password reset, WeChat sign-in and binding, tokens, the user profile, coins
 * and the per-user address book. The SMS gateway is stood in for by the log: each code is written
 * there for the person running the server (and kept for ShopServer.lastSmsCode); codes expire after
 * five minutes and are used up by the call they are for.
 */
package shopstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static shopstub.Store.bad;
import static shopstub.Store.fail;
import static shopstub.Store.fmt;
import static shopstub.Store.m;
import static shopstub.Store.num;
import static shopstub.Store.require;
import static shopstub.Store.str;

final class Accounts {

    private static final long CODE_LIFETIME = 5 * Store.MINUTE;

    private static final class SmsCode {
        final String code;
        final long expires;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final Store db;
    private final PrintStream log;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    /** Tokens handed to a WeChat sign-in that has no user yet; they work once the openId is bound. */
    private final Map<String, String> pendingTokens = new HashMap<>();

    Accounts(Store db, PrintStream log) {
        this.db = db;
        this.log = log;
    }

    Store.User userOfToken(String token) {
        Long id = token == null ? null : tokens.get(token.trim());
        return id == null ? null : db.user(id);
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        return token.toString();
    }

    private String issueToken(long userId) {
        String token = newToken();
        tokens.put(token, userId);
        return token;
    }

    // ---- SMS codes ----

    private void sendCode(String tel) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(tel, new SmsCode(code, db.now() + CODE_LIFETIME));
        log.println("[shopstub] SMS to " + tel + ": your verification code is " + code + " (valid 5 minutes)");
    }

    private void checkCode(String tel, String code, boolean useUp) {
        SmsCode sent = codes.get(tel);
        if (code == null || sent == null || sent.expires <= db.now() || !sent.code.equals(code.trim())) {
            throw fail(ShopServer.BAD_REQUEST, "The verification code is wrong or has expired");
        }
        if (useUp) codes.remove(tel);
    }

    String lastCode(String tel) {
        SmsCode sent = codes.get(tel);
        return sent == null || sent.expires <= db.now() ? null : sent.code;
    }

    private static String tel(String tel) {
        if (tel == null || !tel.matches("1\\d{10}")) throw bad("Please enter a valid mobile number");
        return tel;
    }

    /** GET getAuthCode/{tel}/{type}: type 1 registration (number must be new), 2 login or reset (number must exist), -1 binding. */
    Object sendAuthCode(ShopServer.Req r) {
        String tel = tel(r.var("tel"));
        String type = r.var("type");
        if ("1".equals(type) && db.userByTel(tel) != null) throw fail(ShopServer.STATE_CONFLICT, "This number is already registered");
        if ("2".equals(type) && db.userByTel(tel) == null) throw fail(ShopServer.NOT_FOUND, "This number is not registered");
        if (!"1".equals(type) && !"2".equals(type) && !"-1".equals(type)) throw bad("Unknown code type " + type);
        sendCode(tel);
        return null;
    }

    /** POST verificationCode {exist, invitationCode, tel}: the registration code; exist 1 means the number must be new. */
    Object sendRegisterCode(ShopServer.Req r) {
        JsonObject b = r.obj();
        String tel = tel(str(b, "tel"));
        Integer exist = num(b, "exist");
        if (Integer.valueOf(1).equals(exist) && db.userByTel(tel) != null) throw fail(ShopServer.STATE_CONFLICT, "This number is already registered");
        if (Integer.valueOf(2).equals(exist) && db.userByTel(tel) == null) throw fail(ShopServer.NOT_FOUND, "This number is not registered");
        String invitation = str(b, "invitationCode");
        if (invitation != null && db.resellerByCode(invitation) == null) throw fail(ShopServer.NOT_FOUND, "The invitation code does not exist");
        sendCode(tel);
        return null;
    }

    Object checkAuthCode(ShopServer.Req r) {
        JsonObject b = r.obj();
        checkCode(tel(str(b, "tel")), str(b, "authCode"), false);
        return null;
    }

    Object checkInvitationCode(ShopServer.Req r) {
        if (db.resellerByCode(r.var("code")) == null) throw fail(ShopServer.NOT_FOUND, "The invitation code does not exist");
        return null;
    }

    // ---- login, registration, password ----

    private Map<String, Object> loginResponse(Store.User u, String token) {
        return m("userId", u.id, "token", token, "bindTelFlag", 1, "openId", u.openId,
                "bindInvitationCodeFlag", u.inviterCode != null ? 1 : 2, "needBind", false);
    }

    /** POST login: loginType 1 password, 2 SMS code, 3 WeChat (body {code, loginType}). */
    Object login(ShopServer.Req r) {
        JsonObject b = r.obj();
        Integer type = num(b, "loginType");
        if (Integer.valueOf(3).equals(type)) return weixinLogin(require(b, "code", "The WeChat code"));
        String tel = tel(str(b, "tel"));
        Store.User u = db.userByTel(tel);
        if (Integer.valueOf(1).equals(type)) {
            String password = str(b, "password");
            if (u == null || u.password == null || !u.password.equals(password)) throw fail(ShopServer.BAD_REQUEST, "Wrong mobile number or password");
        } else if (Integer.valueOf(2).equals(type)) {
            if (u == null) throw fail(ShopServer.NOT_FOUND, "This number is not registered");
            checkCode(tel, str(b, "authCode"), true);
        } else {
            throw bad("Unknown loginType " + type);
        }
        return loginResponse(u, issueToken(u.id));
    }

    /** Stand-in for WeChat's code-to-openId exchange: the same code always names the same WeChat user. */
    private Object weixinLogin(String code) {
        // WeChat's real exchange accepts a code only once and only for about five minutes. Here
        // any string, reused any number of times, yields an openId: "wx" followed by the first 26
        // hex digits of the code's SHA-256.
        String openId = "wx" + sha256(code).substring(0, 26);
        for (Store.User u : db.t.users) if (openId.equals(u.openId)) return loginResponse(u, issueToken(u.id));
        String pending = newToken();
        pendingTokens.put(pending, openId);
        return m("token", pending, "bindTelFlag", 2, "openId", openId, "bindInvitationCodeFlag", 2, "needBind", true);
    }

    private void bindOpenId(Store.User u, String openId) {
        if (!pendingTokens.containsValue(openId)) throw fail(ShopServer.NOT_FOUND, "Unknown WeChat account, please sign in with WeChat again");
        for (Store.User other : db.t.users) if (openId.equals(other.openId)) throw fail(ShopServer.STATE_CONFLICT, "This WeChat account is already bound");
        if (u.openId != null) throw fail(ShopServer.STATE_CONFLICT, "This number is already bound to another WeChat account");
        u.openId = openId;
        for (Iterator<Map.Entry<String, String>> it = pendingTokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equals(openId)) {
                tokens.put(e.getKey(), u.id);
                it.remove();
            }
        }
    }

    /** POST register {tel, authCode, invitationCode, openId}: a new user, signed in. */
    Object register(ShopServer.Req r) {
        JsonObject b = r.obj();
        String tel = tel(str(b, "tel"));
        if (db.userByTel(tel) != null) throw fail(ShopServer.STATE_CONFLICT, "This number is already registered");
        String invitation = str(b, "invitationCode");
        Store.Reseller inviter = db.resellerByCode(invitation);
        if (invitation != null && inviter == null) throw fail(ShopServer.NOT_FOUND, "The invitation code does not exist");
        String openId = str(b, "openId");
        if (openId != null && !pendingTokens.containsValue(openId)) throw fail(ShopServer.NOT_FOUND, "Unknown WeChat account, please sign in with WeChat again");
        checkCode(tel, str(b, "authCode"), true);
        Store.User u = new Store.User();
        u.id = db.newId();
        u.tel = tel;
        u.nickName = "User " + tel.substring(7);
        u.inviterCode = inviter == null ? null : inviter.invitationCode;
        u.createTime = db.now();
        db.t.users.add(u);
        if (openId != null) bindOpenId(u, openId);
        return loginResponse(u, issueToken(u.id));
    }

    /** POST bindUserWx {tel, authCode, openId, password}: binds a WeChat account to a (new or existing) number. */
    Object bindWeixin(ShopServer.Req r) {
        JsonObject b = r.obj();
        String tel = tel(str(b, "tel"));
        String openId = require(b, "openId", "The WeChat account");
        if (!pendingTokens.containsValue(openId)) throw fail(ShopServer.NOT_FOUND, "Unknown WeChat account, please sign in with WeChat again");
        checkCode(tel, str(b, "authCode"), true);
        Store.User u = db.userByTel(tel);
        if (u == null) {
            u = new Store.User();
            u.id = db.newId();
            u.tel = tel;
            u.nickName = "User " + tel.substring(7);
            u.password = str(b, "password");
            u.createTime = db.now();
            db.t.users.add(u);
        }
        bindOpenId(u, openId);
        return null;
    }

    /** POST forgetPwd {tel, authCode, password}. */
    Object resetPassword(ShopServer.Req r) {
        JsonObject b = r.obj();
        String tel = tel(str(b, "tel"));
        Store.User u = db.userByTel(tel);
        if (u == null) throw fail(ShopServer.NOT_FOUND, "This number is not registered");
        String password = str(b, "password");
        if (password == null || password.length() < 6) throw bad("The password needs at least 6 characters");
        checkCode(tel, str(b, "authCode"), true);
        u.password = password;
        return null;
    }

    /** POST bind, body a JSON string (a scanned QR code's extra): binds the user to the inviting reseller. */
    Object bindInviter(ShopServer.Req r) {
        JsonElement e = r.json();
        String code = e != null && e.isJsonPrimitive() ? e.getAsString().trim() : null;
        Store.Reseller inviter = db.resellerByCode(code);
        if (inviter == null) throw fail(ShopServer.NOT_FOUND, "This QR code is not a valid invitation");
        if (inviter.userId == r.user.id) throw fail(ShopServer.STATE_CONFLICT, "You cannot bind your own invitation");
        if (r.user.inviterCode != null) throw fail(ShopServer.STATE_CONFLICT, "You are already bound to an inviter");
        r.user.inviterCode = inviter.invitationCode;
        return "Bound to " + db.user(inviter.userId).nickName;
    }

    // ---- profile and coins ----

    Object userInfo(ShopServer.Req r) {
        Store.User u = r.user;
        Store.Reseller own = db.resellerOfUser(u.id);
        Store.Reseller inviter = db.resellerByCode(u.inviterCode);
        Store.Company company = db.company(u.companyId);
        String qr = null;
        if (own != null && own.status == 21) {
            qr = Marketing.qrContent(own);
        }
        return m("userId", String.valueOf(u.id), "nickName", u.nickName, "tel", u.tel, "createTime", fmt(u.createTime),
                "photo", u.photo, "companyId", u.companyId, "companyName", company == null ? null : company.name,
                "distributorCode", inviter == null ? null : inviter.distributorId,
                "isDistributor", own != null && own.status == 21 ? 1 : 2,
                "invitationCode", u.inviterCode, "invitationCodeFlag", u.inviterCode != null ? 1 : 2,
                "invitationQrCodeContent", qr, "invitationQrCode", qr == null ? null : Marketing.qrImageUrl(r, own));
    }

    Object totalCoins(ShopServer.Req r) {
        return m("totalWqb", r.user.wqb);
    }

    Object coinRecords(ShopServer.Req r) {
        List<Object> out = new ArrayList<>();
        List<Store.Coin> mine = new ArrayList<>();
        for (Store.Coin c : db.t.coins) if (c.userId == r.user.id) mine.add(c);
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        for (Store.Coin c : mine) out.add(m("updateTime", fmt(c.time), "num", c.num, "description", c.description));
        return new ShopServer.Page(out, r.obj(), 15);
    }

    // ---- addresses ----

    List<Store.Address> addresses(long userId) {
        List<Store.Address> out = new ArrayList<>();
        for (Store.Address a : db.t.addresses) if (a.userId == userId) out.add(a);
        out.sort((a, b) -> a.defaultFlag != b.defaultFlag ? Integer.compare(a.defaultFlag, b.defaultFlag) : Long.compare(a.addressId, b.addressId));
        return out;
    }

    Store.Address address(long userId, long id) {
        for (Store.Address a : db.t.addresses) if (a.userId == userId && a.addressId == id) return a;
        throw fail(ShopServer.NOT_FOUND, "No such address");
    }

    static Map<String, Object> addressJson(Store.Address a) {
        return a == null ? null : m("addressId", a.addressId, "area", a.area, "city", a.city, "consignee", a.consignee,
                "defaultFlag", a.defaultFlag, "detail", a.detail, "phone", a.phone, "province", a.province, "street", a.street);
    }

    Object listAddresses(ShopServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Address a : addresses(r.user.id)) out.add(addressJson(a));
        return out;
    }

    private void fill(Store.Address a, JsonObject b) {
        a.consignee = require(b, "consignee", "The consignee");
        a.phone = require(b, "phone", "The phone number");
        a.province = require(b, "province", "The province");
        a.city = require(b, "city", "The city");
        a.area = str(b, "area");
        a.street = str(b, "street");
        a.detail = require(b, "detail", "The detailed address");
    }

    private void makeDefault(long userId, Store.Address chosen) {
        for (Store.Address a : addresses(userId)) a.defaultFlag = a == chosen ? 1 : 2;
    }

    Object addAddress(ShopServer.Req r) {
        JsonObject b = r.obj();
        Store.Address a = new Store.Address();
        fill(a, b);
        a.addressId = db.newId();
        a.userId = r.user.id;
        boolean first = addresses(r.user.id).isEmpty();
        a.defaultFlag = 2;
        db.t.addresses.add(a);
        if (first || Integer.valueOf(1).equals(num(b, "defaultFlag"))) makeDefault(r.user.id, a);
        return null;
    }

    Object updateAddress(ShopServer.Req r) {
        JsonObject b = r.obj();
        Long id = Store.lng(b, "addressId");
        if (id == null) throw bad("addressId is required");
        Store.Address a = address(r.user.id, id);
        fill(a, b);
        if (Integer.valueOf(1).equals(num(b, "defaultFlag"))) makeDefault(r.user.id, a);
        return null;
    }

    Object deleteAddress(ShopServer.Req r) {
        Store.Address a = address(r.user.id, r.id("id"));
        db.t.addresses.remove(a);
        List<Store.Address> rest = addresses(r.user.id);
        if (a.defaultFlag == 1 && !rest.isEmpty()) makeDefault(r.user.id, rest.get(0));
        return null;
    }

    Object setDefaultAddress(ShopServer.Req r) {
        makeDefault(r.user.id, address(r.user.id, r.id("id")));
        return null;
    }

    private static String sha256(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", x));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

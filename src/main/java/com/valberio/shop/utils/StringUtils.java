package com.valberio.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Static helpers for text, money and JSON. Money held as Long/long is in cents; a BigDecimal
 * amount is already in yuan. Every formatted amount has two decimals, for example 1250 cents gives
 * "12.50".
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * The shared Gson with the DateTime adapter, the one the app stores JSON with that it reads
     * back here (user info with its createTime, search history).
     */
    private static final Gson gson = GsonUtils.getGson();

    // ---- emptiness ----

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isStringEmpty(String text) {
        return isEmpty(text);
    }

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    // ---- equality ----

    /**
     * Two nulls are equal; null never equals a value. Otherwise values match when equal or when
     * their text is the same, so the flag 1 matches both Integer 1 and "1".
     */
    public static boolean isEqual(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.equals(b) || String.valueOf(a).equals(String.valueOf(b));
    }

    public static boolean equals(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isEquals(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isSameType(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean equalsCode(Object code, Object value) {
        return isEqual(code, value);
    }

    public static boolean matchesFlag(Object flag, Object value) {
        return isEqual(flag, value);
    }

    // ---- checks ----

    /**
     * True for a non-empty string of decimal digits only (Character.isDigit, so full-width and
     * other scripts' digits pass too); a sign or a dot fails.
     */
    public static boolean isNumeric(String text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * An 11-digit mainland mobile number starting with 13 to 19.
     */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isMobileNumber(String text) {
        return isMobile(text);
    }

    public static boolean isValidMobile(String text) {
        return isMobile(text);
    }

    public static boolean isPhoneNumber(CharSequence text) {
        return text != null && isMobile(text.toString());
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * A path on the device, that is anything not empty and not an http(s) address.
     */
    public static boolean isLocalPath(String path) {
        return !isEmpty(path) && !path.startsWith("http://") && !path.startsWith("https://");
    }

    // ---- money ----

    /**
     * Cents to yuan, exact: 1250 gives 12.50. null counts as 0.
     */
    public static BigDecimal toYuan(Long cents) {
        return BigDecimal.valueOf(cents == null ? 0L : cents.longValue(), 2);
    }

    public static String formatPrice(long cents) {
        return format(toYuan(cents));
    }

    public static String formatPrice(Long cents) {
        return format(toYuan(cents));
    }

    public static String formatPrice(BigDecimal yuan) {
        return format(yuan);
    }

    /**
     * A yuan amount with two decimals, rounded half up; null gives "0.00".
     */
    public static String format(BigDecimal yuan) {
        BigDecimal value = yuan == null ? BigDecimal.ZERO : yuan;
        return new DecimalFormat("0.00").format(value.setScale(2, RoundingMode.HALF_UP));
    }

    public static String formatAmount(Long cents) {
        return formatPrice(cents);
    }

    public static String formatMoney(long cents) {
        return formatPrice(cents);
    }

    // ---- display ----

    /**
     * Hides the middle four digits of an 11-digit number: 13812345678 gives 138****5678. Other
     * text is returned unchanged, null as "".
     */
    public static String formatTel(String tel) {
        if (tel == null) {
            return "";
        }
        if (tel.length() != 11) {
            return tel;
        }
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }

    public static String formatPhone(String tel) {
        return formatTel(tel);
    }

    public static String formatMobile(String tel) {
        return formatTel(tel);
    }

    /**
     * Shows only the last four digits, in groups of four: "6222020200001234" gives
     * "**** **** **** 1234". Accounts of four digits or fewer are returned unchanged.
     */
    public static String formatBankAccount(String account) {
        if (account == null) {
            return "";
        }
        String digits = account.replace(" ", "");
        if (digits.length() <= 4) {
            return digits;
        }
        StringBuilder builder = new StringBuilder();
        int hidden = digits.length() - 4;
        for (int i = 0; i < hidden; i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append('*');
        }
        return builder.append(' ').append(digits.substring(hidden)).toString();
    }

    /**
     * The values of a sale-property JSON list, joined by two spaces:
     * [{"name":"颜色","value":"Red"},{"name":"尺码","value":"XL"}] gives "Red  XL". Empty or
     * unreadable text gives "".
     */
    public static String formatSaleProp(String saleProp) {
        if (isEmpty(saleProp)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        try {
            JsonArray array = new JsonParser().parse(saleProp).getAsJsonArray();
            for (JsonElement element : array) {
                JsonElement value = element.getAsJsonObject().get("value");
                if (value == null || value.isJsonNull()) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append("  ");
                }
                builder.append(value.getAsString());
            }
        } catch (RuntimeException e) {
            return "";
        }
        return builder.toString();
    }

    /**
     * A WeChat request transaction id: the type followed by the current time in milliseconds.
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The activity behind a context, unwrapping ContextWrappers; null when there is none.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- JSON ----

    /**
     * null for empty or unreadable JSON.
     */
    public static <T> T fromJson(String json, Class<T> clz) {
        if (isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * A JSON array read as a list of clz. Empty text gives an empty list, unreadable text null.
     */
    public static <T> List<T> jsonToList(String json, Class<T> clz) {
        List<T> list = new ArrayList<>();
        if (isEmpty(json)) {
            return list;
        }
        try {
            for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, clz));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return list;
    }

    public static <T> List<T> parseList(String json, Class<T> clz) {
        return jsonToList(json, clz);
    }

    public static <T> List<T> parseBean(String json, Class<T> clz) {
        return jsonToList(json, clz);
    }

    /**
     * The members of an object, in order. JSON text gives JSON elements, whose toString keeps a
     * string's quotes. The "{key=value, key=value}" text of a parsed map (what toString of a Gson
     * object value gives) gives the value texts, split at ", " and at the first "=" of each pair.
     * Empty text gives an empty map.
     */
    public static Map<String, Object> toMap(String text) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (isEmpty(text)) {
            return map;
        }
        String body = text.trim();
        if (body.matches("(?s)\\{\\s*\".*")) {
            try {
                JsonObject object = new JsonParser().parse(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    map.put(entry.getKey(), entry.getValue());
                }
                return map;
            } catch (RuntimeException e) {
                map.clear();
            }
        }
        if (body.startsWith("{") && body.endsWith("}")) {
            body = body.substring(1, body.length() - 1);
        }
        for (String pair : body.split(", ")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                map.put(pair.substring(0, split).trim(), pair.substring(split + 1));
            }
        }
        return map;
    }

    public static Map<String, Object> parseToMap(String text) {
        return toMap(text);
    }
}

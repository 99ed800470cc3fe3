/*
 * Uploads, downloads and the app version of the stand-in shop server (see ShopServer). It stands
 * in for the object storage behind /erp/api/alioss/1/upload/{type}/{ids}: a multipart/form-data
 * upload (part "multipartFiles") is kept in memory and served back at the URL it answers with;
 * /files/... serves stored files, among them the seeded app update that the version call points to.
 */
package shopstub;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import static shopstub.Store.bad;
import static shopstub.Store.m;

final class Files {

    private final Store db;
    private final Map<String, ShopServer.Raw> files = new LinkedHashMap<>();

    Files(Store db) {
        this.db = db;
        for (Store.FileSeed f : db.t.files) files.put("seed/" + f.name, new ShopServer.Raw(Base64.getDecoder().decode(f.base64), f.contentType));
    }

    /** GET configmvg/1/version: the newest app version; apkUrl points at this server. */
    Object version(ShopServer.Req r) {
        Store.Version v = db.t.version;
        return m("currVersionName", v.currVersionName, "currVersionCode", v.currVersionCode, "forceUpdateFlag", v.forceUpdateFlag,
                "apkUrl", r.base() + "files/seed/" + v.apkFile, "description", v.description);
    }

    /** POST /erp/api/alioss/1/upload/{type}/{ids}, multipart part "multipartFiles": {url}. */
    Object upload(ShopServer.Req r) {
        String type = r.contentType == null ? "" : r.contentType;
        int at = type.toLowerCase().indexOf("boundary=");
        if (!type.toLowerCase().startsWith("multipart/form-data") || at < 0) throw bad("multipart/form-data is expected");
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        for (Part p : parse(r.body, boundary)) {
            if (!"multipartFiles".equals(p.name) || p.filename == null) continue;
            String name = p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            String key = r.var("type") + "/" + db.newId() + "/" + (name.isEmpty() ? "file" : name);
            files.put(key, new ShopServer.Raw(p.content, p.contentType == null ? "application/octet-stream" : p.contentType));
            return m("url", r.base() + "files/" + key);
        }
        throw bad("The part multipartFiles with a file is missing");
    }

    /** GET /files/...: a stored file. */
    Object download(ShopServer.Req r) {
        ShopServer.Raw f = files.get(r.var("**"));
        if (f == null) throw ShopServer.missing("No such file");
        return f;
    }

    // ---- multipart/form-data ----

    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] content;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase().startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    static java.util.List<Part> parse(byte[] body, String boundary) {
        java.util.List<Part> parts = new java.util.ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        if (at < 0) throw bad("Malformed multipart body");
        while (true) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return parts;
            int headersEnd = indexOf(body, crlf2, start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || next < 0 || headersEnd > next) throw bad("Malformed multipart body");
            Part p = new Part();
            for (String h : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = h.indexOf(':');
                if (colon < 0) continue;
                String key = h.substring(0, colon).trim().toLowerCase();
                String value = h.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    p.name = param(value, "name");
                    p.filename = param(value, "filename");
                } else if (key.equals("content-type")) {
                    p.contentType = value;
                }
            }
            p.content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            parts.add(p);
            at = next + 2;
        }
    }
}

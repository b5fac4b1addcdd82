// Part of the API stand-in (see ApiServer): one request's params, files and caller.
package com.ixvera.lepin.apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A parsed request: query + form (urlencoded, multipart or JSON body) params, uploaded files. */
class Req {
    final ApiServer s;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<String[]> fileNames = new ArrayList<>();
    final List<byte[]> fileBytes = new ArrayList<>();
    String token;
    String msg = "操作成功";

    private Req(ApiServer s) {
        this.s = s;
    }

    static Req parse(ApiServer s, HttpExchange ex) throws IOException {
        Req r = new Req(s);
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = ApiServer.readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            r.multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("json")) {
            Object o = JSON.parse(new String(body, StandardCharsets.UTF_8));
            if (o instanceof JSONObject) for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet())
                r.params.putIfAbsent(e.getKey(), e.getValue() instanceof String ? (String) e.getValue() : JSON.toJSONString(e.getValue()));
        } else if (body.length > 0) {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        if (r.token == null) r.token = ex.getRequestHeaders().getFirst("user-token");
        if (r.token == null) r.token = r.params.get("token");
        if (r.token == null) r.token = r.params.get("user_token");
        return r;
    }

    private void form(String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i));
            params.putIfAbsent(k, i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name == null) continue;
            if (file != null) {
                fileNames.add(new String[]{name, new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)});
                fileBytes.add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.putIfAbsent(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String a) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- params

    String str(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    boolean has(String k) {
        return !str(k).isEmpty();
    }

    /** A param the call cannot do without. */
    String need(String k, String msg) {
        if (!has(k)) throw new ApiServer.ApiError(400, msg);
        return str(k);
    }

    int i(String k, int def) {
        try {
            return has(k) ? (int) Double.parseDouble(str(k)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String k, double def) {
        try {
            return has(k) ? Double.parseDouble(str(k)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    BigDecimal money(String k) {
        try {
            return new BigDecimal(str(k));
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400, "金额错误");
        }
    }

    /** Comma separated ints (ids). */
    List<Integer> ids(String k) {
        List<Integer> l = new ArrayList<>();
        for (String p : str(k).split("[,\\[\\]\" ]+")) if (!p.isEmpty()) try {
            l.add(Integer.parseInt(p));
        } catch (NumberFormatException ignored) {
        }
        return l;
    }

    int page() {
        return Math.max(1, i("page", 1));
    }

    /** One page (page, and size/pagesize/limit as the app sends them; 10 by default). */
    <T> List<T> page(List<T> l) {
        int size = i("size", i("pagesize", i("limit", 10)));
        int from = (page() - 1) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** {"data":[page]} as the list beans with getData() read. */
    <T> JSONObject pageData(List<T> l) {
        JSONObject o = new JSONObject(true);
        o.put("total", l.size());
        o.put("current_page", page());
        o.put("data", new JSONArray(new ArrayList<>(page(l))));
        return o;
    }

    // ---------------------------------------------------------------- caller

    JSONObject userOrNull() {
        Integer id = token == null ? null : s.tokens.get(token);
        return id == null ? null : s.users.get(id);
    }

    /** The signed-in caller; refused when the token is missing or unknown. */
    JSONObject user() {
        JSONObject u = userOrNull();
        if (u == null) throw new ApiServer.ApiError(401, "请先登录");
        return u;
    }

    int uid() {
        return user().getIntValue("id");
    }
}

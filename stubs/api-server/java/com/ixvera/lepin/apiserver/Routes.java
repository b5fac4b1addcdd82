// Part of the API stand-in (see ApiServer): sign-in, profile, home/news, singles, dynamics, events, settings.
package com.ixvera.lepin.apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMGroupServer;
import com.ixvera.lepin.apiserver.ApiServer.ApiError;
import com.ixvera.lepin.apiserver.ApiServer.Handler;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/** Endpoint table: each NetUrlUtils id gets one handler. */
final class Routes {
    private Routes() {
    }

    static void on(ApiServer s, String name, String id, Handler h) {
        s.routes.put(id, h);
    }

    static ApiError refuse(String msg) {
        return new ApiError(400, msg);
    }

    static void registerAll(ApiServer s) {
        account(s);
        profile(s);
        news(s);
        singles(s);
        dynamics(s);
        events(s);
        settings(s);
        MallRoutes.register(s);
        WalletRoutes.register(s);
    }

    // ================================================================== users

    static JSONObject newUser(ApiServer s, String mobile, String password, String nickname, int sex) {
        JSONObject u = new JSONObject(true);
        int id = s.nextId();
        u.put("id", id);
        u.put("mobile", mobile);
        u.put("password", password);
        u.put("user_nickname", nickname);
        u.put("head_img", "");
        u.put("sex", sex);
        u.put("birthday", "");
        u.put("age", 0);
        u.put("constellation", "");
        u.put("city", "");
        u.put("user_type", 0);
        u.put("introduce", "");
        u.put("tags", new JSONArray());
        u.put("hobby", new JSONArray());
        u.put("info", new JSONObject());
        u.put("choose", null);
        u.put("user_money", BigDecimal.ZERO);
        u.put("vip_until", 0L);
        u.put("chat_time", 0);
        u.put("invite_code", "LP" + id);
        u.put("follows", new JSONArray());
        u.put("blacks", new JSONArray());
        u.put("photos", new JSONArray());
        u.put("is_notice", 1);
        u.put("is_public", 1);
        u.put("notes", new JSONObject());
        u.put("last_active", System.currentTimeMillis());
        u.put("reg_time", u.getLongValue("last_active"));
        s.users.put(id, u);
        return u;
    }

    static String issueToken(ApiServer s, JSONObject u) {
        String t = "tk" + Long.toHexString(s.random.nextLong() & Long.MAX_VALUE);
        s.tokens.put(t, u.getIntValue("id"));
        u.put("last_active", System.currentTimeMillis());
        return t;
    }

    /** What the login answers hold: {"userinfo":{…}} as UserBean / ThreePartiseLoginBean read it. */
    static JSONObject loginAnswer(ApiServer s, JSONObject u) {
        JSONObject i = new JSONObject(true);
        i.put("id", u.getIntValue("id"));
        i.put("user_token", issueToken(s, u));
        i.put("head_img", u.getString("head_img"));
        i.put("user_name", u.getString("user_nickname"));
        i.put("user_nickname", u.getString("user_nickname"));
        i.put("phone", u.getString("mobile"));
        i.put("mobile", u.getString("mobile"));
        i.put("is_add_iphone", u.getString("mobile") == null || u.getString("mobile").isEmpty() ? 0 : 1);
        JSONObject o = new JSONObject(true);
        o.put("userinfo", i);
        return o;
    }

    static JSONObject userOf(ApiServer s, int id) {
        JSONObject u = s.users.get(id);
        if (u == null) throw refuse("用户不存在");
        return u;
    }

    static boolean isVip(JSONObject u) {
        return u.getLongValue("vip_until") > System.currentTimeMillis();
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static String activeStatus(JSONObject u) {
        long m = (System.currentTimeMillis() - u.getLongValue("last_active")) / 60000;
        if (m < 10) return "刚刚活跃";
        if (m < 60) return m + "分钟前活跃";
        if (m < 1440) return (m / 60) + "小时前活跃";
        return (m / 1440) + "天前活跃";
    }

    static JSONArray labels(ApiServer s, JSONObject u, String key, String kind) {
        JSONArray out = new JSONArray();
        for (Object o : u.getJSONArray(key)) {
            JSONObject l = ApiServer.first(s.seed.getJSONObject("labels").getJSONArray(kind).toJavaList(JSONObject.class),
                    x -> x.getIntValue("aid") == ((Number) o).intValue());
            if (l == null) continue;
            JSONObject t = new JSONObject(true);
            t.put("id", l.getIntValue("aid"));
            t.put("title", l.getString("name"));
            out.add(t);
        }
        return out;
    }

    /** km between two points, one decimal; 0 when either is unknown. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        if ((lat1 == 0 && lng1 == 0) || (lat2 == 0 && lng2 == 0)) return 0;
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    static double distanceTo(Req r, JSONObject u) {
        JSONObject me = r.userOrNull();
        double lat = r.d("latitude", me == null ? 0 : me.getDoubleValue("latitude"));
        double lng = r.d("longitude", me == null ? 0 : me.getDoubleValue("longitude"));
        return distance(lat, lng, u.getDoubleValue("latitude"), u.getDoubleValue("longitude"));
    }

    static List<String> albums(ApiServer s, JSONObject u) {
        List<String> l = new ArrayList<>();
        if (!u.getString("head_img").isEmpty()) l.add(u.getString("head_img"));
        for (Object id : u.getJSONArray("photos")) {
            JSONObject up = s.uploads.get(((Number) id).intValue());
            if (up != null) l.add(up.getString("thumb"));
        }
        return l;
    }

    /** The city picker gives 上海, a geocode 上海市: the same city. */
    static boolean sameCity(String a, String b) {
        return b != null && a.replaceFirst("市$", "").equals(b.replaceFirst("市$", ""));
    }

    static boolean follows(JSONObject a, int b) {
        return a != null && a.getJSONArray("follows").contains(b);
    }

    static boolean blocked(JSONObject a, int b) {
        return a != null && a.getJSONArray("blacks").contains(b);
    }

    static JSONObject brief(JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("user_id", u.getIntValue("id"));
        o.put("user_nickname", u.getString("user_nickname"));
        o.put("head_img", u.getString("head_img"));
        return o;
    }

    // ================================================================== sign-in

    static String takeCode(ApiServer s, String mobile, Integer type, String code) {
        String key = type == null ? null : mobile + "|" + type;
        String want = key == null ? s.lastSms.get(mobile) : s.smsCodes.get(key);
        if (code.isEmpty()) throw refuse("请输入验证码");
        if (want == null || !want.equals(code)) throw refuse("验证码错误");
        if (key != null) s.smsCodes.remove(key);
        s.lastSms.remove(mobile);
        return code;
    }

    private static void account(ApiServer s) {
        on(s, "GETLOGINCODE", "5b5bdc44796e8", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            if (!mobile.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
            int type = r.i("type", 0);
            JSONObject u = s.userByMobile(mobile);
            if (type == 1 && u != null) throw refuse("该手机号已注册");
            if ((type == 2 || type == 7) && u == null) throw refuse("该手机号未注册");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.smsCodes.put(mobile + "|" + type, code);
            s.lastSms.put(mobile, code);
            ApiServer.LOG.info("SMS to " + mobile + " (type " + type + "): 验证码 " + code);
            r.msg = "验证码已发送";
            return null;
        });
        on(s, "VERTICLECODELOGIN", "5c78dca45ebc1", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            JSONObject u = s.userByMobile(mobile);
            takeCode(s, mobile, r.has("type") ? r.i("type", 3) : null, r.str("code"));
            if (u == null) throw refuse("该手机号未注册，请先注册");
            r.msg = "登录成功";
            return loginAnswer(s, u);
        });
        on(s, "PASSWORDLOGIN", "5c78dbfd977cf", r -> {
            JSONObject u = s.userByMobile(r.need("mobile", "手机号不能为空"));
            if (u == null) throw refuse("该手机号未注册，请先注册");
            if (!r.str("password").equals(u.getString("password"))) throw refuse("密码错误");
            r.msg = "登录成功";
            return loginAnswer(s, u);
        });
        on(s, "REGISTERACCOUNT", "5cad9f63e4f94", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            if (s.userByMobile(mobile) != null) throw refuse("该手机号已注册");
            if (r.str("password").length() < 8) throw refuse("请输入密码（8-16位数字+字母)");
            JSONObject inviter = ApiServer.first(s.users.values(), x -> r.str("invite_code").equals(x.getString("invite_code")));
            if (r.has("invite_code") && inviter == null) throw refuse("邀请码不存在");
            takeCode(s, mobile, r.i("type", 1), r.str("code"));
            JSONObject u = newUser(s, mobile, r.str("password"), r.need("nickname", "请输入昵称"), 0);
            if (r.has("invite_code")) u.put("parent_id", inviter.getIntValue("id"));
            r.msg = "注册成功";
            return loginAnswer(s, u);
        });
        on(s, "FORGETPASSWORD", "5caeeba9866aa", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            JSONObject u = s.userByMobile(mobile);
            if (u == null) throw refuse("该手机号未注册");
            if (r.str("password").length() < 8) throw refuse("请输入密码（8-16位数字+字母)");
            takeCode(s, mobile, null, r.str("code"));
            u.put("password", r.str("password"));
            r.msg = "密码修改成功";
            return null;
        });
        on(s, "WECAT_LOGIN", "5d7660a421e69", r -> {
            String union = r.need("wx_unionid", "微信授权失败");
            JSONObject u = ApiServer.first(s.users.values(), x -> union.equals(x.getString("wx_unionid")));
            if (u == null) throw new ApiError(201, "请绑定手机号");
            r.msg = "登录成功";
            return loginAnswer(s, u);
        });
        on(s, "WECAT_BIND_MOBILE", "5d7757d28d076", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            String union = r.need("unionId", "微信授权失败");
            takeCode(s, mobile, r.i("type", 5), r.str("code"));
            JSONObject u = s.userByMobile(mobile);
            if (u == null) {
                String nick = "微信用户";
                for (JSONObject wx : s.wxTokens.values()) if (union.equals(wx.getString("unionid"))) nick = wx.getString("nickname");
                u = newUser(s, mobile, r.str("password"), nick, 0);
            } else if (!r.str("password").isEmpty() && !r.str("password").equals(u.getString("password"))) {
                throw refuse("密码错误");
            }
            u.put("wx_unionid", union);
            u.put("wx_openid", r.str("openId"));
            r.msg = "绑定成功";
            return loginAnswer(s, u);
        });
        on(s, "EXIT_ACCOUNT", "5f185ac09556f", r -> {
            JSONObject u = r.user();
            String mobile = r.need("mobile", "手机号不能为空");
            if (!mobile.equals(u.getString("mobile"))) throw refuse("手机号与当前账号不符");
            takeCode(s, mobile, 7, r.str("code"));
            s.users.remove(u.getIntValue("id"));
            s.tokens.values().removeIf(v -> v == u.getIntValue("id"));
            r.msg = "账号已注销";
            return null;
        });
    }

    /** WeChat's OAuth host: /sns/oauth2/access_token?code=… and /sns/userinfo (access_token, openid). */
    static Object wechat(ApiServer s, String path, Req r) {
        JSONObject o = new JSONObject(true);
        if (path.endsWith("/oauth2/access_token")) {
            // WeChat's own access_token endpoint also requires appid, secret and grant_type, but
            // this stub reads only code. Any code held in wxCodes is exchanged for a token. A code
            // works once, because it is removed here.
            JSONObject wx = s.wxCodes.remove(r.str("code"));
            if (wx == null) {
                o.put("errcode", 40029);
                o.put("errmsg", "invalid code");
                return o;
            }
            String t = "wxat" + Long.toHexString(s.random.nextLong() & Long.MAX_VALUE);
            s.wxTokens.put(t, wx);
            o.put("access_token", t);
            // expires_in is fixed at 7200 seconds, as WeChat answers. Unlike WeChat, this stub
            // never expires the token: it stays in wxTokens, and /userinfo accepts it for as long
            // as the server runs.
            o.put("expires_in", 7200);
            o.put("openid", wx.getString("openid"));
            o.put("unionid", wx.getString("unionid"));
            o.put("scope", "snsapi_userinfo");
            return o;
        }
        if (path.endsWith("/userinfo")) {
            JSONObject wx = s.wxTokens.get(r.str("access_token"));
            if (wx == null || !wx.getString("openid").equals(r.str("openid"))) {
                o.put("errcode", 40001);
                o.put("errmsg", "invalid credential");
                return o;
            }
            o.putAll(wx);
            o.put("headimgurl", s.url() + "/static/wx_" + wx.getString("openid") + ".png");
            return o;
        }
        o.put("errcode", 404);
        o.put("errmsg", "not found");
        return o;
    }

    // ================================================================== profile

    static JSONObject mineHome(ApiServer s, JSONObject u) {
        int id = u.getIntValue("id");
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("head_img", u.getString("head_img"));
        o.put("user_nickname", u.getString("user_nickname"));
        o.put("birthday", u.getString("birthday"));
        o.put("user_money", u.getBigDecimal("user_money").toPlainString());
        o.put("is_vip", isVip(u) ? 1 : 0);
        o.put("vip_timeOut_date", isVip(u) ? day(u.getLongValue("vip_until")) : "未开通");
        int fans = 0;
        for (JSONObject x : s.users.values()) if (follows(x, id)) fans++;
        o.put("fans", fans);
        o.put("follow", u.getJSONArray("follows").size());
        o.put("photos", u.getJSONArray("photos").size());
        JSONObject cert = s.find("certification", c -> c.getIntValue("user_id") == id);
        o.put("certified_state", cert == null ? 3 : cert.getIntValue("status"));
        o.put("is_cer", cert != null && cert.getIntValue("status") == 1 ? 1 : 0);
        o.put("is_standard", u.get("choose") == null ? 0 : 1);
        int unread = s.all("system_message", m -> m.getIntValue("user_id") == id && !m.getBooleanValue("read")).size();
        o.put("is_message", unread > 0 ? 1 : 0);
        o.put("is_unread", unread);
        o.put("introduce", u.getString("introduce"));
        o.put("invite_code", u.getString("invite_code"));
        return o;
    }

    static JSONObject details(ApiServer s, Req r, JSONObject u) {
        JSONObject me = r.userOrNull();
        JSONObject o = new JSONObject(true);
        o.put("user_id", u.getIntValue("id"));
        o.put("user_nickname", u.getString("user_nickname"));
        o.put("head_img", u.getString("head_img"));
        o.put("unique_str", u.getString("invite_code"));
        o.put("age", u.getIntValue("age"));
        o.put("birthday", u.getString("birthday"));
        o.put("constellation", u.getString("constellation"));
        o.put("city", u.getString("city"));
        o.put("user_type", u.getIntValue("user_type"));
        o.put("introduce", u.getString("introduce"));
        o.put("distance", distanceTo(r, u));
        o.put("active_status", activeStatus(u));
        o.put("is_follow", follows(me, u.getIntValue("id")) ? 1 : 0);
        o.put("is_public", u.getIntValue("is_public"));
        o.put("tags", labels(s, u, "tags", "personality"));
        o.put("hobby", labels(s, u, "hobby", "hobby"));
        o.put("albums", albums(s, u));
        for (String k : new String[]{"census_register", "drink", "education", "faith", "family", "height", "job", "marry_time",
                "max_income", "min_income", "nation", "smoke", "weight"})
            o.put(k, u.getJSONObject("info").getString(k) == null ? "" : u.getJSONObject("info").getString(k));
        return o;
    }

    static int ageOf(long birthdaySec) {
        Calendar b = Calendar.getInstance(), n = Calendar.getInstance();
        b.setTimeInMillis(birthdaySec * 1000);
        int a = n.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (n.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) a--;
        return Math.max(a, 0);
    }

    static JSONArray idList(String csv) {
        JSONArray a = new JSONArray();
        if (csv == null) return a;
        for (String p : csv.split(",")) if (p.trim().matches("\\d+")) a.add(Integer.parseInt(p.trim()));
        return a;
    }

    private static void profile(ApiServer s) {
        on(s, "MINE_HOEM", "5f10216f8efda", r -> mineHome(s, r.user()));
        on(s, "GETUSERINFODETAILK", "5c78c4772da97", r -> {
            JSONObject me = r.user();
            JSONObject u = r.has("user_id") ? userOf(s, r.i("user_id", 0)) : me;
            JSONObject o = details(s, r, u);
            o.put("sex", u.getIntValue("sex"));
            o.put("mobile", u.getString("mobile"));
            return o;
        });
        on(s, "SINGLE_DETAILS", "5f3de817790da", r -> {
            JSONObject u = userOf(s, r.i("user_id", r.userOrNull() == null ? 0 : r.uid()));
            JSONObject o = details(s, r, u);
            o.put("sex", u.getIntValue("sex"));
            return o;
        });
        on(s, "CHANGEUSERINFO", "5cb54af125f1c", r -> {
            JSONObject u = r.user();
            JSONObject in = JSON.parseObject(r.need("user", "数据错误"));
            if (in.containsKey("user_nickname") && !in.getString("user_nickname").isEmpty()) u.put("user_nickname", in.getString("user_nickname"));
            if (in.containsKey("head_img") && in.getString("head_img") != null && !in.getString("head_img").isEmpty()) {
                String head = in.getString("head_img"); // the id of an UPLOUDIMAGE upload (MinePITActivity) or an address
                JSONObject up = head.matches("\\d+") ? s.uploads.get(Integer.parseInt(head)) : null;
                u.put("head_img", up == null ? head : up.getString("thumb"));
            }
            if (in.containsKey("sex")) {
                String sx = in.getString("sex");
                u.put("sex", "女".equals(sx) || "1".equals(sx) ? 1 : 0);
            }
            if (in.getLongValue("birthday") > 0) {
                u.put("birthday", String.valueOf(in.getLongValue("birthday")));
                u.put("age", ageOf(in.getLongValue("birthday")));
            }
            for (String k : new String[]{"constellation", "city"}) if (in.getString(k) != null) u.put(k, in.getString(k));
            if (in.getString("user_type") != null) u.put("user_type", in.getIntValue("user_type"));
            if (in.getString("tags") != null) u.put("tags", idList(in.getString("tags")));
            if (in.getString("hobby") != null) u.put("hobby", idList(in.getString("hobby")));
            if (r.has("info")) {
                JSONObject info = JSON.parseObject(r.str("info"));
                for (String k : info.keySet()) {
                    String v = info.getString(k);
                    if (v != null && !v.isEmpty()) u.getJSONObject("info").put(k, v);
                }
            }
            r.msg = "保存成功";
            return null;
        });
        on(s, "PRERSONALITY_LABLS", "5f1bc8a5b7cbd", r ->
                s.seed.getJSONObject("labels").getJSONArray(r.i("type", 0) == 1 ? "hobby" : "personality"));
        on(s, "UPLOUDIMAGE", "5d5fa8984f0c2", r -> {
            r.user();
            if (r.fileBytes.isEmpty()) throw refuse("请选择图片");
            JSONArray a = new JSONArray();
            for (int i = 0; i < r.fileBytes.size(); i++) a.add(s.storeUpload(r.fileNames.get(i)[1], r.fileBytes.get(i)));
            r.msg = "上传成功";
            return a;
        });
        on(s, "UPLOAD_VIDEO", "5f34a793a6ac7", r -> {
            r.user();
            if (r.fileBytes.isEmpty()) throw refuse("请选择视频");
            JSONObject up = s.storeUpload(r.fileNames.get(0)[1], r.fileBytes.get(0));
            JSONObject o = new JSONObject(true);
            o.put("path", up.getString("thumb"));
            o.put("thumb", s.url() + "/static/cover_" + up.getIntValue("id") + ".png");
            r.msg = "上传成功";
            return o;
        });
        on(s, "SETDECLARATION", "5f1851d8b0fe7", r -> {
            r.user().put("introduce", r.str("introduce"));
            r.msg = "修改成功";
            return null;
        });
        on(s, "RAMOTE_PHOTOS", "5f1853db1044b", r -> {
            JSONObject u = r.has("user_id") ? userOf(s, r.i("user_id", 0)) : r.user();
            JSONArray a = new JSONArray();
            for (Object id : u.getJSONArray("photos")) {
                JSONObject up = s.uploads.get(((Number) id).intValue());
                JSONObject p = new JSONObject(true);
                p.put("id", up.getIntValue("id"));
                p.put("path", up.getString("thumb"));
                a.add(p);
            }
            return a;
        });
        on(s, "SAVEIMAGE", "5f18552ec6196", r -> {
            JSONArray photos = r.user().getJSONArray("photos");
            List<Integer> ids = r.ids("image_id");
            if (ids.isEmpty()) throw refuse("请选择图片");
            for (int id : ids) {
                if (!s.uploads.containsKey(id)) throw refuse("图片不存在");
                if (!photos.contains(id)) photos.add(id);
            }
            r.msg = "上传成功";
            return null;
        });
        on(s, "REMOVE_PHOTO", "5f1854a346f0e", r -> {
            List<Integer> ids = r.ids("image_id");
            if (!r.user().getJSONArray("photos").removeAll(ids)) throw refuse("图片不存在");
            r.msg = "删除成功";
            return null;
        });
        on(s, "REMOTE_CHOOSE", "5f18558fe7166", r -> {
            JSONObject u = r.has("user_id") ? userOf(s, r.i("user_id", 0)) : r.user();
            JSONObject c = u.getJSONObject("choose");
            JSONObject o = new JSONObject(true);
            for (String k : CHOOSE) o.put(k, c == null || c.getString(k) == null ? "" : c.getString(k));
            return o;
        });
        on(s, "SAVE_CHOOSE", "5f185666d2c4d", r -> {
            JSONObject old = r.user().getJSONObject("choose"), c = new JSONObject(true);
            for (String k : CHOOSE) c.put(k, r.str(k).isEmpty() && old != null ? old.getString(k) : r.str(k));
            r.user().put("choose", c);
            r.msg = "修改成功";
            return null;
        });
        on(s, "ID_CARD", "5d6baaec27b0d", r -> {
            JSONObject u = r.user();
            if (!r.str("idcard_no").matches("\\d{17}[\\dXx]")) throw refuse("请输入正确的身份证号");
            r.need("name", "请输入正确的名字");
            r.need("idcard_front", "请上传身份证正面照");
            r.need("reality_front", "请上传人脸正面照");
            JSONObject c = s.find("certification", x -> x.getIntValue("user_id") == u.getIntValue("id"));
            if (c != null && c.getIntValue("status") != 2) throw refuse("认证信息已提交");
            if (c == null) c = s.record("certification");
            c.put("user_id", u.getIntValue("id"));
            for (String k : new String[]{"idcard_no", "name", "idcard_front", "reality_front", "mobile"}) c.put(k, r.str(k));
            c.put("status", 0);
            r.msg = "提交成功，请等待审核";
            return null;
        });
        on(s, "GET_CERTIFITATIION", "5d6bb7f4c39ab", r -> {
            int uid = r.uid();
            JSONObject c = s.find("certification", x -> x.getIntValue("user_id") == uid);
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"idcard_no", "name", "idcard_front", "reality_front", "mobile"}) o.put(k, c == null ? "" : c.getString(k));
            o.put("status", c == null ? 2 : c.getIntValue("status"));
            return o;
        });
        on(s, "MINEDOCUS", "5cb6c07f79fb8", r -> {
            JSONObject me = r.user();
            int id = me.getIntValue("id");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject u : s.users.values()) {
                boolean in = r.i("type", 1) == 1 ? follows(me, u.getIntValue("id")) : follows(u, id);
                if (!in) continue;
                JSONObject o = brief(u);
                o.put("is_follow", follows(me, u.getIntValue("id")) ? 1 : 0);
                o.put("create_time", day(u.getLongValue("last_active")));
                l.add(o);
            }
            return r.pageData(l);
        });
        on(s, "FOCUS_FOR", "5d7e38b5e7e31", r -> {
            JSONObject me = r.user();
            int other = r.i("user_id", 0);
            if (other == me.getIntValue("id")) throw refuse("不能关注自己");
            userOf(s, other);
            JSONArray f = me.getJSONArray("follows");
            JSONObject o = new JSONObject();
            if (f.contains(other)) {
                f.remove((Object) other);
                o.put("follow", 0);
                r.msg = "已取消关注";
            } else {
                f.add(other);
                o.put("follow", 1);
                r.msg = "关注成功";
            }
            return o;
        });
    }

    static final String[] CHOOSE = {"age", "census_register", "constellation", "drink", "education", "faith", "family", "height",
            "job", "marry_time", "max_income", "min_income", "nation", "smoke", "weight"};

    // ================================================================== home: banners and news

    static JSONObject newsItem(ApiServer s, JSONObject n) {
        JSONObject o = new JSONObject(true);
        o.put("id", n.getIntValue("id"));
        o.put("title", n.getString("title"));
        o.put("thumb", s.host(n.getString("thumb")));
        o.put("create_time", n.getString("create_time"));
        o.put("collection_num", s.all("news_collect", c -> c.getIntValue("news_id") == n.getIntValue("id")).size());
        return o;
    }

    static JSONObject newsById(ApiServer s, int id) {
        for (Object o : s.seedList("news")) if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        throw refuse("资讯不存在");
    }

    /** Toggles a (kind, user, target) mark; answers whether it is now set. */
    static boolean toggle(ApiServer s, String kind, int uid, String key, int target) {
        JSONObject m = s.find(kind, x -> x.getIntValue("user_id") == uid && x.getIntValue(key) == target);
        if (m != null) {
            s.records.remove(m);
            return false;
        }
        JSONObject n = s.record(kind);
        n.put("user_id", uid);
        n.put(key, target);
        return true;
    }

    private static void news(ApiServer s) {
        on(s, "HOMEBANNER", "5c94aa1a043e7", r -> {
            JSONArray a = new JSONArray();
            for (Object o : s.seedList("banners")) {
                JSONObject b = (JSONObject) o;
                if (b.getIntValue("typeid") != r.i("typeid", 3)) continue;
                JSONObject x = new JSONObject(true);
                x.put("id", b.getIntValue("id"));
                x.put("z_id", b.getIntValue("z_id"));
                x.put("title", b.getString("title"));
                x.put("image", s.host(b.getString("image")));
                a.add(x);
            }
            return a;
        });
        on(s, "UPDATE_LATITUDE_AND_LONGITUDE", "5f18eac033ed4", r -> {
            JSONObject u = r.user();
            u.put("longitude", r.d("longitude", 0));
            u.put("latitude", r.d("latitude", 0));
            if (r.has("city")) u.put("city", r.str("city"));
            return null;
        });
        on(s, "REMOTE_INFORMATION", "5d648c8d37977", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (Object o : s.seedList("news")) {
                JSONObject n = (JSONObject) o;
                if (r.has("category_id") && n.getIntValue("category_id") != r.i("category_id", 0)) continue;
                if (r.has("keyword") && !n.getString("title").contains(r.str("keyword"))) continue;
                l.add(newsItem(s, n));
            }
            return r.pageData(l);
        });
        on(s, "INFORMATION_MSG", "5d64a46459991", r -> {
            JSONObject n = newsById(s, r.i("id", 0));
            JSONObject me = r.userOrNull();
            int uid = me == null ? 0 : me.getIntValue("id");
            JSONObject o = new JSONObject(true);
            o.put("id", n.getIntValue("id"));
            o.put("title", n.getString("title"));
            o.put("content", s.host(n.getString("content")));
            o.put("is_like", s.find("news_like", x -> x.getIntValue("user_id") == uid && x.getIntValue("news_id") == n.getIntValue("id")) == null ? 0 : 1);
            o.put("is_collection", s.find("news_collect", x -> x.getIntValue("user_id") == uid && x.getIntValue("news_id") == n.getIntValue("id")) == null ? 0 : 1);
            return o;
        });
        on(s, "INFORMATION_DIANZAN", "5f192e5f9524f", r -> {
            JSONObject me = r.user();
            int id = newsById(s, r.i("id", 0)).getIntValue("id");
            boolean on = toggle(s, "news_like", me.getIntValue("id"), "news_id", id);
            r.msg = on ? "点赞成功" : "已取消点赞";
            return likeAnswer(me, on);
        });
        on(s, "INFORMATION_COLLECT", "5f192d983d798", r -> {
            JSONObject me = r.user();
            int id = newsById(s, r.i("id", 0)).getIntValue("id");
            boolean on = toggle(s, "news_collect", me.getIntValue("id"), "news_id", id);
            r.msg = on ? "收藏成功" : "已取消收藏";
            return likeAnswer(me, on);
        });
        on(s, "MINR_COLECTE", "5f2a98093e742", r -> {
            int uid = r.uid();
            List<JSONObject> l = new ArrayList<>();
            List<JSONObject> marks = s.all("news_collect", x -> x.getIntValue("user_id") == uid);
            for (int i = marks.size() - 1; i >= 0; i--) l.add(newsItem(s, newsById(s, marks.get(i).getIntValue("news_id"))));
            return r.pageData(l);
        });
        // comments on dynamics (type 1) and news (type 2)
        on(s, "REMOTE_DYNAMIC_COMMENT", "5f18fda8e7dbd", r -> {
            int target = r.i("dynamic_id", 0), type = r.i("type", 1);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : s.all("comment", c -> c.getIntValue("target") == target && c.getIntValue("type") == type && c.getIntValue("parent_id") == 0)) {
                JSONObject o = commentView(s, c);
                List<JSONObject> replies = s.all("comment", x -> x.getIntValue("parent_id") == c.getIntValue("id"));
                JSONArray rep = new JSONArray();
                for (JSONObject x : replies) rep.add(replyView(s, x));
                o.put("reply", rep);
                o.put("reply_num", replies.size());
                l.add(o);
            }
            JSONObject out = r.pageData(l);
            int size = 10;
            out.put("current_page", String.valueOf(r.page()));
            out.put("total", Math.max(1, (l.size() + size - 1) / size));
            return out;
        });
        on(s, "COMMENRS_DYNAMIC", "5f18fe51be5ab", r -> addComment(s, r, 0));
        on(s, "SECONDARY_COMMENTS", "5f23b0a06f7f1", r -> addComment(s, r, r.i("parent_id", 0)));
        on(s, "DELETE_PINGLUN", "5f18ff5040de4", r -> {
            int uid = r.uid();
            JSONObject c = s.find("comment", x -> x.getIntValue("id") == r.i("comment_id", 0));
            if (c == null) throw refuse("评论不存在");
            if (c.getIntValue("user_id") != uid) throw refuse("只能删除自己的评论");
            s.records.removeIf(x -> x == c || ("comment".equals(x.getString("_kind")) && x.getIntValue("parent_id") == c.getIntValue("id")));
            r.msg = "删除成功";
            return null;
        });
        on(s, "GET_COMMENTS_DETAILS", "5f43160f2f642", r -> {
            int id = r.i("comment_id", 0);
            JSONObject c = s.find("comment", x -> x.getIntValue("id") == id);
            if (c == null) c = s.find("appraise", x -> x.getIntValue("id") == id);
            if (c == null) throw refuse("评论不存在");
            JSONObject o = new JSONObject(true);
            JSONObject parent = commentView(s, c);
            parent.put("user_id", String.valueOf(c.getIntValue("user_id")));
            o.put("parent_data", parent);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject x : s.all("comment", x -> x.getIntValue("parent_id") == id)) l.add(replyView(s, x));
            o.put("reply_data", r.page(l));
            return o;
        });
    }

    static JSONObject likeAnswer(JSONObject me, boolean on) {
        JSONObject o = new JSONObject(true);
        o.put("is_like", on ? "1" : "0");
        o.put("head_img", me.getString("head_img"));
        return o;
    }

    static JSONObject commentView(ApiServer s, JSONObject c) {
        JSONObject u = s.users.get(c.getIntValue("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("comment_id", c.getIntValue("id"));
        o.put("id", c.getIntValue("id"));
        o.put("dynamic_id", c.getIntValue("target"));
        o.put("user_id", c.getIntValue("user_id"));
        o.put("user_nickname", u == null ? "" : u.getString("user_nickname"));
        o.put("head_img", u == null ? "" : u.getString("head_img"));
        o.put("content", c.getString("content"));
        o.put("createtime", c.getString("create_time"));
        return o;
    }

    static JSONObject replyView(ApiServer s, JSONObject x) {
        JSONObject from = s.users.get(x.getIntValue("user_id"));
        JSONObject to = s.users.get(x.getIntValue("reply_to_id"));
        JSONObject o = new JSONObject(true);
        o.put("reply_id", x.getIntValue("id"));
        o.put("id", x.getIntValue("id"));
        o.put("user_id", x.getIntValue("user_id"));
        o.put("from_name", from == null ? "" : from.getString("user_nickname"));
        o.put("from_thumb", from == null ? "" : from.getString("head_img"));
        o.put("replied_id", x.getIntValue("reply_to_id"));
        o.put("replied_name", to == null ? "" : to.getString("user_nickname"));
        o.put("content", x.getString("content"));
        o.put("createtime", x.getString("create_time"));
        return o;
    }

    static Object addComment(ApiServer s, Req r, int parent) {
        int uid = r.uid();
        int type = r.i("type", 1), target = r.i("dynamic_id", 0);
        String content = r.need("content", "评论内容不能为空");
        if (type == 2) newsById(s, target);
        else if (s.find("dynamic", d -> d.getIntValue("id") == target) == null) throw refuse("动态不存在");
        if (parent != 0 && s.find("comment", c -> c.getIntValue("id") == parent) == null) throw refuse("评论不存在");
        JSONObject c = s.record("comment");
        c.put("user_id", uid);
        c.put("type", type);
        c.put("target", target);
        c.put("parent_id", parent);
        c.put("reply_to_id", r.i("reply_to_id", 0));
        c.put("content", content);
        r.msg = "评论成功";
        return null;
    }

    // ================================================================== singles

    static JSONObject singleRow(ApiServer s, Req r, JSONObject u) {
        JSONObject d = details(s, r, u);
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"user_id", "user_nickname", "age", "constellation", "city", "distance", "introduce", "active_status",
                "is_follow", "tags", "hobby", "albums"})
            o.put(k, d.get(k));
        o.put("sex", u.getIntValue("sex"));
        return o;
    }

    private static void singles(ApiServer s) {
        on(s, "SINGLE_MEN_AND_WOMEB", "5f1906c0f299a", r -> {
            JSONObject me = r.userOrNull();
            int myId = me == null ? 0 : me.getIntValue("id");
            int type = r.i("type", 0), sex = r.i("sex", 2), age = r.i("age", 0);
            double dist = r.d("distance", 0);
            String city = r.str("city"), kw = r.str("keywords");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject u : s.users.values()) {
                int id = u.getIntValue("id");
                if (id == myId || blocked(me, id) || blocked(u, myId)) continue;
                if (sex != 2 && u.getIntValue("sex") != sex) continue;
                if (age > 0 && u.getIntValue("age") > age) continue;
                if (dist > 0 && distanceTo(r, u) > dist) continue;
                if (type == 1 && (city.isEmpty() || !sameCity(city, u.getString("city")))) continue;
                if (type == 2 && !isVip(u)) continue;
                if (!kw.isEmpty() && !u.getString("user_nickname").contains(kw)) continue;
                l.add(singleRow(s, r, u));
            }
            // pinned (置顶) users first, then the most recently active
            long now = System.currentTimeMillis();
            l.sort(Comparator.comparingInt((JSONObject o) -> s.users.get(o.getIntValue("user_id")).getLongValue("pin_until") > now ? 0 : 1)
                    .thenComparingLong(o -> -s.users.get(o.getIntValue("user_id")).getLongValue("last_active")));
            return r.pageData(l);
        });
        on(s, "GET_CHAT_USER", "607fc30ea0051", r -> {
            int myId = r.userOrNull() == null ? 0 : r.uid();
            JSONArray a = new JSONArray();
            for (JSONObject u : s.users.values()) {
                if (u.getIntValue("id") == myId || !isVip(u)) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", u.getIntValue("id"));
                o.put("user_nickname", u.getString("user_nickname"));
                o.put("head_img", u.getString("head_img"));
                a.add(o);
            }
            JSONObject o = new JSONObject();
            o.put("list", a);
            return o;
        });
        on(s, "TOREPORT_MESSAGE", "5f2cd00a7c704", r -> s.seedList("report_reasons"));
        on(s, "TOREPORT", "5f2cd11f4487c", r -> {
            int uid = r.uid(), other = r.i("user_id", 0);
            if (uid == other) throw refuse("不能举报自己");
            userOf(s, other);
            JSONObject rep = s.record("report");
            rep.put("user_id", uid);
            rep.put("target_id", other);
            rep.put("reason", r.need("reason", "请选择举报类型"));
            rep.put("description", r.need("description", "请填写举报信息"));
            r.msg = "举报成功";
            return null;
        });
        on(s, "JOIN_BACKE", "5f185be488a53", r -> {
            JSONObject me = r.user();
            int other = r.i("user_id", 0);
            if (other == me.getIntValue("id")) throw refuse("不能拉黑自己");
            JSONArray b = me.getJSONArray("blacks");
            JSONObject o = new JSONObject();
            if (b.contains(other)) {
                b.remove((Object) other);
                o.put("is_black", 0);
                r.msg = "取消拉黑成功";
            } else {
                userOf(s, other);
                b.add(other);
                o.put("is_black", 1);
                r.msg = "拉黑成功";
            }
            return o;
        });
        on(s, "REMOTE_BACKE_LISTE", "5f185cc7717e1", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (Object id : r.user().getJSONArray("blacks")) {
                JSONObject u = s.users.get(((Number) id).intValue());
                if (u != null) l.add(brief(u));
            }
            return r.pageData(l);
        });
        on(s, "ADD_REMARKE", "5fd333e0e6937", r -> {
            JSONObject me = r.user();
            String other = r.need("u_id", "数据错误");
            me.getJSONObject("notes").put(other, r.str("note"));
            JSONObject o = new JSONObject(true);
            o.put("u_id", other);
            o.put("note", r.str("note"));
            r.msg = "备注成功";
            return o;
        });
    }

    // ================================================================== dynamics

    static JSONObject dynamicView(ApiServer s, Req r, JSONObject d) {
        JSONObject me = r.userOrNull();
        int myId = me == null ? 0 : me.getIntValue("id");
        JSONObject u = s.users.get(d.getIntValue("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("dynamic_id", d.getIntValue("id"));
        o.put("user_id", d.getIntValue("user_id"));
        o.put("user_nickname", u == null ? "" : u.getString("user_nickname"));
        o.put("head_img", u == null ? "" : u.getString("head_img"));
        o.put("content", d.getString("content"));
        o.put("type", d.getIntValue("type"));
        o.put("images", d.get("images"));
        o.put("video_url", d.getString("video_url"));
        o.put("video_cover", d.getString("video_cover"));
        o.put("address", d.getString("address"));
        o.put("create_time", d.getString("create_time"));
        o.put("distance", distance(r.d("latitude", me == null ? 0 : me.getDoubleValue("latitude")),
                r.d("longitude", me == null ? 0 : me.getDoubleValue("longitude")), d.getDoubleValue("latitude"), d.getDoubleValue("longitude")));
        o.put("is_follow", follows(me, d.getIntValue("user_id")) ? 1 : 0);
        JSONArray likes = new JSONArray();
        boolean liked = false;
        for (JSONObject l : s.all("dynamic_like", x -> x.getIntValue("dynamic_id") == d.getIntValue("id"))) {
            JSONObject lu = s.users.get(l.getIntValue("user_id"));
            JSONObject x = new JSONObject(true);
            x.put("user_id", l.getIntValue("user_id"));
            x.put("avatar", lu == null ? "" : lu.getString("head_img"));
            likes.add(x);
            if (l.getIntValue("user_id") == myId) liked = true;
        }
        o.put("like_list", likes);
        o.put("is_like", liked ? 1 : 0);
        List<JSONObject> comments = s.all("comment", c -> c.getIntValue("type") == 1 && c.getIntValue("target") == d.getIntValue("id"));
        o.put("comment_num", comments.size());
        JSONObject preview = new JSONObject(true); // the list row previews the latest top-level comment
        JSONArray latest = new JSONArray();
        for (JSONObject c : newestFirst(comments)) if (c.getIntValue("parent_id") == 0 && latest.isEmpty()) latest.add(commentView(s, c));
        preview.put("data", latest);
        o.put("comment", preview);
        return o;
    }

    static List<JSONObject> newestFirst(List<JSONObject> l) {
        List<JSONObject> out = new ArrayList<>(l);
        java.util.Collections.reverse(out);
        return out;
    }

    private static void dynamics(ApiServer s) {
        on(s, "RELEASED_DYNAMIC", "5f18fb001ac80", r -> {
            int uid = r.uid();
            String content = r.need("content", "动态内容不能为空");
            JSONObject d = s.record("dynamic");
            d.put("user_id", uid);
            d.put("content", content);
            d.put("type", r.i("type", 1));
            JSONArray imgs = new JSONArray();
            for (int id : r.ids("images")) {
                JSONObject up = s.uploads.get(id);
                if (up == null) throw refuse("图片不存在");
                imgs.add(up.getString("thumb"));
            }
            d.put("images", imgs);
            d.put("video_url", r.str("video_url"));
            d.put("video_cover", r.str("video_cover"));
            d.put("address", r.str("address"));
            d.put("city", r.str("city"));
            d.put("longitude", r.d("longitude", 0));
            d.put("latitude", r.d("latitude", 0));
            r.msg = "发布成功";
            return null;
        });
        on(s, "MINE_DYNAMIC", "5f190438c9d46", r -> {
            int uid = r.uid();
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject d : newestFirst(s.all("dynamic", d -> d.getIntValue("user_id") == uid))) l.add(dynamicView(s, r, d));
            return r.pageData(l);
        });
        on(s, "USER_HOEM_DYNAMIC", "5f19036d61181", r -> {
            int uid = r.i("user_id", 0);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject d : newestFirst(s.all("dynamic", d -> d.getIntValue("user_id") == uid))) l.add(dynamicView(s, r, d));
            return r.pageData(l);
        });
        on(s, "DYNAMIC_COMMENTS", "5f18fd38cb4b4", r -> {
            JSONObject d = s.find("dynamic", x -> x.getIntValue("id") == r.i("dynamic_id", 0));
            if (d == null) throw refuse("动态不存在");
            return dynamicView(s, r, d);
        });
        on(s, "DYNAMIC_DIANZAN", "5f19000f9aadc", r -> {
            JSONObject me = r.user();
            JSONObject d = s.find("dynamic", x -> x.getIntValue("id") == r.i("dynamic_id", 0));
            if (d == null) throw refuse("动态不存在");
            boolean on = toggle(s, "dynamic_like", me.getIntValue("id"), "dynamic_id", d.getIntValue("id"));
            r.msg = on ? "点赞成功" : "已取消点赞";
            return likeAnswer(me, on);
        });
        on(s, "DELETE_DYNAMIC", "5f18ffa26b605", r -> {
            int uid = r.uid();
            JSONObject d = s.find("dynamic", x -> x.getIntValue("id") == r.i("dynamic_id", 0));
            if (d == null) throw refuse("动态不存在");
            if (d.getIntValue("user_id") != uid) throw refuse("只能删除自己的动态");
            s.records.remove(d);
            r.msg = "删除成功";
            return null;
        });
        on(s, "SESYTEM_MESSGE", "5cc56966e9287", r -> {
            int uid = r.uid();
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject m : newestFirst(s.all("system_message", m -> m.getIntValue("user_id") == uid))) {
                m.put("read", true);
                JSONObject o = new JSONObject(true);
                o.put("title", m.getString("title"));
                o.put("content", m.getString("content"));
                o.put("create_time", m.getString("create_time"));
                o.put("dynamic_id", m.getIntValue("dynamic_id"));
                l.add(o);
            }
            return r.pageData(l);
        });
    }

    /** A notice for a user's system messages (Mine's red dot, MineMessagefeNotificationActivity). */
    static void notify(ApiServer s, int userId, String title, String content, int dynamicId) {
        JSONObject m = s.record("system_message");
        m.put("user_id", userId);
        m.put("title", title);
        m.put("content", content);
        m.put("dynamic_id", dynamicId);
        m.put("read", false);
    }

    // ================================================================== events (activities)

    static JSONObject activity(ApiServer s, int id) {
        JSONObject a = s.find("activity", x -> x.getIntValue("id") == id);
        if (a == null) throw refuse("活动不存在");
        return a;
    }

    static List<JSONObject> members(ApiServer s, JSONObject a, int status) {
        return s.all("signup", x -> x.getIntValue("activity_id") == a.getIntValue("id") && x.getIntValue("status") == status);
    }

    static boolean timedOut(JSONObject a) {
        return a.getLongValue("end_time") * 1000 < System.currentTimeMillis();
    }

    static String fmt(long sec, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(sec * 1000));
    }

    /** Lists show times as text: start/end "MM-dd HH:mm"; create_time as text too, or kept in seconds (MINE_ACTIVITY_LIST). */
    static JSONObject listTimes(JSONObject v, boolean createAsText) {
        v.put("start_time", fmt(v.getLongValue("start_time"), "MM-dd HH:mm"));
        v.put("end_time", fmt(v.getLongValue("end_time"), "MM-dd HH:mm"));
        if (createAsText) v.put("create_time", fmt(v.getLongValue("create_time"), "yyyy-MM-dd HH:mm"));
        return v;
    }

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static boolean started(JSONObject a) {
        return a.getLongValue("start_time") * 1000 < System.currentTimeMillis();
    }

    static JSONObject activityView(ApiServer s, Req r, JSONObject a) {
        JSONObject me = r.userOrNull();
        int myId = me == null ? 0 : me.getIntValue("id");
        JSONObject u = s.users.get(a.getIntValue("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("activity_id", a.getIntValue("id"));
        o.put("aid", a.getIntValue("id"));
        for (String k : new String[]{"user_id", "cate_id", "title", "address", "address_name", "sex", "min_num", "total_num", "cost",
                "cover_type", "thumb", "video", "video_cover", "city", "introduce", "longitude", "latitude", "address_longitude",
                "address_latitude", "start_time", "end_time", "create_time"})
            o.put(k, a.get(k));
        o.put("group_id", a.getString("group_id"));
        o.put("user_nickname", u == null ? "" : u.getString("user_nickname"));
        o.put("head_img", u == null ? "" : u.getString("head_img"));
        o.put("user_type", u == null ? 0 : u.getIntValue("user_type"));
        o.put("active_status", u == null ? "" : activeStatus(u));
        int man = 0, woman = 0;
        for (JSONObject m : members(s, a, 2)) {
            JSONObject mu = s.users.get(m.getIntValue("user_id"));
            if (mu != null && mu.getIntValue("sex") == 1) woman++;
            else man++;
        }
        o.put("man", man);
        o.put("woman", woman);
        o.put("currunt_num", man + woman);
        o.put("distance", distance(r.d("latitude", me == null ? 0 : me.getDoubleValue("latitude")),
                r.d("longitude", me == null ? 0 : me.getDoubleValue("longitude")), a.getDoubleValue("latitude"), a.getDoubleValue("longitude")));
        JSONObject mine = s.find("signup", x -> x.getIntValue("activity_id") == a.getIntValue("id") && x.getIntValue("user_id") == myId);
        o.put("status", mine == null || mine.getIntValue("status") == 3 ? 0 : mine.getIntValue("status"));
        o.put("is_start", started(a) ? 1 : 0);
        o.put("is_timeOut", timedOut(a) ? 1 : 0);
        o.put("is_complete", timedOut(a) ? 1 : 0); // ended: its end time has passed
        o.put("is_join", a.getIntValue("user_id") == myId || (mine != null && mine.getIntValue("status") == 2) ? 1 : 0);
        o.put("is_group", 1);
        o.put("type", a.getIntValue("user_id") == myId ? 0 : 1);
        return o;
    }

    private static void events(ApiServer s) {
        on(s, "REMOTE_ACTIVITY_TYPE", "5f18fa27dba2c", r -> {
            JSONObject o = new JSONObject(true);
            o.put("cate_data", s.seedList("activity_categories"));
            o.put("interval_time", s.seed.getIntValue("activity_interval_time"));
            return o;
        });
        on(s, "AVTIVITY_SCREENING", "5f310e382fc74", r -> s.seedList("activity_screening"));
        on(s, "GET_ACTIVITY_INSTRUSCTION", "5f69e9d0f14c5", r -> s.seedList("activity_instructions"));
        on(s, "BAOMING_MEG", "5f18f34da7677", r -> s.seedList("signup_reasons"));
        on(s, "REMOTE_DISSPULTION_OR_EXIT_ACTIVITY", "5f18f4ab35f3d", r ->
                s.seed.getJSONObject("dissolve_reasons").getJSONArray(r.i("type", 0) == 1 ? "dissolve" : "exit"));
        on(s, "HOME_ACTIVITY_LIST", "5f18eb57f0680", r -> {
            // sort: ids joined by commas (0 newest, 1 nearest, 2 open for sign-up, 3 almost full); sex 2 and cost 5 = any;
            // searchString: an AVTIVITY_SCREENING tab id (days from today the activity starts on; 7 = within a week)
            int cate = r.i("cate_id", 0), sex = r.i("sex", 2), cost = r.i("cost", 5);
            List<Integer> sort = r.ids("sort");
            String kw = r.str("keyword"), city = r.str("city");
            int day = r.i("searchString", -1);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : newestFirst(s.all("activity", a -> a.getIntValue("dissolved") == 0 && !timedOut(a)))) {
                if (cate > 0 && a.getIntValue("cate_id") != cate) continue;
                if (sex != 2 && a.getIntValue("sex") != sex && a.getIntValue("sex") != 2) continue;
                if (cost != 5 && a.getIntValue("cost") != cost) continue;
                if (!kw.isEmpty() && !a.getString("title").contains(kw)) continue;
                if (!city.isEmpty() && !a.getString("city").isEmpty() && !sameCity(city, a.getString("city"))) continue;
                if (day >= 0) {
                    long d = (a.getLongValue("start_time") * 1000 - startOfToday()) / 86400000L;
                    if (day == 7 ? d > 7 : d != day) continue;
                }
                JSONObject v = activityView(s, r, a);
                if (sort.contains(2) && v.getIntValue("is_start") == 1) continue;
                    l.add(listTimes(v, true));
            }
            if (sort.contains(1)) l.sort(Comparator.comparingDouble(o -> o.getDoubleValue("distance")));
            if (sort.contains(3)) l.sort(Comparator.comparingInt(o -> o.getIntValue("total_num") - o.getIntValue("currunt_num")));
            return r.pageData(l);
        });
        on(s, "HOME_SCTIVITY_DAETAILS", "5f18ee25149db", r -> {
            JSONObject v = activityView(s, r, activity(s, r.i("activity_id", 0)));
            v.put("create_time", fmt(v.getLongValue("create_time"), "yyyy-MM-dd HH:mm"));
            // ActivityDetailsBean reads the category as a list of {aid}, and toHXChat: a chat group with members
            v.put("cate_id", new JSONArray(java.util.Collections.singletonList(java.util.Collections.singletonMap("aid", v.getIntValue("cate_id")))));
            v.put("toHXChat", !v.getString("group_id").isEmpty() && v.getIntValue("currunt_num") > 0);
            return v;
        });
        on(s, "ACTIVITY_GUESS_YOU_LIKE", "5f33c59a89a92", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject a : newestFirst(s.all("activity", a -> a.getIntValue("cate_id") == r.i("cate_id", 0)
                    && a.getIntValue("dissolved") == 0 && !timedOut(a)))) {
                if (out.size() >= 5) break;
                out.add(listTimes(activityView(s, r, a), true));
            }
            return out;
        });
        on(s, "RELEASE_ACTIVITY", "5f18ef3d024af", r -> {
            int uid = r.uid();
            JSONObject a;
            if (r.i("is_reset", 0) == 1) {
                a = activity(s, r.i("activity_id", 0));
                if (a.getIntValue("user_id") != uid) throw refuse("只能重新发布自己的活动");
                s.records.removeIf(x -> "signup".equals(x.getString("_kind")) && x.getIntValue("activity_id") == a.getIntValue("id"));
                a.put("dissolved", 0);
            } else {
                a = s.record("activity");
                a.put("user_id", uid);
            }
            a.put("title", r.need("title", "请选择请输入主题"));
            a.put("cate_id", r.i("cate_id", 0));
            long start = r.i("start_time", 0), end = r.i("end_time", 0);
            if (start <= 0 || end <= 0) throw refuse("请选择时间");
            if (end < start) throw refuse("开始时间不能大于结束时间！");
            a.put("start_time", start);
            a.put("end_time", end);
            // republishing without picking a new place keeps the old one (the app then sends an empty address)
            boolean keepPlace = r.i("is_reset", 0) == 1 && r.str("address").isEmpty() && a.getString("address") != null;
            a.put("address", keepPlace ? a.getString("address") : r.need("address", "请选择地点"));
            a.put("address_name", r.str("address_name"));
            a.put("sex", r.i("sex", 2));
            int min = r.i("min_num", 0), total = r.i("total_num", 0);
            if (min <= 0) throw refuse("请输入最小人数");
            if (total < min) throw refuse("最大人数不能小于最小人数");
            a.put("min_num", min);
            a.put("total_num", total);
            a.put("cost", r.i("cost", 0));
            a.put("cover_type", r.i("cover_type", 2));
            JSONObject up = r.has("thumb") ? s.uploads.get(r.i("thumb", 0)) : null;
            a.put("thumb", up == null ? "" : up.getString("thumb"));
            a.put("video", r.str("video"));
            a.put("video_cover", r.str("video_cover"));
            if (!keepPlace) a.put("city", r.str("city"));
            a.put("address_type", r.i("address_type", 0));
            a.put("longitude", r.d("longitude", r.d("address_longitude", 0)));
            a.put("latitude", r.d("latitude", r.d("address_latitude", 0)));
            a.put("address_longitude", r.d("address_longitude", 0));
            a.put("address_latitude", r.d("address_latitude", 0));
            a.put("introduce", r.str("introduce"));
            a.put("group_id", "g" + a.getIntValue("id"));
            EMGroupServer.createGroup(a.getString("group_id"), "lp_" + uid); // the chat group, as the backend makes it
            a.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            r.msg = "发布成功";
            return null;
        });
        on(s, "BAOMING", "5f18f2a73623d", r -> {
            int uid = r.uid();
            JSONObject a = activity(s, r.i("activity_id", 0));
            if (a.getIntValue("user_id") == uid) throw refuse("不能报名自己的活动");
            if (timedOut(a) || a.getIntValue("dissolved") == 1) throw refuse("活动已结束");
            JSONObject mine = s.find("signup", x -> x.getIntValue("activity_id") == a.getIntValue("id") && x.getIntValue("user_id") == uid);
            if (mine != null && mine.getIntValue("status") != 3) throw refuse(mine.getIntValue("status") == 1 ? "已报名，请等待对方答复" : "你已加入该活动");
            JSONObject me = r.user();
            if (a.getIntValue("sex") != 2 && a.getIntValue("sex") != me.getIntValue("sex")) throw refuse("该活动限制了参与者性别");
            if (members(s, a, 2).size() + 1 >= a.getIntValue("total_num")) throw refuse("活动人数已满");
            if (mine == null) mine = s.record("signup");
            mine.put("activity_id", a.getIntValue("id"));
            mine.put("user_id", uid);
            mine.put("reason", r.need("reason", "请选择报名理由"));
            mine.put("status", 1);
            JSONObject msg = s.record("activity_message");
            msg.put("user_id", a.getIntValue("user_id"));
            msg.put("u_id", uid);
            msg.put("activity_id", a.getIntValue("id"));
            msg.put("signup_id", mine.getIntValue("id"));
            msg.put("type", 0);
            r.msg = "报名成功，请等待对方答复";
            return null;
        });
        on(s, "ACITVITY_MESSAGE_NOTIFACTION_LIST", "5f18f6385d39f", r -> {
            int uid = r.uid();
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject m : newestFirst(s.all("activity_message", m -> m.getIntValue("user_id") == uid))) {
                JSONObject a = s.find("activity", x -> x.getIntValue("id") == m.getIntValue("activity_id"));
                JSONObject su = s.find("signup", x -> x.getIntValue("id") == m.getIntValue("signup_id"));
                JSONObject o = new JSONObject(true);
                o.put("id", m.getIntValue("id"));
                o.put("type", m.getIntValue("type"));
                o.put("u_id", m.getIntValue("u_id"));
                o.put("activity_id", m.getIntValue("activity_id"));
                o.put("activity_title", a == null ? "" : a.getString("title"));
                o.put("group_id", a == null ? "" : a.getString("group_id"));
                o.put("verify_state", su == null ? 0 : su.getIntValue("status") == 1 ? 0 : su.getIntValue("status") == 2 ? 1 : 2);
                // content: who did what (type 0 a sign-up with its reason, 1 agreed, 2 refused)
                JSONObject from = s.users.get(m.getIntValue("u_id"));
                String who = from == null ? "" : from.getString("user_nickname");
                o.put("content", m.getIntValue("type") == 0 ? who + "申请加入：" + (su == null ? "" : su.getString("reason"))
                        : who + (m.getIntValue("type") == 1 ? "同意了你的报名" : "拒绝了你的报名"));
                o.put("create_time", m.getString("create_time"));
                l.add(o);
            }
            return r.pageData(l);
        });
        on(s, "REMOTE_TO_SIGN_UP_MESSAGE", "5f18f75be98f3", r -> {
            int uid = r.uid();
            JSONObject m = s.find("activity_message", x -> x.getIntValue("id") == r.i("msg_id", 0) && x.getIntValue("user_id") == uid);
            if (m == null) throw refuse("消息不存在");
            JSONObject a = activity(s, m.getIntValue("activity_id"));
            JSONObject su = s.find("signup", x -> x.getIntValue("id") == m.getIntValue("signup_id"));
            JSONObject v = activityView(s, r, a);
            JSONObject u = userOf(s, m.getIntValue("u_id"));
            JSONObject o = brief(u);
            o.put("title", a.getString("title"));
            o.put("reason", su == null ? "" : su.getString("reason"));
            o.put("man", v.getIntValue("man"));
            o.put("woman", v.getIntValue("woman"));
            o.put("remain", a.getIntValue("total_num") - 1 - v.getIntValue("man") - v.getIntValue("woman"));
            return o;
        });
        on(s, "REFUSED_AGREE_TO_JOIN", "5f18f3a1dc247", r -> {
            int uid = r.uid();
            JSONObject a = activity(s, r.i("activity_id", 0));
            if (a.getIntValue("user_id") != uid) throw refuse("只有发起人可以审核");
            JSONObject su = s.find("signup", x -> x.getIntValue("activity_id") == a.getIntValue("id") && x.getIntValue("user_id") == r.i("user_id", 0));
            if (su == null || su.getIntValue("status") != 1) throw refuse("该报名已处理");
            boolean agree = r.i("status", 0) == 1;
            if (agree && members(s, a, 2).size() + 1 >= a.getIntValue("total_num")) throw refuse("活动人数已满");
            su.put("status", agree ? 2 : 3);
            if (agree) EMGroupServer.addMember(a.getString("group_id"), "lp_" + su.getIntValue("user_id"));
            JSONObject msg = s.record("activity_message");
            msg.put("user_id", su.getIntValue("user_id"));
            msg.put("u_id", uid);
            msg.put("activity_id", a.getIntValue("id"));
            msg.put("signup_id", su.getIntValue("id"));
            msg.put("type", agree ? 1 : 2);
            r.msg = agree ? "已同意" : "已拒绝";
            return null;
        });
        on(s, "DELETE_EVENT_MESSAGE", "60bd7564ceb95", r -> {
            int uid = r.uid();
            // aid: the activity whose messages this user clears (ActivityMessageActivity sends the activity id)
            if (!s.records.removeIf(x -> "activity_message".equals(x.getString("_kind")) && x.getIntValue("activity_id") == r.i("aid", 0)
                    && x.getIntValue("user_id") == uid)) throw refuse("消息不存在");
            r.msg = "删除成功";
            return null;
        });
        on(s, "MINE_ACTIVITY_LIST", "5f18ed75c918d", r -> {
            int uid = r.uid(), type = r.i("type", 0);
            String kw = r.str("keyword");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : newestFirst(s.all("activity", a -> true))) {
                boolean mine = a.getIntValue("user_id") == uid;
                boolean joined = s.find("signup", x -> x.getIntValue("activity_id") == a.getIntValue("id") && x.getIntValue("user_id") == uid
                        && x.getIntValue("status") == 2) != null;
                if (type == 0 ? !mine : !joined) continue;
                if (!kw.isEmpty() && !a.getString("title").contains(kw)) continue;
                JSONObject o = activityView(s, r, a);
                o.put("type", type == 0 ? 0 : 1);
                if (a.getIntValue("dissolved") == 1) o.put("group_id", "");
                l.add(listTimes(o, false));
            }
            return r.pageData(l);
        });
        on(s, "GET_GROUP_DETAIL", "5f18f5bf74a0c", r -> {
            JSONObject a = activity(s, r.i("activity_id", 0));
            JSONArray out = new JSONArray();
            out.add(brief(userOf(s, a.getIntValue("user_id"))));
            for (JSONObject m : members(s, a, 2)) {
                JSONObject u = s.users.get(m.getIntValue("user_id"));
                if (u != null) out.add(brief(u));
            }
            return out;
        });
        on(s, "EXIST_ACTIVE", "5f18f522e5904", r -> {
            int uid = r.uid();
            JSONObject a = activity(s, r.i("activity_id", 0));
            r.need("reason", "请输入详细信息");
            if (r.i("type", 0) == 1) {
                if (a.getIntValue("user_id") != uid) throw refuse("只有发起人可以解散活动");
                if (started(a)) throw refuse("活动已开始，不能解散");
                a.put("dissolved", 1);
                a.put("dissolve_reason", r.str("reason"));
                for (JSONObject m : members(s, a, 2)) {
                    notify(s, m.getIntValue("user_id"), "活动已解散", a.getString("title") + "：" + r.str("reason"), 0);
                    EMGroupServer.removeMember(a.getString("group_id"), "lp_" + m.getIntValue("user_id"));
                }
                EMGroupServer.removeMember(a.getString("group_id"), "lp_" + uid);
                r.msg = "活动已解散";
            } else {
                JSONObject m = s.find("signup", x -> x.getIntValue("activity_id") == a.getIntValue("id") && x.getIntValue("user_id") == uid
                        && x.getIntValue("status") == 2);
                if (m == null) throw refuse("你未参加该活动");
                s.records.remove(m);
                EMGroupServer.removeMember(a.getString("group_id"), "lp_" + uid);
                r.msg = "已退出活动";
            }
            return null;
        });
        on(s, "DELETE_ACTIVITY", "5f40e952a5534", r -> {
            int uid = r.uid();
            JSONObject a = activity(s, r.i("activity_id", 0));
            if (a.getIntValue("user_id") != uid) throw refuse("只能删除自己的活动");
            s.records.removeIf(x -> x == a || ("signup".equals(x.getString("_kind")) && x.getIntValue("activity_id") == a.getIntValue("id")));
            r.msg = "删除成功";
            return null;
        });
    }

    // ================================================================== settings, agreements

    private static void settings(ApiServer s) {
        on(s, "AGREEMENT", "5f18df154f06a", r -> {
            JSONObject o = new JSONObject();
            o.put("content", s.host(s.seed.getJSONObject("agreements").getString(r.str("type"))));
            if (o.getString("content") == null) o.put("content", "");
            return o;
        });
        on(s, "NOTIFICATION_STATUSE", "5f18dcebaff38", r -> {
            JSONObject o = new JSONObject();
            o.put("is_notice", r.user().getIntValue("is_notice"));
            return o;
        });
        on(s, "NO_OF_NOTIFICATOIN", "5f18ddcdecbdf", r -> {
            // the app sends the switch's state before the tap (checked now → 0) and shows the is_notice answered
            r.user().put("is_notice", r.i("is_notice", 1) == 1 ? 0 : 1);
            r.msg = "设置成功";
            JSONObject o = new JSONObject();
            o.put("is_notice", r.user().getIntValue("is_notice"));
            return o;
        });
        on(s, "PHOTOS_STATE", "5fd31d9abda92", r -> {
            r.user().put("is_public", r.i("is_public", 1) == 1 ? 1 : 0);
            r.msg = "设置成功";
            return null;
        });
        on(s, "GET_GAME_LIST", "6066ba7ea1582", r -> JSON.parse(s.host(JSON.toJSONString(s.seedList("games")))));
        on(s, "MINEPROMOTE", "5f1858939a38b", r -> JSON.parse(s.host(JSON.toJSONString(s.seedList("promote")))));
    }

    /** Applies a paid order's effect (see WalletRoutes / MallRoutes). */
    static void markPaid(ApiServer s, String orderSn) {
        JSONObject o = s.find("order", x -> Objects.equals(orderSn, x.getString("order_sn")));
        if (o == null) throw new IllegalArgumentException("no order " + orderSn);
        WalletRoutes.paid(s, o);
    }
}

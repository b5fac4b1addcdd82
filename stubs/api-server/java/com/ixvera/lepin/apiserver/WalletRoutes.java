// Part of the API stand-in (see ApiServer): wallet, top-up, withdrawal, VIP, pin-to-top, chat packages, gifts, payments.
package com.ixvera.lepin.apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.ixvera.lepin.apiserver.Routes.on;
import static com.ixvera.lepin.apiserver.Routes.refuse;

final class WalletRoutes {
    private WalletRoutes() {
    }

    /** order_type of PAY_PLACE_ORDER → seed section of its plans. */
    static String plans(int orderType) {
        switch (orderType) {
            case 2: return "top_up_rules";
            case 4: return "ziding_plans";
            case 5: return "vip_plans";
            case 6: return "chat_packages";
            default: return null;
        }
    }

    static JSONObject plan(ApiServer s, String section, int id) {
        for (Object o : s.seedList(section)) if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        throw refuse("套餐不存在");
    }

    static String orderSn(ApiServer s) {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + (1000 + s.random.nextInt(9000));
    }

    /** A coin ledger line (PRICKLY_DIARY): 0 promotion, 1 top-up, 2 gift sent, 3 gift received, 4 withdrawal. */
    static void ledger(ApiServer s, int uid, int type, String title, String content, BigDecimal change, String gift, BigDecimal giftMoney) {
        JSONObject l = s.record("ledger");
        l.put("user_id", uid);
        l.put("type", type);
        l.put("title", title);
        l.put("content", content);
        l.put("change_money", change.toPlainString());
        l.put("gitf_name", gift == null ? "" : gift);
        l.put("gitf_money", giftMoney == null ? "" : giftMoney.toPlainString());
    }

    static void addMoney(JSONObject u, BigDecimal m) {
        u.put("user_money", u.getBigDecimal("user_money").add(m));
    }

    /** The pay provider's notification (ApiServer.markPaid): the order is paid and takes effect. */
    static void paid(ApiServer s, JSONObject o) {
        if (o.getIntValue("pay_status") == 1) return;
        o.put("pay_status", 1);
        o.put("pay_time", ApiServer.now());
        JSONObject u = s.users.get(o.getIntValue("user_id"));
        long now = System.currentTimeMillis();
        switch (o.getIntValue("order_type")) {
            case 2: {
                BigDecimal coins = o.getJSONObject("plan").getBigDecimal("coins");
                addMoney(u, coins);
                ledger(s, u.getIntValue("id"), 1, "充值", o.getJSONObject("plan").getString("name"), coins, null, null);
                payInviterReward(s, u, o.getBigDecimal("order_money"));
                break;
            }
            case 4:
                u.put("pin_until", Math.max(now, u.getLongValue("pin_until")) + o.getJSONObject("plan").getLongValue("days") * 86400000L);
                break;
            case 5:
                u.put("vip_until", Math.max(now, u.getLongValue("vip_until")) + o.getJSONObject("plan").getLongValue("days") * 86400000L);
                break;
            case 6:
                u.put("chat_time", u.getIntValue("chat_time") + o.getJSONObject("plan").getIntValue("time"));
                break;
            case 3:
                o.put("status", 1);
                break;
            case 7:
                u.put("leader_level", Math.max(u.getIntValue("leader_level"), o.getIntValue("level")));
                o.put("status", 1);
                break;
            default:
        }
    }

    /** The inviter earns the seed's promotion share of a top-up. */
    static void payInviterReward(ApiServer s, JSONObject u, BigDecimal paid) {
        JSONObject inviter = s.users.get(u.getIntValue("parent_id"));
        BigDecimal rate = s.seed.getBigDecimal("promotion_rate");
        if (inviter == null || rate == null || paid == null) return;
        BigDecimal reward = paid.multiply(rate).setScale(2, BigDecimal.ROUND_DOWN);
        addMoney(inviter, reward);
        ledger(s, inviter.getIntValue("id"), 0, "推广奖励", u.getString("user_nickname"), reward, null, null);
    }

    static Object payRequest(ApiServer s, Req r, String channel) {
        int uid = r.uid();
        JSONObject o = s.find("order", x -> r.str("order_sn").equals(x.getString("order_sn")) && x.getIntValue("user_id") == uid);
        if (o == null) throw refuse("订单不存在");
        if (o.getIntValue("pay_status") == 1) throw refuse("订单已支付");
        if (o.getIntValue("status") == -1) throw refuse("订单已取消");
        JSONObject p = s.record("pay_request");
        p.put("order_sn", o.getString("order_sn"));
        p.put("channel", channel);
        p.put("money", o.getString("order_money"));
        o.put("pay_type", channel);
        if ("wxpay".equals(channel)) {
            JSONObject w = new JSONObject(true);
            w.put("appid", s.seed.getString("wx_app_id"));
            w.put("partnerid", "1900000109");
            w.put("prepayid", "wx" + p.getIntValue("id") + o.getString("order_sn"));
            w.put("package", "Sign=WXPay");
            w.put("noncestr", Long.toHexString(s.random.nextLong() & Long.MAX_VALUE));
            w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is only the hex hashCode of the JSON built so far. A real WeChat Pay app
            // request is signed over its sorted parameters with the merchant key, so any client
            // that checks the signature would reject this one.
            w.put("sign", Integer.toHexString(w.toJSONString().hashCode()));
            return w;
        }
        return "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + o.getString("order_sn")
                + "&total_amount=" + o.getString("order_money") + "&subject=" + o.getString("title");
    }

    static void register(ApiServer s) {
        on(s, "REMOTER_MONEY", "5cc45274d6be9", r -> {
            JSONObject u = r.user();
            int uid = u.getIntValue("id");
            JSONObject o = new JSONObject(true);
            o.put("user_money", u.getBigDecimal("user_money").toPlainString());
            o.put("withdrawable_money", u.getBigDecimal("user_money").toPlainString());
            for (int t = 1; t <= 3; t++) {
                int type = t;
                boolean b = s.find("bind_account", x -> x.getIntValue("user_id") == uid && x.getIntValue("account_type") == type) != null;
                o.put(t == 1 ? "is_bind_wechat" : t == 2 ? "is_bind_alipay" : "is_bind_bank", b ? 1 : 0);
            }
            return o;
        });
        on(s, "TOP_UP_RULES", "5cd2b4631e656", r -> s.seedList("top_up_rules"));
        on(s, "GET_VIP_TOP_UP", "5f41323eaf062", r -> s.seedList("vip_plans"));
        on(s, "GET_CHAT_ABOUT_THE_CONFIGURATION", "5f65c19b5fff0", r -> s.seedList("chat_packages"));
        on(s, "GET_ZIDING", "5f3e43b95be50", r -> {
            JSONObject u = r.user();
            JSONObject o = new JSONObject(true);
            o.put("data", s.seedList("ziding_plans"));
            o.put("expire_time", u.getLongValue("pin_until") > System.currentTimeMillis() ? Routes.day(u.getLongValue("pin_until")) : "");
            return o;
        });
        on(s, "PAY_PLACE_ORDER", "5d784b976769e", r -> {
            int uid = r.uid();
            int type = r.i("order_type", 0);
            if (type == 3) return MallRoutes.placeOrder(s, r);
            String section = plans(type);
            if (section == null) throw refuse("订单类型错误");
            JSONObject p = plan(s, section, r.i("product_id", 0));
            JSONObject o = s.record("order");
            o.put("order_sn", orderSn(s));
            o.put("user_id", uid);
            o.put("order_type", type);
            o.put("plan", p);
            o.put("title", p.getString("name"));
            o.put("order_money", p.getString("money"));
            o.put("pay_type", r.str("pay_type"));
            o.put("pay_status", 0);
            o.put("status", 0);
            JSONObject out = new JSONObject();
            out.put("order_sn", o.getString("order_sn"));
            r.msg = "下单成功";
            return out;
        });
        on(s, "WX_PAY", "5d7868c138418", r -> payRequest(s, r, "wxpay"));
        on(s, "ALI_PAY", "5d7a088403825", r -> payRequest(s, r, "alipay"));
        on(s, "PRICKLY_DIARY", "5cc45422e5c87", r -> {
            int uid = r.uid();
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject x : Routes.newestFirst(s.all("ledger", x -> x.getIntValue("user_id") == uid))) l.add(x);
            return r.pageData(l);
        });
        on(s, "GET_BINDING_ACCOUNT", "5d7b9bd1c7d7c", r -> {
            int uid = r.uid(), type = r.i("account_type", 1);
            JSONObject b = s.find("bind_account", x -> x.getIntValue("user_id") == uid && x.getIntValue("account_type") == type);
            if (b == null) return null; // nothing bound: no data, the binding screens stay open
            JSONObject o = new JSONObject(true);
            o.put("true_name", b.getString("true_name"));
            o.put("account_id", b.getString("account_id"));
            o.put("qrcode", b.getString("qrcode"));
            o.put("status", 1);
            return o;
        });
        on(s, "BIND_WWECATE", "5d7b7d4007529", r -> {
            int uid = r.uid(), type = r.i("account_type", 1);
            String name = r.need("true_name", "请输入姓名");
            JSONObject b = s.find("bind_account", x -> x.getIntValue("user_id") == uid && x.getIntValue("account_type") == type);
            if (b == null) b = s.record("bind_account");
            b.put("user_id", uid);
            b.put("account_type", type);
            b.put("true_name", name);
            if (type == 3) {
                b.put("account_id", r.need("account_id", "请输入银行卡号"));
                b.put("bank", r.need("bank", "请输入开户银行"));
            } else {
                JSONObject up = s.uploads.get(r.i("qrcode", 0));
                if (up == null) throw refuse("请上传收款二维码");
                b.put("qrcode", up.getString("thumb"));
            }
            r.msg = "绑定成功";
            return null;
        });
        on(s, "WITHDRAWAL_APPLICATION", "5ce25d5e1ffb8", r -> {
            JSONObject u = r.user();
            int type = r.i("type", 0);
            if (type < 1 || type > 3) throw refuse("请选择提现方式！");
            if (s.find("bind_account", x -> x.getIntValue("user_id") == u.getIntValue("id") && x.getIntValue("account_type") == type) == null)
                throw refuse("请先绑定提现账户");
            BigDecimal m = r.money("money");
            if (m.signum() <= 0) throw refuse("请输入提现金额！");
            Routes.takeCode(s, u.getString("mobile"), r.i("code_type", 6), r.str("code"));
            if (u.getBigDecimal("user_money").compareTo(m) < 0) throw refuse("余额不足");
            addMoney(u, m.negate());
            JSONObject w = s.record("withdrawal");
            w.put("user_id", u.getIntValue("id"));
            w.put("type", type);
            w.put("title", type == 1 ? "提现到微信" : type == 2 ? "提现到支付宝" : "提现到银行卡");
            w.put("change_money", m.toPlainString());
            w.put("remain_money", u.getBigDecimal("user_money").toPlainString());
            w.put("status", 0);
            ledger(s, u.getIntValue("id"), 4, "提现", w.getString("title"), m.negate(), null, null);
            r.msg = "提现申请已提交";
            return null;
        });
        on(s, "WITHDRAWAL_DIARY", "5f18e33002fb4", r -> {
            int uid = r.uid();
            return r.pageData(Routes.newestFirst(s.all("withdrawal", x -> x.getIntValue("user_id") == uid)));
        });
        on(s, "GET_ALL_GIFT", "5f2e7aa686efc", r -> {
            JSONArray a = new JSONArray();
            for (Object o : s.seedList("gifts")) {
                JSONObject g = (JSONObject) ((JSONObject) o).clone();
                g.put("image", s.host(g.getString("image")));
                a.add(g);
            }
            return a;
        });
        on(s, "SEND_GIFT", "5f37d114100a1", r -> {
            JSONObject me = r.user();
            JSONObject to = Routes.userOf(s, r.i("user_id", 0));
            if (to == me) throw refuse("不能给自己送礼物");
            JSONObject g = plan(s, "gifts", r.i("gift_id", 0));
            BigDecimal m = g.getBigDecimal("money");
            if (me.getBigDecimal("user_money").compareTo(m) < 0) throw refuse("余额不足，请先充值");
            addMoney(me, m.negate());
            addMoney(to, m);
            ledger(s, me.getIntValue("id"), 2, "赠送礼物", to.getString("user_nickname"), m.negate(), g.getString("name"), m);
            ledger(s, to.getIntValue("id"), 3, "收到礼物", me.getString("user_nickname"), m, g.getString("name"), m);
            r.msg = "赠送成功";
            return null;
        });
        on(s, "GET_CHAT_TIME", "5f65ed4a5c940", r -> {
            JSONObject u = r.user();
            JSONObject o = new JSONObject(true);
            o.put("is_vip", Routes.isVip(u) ? 1 : 0);
            o.put("time", u.getIntValue("chat_time"));
            return o;
        });
        on(s, "UPDATE_USER_CHAT_TIME", "5f65d3f0a7490", r -> {
            JSONObject u = r.user();
            int used = Math.max(0, r.i("time", 0));
            JSONObject other = s.users.get(r.i("chat_user_id", 0));
            if (!Routes.isVip(u)) u.put("chat_time", Math.max(0, u.getIntValue("chat_time") - used));
            JSONObject f = s.record("footprint");
            f.put("user_id", u.getIntValue("id"));
            f.put("user_nickname", other == null ? "" : other.getString("user_nickname"));
            f.put("time", used);
            f.put("after_time", u.getIntValue("chat_time"));
            f.put("remark", "视频通话");
            f.put("status", 0); // a call's row: "您与<nickname>的畅聊消耗了<time>分钟" (status 1 shows only the remark)
            return null;
        });
        on(s, "GET_CHAT_ABOUT_FOOTPRINT", "5f65e30a30638", r -> {
            int uid = r.uid();
            return r.pageData(Routes.newestFirst(s.all("footprint", x -> x.getIntValue("user_id") == uid)));
        });
        on(s, "MINE_INVIRAITION", "5d8cacff766f8", r -> {
            r.user();
            int id = r.i("id", r.uid());
            JSONObject who = Routes.userOf(s, id);
            JSONObject o = new JSONObject(true);
            JSONArray level = new JSONArray();
            for (JSONObject u : s.users.values()) {
                if (u.getIntValue("parent_id") != id) continue;
                JSONObject x = new JSONObject(true);
                x.put("id", u.getIntValue("id"));
                x.put("user_nickname", u.getString("user_nickname"));
                x.put("head_img", u.getString("head_img"));
                x.put("mobile", u.getString("mobile"));
                x.put("is_vip", Routes.isVip(u) ? 1 : 0);
                x.put("is_consum", s.find("order", q -> q.getIntValue("user_id") == u.getIntValue("id") && q.getIntValue("pay_status") == 1) == null ? 0 : 1);
                x.put("create_time", Routes.day(u.getLongValue("reg_time")));
                level.add(x);
            }
            o.put("level", level);
            o.put("total", level.size());
            JSONObject inviter = s.users.get(who.getIntValue("parent_id"));
            if (inviter != null) {
                JSONObject x = new JSONObject(true);
                x.put("id", inviter.getIntValue("id"));
                x.put("user_nickname", inviter.getString("user_nickname"));
                x.put("head_img", inviter.getString("head_img"));
                x.put("mobile", inviter.getString("mobile"));
                o.put("invite_me", x);
            }
            return o;
        });
    }
}

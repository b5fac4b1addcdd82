// Part of the API stand-in (see ApiServer): member mall — goods, cart, orders, addresses, after-sales, reviews, team.
package com.ixvera.lepin.apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.ixvera.lepin.apiserver.Routes.on;
import static com.ixvera.lepin.apiserver.Routes.refuse;

final class MallRoutes {
    private MallRoutes() {
    }

    static JSONObject goods(ApiServer s, int id) {
        for (Object o : s.seedList("goods")) if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        throw refuse("商品不存在");
    }

    /** A SKU of a product: the one named, or the only one when the product has no specs. */
    static JSONObject sku(JSONObject g, int skuId) {
        JSONArray skus = g.getJSONArray("sku_list");
        for (Object o : skus) if (((JSONObject) o).getIntValue("sku_id") == skuId) return (JSONObject) o;
        if (g.getIntValue("is_spec") == 0 && skus.size() == 1) return skus.getJSONObject(0);
        throw refuse("商品规格未选择");
    }

    static int sales(ApiServer s, int goodsId) {
        int n = goods(s, goodsId).getIntValue("sales_sum");
        for (JSONObject o : s.all("order", o -> o.getIntValue("order_type") == 3 && o.getIntValue("pay_status") == 1))
            for (Object x : o.getJSONArray("goods")) if (((JSONObject) x).getIntValue("goods_id") == goodsId) n += ((JSONObject) x).getIntValue("number");
        return n;
    }

    static JSONObject card(ApiServer s, JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("id", g.getIntValue("id"));
        o.put("name", g.getString("name"));
        o.put("thumb", s.host(g.getString("thumb")));
        o.put("shop_price", g.getString("shop_price"));
        o.put("market_price", g.getString("market_price"));
        o.put("sales_sum", sales(s, g.getIntValue("id")));
        o.put("commission", g.getString("commission"));
        o.put("is_shipping", g.getIntValue("is_shipping"));
        o.put("is_spec", g.getIntValue("is_spec"));
        return o;
    }

    static String skuName(JSONObject g, JSONObject sku) {
        StringBuilder b = new StringBuilder();
        for (String id : sku.getString("key").split("_"))
            for (Object sp : g.getJSONArray("spec_list"))
                for (Object v : ((JSONObject) sp).getJSONArray("spec_value"))
                    if (String.valueOf(((JSONObject) v).getIntValue("id")).equals(id)) b.append(b.length() > 0 ? " " : "").append(((JSONObject) v).getString("item"));
        return b.toString();
    }

    static JSONObject address(ApiServer s, int uid, int id) {
        return s.find("address", a -> a.getIntValue("user_id") == uid && a.getIntValue("address_id") == id);
    }

    static JSONObject addressView(JSONObject a) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"address_id", "name", "mobile", "sex", "province", "city", "district", "address", "lebal", "is_default"})
            o.put(k, a.get(k));
        return o;
    }

    /** A pre-order (OrderInfoBean): goods lines [{goods_id, sku_id, number}] priced from the seed. */
    static JSONObject preorder(ApiServer s, int uid, List<JSONObject> lines, JSONObject addr, List<Integer> cartIds) {
        JSONObject p = s.record("preorder");
        p.put("user_id", uid);
        JSONArray goods = new JSONArray();
        BigDecimal sum = BigDecimal.ZERO, express = BigDecimal.ZERO;
        for (JSONObject l : lines) {
            JSONObject g = goods(s, l.getIntValue("goods_id"));
            JSONObject sku = sku(g, l.getIntValue("sku_id"));
            int n = l.getIntValue("number");
            if (n < 1) throw refuse("最少选择一件");
            if (sku.getIntValue("stock") < n) throw refuse("库存不足，无法购买");
            JSONObject x = new JSONObject(true);
            x.put("goods_id", g.getIntValue("id"));
            x.put("sku_id", sku.getIntValue("sku_id"));
            x.put("name", g.getString("name"));
            x.put("thumb", s.host(g.getString("thumb")));
            x.put("key_name", skuName(g, sku));
            x.put("shop_price", sku.getString("shop_price"));
            x.put("number", n);
            x.put("is_shipping", g.getIntValue("is_shipping"));
            goods.add(x);
            sum = sum.add(sku.getBigDecimal("shop_price").multiply(BigDecimal.valueOf(n)));
            if (g.getIntValue("is_shipping") == 0) express = express.max(g.getBigDecimal("express_price"));
        }
        p.put("goods", goods);
        p.put("cart_ids", cartIds);
        p.put("last_id", p.getIntValue("id"));
        p.put("express_price", express.toPlainString());
        p.put("payable_money", sum.add(express).toPlainString());
        p.put("time", PAY_WINDOW_S); // seconds left to pay: the order's whole window, which starts when it is placed (payLeft)
        if (addr == null) addr = s.find("address", a -> a.getIntValue("user_id") == uid && a.getIntValue("is_default") == 1);
        p.put("address", addr == null ? null : addressView(addr));
        JSONObject out = (JSONObject) p.clone();
        for (String k : new String[]{"_kind", "_ts", "id", "create_time", "user_id"}) out.remove(k);
        out.remove("cart_ids");
        return out;
    }

    /** PAY_PLACE_ORDER with order_type 3: the confirmed pre-order becomes an unpaid order and takes stock. */
    static Object placeOrder(ApiServer s, Req r) {
        int uid = r.uid();
        JSONObject pre = s.find("preorder", p -> p.getIntValue("id") == r.i("lastid", 0) && p.getIntValue("user_id") == uid);
        if (pre == null) throw refuse("数据错误");
        JSONObject info = r.has("order_info") ? JSON.parseObject(r.str("order_info")) : new JSONObject();
        JSONObject addr = info.getJSONObject("address");
        if (addr == null || addr.getString("name") == null) throw refuse("请选择收货地址");
        for (Object x : pre.getJSONArray("goods")) {
            JSONObject l = (JSONObject) x;
            JSONObject sku = sku(goods(s, l.getIntValue("goods_id")), l.getIntValue("sku_id"));
            if (sku.getIntValue("stock") < l.getIntValue("number")) throw refuse("库存不足，无法购买");
        }
        for (Object x : pre.getJSONArray("goods")) {
            JSONObject l = (JSONObject) x;
            JSONObject sku = sku(goods(s, l.getIntValue("goods_id")), l.getIntValue("sku_id"));
            sku.put("stock", sku.getIntValue("stock") - l.getIntValue("number"));
        }
        List<Integer> cartIds = pre.getJSONArray("cart_ids") == null ? new ArrayList<>() : pre.getJSONArray("cart_ids").toJavaList(Integer.class);
        s.records.removeIf(c -> "cart".equals(c.getString("_kind")) && cartIds.contains(c.getIntValue("id")));
        s.records.remove(pre);
        JSONObject o = s.record("order");
        o.put("order_sn", WalletRoutes.orderSn(s));
        o.put("user_id", uid);
        o.put("order_type", 3);
        o.put("title", pre.getJSONArray("goods").getJSONObject(0).getString("name"));
        o.put("goods", pre.getJSONArray("goods"));
        o.put("express_price", pre.getString("express_price"));
        o.put("order_money", pre.getString("payable_money"));
        o.put("address", addr);
        o.put("remark", r.str("remark"));
        o.put("pay_status", 0);
        o.put("status", 0);
        o.put("time", System.currentTimeMillis() / 1000);
        JSONObject out = new JSONObject();
        out.put("order_sn", o.getString("order_sn"));
        r.msg = "下单成功";
        return out;
    }

    static JSONObject myOrder(ApiServer s, Req r) {
        int uid = r.uid();
        JSONObject o = s.find("order", x -> r.str("order_sn").equals(x.getString("order_sn")) && x.getIntValue("user_id") == uid);
        if (o == null) throw refuse("订单不存在");
        return o;
    }

    static JSONArray orderGoods(ApiServer s, JSONObject o) {
        JSONArray a = new JSONArray();
        for (Object x : o.getJSONArray("goods")) {
            JSONObject l = (JSONObject) x;
            JSONObject g = new JSONObject(true);
            g.put("goods_id", l.getIntValue("goods_id"));
            g.put("sku_id", l.getIntValue("sku_id"));
            g.put("goods_name", l.getString("name"));
            g.put("goods_thumb", l.getString("thumb"));
            g.put("sku_name", l.getString("key_name"));
            g.put("shop_price", l.getString("shop_price"));
            g.put("num", l.getIntValue("number"));
            g.put("goods_money", new BigDecimal(l.getString("shop_price")).multiply(BigDecimal.valueOf(l.getIntValue("number"))).toPlainString());
            g.put("order_sn", o.getString("order_sn"));
            JSONObject ref = refundOf(s, o, l.getIntValue("goods_id"));
            g.put("is_refund", ref == null ? 0 : 1);
            g.put("refund_status", ref == null ? 0 : ref.getIntValue("status"));
            g.put("refund_type", ref == null ? 0 : ref.getIntValue("refund_type"));
            g.put("is_evaluate", s.find("appraise", a2 -> o.getString("order_sn").equals(a2.getString("order_sn"))
                    && a2.getIntValue("goods_id") == l.getIntValue("goods_id")) == null ? 0 : 1);
            a.add(g);
        }
        return a;
    }

    /** How long an unpaid order may be paid, in seconds. */
    static final int PAY_WINDOW_S = 1800;

    /** The app reads an order's "time" as the seconds left of its 30-minute payment window. */
    static long payLeft(JSONObject o) {
        return o.getIntValue("status") != 0 ? 0 : Math.max(0, o.getLongValue("time") + PAY_WINDOW_S - System.currentTimeMillis() / 1000);
    }

    static JSONObject refundOf(ApiServer s, JSONObject o, int goodsId) {
        JSONObject found = null;
        for (JSONObject x : s.all("refund", x -> o.getString("order_sn").equals(x.getString("order_sn")) && x.getIntValue("goods_id") == goodsId))
            found = x;
        return found;
    }

    static boolean inTab(ApiServer s, JSONObject o, String type) {
        switch (type) {
            case "unpay": return o.getIntValue("status") == 0;
            case "unship": return o.getIntValue("status") == 1;
            case "unreceive": return o.getIntValue("status") == 2;
            case "finish": return o.getIntValue("status") == 3 || o.getIntValue("status") == 4;
            case "refund": return !s.all("refund", x -> o.getString("order_sn").equals(x.getString("order_sn"))).isEmpty();
            default: return true;
        }
    }

    static void register(ApiServer s) {
        on(s, "COMMODITY_CLASSIFICATION", "5da6e49d7373a", r -> {
            JSONArray out = new JSONArray();
            for (Object o : s.seedList("mall_categories")) out.add(JSON.parse(s.host(JSON.toJSONString(o))));
            return out;
        });
        on(s, "GET_MALL_HOME_RECOMMEND", "5ff95f51e0720", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (Object o : s.seedList("goods")) if (((JSONObject) o).getIntValue("is_recommend") == 1) l.add(card(s, (JSONObject) o));
            JSONObject out = new JSONObject();
            out.put("goods", r.page(l));
            return out;
        });
        on(s, "GET_COMMODITRY_LIST", "5db113922d297", r -> {
            String kw = r.str("keyword");
            int type = r.i("type", 0), cid = r.i("cid", 0);
            List<JSONObject> l = new ArrayList<>();
            for (Object o : s.seedList("goods")) {
                JSONObject g = (JSONObject) o;
                if (!kw.isEmpty() && !g.getString("name").contains(kw)) continue;
                if (type == 1 && g.getBigDecimal("commission").signum() <= 0) continue;
                if (cid > 0 && g.getIntValue("cid") != cid) continue;
                l.add(card(s, g));
            }
            int sort = r.i("sort", 1); // the app sends sort 1 complex / 2 sales / 3 price, and order asc / desc
            Comparator<JSONObject> c = sort == 3 ? Comparator.comparing(o -> o.getBigDecimal("shop_price"))
                    : sort == 2 ? Comparator.comparingInt(o -> o.getIntValue("sales_sum")) : null;
            if (c != null) l.sort("desc".equalsIgnoreCase(r.str("order")) ? c.reversed() : c);
            JSONObject out = new JSONObject();
            out.put("data", r.page(l));
            return out;
        });
        on(s, "GET_MALL_SEARCH_HISTORY", "5ff9786d60b78", r -> {
            int uid = r.uid();
            JSONArray a = new JSONArray();
            for (JSONObject h : Routes.newestFirst(s.all("search", x -> x.getIntValue("user_id") == uid))) {
                JSONObject o = new JSONObject();
                o.put("keywords", h.getString("keywords"));
                a.add(o);
            }
            JSONArray hot = new JSONArray(); // what others searched, for the "find" panel
            for (JSONObject h : Routes.newestFirst(s.all("search", x -> x.getIntValue("user_id") != uid))) {
                if (hot.size() < 10 && !hot.toString().contains("\"" + h.getString("keywords") + "\"")) {
                    JSONObject o = new JSONObject();
                    o.put("keywords", h.getString("keywords"));
                    hot.add(o);
                }
            }
            JSONObject out = new JSONObject();
            out.put("me", a);
            out.put("recommend", hot);
            return out;
        });
        on(s, "ADD_MALL_SEARCH_HISTORY", "5ff9794feb8b7", r -> {
            int uid = r.uid();
            String kw = r.need("keywords", "请输入搜索内容");
            s.records.removeIf(x -> "search".equals(x.getString("_kind")) && x.getIntValue("user_id") == uid && kw.equals(x.getString("keywords")));
            JSONObject h = s.record("search");
            h.put("user_id", uid);
            h.put("keywords", kw);
            return null;
        });
        on(s, "DELETE_SEARCH_HISTORY", "5ff979225d9e2", r -> {
            int uid = r.uid();
            s.records.removeIf(x -> "search".equals(x.getString("_kind")) && x.getIntValue("user_id") == uid);
            r.msg = "删除成功";
            return null;
        });
        on(s, "GET_COMMODITRY_DETAILS", "5da6e7013ccbf", r -> {
            JSONObject g = goods(s, r.i("goods_id", 0));
            JSONObject me = r.userOrNull();
            int uid = me == null ? 0 : me.getIntValue("id");
            JSONObject o = card(s, g);
            o.put("body", s.host(g.getString("body")));
            JSONArray imgs = new JSONArray();
            for (Object i : g.getJSONArray("images")) imgs.add(s.host((String) i));
            o.put("images", imgs);
            o.put("qrcode", s.url() + "/static/qr_goods_" + g.getIntValue("id") + ".png");
            JSONArray skus = new JSONArray();
            for (Object x : g.getJSONArray("sku_list")) {
                JSONObject k = (JSONObject) ((JSONObject) x).clone();
                k.put("spec_img", s.host(k.getString("spec_img")));
                skus.add(k);
            }
            o.put("sku_list", skus);
            o.put("spec_list", g.getJSONArray("spec_list"));
            o.put("is_collect", s.find("goods_collect", c -> c.getIntValue("user_id") == uid && c.getIntValue("goods_id") == g.getIntValue("id")) == null ? 0 : 1);
            List<JSONObject> reviews = s.all("appraise", a -> a.getIntValue("goods_id") == g.getIntValue("id"));
            JSONArray comment = new JSONArray();
            int stars = 0;
            for (JSONObject a : reviews) stars += a.getIntValue("star");
            for (JSONObject a : Routes.newestFirst(reviews)) if (comment.size() < 1) comment.add(appraiseView(s, a, uid).fluentPut("key_name", skuName(g, sku(g, a.getIntValue("sku_id")))));
            o.put("comment", comment);
            o.put("comment_total", reviews.size());
            o.put("star", reviews.isEmpty() ? "100%" : (stars * 100 / (reviews.size() * 5)) + "%");
            if (uid != 0) {
                s.records.removeIf(x -> "history".equals(x.getString("_kind")) && x.getIntValue("user_id") == uid && x.getIntValue("goods_id") == g.getIntValue("id"));
                JSONObject h = s.record("history");
                h.put("user_id", uid);
                h.put("goods_id", g.getIntValue("id"));
                h.put("day", Routes.day(System.currentTimeMillis()));
            }
            return o;
        });
        on(s, "COMMODITRY_COLLECT", "604c65c5271c4", r -> {
            int uid = r.uid();
            int gid = goods(s, r.i("goods_id", 0)).getIntValue("id");
            boolean on = Routes.toggle(s, "goods_collect", uid, "goods_id", gid);
            r.msg = on ? "收藏成功" : "已取消收藏";
            return null;
        });
        on(s, "MY_COLLECT", "604c68fa1d04f", r -> {
            int uid = r.uid();
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : Routes.newestFirst(s.all("goods_collect", c -> c.getIntValue("user_id") == uid))) {
                JSONObject g = goods(s, c.getIntValue("goods_id"));
                JSONObject o = new JSONObject(true);
                o.put("aid", c.getIntValue("id"));
                o.put("collect_id", g.getIntValue("id"));
                o.put("collect_title", g.getString("name"));
                o.put("collect_img", s.host(g.getString("thumb")));
                o.put("collect_price", g.getString("shop_price"));
                o.put("market_price", g.getString("market_price"));
                o.put("collect_sales", sales(s, g.getIntValue("id")));
                o.put("count", s.all("goods_collect", x -> x.getIntValue("goods_id") == g.getIntValue("id")).size());
                l.add(o);
            }
            JSONObject out = new JSONObject();
            out.put("list", r.page(l));
            return out;
        });
        on(s, "DELETE_COLLECT", "604c6cedd8c5d", r -> {
            int uid = r.uid();
            List<Integer> ids = r.ids("ids");
            if (ids.isEmpty()) throw refuse("请选中需要删除的收藏");
            s.records.removeIf(x -> "goods_collect".equals(x.getString("_kind")) && x.getIntValue("user_id") == uid && ids.contains(x.getIntValue("id")));
            r.msg = "删除成功";
            return null;
        });
        on(s, "MY_HISTORY_LIST", "604c56876912f", r -> {
            int uid = r.uid();
            JSONArray days = new JSONArray();
            for (JSONObject h : Routes.newestFirst(s.all("history", x -> x.getIntValue("user_id") == uid))) {
                JSONObject day = null;
                for (Object d : days) if (((JSONObject) d).getString("name").equals(h.getString("day"))) day = (JSONObject) d;
                if (day == null) {
                    day = new JSONObject(true);
                    day.put("name", h.getString("day"));
                    day.put("list", new JSONArray());
                    days.add(day);
                }
                JSONObject g = goods(s, h.getIntValue("goods_id"));
                JSONObject o = new JSONObject(true);
                o.put("aid", h.getIntValue("id"));
                o.put("goods_id", g.getIntValue("id"));
                o.put("collect_id", g.getIntValue("id")); // what the app opens on a tap
                o.put("collect_title", g.getString("name"));
                o.put("collect_img", s.host(g.getString("thumb")));
                o.put("collect_price", g.getString("shop_price"));
                day.getJSONArray("list").add(o);
            }
            JSONObject out = new JSONObject();
            out.put("list", days);
            return out;
        });
        on(s, "DELETE_MY_HISTORY", "604c6dab775ce", r -> {
            int uid = r.uid();
            List<Integer> ids = r.ids("ids");
            if (ids.isEmpty()) throw refuse("未选择足迹");
            s.records.removeIf(x -> "history".equals(x.getString("_kind")) && x.getIntValue("user_id") == uid && ids.contains(x.getIntValue("id")));
            r.msg = "删除成功";
            return null;
        });
        on(s, "COMMODITY_NOTES", "604f1f85bf0ff", r -> {
            JSONObject me = r.user();
            int gid = r.i("goods_id", 0);
            // the level asked for: that of the leader order paid (onPaySuccess), else the one My Team opens it at, the user's own
            JSONObject paid = s.find("order", x -> r.str("order_sn").equals(x.getString("order_sn")) && x.getIntValue("order_type") == 7 && x.getIntValue("user_id") == me.getIntValue("id"));
            int level = Math.max(1, paid != null ? paid.getIntValue("level") : me.getIntValue("leader_level"));
            JSONObject plan = s.seed.getJSONObject("leader_plans").getJSONObject(String.valueOf(level));
            if (gid == 0) gid = plan.getJSONArray("goods").getIntValue(0); // My Team opens it without goods: those of the plan
            JSONObject g = goods(s, gid);
            JSONObject o = new JSONObject(true);
            o.put("name", g.getString("name"));
            o.put("thumb", s.host(g.getString("thumb")));
            o.put("shop_price", g.getString("shop_price"));
            o.put("sku_name", skuName(g, g.getJSONArray("sku_list").getJSONObject(0)));
            o.put("num", 1);
            o.put("commission", g.getString("commission"));
            o.put("content", s.host(s.seed.getJSONObject("agreements").getString("team")));
            o.put("tream_bug", plan.getString("tream_bug")); // the plan's re-purchase price
            return o;
        });
        on(s, "GET_SERVICE_INFO", "605d8a3040092", r -> s.seed.getJSONObject("service"));
        // ---------------------------------------------------------------- cart
        on(s, "COMMODITRY_ADD_TO_SHOP_CART", "5dd4e8de8c6c9", r -> {
            int uid = r.uid();
            JSONObject g = goods(s, r.i("goods_id", 0));
            JSONObject sku = sku(g, r.i("sku_id", 0));
            int n = r.i("num", 1);
            if (n < 1) throw refuse("最少选择一件");
            JSONObject c = s.find("cart", x -> x.getIntValue("user_id") == uid && x.getIntValue("sku_id") == sku.getIntValue("sku_id"));
            int total = (c == null ? 0 : c.getIntValue("num")) + n;
            if (sku.getIntValue("stock") < total) throw refuse("库存不足，无法购买");
            if (c == null) c = s.record("cart");
            c.put("user_id", uid);
            c.put("goods_id", g.getIntValue("id"));
            c.put("sku_id", sku.getIntValue("sku_id"));
            c.put("num", total);
            r.msg = "加入购物车成功";
            return null;
        });
        on(s, "GET_SHOP_CAR_COMMODITY", "5dd4fc3b61d33", r -> {
            int uid = r.uid();
            JSONArray a = new JSONArray();
            for (JSONObject c : Routes.newestFirst(s.all("cart", x -> x.getIntValue("user_id") == uid))) {
                JSONObject g = goods(s, c.getIntValue("goods_id"));
                JSONObject sku = sku(g, c.getIntValue("sku_id"));
                JSONObject o = new JSONObject(true);
                o.put("id", c.getIntValue("id"));
                o.put("goods_id", g.getIntValue("id"));
                o.put("sku_id", sku.getIntValue("sku_id"));
                o.put("num", c.getIntValue("num"));
                o.put("shop_price", sku.getString("shop_price"));
                o.put("goods_name", g.getString("name"));
                o.put("goods_thumb", s.host(g.getString("thumb")));
                o.put("sku_name", skuName(g, sku));
                a.add(o);
            }
            return a;
        });
        on(s, "SHOP_CAR_COMMODITY_NUM", "5ddb9be016ddc", r -> {
            int uid = r.uid();
            JSONObject c = s.find("cart", x -> x.getIntValue("user_id") == uid && x.getIntValue("id") == r.i("cart_id", 0));
            if (c == null) throw refuse("购物车商品不存在");
            int n = r.i("num", 0);
            if (n < 1) throw refuse("最少选择一件");
            if (sku(goods(s, c.getIntValue("goods_id")), c.getIntValue("sku_id")).getIntValue("stock") < n) throw refuse("库存不足，无法购买");
            c.put("num", n);
            return null;
        });
        on(s, "DELETE_SHOP_CAR_COMMODITY", "5dd4e9d8e946a", r -> {
            int uid = r.uid();
            List<Integer> ids = r.ids("cart_ids");
            if (ids.isEmpty()) throw refuse("未选择商品");
            s.records.removeIf(x -> "cart".equals(x.getString("_kind")) && x.getIntValue("user_id") == uid && ids.contains(x.getIntValue("id")));
            r.msg = "删除成功";
            return null;
        });
        on(s, "COLLECT_SHOP_CAR_COMMODITY", "605304ad305ef", r -> {
            int uid = r.uid();
            List<Integer> ids = r.ids("goods_ids");
            if (ids.isEmpty()) throw refuse("未选择商品");
            for (int gid : ids) {
                goods(s, gid);
                if (s.find("goods_collect", x -> x.getIntValue("user_id") == uid && x.getIntValue("goods_id") == gid) == null) {
                    JSONObject c = s.record("goods_collect");
                    c.put("user_id", uid);
                    c.put("goods_id", gid);
                }
            }
            s.records.removeIf(x -> "cart".equals(x.getString("_kind")) && x.getIntValue("user_id") == uid && ids.contains(x.getIntValue("goods_id")));
            r.msg = "已移入收藏";
            return null;
        });
        on(s, "PAY_FROM_SHOP_CAR_BEFORE_CHECK_STOCK", "5fa666e539208", r -> {
            cartLines(s, r);
            r.msg = "库存充足";
            return null;
        });
        on(s, "SHOP_CAR_GENERATE_ORDER", "5db1800146ded", r -> {
            List<JSONObject> lines = cartLines(s, r);
            return preorder(s, r.uid(), lines, null, r.ids("cart_ids"));
        });
        on(s, "PAY_FROM_DATAILS", "5db1769fb26fd", r -> {
            int uid = r.uid();
            JSONObject l = new JSONObject();
            l.put("goods_id", r.i("goods_id", 0));
            l.put("sku_id", r.i("sku_id", 0));
            l.put("number", r.i("number", 1));
            List<JSONObject> lines = new ArrayList<>();
            lines.add(l);
            return preorder(s, uid, lines, r.has("address_id") ? address(s, uid, r.i("address_id", 0)) : null, null);
        });
        // ---------------------------------------------------------------- orders
        on(s, "MINE_ORDER", "5dd519b898b4a", r -> {
            int uid = r.uid();
            String type = r.has("type") ? r.str("type") : "all";
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : Routes.newestFirst(s.all("order", x -> x.getIntValue("user_id") == uid && x.getIntValue("order_type") == 3
                    && !x.getBooleanValue("deleted")))) {
                if (!inTab(s, o, type)) continue;
                JSONObject v = new JSONObject(true);
                v.put("order_sn", o.getString("order_sn"));
                v.put("status", o.getIntValue("status"));
                v.put("time", payLeft(o));
                JSONArray goods = orderGoods(s, o);
                if ("refund".equals(type)) goods.removeIf(g -> ((JSONObject) g).getIntValue("is_refund") == 0); // only goods with a request
                v.put("goods", goods);
                JSONObject ref = null;
                for (JSONObject x : s.all("refund", x -> o.getString("order_sn").equals(x.getString("order_sn")))) ref = x;
                v.put("refund_status", ref == null ? 0 : ref.getIntValue("status"));
                v.put("refund_type", ref == null ? 0 : ref.getIntValue("refund_type"));
                l.add(v);
            }
            JSONObject out = new JSONObject();
            out.put("list", r.page(l));
            return out;
        });
        on(s, "ORDER_NUM", "5e4a028c4dcc4", r -> {
            int uid = r.uid();
            List<JSONObject> mine = s.all("order", x -> x.getIntValue("user_id") == uid && x.getIntValue("order_type") == 3 && !x.getBooleanValue("deleted"));
            JSONObject o = new JSONObject(true);
            o.put("no_pay", mine.stream().filter(x -> x.getIntValue("status") == 0).count());
            o.put("deliver", mine.stream().filter(x -> x.getIntValue("status") == 1).count());
            o.put("receiv", mine.stream().filter(x -> x.getIntValue("status") == 2).count());
            o.put("evaluate", mine.stream().filter(x -> x.getIntValue("status") == 3).count());
            o.put("refund", s.all("refund", x -> x.getIntValue("user_id") == uid && x.getIntValue("status") >= 0 && x.getIntValue("status") < 3).size());
            return o;
        });
        on(s, "ORDER_DETAILS", "5d88ab98cbb1f", r -> {
            JSONObject o = myOrder(s, r);
            JSONObject v = new JSONObject(true);
            v.put("order_sn", o.getString("order_sn"));
            v.put("status", o.getIntValue("status"));
            v.put("pay_status", o.getIntValue("pay_status"));
            v.put("order_type", 3);
            v.put("goods_price", new BigDecimal(o.getString("order_money")).subtract(new BigDecimal(o.getString("express_price"))).toPlainString());
            v.put("express_price", o.getString("express_price"));
            v.put("order_money", o.getString("order_money"));
            v.put("payable_money", o.getString("order_money"));
            v.put("real_money", o.getIntValue("pay_status") == 1 ? o.getString("order_money") : "0.00");
            v.put("coupon_money", "0.00");
            v.put("pay_type", o.getString("pay_type") == null ? "" : o.getString("pay_type"));
            v.put("create_time", o.getString("create_time"));
            v.put("pay_time", o.getString("pay_time") == null ? "" : o.getString("pay_time"));
            // while waiting for receipt the app reads cancel_time as the seconds left until receipt is confirmed automatically
            v.put("cancel_time", o.getIntValue("status") == 2 ? String.valueOf(Math.max(0, o.getLongValue("ship_ts") + 7 * 86400 - System.currentTimeMillis() / 1000))
                    : o.getString("cancel_time") == null ? "" : o.getString("cancel_time"));
            v.put("update_time", o.getString("update_time") == null ? o.getString("create_time") : o.getString("update_time"));
            v.put("time", String.valueOf(payLeft(o)));
            JSONObject a = o.getJSONObject("address");
            JSONObject info = new JSONObject(true);
            info.put("order_sn", o.getString("order_sn"));
            info.put("receiver_name", a.getString("name"));
            info.put("receiver_mobile", a.getString("mobile"));
            info.put("receiver_address", a.getString("address"));
            for (String k : new String[]{"province", "city", "district", "lebal"}) info.put(k, a.getString(k));
            info.put("sex", a.getIntValue("sex"));
            info.put("remark", o.getString("remark"));
            info.put("express_price", o.getString("express_price"));
            v.put("order_info", info);
            v.put("order_goods_list", orderGoods(s, o));
            return v;
        });
        on(s, "CANCEL_ORDER", "5ddcb385e1ccd", r -> {
            JSONObject o = myOrder(s, r);
            if (o.getIntValue("status") != 0 && o.getIntValue("status") != 1) throw refuse("订单当前状态不能取消");
            r.need("cancel_content", "请选择退款原因");
            if (o.getIntValue("status") == 1) refundCancelled(s, o, r.str("cancel_content"));
            o.put("status", -1);
            o.put("cancel_reason", r.str("cancel_content"));
            o.put("cancel_time", ApiServer.now());
            for (Object x : o.getJSONArray("goods")) {
                JSONObject l = (JSONObject) x;
                JSONObject sku = sku(goods(s, l.getIntValue("goods_id")), l.getIntValue("sku_id"));
                sku.put("stock", sku.getIntValue("stock") + l.getIntValue("number"));
            }
            r.msg = "订单已取消";
            return null;
        });
        on(s, "CONFIRM_RECEIVE_COMMODITY", "5dd63212b1c1b", r -> {
            JSONObject o = myOrder(s, r);
            if (o.getIntValue("status") != 2) throw refuse("订单当前状态不能收货");
            o.put("status", 3);
            o.put("update_time", ApiServer.now());
            r.msg = "确认收货成功";
            return null;
        });
        on(s, "DELETE_ORDER", "5dd6330bae65c", r -> {
            JSONObject o = myOrder(s, r);
            int st = o.getIntValue("status");
            if (st != -1 && st != 3 && st != 4) throw refuse("订单当前状态不能删除");
            o.put("deleted", true);
            r.msg = "删除成功";
            return null;
        });
        on(s, "VIEW_LOGISTICS", "6045d82ebbc03", r -> {
            JSONObject o = myOrder(s, r);
            JSONObject ship = o.getJSONObject("shipment");
            if (ship == null) throw refuse("订单尚未发货");
            JSONObject out = new JSONObject(true);
            JSONObject order = new JSONObject(true);
            order.put("order_sn", o.getString("order_sn"));
            order.put("name", ship.getString("name"));
            order.put("logo", s.url() + "/static/courier_" + ship.getIntValue("aid") + ".png");
            out.put("order", order);
            JSONObject ex = new JSONObject(true);
            ex.put("LogisticCode", ship.getString("express_no"));
            ex.put("Traces", ship.getJSONArray("traces"));
            out.put("express", ex);
            return out;
        });
        on(s, "ORDER_APPRAISE", "5dd6325e6face", r -> {
            int uid = r.uid();
            JSONArray info = JSON.parseArray(r.need("info", "商品评价未填写"));
            if (info.isEmpty()) throw refuse("商品评价未填写");
            String sn = info.getJSONObject(0).getString("order_sn");
            JSONObject o = s.find("order", x -> sn.equals(x.getString("order_sn")) && x.getIntValue("user_id") == uid);
            if (o == null) throw refuse("订单不存在");
            if (o.getIntValue("status") != 3) throw refuse("订单当前状态不能评价");
            for (Object x : info) {
                JSONObject i = (JSONObject) x;
                if (i.getString("content") == null || i.getString("content").isEmpty()) throw refuse("商品评价未填写");
                JSONObject a = s.record("appraise");
                a.put("user_id", uid);
                a.put("order_sn", sn);
                a.put("goods_id", i.getIntValue("goods_id"));
                a.put("sku_id", i.getIntValue("sku_id"));
                a.put("star", i.getIntValue("star"));
                a.put("content", i.getString("content"));
                a.put("thumb", i.get("thumb"));
            }
            o.put("status", 4);
            r.msg = "评价成功";
            return null;
        });
        on(s, "GET_ALL_APPRAISE", "5def10d71d037", r -> {
            int gid = goods(s, r.i("goods_id", 0)).getIntValue("id");
            int uid = r.userOrNull() == null ? 0 : r.uid();
            List<JSONObject> all = s.all("appraise", a -> a.getIntValue("goods_id") == gid);
            int type = r.i("type", 0);
            JSONArray counts = new JSONArray();
            String[] names = {"全部", "好评", "中评", "差评", "有图"};
            List<JSONObject> l = new ArrayList<>();
            for (int t = 0; t < names.length; t++) {
                List<JSONObject> in = new ArrayList<>();
                for (JSONObject a : all) if (appraiseType(a, t)) in.add(a);
                JSONObject c = new JSONObject(true);
                c.put("type", t);
                c.put("name", names[t]);
                c.put("num", in.size());
                counts.add(c);
                if (t == type) for (JSONObject a : Routes.newestFirst(in)) l.add(appraiseView(s, a, uid));
            }
            JSONObject out = new JSONObject(true);
            out.put("comment", counts);
            out.put("list", r.page(l));
            return out;
        });
        on(s, "COMMENT_NICE", "6049c994d731c", r -> {
            int uid = r.uid();
            JSONObject a = s.find("appraise", x -> x.getIntValue("id") == r.i("id", 0));
            if (a == null) throw refuse("评价不存在");
            boolean on = Routes.toggle(s, "appraise_like", uid, "appraise_id", a.getIntValue("id"));
            r.msg = on ? "点赞成功" : "已取消点赞";
            JSONObject out = new JSONObject();
            out.put("stauts", on ? 1 : 0); // the app reads this spelling
            return out;
        });
        // ---------------------------------------------------------------- addresses
        on(s, "GET_MY_LOCATION", "5cadcdd909c17", r -> {
            int uid = r.uid();
            JSONArray a = new JSONArray();
            for (JSONObject x : s.all("address", x -> x.getIntValue("user_id") == uid)) a.add(addressView(x));
            return a;
        });
        on(s, "ADD_LOCATION", "5cadb304426d8", r -> saveAddress(s, r, null));
        on(s, "EDIT_LOCATION", "5cadcf462e1ad", r -> {
            JSONObject a = address(s, r.uid(), r.i("address_id", 0));
            if (a == null) throw refuse("地址不存在");
            return saveAddress(s, r, a);
        });
        on(s, "SET_DEFAULT_LOCATION", "5cadce9008a62", r -> {
            int uid = r.uid();
            JSONObject a = address(s, uid, r.i("address_id", 0));
            if (a == null) throw refuse("地址不存在");
            for (JSONObject x : s.all("address", x -> x.getIntValue("user_id") == uid)) x.put("is_default", 0);
            a.put("is_default", 1);
            r.msg = "设置成功";
            return null;
        });
        on(s, "DELETE_LOCATION", "5cadd0d3a0c93", r -> {
            int uid = r.uid();
            List<Integer> ids = r.ids("address_ids");
            if (!s.records.removeIf(x -> "address".equals(x.getString("_kind")) && x.getIntValue("user_id") == uid && ids.contains(x.getIntValue("address_id"))))
                throw refuse("地址不存在");
            r.msg = "删除成功";
            return null;
        });
        // ---------------------------------------------------------------- after-sales
        on(s, "REQUEST_AFTER_SALES", "5dd632ac90043", r -> {
            JSONObject o = myOrder(s, r);
            if (o.getIntValue("pay_status") != 1 || o.getIntValue("status") < 1) throw refuse("订单当前状态不能申请售后");
            int gid = r.i("goods_id", 0);
            JSONObject line = null;
            for (Object x : o.getJSONArray("goods")) if (((JSONObject) x).getIntValue("goods_id") == gid) line = (JSONObject) x;
            if (line == null) throw refuse("数据错误");
            JSONObject old = refundOf(s, o, gid);
            if (old != null && old.getIntValue("status") >= 0 && old.getIntValue("status") < 3) throw refuse("该商品已申请售后");
            int type = r.i("refund_type", 0);
            if (type != 1 && type != 2) throw refuse("请选择退款方式");
            JSONObject f = s.record("refund");
            f.put("user_id", o.getIntValue("user_id"));
            f.put("order_sn", o.getString("order_sn"));
            f.put("goods_id", gid);
            f.put("sku_id", line.getIntValue("sku_id"));
            f.put("num", Math.min(r.i("num", line.getIntValue("number")), line.getIntValue("number")));
            f.put("refund_money", new BigDecimal(line.getString("shop_price")).multiply(BigDecimal.valueOf(f.getIntValue("num"))).toPlainString());
            f.put("refund_type", type);
            f.put("refund_reason", r.need("refund_reason", "请选择退款原因"));
            f.put("refund_content", r.str("refund_content"));
            f.put("refund_picture", r.str("refund_picture"));
            f.put("status", 0);
            f.put("server_no", "SH" + f.getIntValue("id"));
            r.msg = "申请成功";
            return null;
        });
        on(s, "CHANGE_AFTER_SALES", "605825e122a6f", r -> {
            int uid = r.uid();
            JSONObject f = s.find("refund", x -> x.getIntValue("id") == r.i("id", 0) && x.getIntValue("user_id") == uid);
            if (f == null) throw refuse("售后不存在");
            if (f.getIntValue("status") != 0 && f.getIntValue("status") != -1) throw refuse("售后当前状态不能修改");
            int type = r.i("refund_type", 0);
            if (type != 1 && type != 2) throw refuse("请选择退款方式");
            f.put("refund_type", type);
            f.put("refund_reason", r.need("refund_reason", "请选择退款原因"));
            f.put("refund_content", r.str("refund_content"));
            f.put("refund_picture", r.str("refund_picture"));
            f.put("status", 0);
            r.msg = "修改成功";
            return null;
        });
        on(s, "AFTER_SALES_DETAILS", "5ec4ea8cd41bd", r -> {
            JSONObject o = myOrder(s, r);
            JSONArray a = new JSONArray();
            for (JSONObject f : s.all("refund", x -> o.getString("order_sn").equals(x.getString("order_sn")) && x.getIntValue("goods_id") == r.i("goods_id", 0))) {
                JSONObject line = null;
                for (Object x : orderGoods(s, o)) if (((JSONObject) x).getIntValue("goods_id") == f.getIntValue("goods_id")) line = (JSONObject) x;
                JSONObject v = new JSONObject(true);
                for (String k : new String[]{"id", "order_sn", "num", "refund_money", "refund_type", "refund_reason", "status", "server_no"})
                    v.put(k, f.get(k));
                v.put("create_time", String.valueOf(f.getLongValue("_ts") / 1000)); // the app reads seconds
                JSONArray pics = new JSONArray(); // the app shows the uploaded photos by address
                for (String id : f.getString("refund_picture").split(","))
                    if (!id.isEmpty() && s.uploads.containsKey(Integer.valueOf(id))) pics.add(s.uploads.get(Integer.valueOf(id)).getString("thumb"));
                v.put("refund_picture", pics);
                v.put("refund_time", f.getString("create_time"));
                v.put("config_mobile", s.seed.getJSONObject("service").getString("mobile"));
                v.put("express_mobile", f.getString("express_mobile") == null ? "" : f.getString("express_mobile"));
                JSONObject gi = new JSONObject(true);
                gi.put("name", line.getString("goods_name"));
                gi.put("thumb", line.getString("goods_thumb"));
                gi.put("sku", line.getString("sku_name"));
                gi.put("num", f.getIntValue("num"));
                gi.put("goods_money", line.getString("goods_money"));
                v.put("goods_info", gi);
                JSONObject ord = new JSONObject(true);
                ord.put("pay_type", o.getString("pay_type") == null ? "" : o.getString("pay_type"));
                ord.put("update_time", String.valueOf(f.getLongValue("_ts") / 1000));
                v.put("order", ord);
                JSONObject addr = o.getJSONObject("address");
                JSONObject og = new JSONObject(true);
                og.put("receiver_name", addr.getString("name"));
                og.put("receiver_mobile", addr.getString("mobile"));
                og.put("receiver_address", addr.getString("address"));
                for (String k : new String[]{"province", "city", "district"}) og.put(k, addr.getString(k));
                v.put("order_goods_info", og);
                a.add(0, v); // newest first: the app shows get(0)
            }
            if (a.isEmpty()) throw refuse("数据错误");
            return a;
        });
        on(s, "CANCEL_REFUND_REQUEST", "5ec7395785d31", r -> {
            int uid = r.uid();
            JSONObject f = s.find("refund", x -> x.getIntValue("id") == r.i("id", 0) && x.getIntValue("user_id") == uid);
            if (f == null) throw refuse("售后不存在");
            if (f.getIntValue("status") == 3 || f.getIntValue("status") == -2) throw refuse("售后已结束");
            f.put("status", -2);
            r.msg = "已取消申请";
            return null;
        });
        on(s, "SHIPMENT_LIST", "604ae090817b8", r -> s.seedList("couriers"));
        on(s, "RETURN_COMMODITY_MSG", "604ad36ce5f2b", r -> {
            int uid = r.uid();
            JSONObject f = s.find("refund", x -> x.getIntValue("id") == r.i("refund_id", 0) && x.getIntValue("user_id") == uid);
            if (f == null) throw refuse("数据错误");
            if (f.getIntValue("status") != 1) throw refuse("售后当前状态不需要寄回");
            f.put("express_company_id", r.i("express_company_id", 0));
            f.put("express_no", r.need("express_no", "物流单号未填写"));
            f.put("express_mobile", r.need("express_mobile", "手机号未填写"));
            f.put("refund_text", r.str("refund_text"));
            f.put("refund_picter", r.str("refund_picter"));
            f.put("status", 2);
            r.msg = "信息填写成功";
            return null;
        });
        // ---------------------------------------------------------------- team
        on(s, "MY_TEAM", "604b034bdb62d", r -> {
            JSONObject u = r.user();
            JSONObject o = new JSONObject(true);
            o.put("is_commsion", u.getIntValue("leader_level"));
            JSONArray level = new JSONArray();
            for (JSONObject x : s.users.values()) {
                if (x.getIntValue("parent_id") != u.getIntValue("id")) continue;
                JSONObject m = new JSONObject(true);
                m.put("id", String.valueOf(x.getIntValue("id")));
                m.put("user_nickname", x.getString("user_nickname"));
                m.put("head_img", x.getString("head_img"));
                m.put("mobile", x.getString("mobile"));
                m.put("is_vip", Routes.isVip(x) ? 1 : 0);
                m.put("create_time", Routes.day(x.getLongValue("reg_time")));
                level.add(m);
            }
            o.put("Level", level);
            o.put("total", level.size());
            return o;
        });
        on(s, "TO_BO_LEADER", "5ffc39e961e21", r -> {
            JSONObject u = r.user();
            int level = r.i("level", 0);
            if (level != 1 && level != 2) throw refuse("数据错误");
            if (u.getIntValue("leader_level") >= level) throw refuse(level == 1 ? "你已经是团长" : "你已经是经销商");
            JSONObject plan = s.seed.getJSONObject("leader_plans").getJSONObject(String.valueOf(level));
            JSONObject o = s.record("order");
            o.put("order_sn", WalletRoutes.orderSn(s));
            o.put("user_id", u.getIntValue("id"));
            o.put("order_type", 7);
            o.put("level", level);
            o.put("title", plan.getString("name"));
            o.put("order_money", plan.getString("money"));
            o.put("pay_status", 0);
            o.put("status", 0);
            JSONObject out = new JSONObject(true);
            JSONObject od = new JSONObject(true);
            od.put("order_sn", o.getString("order_sn"));
            od.put("order_money", plan.getString("money"));
            od.put("payable_money", plan.getString("money"));
            od.put("pay_status", 0);
            od.put("status", 0);
            od.put("order_type", 7);
            od.put("user_id", u.getIntValue("id"));
            out.put("order", od);
            JSONArray gl = new JSONArray();
            for (Object id : plan.getJSONArray("goods")) {
                JSONObject g = goods(s, ((Number) id).intValue());
                JSONObject x = card(s, g);
                x.put("sku_name", skuName(g, g.getJSONArray("sku_list").getJSONObject(0)));
                x.put("num", 1);
                x.put("stock", g.getJSONArray("sku_list").getJSONObject(0).getIntValue("stock"));
                gl.add(x);
            }
            out.put("goods_list", gl);
            out.put("total", gl.size());
            return out;
        });
    }

    static boolean appraiseType(JSONObject a, int t) {
        int star = a.getIntValue("star");
        switch (t) {
            case 1: return star >= 4;
            case 2: return star == 3;
            case 3: return star <= 2;
            case 4: return a.get("thumb") != null && !String.valueOf(a.get("thumb")).isEmpty() && !"[]".equals(String.valueOf(a.get("thumb")));
            default: return true;
        }
    }

    static JSONObject appraiseView(ApiServer s, JSONObject a, int uid) {
        JSONObject u = s.users.get(a.getIntValue("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("id", a.getIntValue("id"));
        o.put("user_nickname", u == null ? "" : u.getString("user_nickname"));
        o.put("head_img", u == null ? "" : u.getString("head_img"));
        o.put("content", a.getString("content"));
        o.put("star", a.getIntValue("star"));
        o.put("thumb", a.get("thumb"));
        JSONObject g = goods(s, a.getIntValue("goods_id"));
        o.put("sku_id", skuName(g, sku(g, a.getIntValue("sku_id")))); // the app shows this field as the spec
        o.put("create_time", a.getString("create_time"));
        o.put("status", s.find("appraise_like", x -> x.getIntValue("user_id") == uid && x.getIntValue("appraise_id") == a.getIntValue("id")) == null ? 0 : 1);
        return o;
    }

    static List<JSONObject> cartLines(ApiServer s, Req r) {
        int uid = r.uid();
        List<Integer> ids = r.ids("cart_ids");
        if (ids.isEmpty()) throw refuse("未选择商品");
        List<JSONObject> lines = new ArrayList<>();
        for (int id : ids) {
            JSONObject c = s.find("cart", x -> x.getIntValue("user_id") == uid && x.getIntValue("id") == id);
            if (c == null) throw refuse("购物车商品不存在");
            JSONObject g = goods(s, c.getIntValue("goods_id"));
            if (sku(g, c.getIntValue("sku_id")).getIntValue("stock") < c.getIntValue("num")) throw refuse(g.getString("name") + " 库存不足，无法购买");
            JSONObject l = new JSONObject();
            l.put("goods_id", c.getIntValue("goods_id"));
            l.put("sku_id", c.getIntValue("sku_id"));
            l.put("number", c.getIntValue("num"));
            lines.add(l);
        }
        return lines;
    }

    static Object saveAddress(ApiServer s, Req r, JSONObject a) {
        int uid = r.uid();
        String name = r.need("name", "收货人不能为空");
        String mobile = r.need("mobile", "收货人手机号必须填写");
        if (!mobile.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
        if (!r.has("province") || !r.has("city")) throw refuse("请选择省市地址");
        String addr = r.need("address", "请输入详细地址");
        if (a == null) {
            a = s.record("address");
            a.put("user_id", uid);
            a.put("address_id", a.getIntValue("id"));
        }
        a.put("name", name);
        a.put("mobile", mobile);
        a.put("sex", r.i("sex", 0));
        a.put("province", r.str("province"));
        a.put("city", r.str("city"));
        a.put("district", r.str("district"));
        a.put("address", addr);
        a.put("lebal", r.str("lebal"));
        boolean first = s.all("address", x -> x.getIntValue("user_id") == uid).size() == 1;
        if (r.i("is_default", 0) == 1 || first) {
            for (JSONObject x : s.all("address", x -> x.getIntValue("user_id") == uid)) x.put("is_default", 0);
            a.put("is_default", 1);
        } else {
            a.put("is_default", 0);
        }
        r.msg = "保存成功";
        return null;
    }

    /** A paid, unshipped order cancelled: each line's refund (refund only, the fare with the first), waiting for the operator to refund it (0). */
    static void refundCancelled(ApiServer s, JSONObject o, String reason) {
        BigDecimal fare = new BigDecimal(o.getString("express_price"));
        for (Object x : o.getJSONArray("goods")) {
            JSONObject l = (JSONObject) x;
            JSONObject f = s.record("refund");
            f.put("user_id", o.getIntValue("user_id"));
            f.put("order_sn", o.getString("order_sn"));
            f.put("goods_id", l.getIntValue("goods_id"));
            f.put("sku_id", l.getIntValue("sku_id"));
            f.put("num", l.getIntValue("number"));
            f.put("refund_money", new BigDecimal(l.getString("shop_price")).multiply(BigDecimal.valueOf(l.getIntValue("number"))).add(fare).toPlainString());
            fare = BigDecimal.ZERO;
            f.put("refund_type", 1);
            f.put("refund_reason", reason);
            f.put("refund_content", "");
            f.put("refund_picture", "");
            f.put("status", 0);
            f.put("server_no", "SH" + f.getIntValue("id"));
        }
    }

    /** Operator: ships a paid mall order with a courier from the seed (status 1 → 2). */
    static void ship(ApiServer s, String orderSn, int courierId, String expressNo) {
        JSONObject o = s.find("order", x -> orderSn.equals(x.getString("order_sn")));
        if (o == null || o.getIntValue("status") != 1) throw new IllegalStateException("order not waiting for shipment: " + orderSn);
        JSONObject c = null;
        for (Object x : s.seedList("couriers")) if (((JSONObject) x).getIntValue("aid") == courierId) c = (JSONObject) x;
        if (c == null) throw new IllegalArgumentException("no courier " + courierId);
        JSONObject ship = new JSONObject(true);
        ship.put("aid", courierId);
        ship.put("name", c.getString("name"));
        ship.put("express_no", expressNo);
        JSONArray traces = new JSONArray();
        JSONObject t = new JSONObject(true);
        t.put("AcceptTime", ApiServer.now());
        t.put("AcceptStation", "【" + c.getString("name") + "】已揽收");
        traces.add(t);
        ship.put("traces", traces);
        o.put("shipment", ship);
        o.put("status", 2);
        o.put("ship_ts", System.currentTimeMillis() / 1000);
    }

    /** Operator: answers an after-sales request (0 → 1 return goods / 3 refunded, or -1 refused); 2 → 3 refunds returned goods. */
    static void reviewRefund(ApiServer s, int refundId, boolean approve) {
        JSONObject f = s.find("refund", x -> x.getIntValue("id") == refundId);
        if (f == null) throw new IllegalArgumentException("no refund " + refundId);
        int st = f.getIntValue("status");
        if (st == 0) f.put("status", !approve ? -1 : f.getIntValue("refund_type") == 2 ? 1 : 3);
        else if (st == 2 && approve) f.put("status", 3);
        else throw new IllegalStateException("refund " + refundId + " is in status " + st);
    }
}

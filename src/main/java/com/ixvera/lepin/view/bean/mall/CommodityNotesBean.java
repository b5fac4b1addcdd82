/*
 * Stores eight values through plain getter/setter pairs with no checks: name, sku_name, thumb,
 * shop_price, commission, content, tream_bug and an integer num. Every value except num is a
 * string, including shop_price and commission, so any arithmetic on them needs parsing by the
 * caller.
 */
package com.ixvera.lepin.view.bean.mall;

public class CommodityNotesBean {
    private String commission;
    private String content;
    private String name;
    /**
     * num defaults to 0 when unset.
     */
    private int num;
    private String shop_price;
    private String sku_name;
    private String thumb;
    /**
     * tream_bug is kept verbatim as a string; nothing here interprets it.
     */
    private String tream_bug;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTream_bug() {
        return tream_bug;
    }

    public void setTream_bug(String tream_bug) {
        this.tream_bug = tream_bug;
    }
}

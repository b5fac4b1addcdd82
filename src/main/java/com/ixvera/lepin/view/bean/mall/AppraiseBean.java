/*
 * Holds the values of one appraisal: order_sn, goods_id and sku_id to identify the item, an
 * integer star, content text, a thumb string, an integer type and a user_id string. There is no
 * validation, so a star outside any expected range or a null content is stored as given.
 */
package com.ixvera.lepin.view.bean.mall;

public class AppraiseBean {
    private String content;
    private int goods_id;
    private String order_sn;
    private int sku_id;
    /**
     * star is an int that defaults to 0 when unset; no bounds are enforced here.
     */
    private int star;
    private String thumb;
    private int type;
    /**
     * user_id is a String, although goods_id and sku_id in this class are ints.
     */
    private String user_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

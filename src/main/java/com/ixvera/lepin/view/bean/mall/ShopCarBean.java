/*
 * Mutable holder for one line of item data: int ids, a quantity, a price string, name, thumbnail
 * and sku name strings, and a selected flag, all through plain accessors.
 */
package com.ixvera.lepin.view.bean.mall;

public class ShopCarBean {
    private String goods_name;
    private String goods_thumb;
    private String sku_name;

    /**
     * goods_id, id and sku_id are separate ints defaulting to 0; this class does not check that
     * they match anything.
     */
    private int goods_id;
    private int id;
    private int num;
    /**
     * The price is a string, so a caller that multiplies it by num must parse it first.
     */
    private String shop_price;
    private int sku_id;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }
}

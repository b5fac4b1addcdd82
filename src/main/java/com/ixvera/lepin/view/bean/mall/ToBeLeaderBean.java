/*
 * Holds one response made of an order record, an int total and a list of goods, each a plain field
 * with a getter and setter and no checks. OrderDTO only stores values, while GoodsListDTO also
 * implements Parcelable so single goods can be packed into a Parcel and rebuilt. Writing goes
 * through writeToParcel. Reading goes through either CREATOR.createFromParcel, which calls the
 * Parcel constructor, or readFromParcel on an existing object, and all three must walk the same
 * seventeen fields in the same order. No method here copies or validates its input, so callers
 * share whatever objects they pass in.
 */
package com.ixvera.lepin.view.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ToBeLeaderBean {

    /**
     * Null until setOrder runs. OrderDTO is not Parcelable, so only the goods, not the order, can
     * go through a Parcel with the code in this class.
     */
    private OrderDTO order;
    /**
     * Stored apart from goods_list, and nothing here keeps it equal to the list size; code that
     * needs the number of entries should check the list itself.
     */
    private int total;
    /**
     * Declared as an ArrayList of a Parcelable type, which is the form
     * Bundle.putParcelableArrayList accepts. It stays null until set, and the setter keeps the
     * caller's list reference rather than a copy, so later changes to that list show here.
     */
    private ArrayList<GoodsListDTO> goods_list;

    public OrderDTO getOrder() {
        return order;
    }

    public void setOrder(OrderDTO order) {
        this.order = order;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<GoodsListDTO> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<GoodsListDTO> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Money amounts use mixed types: order_money and payable_money are text while real_money is an
     * int, so any sum or comparison needs the text values parsed first. Every int field reads 0
     * and every String reads null until its setter runs.
     */
    public static class OrderDTO {

        private String order_sn;
        private String order_money;
        private String payable_money;
        private int real_money;
        private int pay_status;
        private int status;
        /**
         * pay_type is a String while pay_status, status and order_type are ints, so comparisons
         * need equals for pay_type and == for the others.
         */
        private String pay_type;
        private int order_type;
        private int user_id;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getPayable_money() {
            return payable_money;
        }

        public void setPayable_money(String payable_money) {
            this.payable_money = payable_money;
        }

        public int getReal_money() {
            return real_money;
        }

        public void setReal_money(int real_money) {
            this.real_money = real_money;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }
    }

    /**
     * Each instance flattens into a Parcel as 9 ints and 8 Strings. The prices and commission stay
     * text, so they round-trip unchanged, null included, since Parcel.writeString and readString
     * carry null.
     */
    public static class GoodsListDTO implements Parcelable {

        private int stock;
        private String home_img;
        private int id;
        private String keywords;
        private String name;
        private String thumb;
        private int sales_sum;
        private String shop_price;
        private String market_price;
        private int is_shipping;
        private int is_spec;
        private int empirical;
        private String commission;
        private int cid;
        private String sku_name;
        private int num;
        private int commission_status;

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getHome_img() {
            return home_img;
        }

        public void setHome_img(String home_img) {
            this.home_img = home_img;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getSales_sum() {
            return sales_sum;
        }

        public void setSales_sum(int sales_sum) {
            this.sales_sum = sales_sum;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public int getIs_shipping() {
            return is_shipping;
        }

        public void setIs_shipping(int is_shipping) {
            this.is_shipping = is_shipping;
        }

        public int getIs_spec() {
            return is_spec;
        }

        public void setIs_spec(int is_spec) {
            this.is_spec = is_spec;
        }

        public int getEmpirical() {
            return empirical;
        }

        public void setEmpirical(int empirical) {
            this.empirical = empirical;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getCommission_status() {
            return commission_status;
        }

        public void setCommission_status(int commission_status) {
            this.commission_status = commission_status;
        }

        /**
         * Parcelable requires a public static field named CREATOR, and unparceling fails without
         * it. createFromParcel hands the Parcel to the protected constructor, and newArray returns
         * an array whose slots stay null until filled.
         */
        public static final Parcelable.Creator<GoodsListDTO> CREATOR = new Parcelable.Creator<GoodsListDTO>() {
            @Override
            public GoodsListDTO createFromParcel(Parcel source) {
                return new GoodsListDTO(source);
            }

            @Override
            public GoodsListDTO[] newArray(int size) {
                return new GoodsListDTO[size];
            }
        };

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is the wire format: int stock, String home_img, int id, then keywords,
         * name and thumb as Strings, and so on through commission_status. flags is ignored because
         * every field is a primitive or a String. A new field must go in at the same position
         * here, in readFromParcel and in the Parcel constructor. If one side skips it, every later
         * read lands on the wrong slot, for example readString picking up the int meant for
         * sales_sum.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.stock);
            dest.writeString(this.home_img);
            dest.writeInt(this.id);
            dest.writeString(this.keywords);
            dest.writeString(this.name);
            dest.writeString(this.thumb);
            dest.writeInt(this.sales_sum);
            dest.writeString(this.shop_price);
            dest.writeString(this.market_price);
            dest.writeInt(this.is_shipping);
            dest.writeInt(this.is_spec);
            dest.writeInt(this.empirical);
            dest.writeString(this.commission);
            dest.writeInt(this.cid);
            dest.writeString(this.sku_name);
            dest.writeInt(this.num);
            dest.writeInt(this.commission_status);
        }

        /**
         * Refills an existing object by repeating the constructor's reads in the same order and
         * overwriting every field. The Parcel must be positioned at the start of data written by
         * writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.stock = source.readInt();
            this.home_img = source.readString();
            this.id = source.readInt();
            this.keywords = source.readString();
            this.name = source.readString();
            this.thumb = source.readString();
            this.sales_sum = source.readInt();
            this.shop_price = source.readString();
            this.market_price = source.readString();
            this.is_shipping = source.readInt();
            this.is_spec = source.readInt();
            this.empirical = source.readInt();
            this.commission = source.readString();
            this.cid = source.readInt();
            this.sku_name = source.readString();
            this.num = source.readInt();
            this.commission_status = source.readInt();
        }

        /**
         * Needed for building goods with setters, since declaring the Parcel constructor removes
         * Java's implicit no-argument one.
         */
        public GoodsListDTO() {
        }

        /**
         * Reads exactly what writeToParcel wrote, with the same types in the same order. Being
         * protected, it is reached from elsewhere through CREATOR.
         */
        protected GoodsListDTO(Parcel in) {
            this.stock = in.readInt();
            this.home_img = in.readString();
            this.id = in.readInt();
            this.keywords = in.readString();
            this.name = in.readString();
            this.thumb = in.readString();
            this.sales_sum = in.readInt();
            this.shop_price = in.readString();
            this.market_price = in.readString();
            this.is_shipping = in.readInt();
            this.is_spec = in.readInt();
            this.empirical = in.readInt();
            this.commission = in.readString();
            this.cid = in.readInt();
            this.sku_name = in.readString();
            this.num = in.readInt();
            this.commission_status = in.readInt();
        }
    }
}

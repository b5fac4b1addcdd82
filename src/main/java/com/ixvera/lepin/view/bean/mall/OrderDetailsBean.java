/*
 * Holds one order's details as plain mutable fields: top-level order values, a nested reminder
 * object, a nested delivery-and-receiver object, and a list of per-item records. Only the per-item
 * type can be flattened into an Android Parcel, so item records can be passed between components
 * on their own, while the outer object and its other nested objects cannot travel that way. Every
 * type here has a public no-argument constructor, either implicit or explicit. Its getters and
 * setters store and return references unchanged, with no validation or copying. Item parceling
 * works only if the write and read steps visit the same fields in the same order.
 */
package com.ixvera.lepin.view.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer order does not implement Parcelable, so it cannot be put into a Bundle or Intent as a
 * parcel; only its item records can. Until set, int fields read 0 and reference fields read null,
 * including the nested objects and the item list, so callers must null-check those getters before
 * dereferencing.
 */
public class OrderDetailsBean {
    /**
     * Kept as text exactly as set; this class never parses it, so a null or non-numeric value is
     * stored without complaint and any arithmetic on it is left to the caller.
     */
    private String goods_price;
    private int is_fast;
    private String order_money;
    /**
     * Nested object that stays null until set, so chaining getIs_remind().getHour() throws
     * NullPointerException if it was never assigned.
     */
    private IsRemindDTO is_remind;
    private int make_group;
    private int sender_id;
    private String update_time;
    private int pay_status;
    private int coupon_id;
    private int product_id;
    private String coupon_money;
    private String pay_type;
    private int real_balance;
    private int order_type;
    private String refund_day;
    private String transaction_id;
    private String cancel_time;
    private String config_mobile;
    private String create_time;
    /**
     * Money is stored in mixed forms here: most amounts are String, this one is a boxed Float that
     * can be null, and cost_price_total and real_balance are int. Unboxing a null payable_money
     * into a float, for example in arithmetic, throws NullPointerException.
     */
    private Float payable_money;
    private String real_money;
    private int user_code_id;
    private String pay_time;
    private int is_delete;
    /**
     * Delivery and receiver details. This object carries its own order_sn, separate from the outer
     * order_sn, and nothing here keeps the two equal.
     */
    private OrderInfoDTO order_info;
    private int user_id;
    private int group_id;
    private int cost_price_total;
    private String time;
    private int aid;
    private String order_sn;
    private int status;

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getIs_fast() {
        return is_fast;
    }

    public void setIs_fast(int is_fast) {
        this.is_fast = is_fast;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public IsRemindDTO getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(IsRemindDTO is_remind) {
        this.is_remind = is_remind;
    }

    public int getMake_group() {
        return make_group;
    }

    public void setMake_group(int make_group) {
        this.make_group = make_group;
    }

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getReal_balance() {
        return real_balance;
    }

    public void setReal_balance(int real_balance) {
        this.real_balance = real_balance;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getRefund_day() {
        return refund_day;
    }

    public void setRefund_day(String refund_day) {
        this.refund_day = refund_day;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getConfig_mobile() {
        return config_mobile;
    }

    public void setConfig_mobile(String config_mobile) {
        this.config_mobile = config_mobile;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * May return null, unlike the int getters, which return 0 when unset.
     */
    public Float getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(Float payable_money) {
        this.payable_money = payable_money;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public int getUser_code_id() {
        return user_code_id;
    }

    public void setUser_code_id(int user_code_id) {
        this.user_code_id = user_code_id;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public OrderInfoDTO getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoDTO order_info) {
        this.order_info = order_info;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getCost_price_total() {
        return cost_price_total;
    }

    public void setCost_price_total(int cost_price_total) {
        this.cost_price_total = cost_price_total;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared after the other accessors but belongs to the same object. Its type is ArrayList
     * rather than List, so any setter argument must be an ArrayList. It is null until set, and an
     * empty list stays empty rather than becoming null.
     */
    private ArrayList<OrderGoodsListDTO> order_goods_list;

    /**
     * Returns the stored list itself, so adding or removing items through it changes this order's
     * contents.
     */
    public ArrayList<OrderGoodsListDTO> getOrder_goods_list() {
        return order_goods_list;
    }

    public void setOrder_goods_list(ArrayList<OrderGoodsListDTO> order_goods_list) {
        this.order_goods_list = order_goods_list;
    }

    /**
     * Carries two int values with the order; both read 0 when they were never set.
     */
    public static class IsRemindDTO {
        private int hour;
        private int info;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getInfo() {
            return info;
        }

        public void setInfo(int info) {
            this.info = info;
        }
    }

    /**
     * Plain holder for delivery data. Its times are ints while the outer order's times are
     * Strings, so the two cannot be compared without conversion.
     */
    public static class OrderInfoDTO {
        private int consign_time_adjust;
        private int consign_time;
        private String city;
        private int sex;
        private int address_id;
        private String remark;
        private String receiver_mobile;
        private int sign_time;
        private int finish_time;
        private int shipping_company_id;
        private String express_price;
        private String province;
        private String lebal;
        private String district;
        private String receiver_address;
        private String receiver_name;
        private String order_sn;

        public int getConsign_time_adjust() {
            return consign_time_adjust;
        }

        public void setConsign_time_adjust(int consign_time_adjust) {
            this.consign_time_adjust = consign_time_adjust;
        }

        public int getConsign_time() {
            return consign_time;
        }

        public void setConsign_time(int consign_time) {
            this.consign_time = consign_time;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReceiver_mobile() {
            return receiver_mobile;
        }

        public void setReceiver_mobile(String receiver_mobile) {
            this.receiver_mobile = receiver_mobile;
        }

        public int getSign_time() {
            return sign_time;
        }

        public void setSign_time(int sign_time) {
            this.sign_time = sign_time;
        }

        public int getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(int finish_time) {
            this.finish_time = finish_time;
        }

        public int getShipping_company_id() {
            return shipping_company_id;
        }

        public void setShipping_company_id(int shipping_company_id) {
            this.shipping_company_id = shipping_company_id;
        }

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getLebal() {
            return lebal;
        }

        public void setLebal(String lebal) {
            this.lebal = lebal;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        public void setReceiver_address(String receiver_address) {
            this.receiver_address = receiver_address;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public void setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }

    /**
     * The only type here that implements Parcelable. Its parcel form covers the 27 fields declared
     * at the top of the class and leaves out the four fields declared further down (isNoName,
     * appraiseContent, starNum, urls).
     */
    public static class OrderGoodsListDTO implements Parcelable {
        private String refund_real_money;
        private int num;
        private int is_fast;
        private String remark;
        private String refund_shipping_code;
        private int order_status;
        private String refund_shipping_company;
        private int activity_id;
        private String sku_name;
        private String refund_reason;
        private int is_evaluate;
        private int is_refund;
        private String goods_name;
        private float shop_price;
        private int refund_type;
        private int refund_status;
        private int is_aftersale;
        private int goods_id;
        private int sku_id;
        private String goods_money;
        private int shipping_status;
        private String refund_balance_money;
        private String refund_require_money;
        private int refund_time;
        private String goods_thumb;
        private String order_sn;
        private int nonrefundable;


        /**
         * Follows the JavaBean is/set naming for a boolean. Because the value is not parceled, a
         * record rebuilt through CREATOR reads false here.
         */
        public boolean isNoName() {
            return isNoName;
        }

        public void setNoName(boolean noName) {
            isNoName = noName;
        }

        private boolean isNoName;

        /**
         * Not part of the parcel form, so a record rebuilt through CREATOR returns null here.
         */
        public String getAppraiseContent() {
            return appraiseContent;
        }

        public void setAppraiseContent(String appraiseContent) {
            this.appraiseContent = appraiseContent;
        }

        private String appraiseContent;

        /**
         * Not parceled, so a record rebuilt through CREATOR reads 0 here.
         */
        public int getStarNum() {
            return starNum;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        private int starNum;

        /**
         * Returns the stored list reference, so changes made through it affect this record
         * directly.
         */
        public List<LocalMedia> getUrls() {
            return urls;
        }

        public void setUrls(List<LocalMedia> urls) {
            this.urls = urls;
        }

        /**
         * A list of LocalMedia that is not written to the parcel; a copy rebuilt through CREATOR
         * holds null here, whatever the sender had attached.
         */
        private List<LocalMedia> urls;

        public String getRefund_real_money() {
            return refund_real_money;
        }

        public void setRefund_real_money(String refund_real_money) {
            this.refund_real_money = refund_real_money;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getIs_fast() {
            return is_fast;
        }

        public void setIs_fast(int is_fast) {
            this.is_fast = is_fast;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRefund_shipping_code() {
            return refund_shipping_code;
        }

        public void setRefund_shipping_code(String refund_shipping_code) {
            this.refund_shipping_code = refund_shipping_code;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getRefund_shipping_company() {
            return refund_shipping_company;
        }

        public void setRefund_shipping_company(String refund_shipping_company) {
            this.refund_shipping_company = refund_shipping_company;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(String refund_reason) {
            this.refund_reason = refund_reason;
        }

        public int getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(int is_evaluate) {
            this.is_evaluate = is_evaluate;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(int is_refund) {
            this.is_refund = is_refund;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        /**
         * Unlike goods_money, which is a String, this is a primitive float, so it reads 0.0 when
         * unset and is never null. It is the only float in the parcel form and is written with
         * writeFloat and read back with readFloat.
         */
        public float getShop_price() {
            return shop_price;
        }

        public void setShop_price(float shop_price) {
            this.shop_price = shop_price;
        }

        public int getRefund_type() {
            return refund_type;
        }

        public void setRefund_type(int refund_type) {
            this.refund_type = refund_type;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public int getIs_aftersale() {
            return is_aftersale;
        }

        public void setIs_aftersale(int is_aftersale) {
            this.is_aftersale = is_aftersale;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public void setGoods_money(String goods_money) {
            this.goods_money = goods_money;
        }

        public int getShipping_status() {
            return shipping_status;
        }

        public void setShipping_status(int shipping_status) {
            this.shipping_status = shipping_status;
        }

        public String getRefund_balance_money() {
            return refund_balance_money;
        }

        public void setRefund_balance_money(String refund_balance_money) {
            this.refund_balance_money = refund_balance_money;
        }

        public String getRefund_require_money() {
            return refund_require_money;
        }

        public void setRefund_require_money(String refund_require_money) {
            this.refund_require_money = refund_require_money;
        }

        public int getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(int refund_time) {
            this.refund_time = refund_time;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getNonrefundable() {
            return nonrefundable;
        }

        public void setNonrefundable(int nonrefundable) {
            this.nonrefundable = nonrefundable;
        }

        /**
         * Returning 0 tells the framework the parcel holds no file descriptors, and none of the
         * written fields is one.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields one after another with no names or tags, so the reader recovers each value
         * only by its position. This order and each write type must therefore match readFromParcel
         * and the Parcel constructor exactly. For example, swapping num and is_fast (both
         * writeInt) would silently swap their values on read, while swapping a writeString with a
         * writeInt would misalign every later field. The flags argument is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and the matching readString returns null, so String fields
            // that were never set come back as null.
            dest.writeString(this.refund_real_money);
            dest.writeInt(this.num);
            dest.writeInt(this.is_fast);
            dest.writeString(this.remark);
            dest.writeString(this.refund_shipping_code);
            dest.writeInt(this.order_status);
            dest.writeString(this.refund_shipping_company);
            dest.writeInt(this.activity_id);
            dest.writeString(this.sku_name);
            dest.writeString(this.refund_reason);
            dest.writeInt(this.is_evaluate);
            dest.writeInt(this.is_refund);
            dest.writeString(this.goods_name);
            dest.writeFloat(this.shop_price);
            dest.writeInt(this.refund_type);
            dest.writeInt(this.refund_status);
            dest.writeInt(this.is_aftersale);
            dest.writeInt(this.goods_id);
            dest.writeInt(this.sku_id);
            dest.writeString(this.goods_money);
            dest.writeInt(this.shipping_status);
            dest.writeString(this.refund_balance_money);
            dest.writeString(this.refund_require_money);
            dest.writeInt(this.refund_time);
            dest.writeString(this.goods_thumb);
            dest.writeString(this.order_sn);
            // Last value written. Any field added to the parcel form has to go after this line
            // here and be read last in both readers.
            dest.writeInt(this.nonrefundable);
        }

        /**
         * Performs the Parcel constructor's reads in the same order but fills an existing object
         * instead of creating one. Fields outside the parcel form keep whatever values the object
         * already had. Any change to the parcel layout must be made here, in the constructor and
         * in writeToParcel together.
         */
        public void readFromParcel(Parcel source) {
            this.refund_real_money = source.readString();
            this.num = source.readInt();
            this.is_fast = source.readInt();
            this.remark = source.readString();
            this.refund_shipping_code = source.readString();
            this.order_status = source.readInt();
            this.refund_shipping_company = source.readString();
            this.activity_id = source.readInt();
            this.sku_name = source.readString();
            this.refund_reason = source.readString();
            this.is_evaluate = source.readInt();
            this.is_refund = source.readInt();
            this.goods_name = source.readString();
            this.shop_price = source.readFloat();
            this.refund_type = source.readInt();
            this.refund_status = source.readInt();
            this.is_aftersale = source.readInt();
            this.goods_id = source.readInt();
            this.sku_id = source.readInt();
            this.goods_money = source.readString();
            this.shipping_status = source.readInt();
            this.refund_balance_money = source.readString();
            this.refund_require_money = source.readString();
            this.refund_time = source.readInt();
            this.goods_thumb = source.readString();
            this.order_sn = source.readString();
            this.nonrefundable = source.readInt();
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument one;
         * this constructor leaves every field at its default.
         */
        public OrderGoodsListDTO() {
        }

        /**
         * CREATOR calls this to rebuild a record, reading values in exactly the order
         * writeToParcel wrote them. The four fields outside the parcel form stay at their
         * defaults: false, null, 0 and null.
         */
        protected OrderGoodsListDTO(Parcel in) {
            this.refund_real_money = in.readString();
            this.num = in.readInt();
            this.is_fast = in.readInt();
            this.remark = in.readString();
            this.refund_shipping_code = in.readString();
            this.order_status = in.readInt();
            this.refund_shipping_company = in.readString();
            this.activity_id = in.readInt();
            this.sku_name = in.readString();
            this.refund_reason = in.readString();
            this.is_evaluate = in.readInt();
            this.is_refund = in.readInt();
            this.goods_name = in.readString();
            this.shop_price = in.readFloat();
            this.refund_type = in.readInt();
            this.refund_status = in.readInt();
            this.is_aftersale = in.readInt();
            this.goods_id = in.readInt();
            this.sku_id = in.readInt();
            this.goods_money = in.readString();
            this.shipping_status = in.readInt();
            this.refund_balance_money = in.readString();
            this.refund_require_money = in.readString();
            this.refund_time = in.readInt();
            this.goods_thumb = in.readString();
            this.order_sn = in.readString();
            this.nonrefundable = in.readInt();
        }

        /**
         * Android looks up this public static final field named CREATOR to rebuild records from a
         * parcel, for example when reading a parcelable extra or list. Renaming or removing it
         * makes unparceling fail at run time.
         */
        public static final Creator<OrderGoodsListDTO> CREATOR = new Creator<OrderGoodsListDTO>() {
            @Override
            public OrderGoodsListDTO createFromParcel(Parcel source) {
                return new OrderGoodsListDTO(source);
            }

            @Override
            public OrderGoodsListDTO[] newArray(int size) {
                return new OrderGoodsListDTO[size];
            }
        };
    }
}

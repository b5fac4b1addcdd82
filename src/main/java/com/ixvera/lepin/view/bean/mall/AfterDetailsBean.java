/*
 * Groups refund-related values: top-level scalars such as order_sn, server_no, refund_money,
 * refund_reason, refund_time, refund_type and status, plus three nested objects. GoodsInfoDTO
 * describes the item (sku, thumb, name, goods_money, num). OrderDTO carries the order's
 * update_time and pay_type, and OrderGoodsInfoDTO holds the receiver's name, mobile and split
 * address. Callers move from the outer bean into these nested objects through getters. Each nested
 * reference stays null until its setter runs, so a chained call such as getOrder().getPay_type()
 * needs a null check first.
 */
package com.ixvera.lepin.view.bean.mall;

import java.util.List;

public class AfterDetailsBean {
    /**
     * config_mobile and express_mobile are two separate phone strings. Neither is derived from the
     * receiver_mobile held in OrderGoodsInfoDTO.
     */
    private String config_mobile;
    private String create_time;
    private String express_mobile;
    private GoodsInfoDTO goods_info;
    private int id;
    /**
     * The outer num and GoodsInfoDTO.num are separate fields. Nothing here keeps them equal, so a
     * caller must choose which one to display.
     */
    private int num;
    private OrderDTO order;
    private OrderGoodsInfoDTO order_goods_info;
    private String order_sn;
    /**
     * Money is text, so summing or comparing amounts requires the caller to parse it, for example
     * turning "12.50" into a BigDecimal.
     */
    private String refund_money;
    /**
     * May be null or empty. The getter returns the stored list itself, so changes made through it
     * are visible in this bean.
     */
    private List<String> refund_picture;
    private String refund_reason;
    private String refund_time;
    /**
     * refund_type and status are raw int codes that default to 0. This class defines no constants
     * or mapping for them.
     */
    private int refund_type;
    private String server_no;
    private int status;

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

    public String getExpress_mobile() {
        return express_mobile;
    }

    public void setExpress_mobile(String express_mobile) {
        this.express_mobile = express_mobile;
    }

    public GoodsInfoDTO getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoDTO goods_info) {
        this.goods_info = goods_info;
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

    public OrderDTO getOrder() {
        return order;
    }

    public void setOrder(OrderDTO order) {
        this.order = order;
    }

    public OrderGoodsInfoDTO getOrder_goods_info() {
        return order_goods_info;
    }

    public void setOrder_goods_info(OrderGoodsInfoDTO order_goods_info) {
        this.order_goods_info = order_goods_info;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public List<String> getRefund_picture() {
        return refund_picture;
    }

    public void setRefund_picture(List<String> refund_picture) {
        this.refund_picture = refund_picture;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public String getServer_no() {
        return server_no;
    }

    public void setServer_no(String server_no) {
        this.server_no = server_no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Item details for the refund. goods_money is a string and num an int, so computing a line
     * total such as "30.00" times 2 needs parsing before multiplying.
     */
    public static class GoodsInfoDTO {
        private String sku;
        private String thumb;
        private String name;
        private String goods_money;
        private int num;

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public void setGoods_money(String goods_money) {
            this.goods_money = goods_money;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Carries only two order attributes. pay_type is text rather than an enum, so comparisons must
     * match the exact string.
     */
    public static class OrderDTO {
        private String update_time;
        private String pay_type;

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }
    }

    /**
     * The address is split into province, city, district and receiver_address. Building a one-line
     * address means joining these parts, any of which may be null.
     */
    public static class OrderGoodsInfoDTO {
        private String receiver_name;
        private String receiver_mobile;
        private String province;
        private String city;
        private String district;
        private String receiver_address;

        public String getReceiver_name() {
            return receiver_name;
        }

        public void setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
        }

        public String getReceiver_mobile() {
            return receiver_mobile;
        }

        public void setReceiver_mobile(String receiver_mobile) {
            this.receiver_mobile = receiver_mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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
    }
}

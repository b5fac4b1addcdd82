/*
 * Order list entry that can be passed through an Android Parcel. It holds a typed list of its own
 * GoodsDTO items plus the order number, three int status fields and a time string. writeToParcel
 * writes the list first and then the scalars, and the Parcel constructor, reached through CREATOR,
 * reads them back in that order. The nested GoodsDTO follows the same read/write pairing for its
 * seven fields.
 */
package com.ixvera.lepin.view.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class OrderListBean implements Parcelable {
    /**
     * Null until set, unless rebuilt from a Parcel. Both null and empty lists round-trip as they
     * were.
     */
    private List<GoodsDTO> goods;
    private String order_sn;
    /**
     * The three int codes default to 0 when never set; this class gives no meaning to their
     * values.
     */
    private int refund_status;
    private int refund_type;
    private int status;
    private String time;

    public OrderListBean() {
    }

    /**
     * The goods list is read first because writeToParcel writes it first; reading a scalar first
     * would misread the list header.
     */
    protected OrderListBean(Parcel in) {
        // Each element is rebuilt by this class's GoodsDTO.CREATOR, not by OrderInfoBean.GoodsDTO.
        goods = in.createTypedArrayList(GoodsDTO.CREATOR);
        order_sn = in.readString();
        refund_status = in.readInt();
        refund_type = in.readInt();
        status = in.readInt();
        time = in.readString();
    }

    /**
     * Static CREATOR that the Parcelable contract needs to rebuild OrderListBean instances and
     * arrays.
     */
    public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
        @Override
        public OrderListBean createFromParcel(Parcel in) {
            return new OrderListBean(in);
        }

        @Override
        public OrderListBean[] newArray(int size) {
            return new OrderListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is list, order_sn, refund_status, refund_type, status, time. The constructor
     * depends on exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the count, then each element through GoodsDTO.writeToParcel, or a null marker for
        // a null list.
        dest.writeTypedList(goods);
        dest.writeString(order_sn);
        dest.writeInt(refund_status);
        dest.writeInt(refund_type);
        dest.writeInt(status);
        dest.writeString(time);
    }

    public List<GoodsDTO> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsDTO> goods) {
        this.goods = goods;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    /**
     * Goods item inside an order list entry. It has a different layout from
     * OrderInfoBean.GoodsDTO, so the two cannot be swapped in a Parcel.
     */
    public static class GoodsDTO implements Parcelable {
        private String goods_id;
        /**
         * Each item carries its own order_sn, and nothing here keeps it equal to the outer
         * order_sn.
         */
        private String order_sn;
        private String goods_name;
        private String goods_thumb;
        /**
         * An int, unlike the string price fields, so it is written with writeInt and read with
         * readInt between the string fields.
         */
        private int num;
        private String shop_price;
        private String sku_name;

        public GoodsDTO() {
        }

        /**
         * Reads four strings, then the int num, then two strings, in the same order writeToParcel
         * writes them.
         */
        protected GoodsDTO(Parcel in) {
            goods_id = in.readString();
            order_sn = in.readString();
            goods_name = in.readString();
            goods_thumb = in.readString();
            num = in.readInt();
            shop_price = in.readString();
            sku_name = in.readString();
        }

        public static final Creator<GoodsDTO> CREATOR = new Creator<GoodsDTO>() {
            @Override
            public GoodsDTO createFromParcel(Parcel in) {
                return new GoodsDTO(in);
            }

            @Override
            public GoodsDTO[] newArray(int size) {
                return new GoodsDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keep this order matched with the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goods_id);
            dest.writeString(order_sn);
            dest.writeString(goods_name);
            dest.writeString(goods_thumb);
            dest.writeInt(num);
            dest.writeString(shop_price);
            dest.writeString(sku_name);
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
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
    }
}

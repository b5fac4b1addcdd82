/*
 * Carries eight values, seven Strings and one int, and lets Android pass them between components
 * as a Parcelable. writeToParcel flattens the fields in a fixed order. The Parcel constructor
 * (reached through CREATOR) and readFromParcel each read them back in that same order, so the
 * three methods must change together. Prices, quantity and ids all stay Strings, so nothing here
 * parses or checks them.
 */
package com.ixvera.lepin.view.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityBean implements Parcelable {
    /**
     * This is the only int field. It is declared first but parceled last with writeInt, after all
     * seven strings.
     */
    private int isShipping;
    private String commodityName;
    private String commoditySpec;
    private String commoditySkuID;
    private String commodityPrice;
    private String commodityThumb;
    private String num;
    private String commodityId;

    public int getIsShipping() {
        return isShipping;
    }

    public void setIsShipping(int isShipping) {
        this.isShipping = isShipping;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommoditySpec() {
        return commoditySpec;
    }

    public void setCommoditySpec(String commoditySpec) {
        this.commoditySpec = commoditySpec;
    }

    public String getCommoditySkuID() {
        return commoditySkuID;
    }

    public void setCommoditySkuID(String commoditySkuID) {
        this.commoditySkuID = commoditySkuID;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getCommodityThumb() {
        return commodityThumb;
    }

    public void setCommodityThumb(String commodityThumb) {
        this.commodityThumb = commodityThumb;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    /**
     * The order here is the wire format: seven writeString calls, then one writeInt. The
     * constructor and readFromParcel must read seven strings and then one int, or every later
     * value shifts into the wrong field. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commodityName);
        dest.writeString(this.commoditySpec);
        dest.writeString(this.commoditySkuID);
        dest.writeString(this.commodityPrice);
        dest.writeString(this.commodityThumb);
        dest.writeString(this.num);
        dest.writeString(this.commodityId);
        dest.writeInt(this.isShipping);
    }

    /**
     * Refills an existing instance in the same order writeToParcel uses, overwriting its
     * fields.
     */
    public void readFromParcel(Parcel source) {
        this.commodityName = source.readString();
        this.commoditySpec = source.readString();
        this.commoditySkuID = source.readString();
        this.commodityPrice = source.readString();
        this.commodityThumb = source.readString();
        this.num = source.readString();
        this.commodityId = source.readString();
        this.isShipping = source.readInt();
    }

    /**
     * Leaves every String null and isShipping 0. writeString accepts null, and readString gives it
     * back as null, so an unfilled instance still round-trips.
     */
    public CommodityBean() {
    }

    /**
     * Only CREATOR calls this in the shown code. It repeats readFromParcel's sequence, so a new
     * field must go here, in readFromParcel and in writeToParcel, all at the same position.
     */
    protected CommodityBean(Parcel in) {
        this.commodityName = in.readString();
        this.commoditySpec = in.readString();
        this.commoditySkuID = in.readString();
        this.commodityPrice = in.readString();
        this.commodityThumb = in.readString();
        this.num = in.readString();
        this.commodityId = in.readString();
        this.isShipping = in.readInt();
    }

    /**
     * Zero means the flattened contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field named CREATOR by reflection when
     * unparceling, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<CommodityBean> CREATOR = new Parcelable.Creator<CommodityBean>() {
        @Override
        public CommodityBean createFromParcel(Parcel source) {
            return new CommodityBean(source);
        }

        // Returns an array of the requested size whose slots are all null.
        @Override
        public CommodityBean[] newArray(int size) {
            return new CommodityBean[size];
        }
    };
}

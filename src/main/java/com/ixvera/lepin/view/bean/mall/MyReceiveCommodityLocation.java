/*
 * Address-style record that can be passed through an Android Parcel. writeToParcel writes its
 * eleven fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The Parcel stream carries no field names or tags, so any field added,
 * removed or reordered must change both methods together. Otherwise later values end up in the
 * wrong fields.
 */
package com.ixvera.lepin.view.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class MyReceiveCommodityLocation implements Parcelable {
    private String address;
    private int address_id;
    private String city;
    private String district;
    /**
     * The default marker is kept as a string, not a boolean, and is carried through the Parcel
     * unchanged.
     */
    private String is_default;
    private String lebal;
    private String mobile;
    private String name;
    private String province;
    private String sex;
    private boolean checked;

    /**
     * Empty constructor for building an instance field by field through the setters.
     */
    public MyReceiveCommodityLocation() {
    }

    /**
     * Reads must follow writeToParcel exactly. For example, moving readInt for address_id after
     * city would put the city string's bytes into the int.
     */
    protected MyReceiveCommodityLocation(Parcel in) {
        address = in.readString();
        address_id = in.readInt();
        city = in.readString();
        district = in.readString();
        is_default = in.readString();
        lebal = in.readString();
        mobile = in.readString();
        name = in.readString();
        province = in.readString();
        sex = in.readString();
        // The flag travels as one byte: any nonzero byte reads back as true, and writeToParcel
        // writes only 1 or 0.
        checked = in.readByte() != 0;
    }

    /**
     * The Parcelable contract looks up this static CREATOR field to rebuild instances and to
     * allocate typed arrays.
     */
    public static final Creator<MyReceiveCommodityLocation> CREATOR = new Creator<MyReceiveCommodityLocation>() {
        @Override
        public MyReceiveCommodityLocation createFromParcel(Parcel in) {
            return new MyReceiveCommodityLocation(in);
        }

        @Override
        public MyReceiveCommodityLocation[] newArray(int size) {
            return new MyReceiveCommodityLocation[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeInt(address_id);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(is_default);
        dest.writeString(lebal);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(province);
        dest.writeString(sex);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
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

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getLebal() {
        return lebal;
    }

    public void setLebal(String lebal) {
        this.lebal = lebal;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

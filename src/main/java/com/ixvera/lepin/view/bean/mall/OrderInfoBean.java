/*
 * Order data that can be passed through an Android Parcel. It holds a nested AddressDTO, a typed
 * list of GoodsDTO items and scalar fields for the express price, the payable money, the last id
 * and the time. The outer writeToParcel hands the address and each goods item to their own
 * writeToParcel, and the Parcel constructor rebuilds them through their CREATOR fields. All three
 * types rely on matching read and write order, with no field tags in the stream. Amounts are kept
 * as strings, so no sums or totals are computed here.
 */
package com.ixvera.lepin.view.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class OrderInfoBean implements Parcelable {
    /**
     * May be null. writeParcelable records null in that case, and readParcelable returns null when
     * reading back.
     */
    private AddressDTO address;
    private String express_price;
    /**
     * Items must be this class's own GoodsDTO. OrderListBean.GoodsDTO is a different type with a
     * different Parcel layout.
     */
    private List<GoodsDTO> goods;
    private int last_id;
    private String payable_money;
    private String time;

    public OrderInfoBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: address, express_price, goods, last_id,
     * payable_money, time.
     */
    protected OrderInfoBean(Parcel in) {
        // The AddressDTO class loader is passed so the nested object's class can be resolved when
        // it is unmarshalled.
        address = in.readParcelable(AddressDTO.class.getClassLoader());
        express_price = in.readString();
        // Rebuilds the list one element at a time with GoodsDTO.CREATOR. A list written as null
        // comes back as null, and an empty list comes back as an empty list.
        goods = in.createTypedArrayList(GoodsDTO.CREATOR);
        last_id = in.readInt();
        payable_money = in.readString();
        time = in.readString();
    }

    /**
     * Static CREATOR required by the Parcelable contract for rebuilding OrderInfoBean instances
     * and arrays.
     */
    public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
        @Override
        public OrderInfoBean createFromParcel(Parcel in) {
            return new OrderInfoBean(in);
        }

        @Override
        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };

    /**
     * Returns 0 because nothing written by this class or its nested types holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order here is the format the Parcel constructor expects; change both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags through to the nested address, which writes its own fields
        // after its class name.
        dest.writeParcelable(address, flags);
        dest.writeString(express_price);
        // Writes the element count, then each item through GoodsDTO.writeToParcel. A null list is
        // written as a null marker.
        dest.writeTypedList(goods);
        dest.writeInt(last_id);
        dest.writeString(payable_money);
        dest.writeString(time);
    }

    public AddressDTO getAddress() {
        return address;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public String getExpress_price() {
        return express_price;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }

    public List<GoodsDTO> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsDTO> goods) {
        this.goods = goods;
    }

    public int getLast_id() {
        return last_id;
    }

    public void setLast_id(int last_id) {
        this.last_id = last_id;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    /**
     * Address part of the order, able to travel in a Parcel on its own. Its layout puts address_id
     * after province and has no checked flag, so it cannot be read as a
     * MyReceiveCommodityLocation.
     */
    public static class AddressDTO implements Parcelable {
        private String address;
        private String city;
        private String district;
        private String lebal;
        private String mobile;
        private String name;
        private String province;
        private int address_id;
        private String is_default;
        private String sex;

        public AddressDTO() {
        }

        /**
         * Reads seven strings, then the int address_id, then two more strings, in the same order
         * writeToParcel writes them.
         */
        protected AddressDTO(Parcel in) {
            address = in.readString();
            city = in.readString();
            district = in.readString();
            lebal = in.readString();
            mobile = in.readString();
            name = in.readString();
            province = in.readString();
            address_id = in.readInt();
            is_default = in.readString();
            sex = in.readString();
        }

        /**
         * CREATOR through which the outer constructor rebuilds the nested address.
         */
        public static final Creator<AddressDTO> CREATOR = new Creator<AddressDTO>() {
            @Override
            public AddressDTO createFromParcel(Parcel in) {
                return new AddressDTO(in);
            }

            @Override
            public AddressDTO[] newArray(int size) {
                return new AddressDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any change to this order must be matched in the AddressDTO Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(lebal);
            dest.writeString(mobile);
            dest.writeString(name);
            dest.writeString(province);
            dest.writeInt(address_id);
            dest.writeString(is_default);
            dest.writeString(sex);
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }

    /**
     * One goods line of the order, serialised as one int followed by five strings.
     */
    public static class GoodsDTO implements Parcelable {
        /**
         * An int flag, unlike most fields here, so it is written with writeInt and must be read
         * with readInt.
         */
        private int is_shipping;
        /**
         * The quantity-like value is a string here, while OrderListBean.GoodsDTO keeps num as an
         * int.
         */
        private String number;
        private String key_name;
        private String name;
        private String shop_price;
        private String thumb;

        public GoodsDTO() {
        }

        /**
         * Reads is_shipping first, then number, key_name, name, shop_price and thumb, the same
         * order writeToParcel uses.
         */
        protected GoodsDTO(Parcel in) {
            is_shipping = in.readInt();
            number = in.readString();
            key_name = in.readString();
            name = in.readString();
            shop_price = in.readString();
            thumb = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each list element.
         */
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
         * Write order here is the Parcel format for one goods line; keep it matched with the
         * constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(is_shipping);
            dest.writeString(number);
            dest.writeString(key_name);
            dest.writeString(name);
            dest.writeString(shop_price);
            dest.writeString(thumb);
        }

        public int getIs_shipping() {
            return is_shipping;
        }

        public void setIs_shipping(int is_shipping) {
            this.is_shipping = is_shipping;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}

/*
 * Holds one product record as a flat set of ints and Strings and plays two roles. It implements
 * MultiItemEntity so a multi-type adapter from the imported com.chad.library package can choose a
 * layout per item, and it implements Parcelable so it can be passed between Android components.
 * viewType is not product data: a caller sets it with setViewType, getItemType returns it, and it
 * travels through the parcel as the last int. writeToParcel and the Parcel constructor must stay
 * in lockstep, because a Parcel stores values only by position.
 */
package com.ixvera.lepin.view.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HotRecommendBean implements MultiItemEntity, Parcelable {
    /**
     * This is the first value written to and read from the parcel, so the constructor's first
     * readInt must fill it.
     */
    private int id;
    // 商品名称
    private String name;
    // 分类
    private int cid;
    // 二级分类
    private int ecid;
    // 商品标识码
    private String sn;
    /**
     * This String is parceled right after sn. Nothing in this class reads or transforms it.
     */
    private String adslogan;
    // 点击数
    private int click;
    // 品牌id
    private int brand_id;
    // 库存
    private int stock;
    // 评论数
    private int comment_count;
    // 市场价格
    private String market_price;
    // 我们的价格
    private String shop_price;
    // 会员价格
    private String member_price;
    // 成本价
    private String cost_price;
    // 商品关键词
    private String keywords;
    // 商品主图
    private String home_img;
    // 缩率图
    private String thumb;
    // 商品相册
    private String images;
    // 收藏数
    private int collect_count;
    /**
     * This is an int code, not a boolean. It is 0 when the record came from the no-arg constructor
     * and was never set.
     */
    private int is_sale;
    /**
     * This is an int code kept exactly as set. Nothing in this class maps it to a boolean.
     */
    private int is_shipping;
    // 排序
    private int sort;
    /**
     * This is an int code like its neighbours, parceled between sort and is_boutique.
     */
    private int is_recommend;
    // 是否精品
    private int is_boutique;
    /**
     * This is an int code kept as set, and it defaults to 0.
     */
    private int is_new;
    /**
     * This is an int code kept as set. It is parceled right after is_new, so those two reads must
     * not be swapped.
     */
    private int is_hot;
    // 最后一次维护
    private int update_time;
    // 商品类型
    private int goods_type;
    // 赠送积分数量
    private int give_integral;
    // 供货商
    private int suppliers_id;
    // 销售总量
    private int sales_sum;
    /**
     * This is stored apart from sales_sum. Nothing in this class derives one from the other or
     * keeps them consistent.
     */
    private int sales_num_new;
    // 佣金
    private String commission;
    // 运费模板id
    private int freight_template_id;
    /**
     * This is an int code that no method in this class interprets.
     */
    private int is_spec;
    /**
     * This is an int code that no method here interprets. It is parceled between is_spec and
     * freight_price.
     */
    private int status;
    // 运费金额
    private String freight_price;
    // 视频ID
    private int video;
    // 是否删除
    private int is_delete;
    /**
     * This int is stored and parceled as given.
     */
    private int spectypeid;
    /**
     * This is an int with no unit stated. Nothing here converts it.
     */
    private int weight;
    // 购买条件
    private String amount_condition;
    // 分享奖励金额
    private String share_award_money;
    // 折扣信息
    private String discounts;
    // 赠送VIP时长
    private int give_vip_time;
    // 赠送的经验值
    private int empirical;
    // 发货地点
    private int sender_id;
    // 团购人数
    private int group_num;

    /**
     * This holds the adapter view type, not product data. It is set only through setViewType and
     * read only through getItemType (there is no getViewType), and it defaults to 0.
     */
    private int viewType;

    /**
     * Returns the int as stored, which is 0 if it was never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * May return null when name was never set or was parceled as null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getEcid() {
        return ecid;
    }

    public void setEcid(int ecid) {
        this.ecid = ecid;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getAdslogan() {
        return adslogan;
    }

    public void setAdslogan(String adslogan) {
        this.adslogan = adslogan;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * Prices come back as the Strings they were stored as. Any arithmetic needs parsing first, and
     * a null stays null.
     */
    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    /**
     * Like market_price, this is returned unparsed, so comparing prices as text orders them by
     * characters, not by value.
     */
    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getHome_img() {
        return home_img;
    }

    public void setHome_img(String home_img) {
        this.home_img = home_img;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * The whole album is one String. This class does not split it into separate images.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public int getIs_shipping() {
        return is_shipping;
    }

    public void setIs_shipping(int is_shipping) {
        this.is_shipping = is_shipping;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getIs_boutique() {
        return is_boutique;
    }

    public void setIs_boutique(int is_boutique) {
        this.is_boutique = is_boutique;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    /**
     * Returns the plain int as stored. This class applies no time conversion.
     */
    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(int give_integral) {
        this.give_integral = give_integral;
    }

    public int getSuppliers_id() {
        return suppliers_id;
    }

    public void setSuppliers_id(int suppliers_id) {
        this.suppliers_id = suppliers_id;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }

    public int getSales_num_new() {
        return sales_num_new;
    }

    public void setSales_num_new(int sales_num_new) {
        this.sales_num_new = sales_num_new;
    }

    /**
     * Returns the commission as a String, unparsed, like the price fields.
     */
    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getFreight_template_id() {
        return freight_template_id;
    }

    public void setFreight_template_id(int freight_template_id) {
        this.freight_template_id = freight_template_id;
    }

    public int getIs_spec() {
        return is_spec;
    }

    public void setIs_spec(int is_spec) {
        this.is_spec = is_spec;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the freight amount as a String, unparsed. Nothing here combines it with
     * freight_template_id.
     */
    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getSpectypeid() {
        return spectypeid;
    }

    public void setSpectypeid(int spectypeid) {
        this.spectypeid = spectypeid;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getAmount_condition() {
        return amount_condition;
    }

    public void setAmount_condition(String amount_condition) {
        this.amount_condition = amount_condition;
    }

    public String getShare_award_money() {
        return share_award_money;
    }

    public void setShare_award_money(String share_award_money) {
        this.share_award_money = share_award_money;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public int getGive_vip_time() {
        return give_vip_time;
    }

    public void setGive_vip_time(int give_vip_time) {
        this.give_vip_time = give_vip_time;
    }

    public int getEmpirical() {
        return empirical;
    }

    public void setEmpirical(int empirical) {
        this.empirical = empirical;
    }

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public int getGroup_num() {
        return group_num;
    }

    public void setGroup_num(int group_num) {
        this.group_num = group_num;
    }

    /**
     * Set this before the item reaches a multi-type adapter if a type other than 0 is wanted,
     * because getItemType only returns this value.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * This is the MultiItemEntity hook the adapter calls per item to pick a layout. It returns
     * viewType unchanged, so every item never given a type reports 0.
     */
    @Override
    public int getItemType() {
        return viewType;
    }

    /**
     * Zero means the flattened contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 49 values, 16 with writeString and 33 with writeInt, in field declaration order with
     * viewType last. A Parcel keeps no field names, so if the constructor read a String where an
     * int was written (say, by adding a String read before cid), every later field would take its
     * neighbour's value. flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.cid);
        dest.writeInt(this.ecid);
        dest.writeString(this.sn);
        dest.writeString(this.adslogan);
        dest.writeInt(this.click);
        dest.writeInt(this.brand_id);
        dest.writeInt(this.stock);
        dest.writeInt(this.comment_count);
        dest.writeString(this.market_price);
        dest.writeString(this.shop_price);
        dest.writeString(this.member_price);
        dest.writeString(this.cost_price);
        dest.writeString(this.keywords);
        dest.writeString(this.home_img);
        dest.writeString(this.thumb);
        dest.writeString(this.images);
        dest.writeInt(this.collect_count);
        dest.writeInt(this.is_sale);
        dest.writeInt(this.is_shipping);
        dest.writeInt(this.sort);
        dest.writeInt(this.is_recommend);
        dest.writeInt(this.is_boutique);
        dest.writeInt(this.is_new);
        dest.writeInt(this.is_hot);
        dest.writeInt(this.update_time);
        dest.writeInt(this.goods_type);
        dest.writeInt(this.give_integral);
        dest.writeInt(this.suppliers_id);
        dest.writeInt(this.sales_sum);
        dest.writeInt(this.sales_num_new);
        dest.writeString(this.commission);
        dest.writeInt(this.freight_template_id);
        dest.writeInt(this.is_spec);
        dest.writeInt(this.status);
        dest.writeString(this.freight_price);
        dest.writeInt(this.video);
        dest.writeInt(this.is_delete);
        dest.writeInt(this.spectypeid);
        dest.writeInt(this.weight);
        dest.writeString(this.amount_condition);
        dest.writeString(this.share_award_money);
        dest.writeString(this.discounts);
        dest.writeInt(this.give_vip_time);
        dest.writeInt(this.empirical);
        dest.writeInt(this.sender_id);
        dest.writeInt(this.group_num);
        // viewType is parceled too, so a list item keeps its adapter type after being passed to
        // another component and rebuilt.
        dest.writeInt(this.viewType);
    }

    /**
     * Leaves every String null and every int 0, viewType included, until setters are called.
     */
    public HotRecommendBean() {
    }

    /**
     * Only CREATOR.createFromParcel calls this in the shown code. It reads the same 49 values in
     * exactly writeToParcel's order, with readString and readInt matched position by position.
     */
    protected HotRecommendBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.cid = in.readInt();
        this.ecid = in.readInt();
        this.sn = in.readString();
        this.adslogan = in.readString();
        this.click = in.readInt();
        this.brand_id = in.readInt();
        this.stock = in.readInt();
        this.comment_count = in.readInt();
        this.market_price = in.readString();
        this.shop_price = in.readString();
        this.member_price = in.readString();
        this.cost_price = in.readString();
        this.keywords = in.readString();
        this.home_img = in.readString();
        this.thumb = in.readString();
        this.images = in.readString();
        this.collect_count = in.readInt();
        this.is_sale = in.readInt();
        this.is_shipping = in.readInt();
        this.sort = in.readInt();
        this.is_recommend = in.readInt();
        this.is_boutique = in.readInt();
        this.is_new = in.readInt();
        this.is_hot = in.readInt();
        this.update_time = in.readInt();
        this.goods_type = in.readInt();
        this.give_integral = in.readInt();
        this.suppliers_id = in.readInt();
        this.sales_sum = in.readInt();
        this.sales_num_new = in.readInt();
        this.commission = in.readString();
        this.freight_template_id = in.readInt();
        this.is_spec = in.readInt();
        this.status = in.readInt();
        this.freight_price = in.readString();
        this.video = in.readInt();
        this.is_delete = in.readInt();
        this.spectypeid = in.readInt();
        this.weight = in.readInt();
        this.amount_condition = in.readString();
        this.share_award_money = in.readString();
        this.discounts = in.readString();
        this.give_vip_time = in.readInt();
        this.empirical = in.readInt();
        this.sender_id = in.readInt();
        this.group_num = in.readInt();
        // Read last to mirror writeToParcel, this restores the adapter type that was set before
        // parceling.
        this.viewType = in.readInt();
    }

    /**
     * Creator here is Parcelable.Creator, reached through the implemented interface. Android reads
     * this public static final CREATOR field by reflection, so its name and modifiers must stay.
     */
    public static final Creator<HotRecommendBean> CREATOR = new Creator<HotRecommendBean>() {
        @Override
        public HotRecommendBean createFromParcel(Parcel source) {
            return new HotRecommendBean(source);
        }

        // Returns an array of the requested size whose slots are all null.
        @Override
        public HotRecommendBean[] newArray(int size) {
            return new HotRecommendBean[size];
        }
    };
}

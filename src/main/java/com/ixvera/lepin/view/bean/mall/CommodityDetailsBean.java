/*
 * Holds the values one product view draws on: descriptive fields and prices, preview CommentDTO
 * entries with a separate comment_total count, a SkuListDTO list with per-variant price, image and
 * stock, and a SpecListDTO list whose SpecValueDTO entries carry a checked flag. The spec values
 * and the SKU list are independent here. No method links a set of checked spec values to a SKU, so
 * that lookup happens outside this class. Prices are strings at both the product and the SKU
 * level, and every list reference may be null until it is set.
 */
package com.ixvera.lepin.view.bean.mall;

import java.util.List;

public class CommodityDetailsBean {
    private String body;
    /**
     * comment holds only the entries supplied, while comment_total is a separate count, so
     * comment.size() need not equal comment_total; for example, 2 entries may be shown out of 37.
     */
    private List<CommentDTO> comment;
    private int comment_total;
    private int id;
    /**
     * Null until set. The stored list is returned directly, with no defensive copy.
     */
    private List<String> images;
    /**
     * is_collect, is_shipping and is_spec are int flags that default to 0. This class neither
     * converts them to booleans nor defines their values.
     */
    private int is_collect;
    private int is_shipping;
    private int is_spec;
    /**
     * market_price and shop_price are strings, so comparing them must parse them as numbers first.
     * A plain string comparison orders "100.00" before "99.00".
     */
    private String market_price;
    private String name;
    private String qrcode;
    private int sales_sum;
    private String shop_price;
    private List<SkuListDTO> sku_list;
    private List<SpecListDTO> spec_list;
    /**
     * star is a String here, whereas CommentDTO.star below is an int.
     */
    private String star;
    private String thumb;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<CommentDTO> getComment() {
        return comment;
    }

    public void setComment(List<CommentDTO> comment) {
        this.comment = comment;
    }

    public int getComment_total() {
        return comment_total;
    }

    public void setComment_total(int comment_total) {
        this.comment_total = comment_total;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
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

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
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

    public List<SkuListDTO> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuListDTO> sku_list) {
        this.sku_list = sku_list;
    }

    public List<SpecListDTO> getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(List<SpecListDTO> spec_list) {
        this.spec_list = spec_list;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }


    /**
     * One purchasable variant with its own shop_price, sku_id, spec_img and int stock. The
     * product-level shop_price is a separate field and is not updated from these.
     */
    public static class SkuListDTO {
        /**
         * key is a plain string. Nothing in this class relates it to SpecValueDTO ids, so any
         * matching of a chosen spec combination to a SKU is done by callers.
         */
        private String key;
        private String shop_price;
        /**
         * sku_id is a String here, while AppraiseBean.sku_id is an int, so passing it between the
         * two needs conversion.
         */
        private String sku_id;
        private String spec_img;
        /**
         * stock defaults to 0 when unset, which reads the same as an out-of-stock value.
         */
        private int stock;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getSpec_img() {
            return spec_img;
        }

        public void setSpec_img(String spec_img) {
            this.spec_img = spec_img;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }

    /**
     * A named spec dimension with its list of selectable values. spec_value may be null, so
     * iterate only after a check.
     */
    public static class SpecListDTO {
        private String name;
        private List<SpecValueDTO> spec_value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SpecValueDTO> getSpec_value() {
            return spec_value;
        }

        public void setSpec_value(List<SpecValueDTO> spec_value) {
            this.spec_value = spec_value;
        }


        public static class SpecValueDTO {
            private int id;
            private String item;
            /**
             * checked defaults to false for every value. Nothing here keeps a single value per
             * SpecListDTO checked, so the caller must enforce single selection within a dimension.
             */
            private boolean checked;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }

    /**
     * Preview comment shape. Unlike AppraiseListBean.ListDTO, it is not Parcelable and stores
     * star, status and id as ints, so the two types cannot be swapped without converting fields.
     */
    public static class CommentDTO {
        private String head_img;
        private String user_nickname;
        /**
         * key_name is free text stored alongside the comment. No code here ties it to
         * SkuListDTO.key.
         */
        private String key_name;
        private String create_time;
        private String content;
        private List<String> thumb;
        private int star;
        private int status;
        private int id;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getThumb() {
            return thumb;
        }

        public void setThumb(List<String> thumb) {
            this.thumb = thumb;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

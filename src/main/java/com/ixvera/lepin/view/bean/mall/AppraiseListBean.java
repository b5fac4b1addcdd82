/*
 * Pairs a list of CommentDTO entries with a list of ListDTO rows. Each CommentDTO is a name with a
 * count, a type code and a check flag, and each ListDTO row holds one comment. ListDTO implements
 * Android's Parcelable: writeToParcel writes its nine fields in a fixed sequence, the protected
 * Parcel constructor reads them back in that same sequence, and CREATOR connects the two for the
 * platform. CommentDTO is not Parcelable, so only ListDTO instances can be put into an Intent or
 * Bundle as parcels.
 */
package com.ixvera.lepin.view.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AppraiseListBean {
    private List<CommentDTO> comment;
    private List<ListDTO> list;

    public List<CommentDTO> getComment() {
        return comment;
    }

    public void setComment(List<CommentDTO> comment) {
        this.comment = comment;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }


    public static class CommentDTO {
        private String name;
        private int num;
        private int type;
        /**
         * check defaults to false. Setting it on one entry does not clear the others, so any
         * single-choice behaviour is up to the caller.
         */
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Parcelable, so a single comment row can be passed between Android components without Java
     * serialization.
     */
    public static class ListDTO implements Parcelable {
        private String content;
        private String create_time;
        private String head_img;
        private String id;
        private String sku_id;
        /**
         * star and id are strings here, unlike the int star and id in
         * CommodityDetailsBean.CommentDTO, so numeric use needs parsing.
         */
        private String star;
        private int status;
        private List<String> thumb;
        private String user_nickname;

        /**
         * Leaves every field null or 0. It sits alongside the Parcel constructor so that instances
         * can also be built empty and filled through setters.
         */
        public ListDTO() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Reordering, adding or
         * removing a field on one side without the other misaligns every later read and yields
         * wrong values.
         */
        protected ListDTO(Parcel in) {
            content = in.readString();
            create_time = in.readString();
            head_img = in.readString();
            id = in.readString();
            sku_id = in.readString();
            star = in.readString();
            status = in.readInt();
            // createStringArrayList pairs with writeStringList, and a null list written on one
            // side comes back as null.
            thumb = in.createStringArrayList();
            user_nickname = in.readString();
        }

        /**
         * Must be a public static field named CREATOR, because the Android runtime looks it up by
         * that name when unparcelling.
         */
        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel in) {
                return new ListDTO(in);
            }

            @Override
            public ListDTO[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the platform then fills.
                return new ListDTO[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel contains no file descriptors or other special
            // objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(create_time);
            dest.writeString(head_img);
            dest.writeString(id);
            dest.writeString(sku_id);
            dest.writeString(star);
            dest.writeInt(status);
            dest.writeStringList(thumb);
            dest.writeString(user_nickname);
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getThumb() {
            return thumb;
        }

        public void setThumb(List<String> thumb) {
            this.thumb = thumb;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }
}

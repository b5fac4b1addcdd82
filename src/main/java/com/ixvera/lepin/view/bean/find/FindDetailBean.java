/*
 * Holds the full record for one post's detail view: author, text, place, distance, media and like
 * state. It repeats most fields of FindkFragmentBean.DataBean but has no dynamic_id and no
 * embedded comment preview. Its LikeListBean is a separate nested type, so like entries from the
 * feed cannot be assigned here and must be copied field by field.
 */
package com.ixvera.lepin.view.bean.find;

import java.util.List;

public class FindDetailBean {
    private String address;
    /**
     * comment_num is only a count; this bean carries no comments.
     */
    private int comment_num;
    private String content;
    private String create_time;
    /**
     * distance is a String, kept as given with no unit conversion here.
     */
    private String distance;
    private String head_img;
    /**
     * images and the video_cover and video_url fields sit side by side; type is stored next to
     * them, but nothing in this class ties them together.
     */
    private List<String> images;
    /**
     * is_follow and is_like are ints rather than booleans, and default to 0 when not set.
     */
    private int is_follow;
    private int is_like;
    /**
     * Likers' avatars with their user ids; null when never set.
     */
    private List<LikeListBean> like_list;
    private int type;
    private int user_id;
    private String user_nickname;
    private String video_cover;
    private String video_url;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public List<LikeListBean> getLike_list() {
        return like_list;
    }

    public void setLike_list(List<LikeListBean> like_list) {
        this.like_list = like_list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }


    /**
     * Liker entry: an avatar string and a user id only, with no nickname.
     */
    public static class LikeListBean {
        private String avatar;
        private int user_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}

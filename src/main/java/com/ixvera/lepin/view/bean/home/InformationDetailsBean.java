/*
 * Holds a content string and three ints: id, is_collection and is_like.
 */
package com.ixvera.lepin.view.bean.home;

public class InformationDetailsBean {
    private String content;
    private int id;
    /**
     * is_collection and is_like are ints, not booleans, so callers compare them against values
     * rather than test them directly; both start at 0.
     */
    private int is_collection;
    private int is_like;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }
}

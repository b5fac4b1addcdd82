/*
 * Pairs a path with a string id; both stay null until set and are stored as given.
 */
package com.ixvera.lepin.view.bean.mine;

public class UserPhotosBean {
    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

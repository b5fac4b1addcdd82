/*
 * Holds a game name, an href string and a picter list of strings; each stays null until its setter
 * runs, and the getters return the stored references unchanged.
 */
package com.ixvera.lepin.view.fragment.mall;

import java.util.List;

public class GameBean {
    private String game_name;
    private String href;
    private List<String> picter;

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public List<String> getPicter() {
        return picter;
    }

    public void setPicter(List<String> picter) {
        this.picter = picter;
    }
}

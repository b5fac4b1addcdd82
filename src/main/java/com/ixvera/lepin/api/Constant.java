package com.ixvera.lepin.api;

import com.ixvera.lepin.LancherActivity;

public class Constant {
    /** The app's id at the WeChat open platform (login, share and pay). */
    public static final String SX_APP_ID = "wx5c1d2e3f4a5b6c7d";
    /** Class name of the start page, for launcher badges. */
    public static final String APP_START_THE = LancherActivity.class.getName();
    /** Preference file and key of the recently chosen cities. */
    public static final String SELECT_CITY = "select_city";
    public static final String SELECT_CITY_TAG = "select_city_tag";
}

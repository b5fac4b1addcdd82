package com.ixvera.lepin.api;

/**
 * The last location fix, as the location listeners store it; the city is "" until a fix names one.
 */
public class Const {
    public static String province;
    public static String city = "";
    public static String district;
    public static String lat;
    public static String lng;
}

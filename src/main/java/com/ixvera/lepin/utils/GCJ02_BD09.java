/*
 * Converts GCJ-02 coordinates to BD-09 with the usual polar-offset formula: nudge the radius and
 * angle slightly, then shift by fixed offsets.
 */
package com.ixvera.lepin.utils;

/**
 * 火星坐标（GCJ-02，高德）转百度坐标（BD-09）
 */
public class GCJ02_BD09 {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static Gps gcj02_To_Bd09(double lng, double lat) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        // Mind the order: the method takes longitude first, but Gps is built with latitude first.
        return new Gps(bdLat, bdLng);
    }

    public static class Gps {
        private final double latitude;
        private final double longitude;

        public Gps(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}

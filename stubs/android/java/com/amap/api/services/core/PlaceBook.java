// Part of the AMap stand-ins (AMap search and location need AMap's servers): the small list of real places
// that location, POI search, input tips and reverse geocoding answer from. Coordinates are GCJ-02, approximate.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PlaceBook {

    /** Farthest a fix may be from a known place for its province/city/district to be reported. */
    public static final double NEAR_METERS = 50000;

    public static final class Place {
        public final String poiId;
        public final String name;
        public final String typeCode;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String adCode;
        public final String address;
        public final double lat;
        public final double lng;

        Place(String poiId, String name, String typeCode, String province, String city, String cityCode,
              String district, String adCode, String address, double lat, double lng) {
            this.poiId = poiId;
            this.name = name;
            this.typeCode = typeCode;
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.adCode = adCode;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }

        public boolean matches(String keyword) {
            return keyword == null || keyword.isEmpty() || name.contains(keyword) || address.contains(keyword)
                    || district.contains(keyword) || city.contains(keyword);
        }

        public boolean inCity(String cityOrCode) {
            return cityOrCode == null || cityOrCode.isEmpty() || city.contains(cityOrCode)
                    || cityOrCode.contains(city) || cityCode.equals(cityOrCode) || adCode.equals(cityOrCode);
        }

        public double distanceTo(double otherLat, double otherLng) {
            return PlaceBook.distance(lat, lng, otherLat, otherLng);
        }
    }

    /**
     * Seventeen places in six cities, where AMap's services cover all of China, so a keyword found
     * in none of these names, addresses, districts or cities matches nothing here.
     */
    public static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("B000A8UIN8", "天安门广场", "110200", "北京市", "北京市", "010", "东城区", "110101", "东长安街", 39.903182, 116.397755),
            new Place("B000A8UIN9", "故宫博物院", "110201", "北京市", "北京市", "010", "东城区", "110101", "景山前街4号", 39.917839, 116.397029),
            new Place("B000A83M61", "北京南站", "150200", "北京市", "北京市", "010", "丰台区", "110106", "永外大街车站路12号", 39.865195, 116.378545),
            new Place("B000A7BD6C", "三里屯太古里", "060100", "北京市", "北京市", "010", "朝阳区", "110105", "三里屯路19号", 39.934040, 116.454160),
            new Place("B000A7GWAB", "颐和园", "110202", "北京市", "北京市", "010", "海淀区", "110108", "新建宫门路19号", 39.999982, 116.275461),
            new Place("B00155L3HL", "外滩", "110200", "上海市", "上海市", "021", "黄浦区", "310101", "中山东一路", 31.239703, 121.490564),
            new Place("B00155K0UT", "东方明珠广播电视塔", "110202", "上海市", "上海市", "021", "浦东新区", "310115", "世纪大道1号", 31.239689, 121.499755),
            new Place("B00156RC07", "上海虹桥站", "150200", "上海市", "上海市", "021", "闵行区", "310112", "申贵路1500号", 31.194062, 121.320247),
            new Place("B00155L7XR", "人民广场", "110200", "上海市", "上海市", "021", "黄浦区", "310101", "人民大道", 31.231706, 121.472644),
            new Place("B00140TIZW", "广州塔", "110202", "广东省", "广州市", "020", "海珠区", "440105", "阅江西路222号", 23.106535, 113.324560),
            new Place("B00141K0DP", "广州南站", "150200", "广东省", "广州市", "020", "番禺区", "440113", "石壁街道南站北路", 22.988890, 113.269231),
            new Place("B00141IHRZ", "北京路步行街", "060100", "广东省", "广州市", "020", "越秀区", "440104", "北京路", 23.125281, 113.269023),
            new Place("B02F37T9ZQ", "深圳北站", "150200", "广东省", "深圳市", "0755", "龙华区", "440309", "致远中路28号", 22.609725, 114.029113),
            new Place("B02F37T2R8", "世界之窗", "110202", "广东省", "深圳市", "0755", "南山区", "440305", "深南大道9037号", 22.536009, 113.973316),
            new Place("B001C7WX9W", "春熙路", "060100", "四川省", "成都市", "028", "锦江区", "510104", "春熙路", 30.657439, 104.081053),
            new Place("B001C8JBVN", "宽窄巷子", "110200", "四川省", "成都市", "028", "青羊区", "510105", "长顺上街127号", 30.670221, 104.053487),
            new Place("B023B08E4V", "西湖风景名胜区", "110200", "浙江省", "杭州市", "0571", "西湖区", "330106", "龙井路1号", 30.259244, 120.130053)
    ));

    private PlaceBook() {
    }

    /** Great-circle distance in meters. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The known place closest to the point, or null when none is within {@link #NEAR_METERS}. */
    public static Place nearest(double lat, double lng) {
        // AMap's reverse geocoding names any point, but here a point more than NEAR_METERS from
        // every listed place gets null; a place exactly 50000 m away still counts.
        Place best = null;
        double bestDistance = NEAR_METERS;
        for (Place place : PLACES) {
            double d = place.distanceTo(lat, lng);
            if (d <= bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Places matching the keyword (and city, when given), closest first when a centre is given. */
    public static List<Place> search(String keyword, String city, final Double centerLat, final Double centerLng,
                                     double radiusMeters) {
        // AMap's POI search asks its servers and pages the answers; this filters the fixed list in
        // one pass and returns it whole: a null or empty keyword and city match every place, and a
        // centre drops places beyond radiusMeters and orders the rest nearest first.
        List<Place> result = new ArrayList<>();
        for (Place place : PLACES) {
            if (!place.matches(keyword) || !place.inCity(city)) {
                continue;
            }
            if (centerLat != null && place.distanceTo(centerLat, centerLng) > radiusMeters) {
                continue;
            }
            result.add(place);
        }
        if (centerLat != null) {
            Collections.sort(result, (a, b) -> Double.compare(a.distanceTo(centerLat, centerLng), b.distanceTo(centerLat, centerLng)));
        }
        return result;
    }
}

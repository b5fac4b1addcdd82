// Stand-in for AMap search (com.amap.api:search): one point of interest of a search result.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String provinceName = "";
    private String cityName = "";
    private String adName = "";
    private String cityCode = "";
    private String adCode = "";
    private String typeCode = "";
    private int distance = -1;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    /** The item for a place of the stand-ins' place list. */
    static PoiItem of(PlaceBook.Place place) {
        PoiItem item = new PoiItem(place.poiId, new LatLonPoint(place.lat, place.lng), place.name, place.address);
        item.provinceName = place.province;
        item.cityName = place.city;
        item.adName = place.district;
        item.cityCode = place.cityCode;
        item.adCode = place.adCode;
        item.typeCode = place.typeCode;
        return item;
    }

    /**
     * Not part of AMap's PoiItem: builds an item from a PlaceBook place and, given a centre, sets
     * its distance rounded to whole meters, so 1234.6 m gives 1235.
     */
    public static PoiItem of(PlaceBook.Place place, LatLonPoint center) {
        PoiItem item = of(place);
        if (center != null) {
            item.distance = (int) Math.round(place.distanceTo(center.getLatitude(), center.getLongitude()));
        }
        return item;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    /** Meters from the search centre, or -1 when the search had none. */
    public int getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return title;
    }
}

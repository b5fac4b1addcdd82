/*
 * The three constructors chain. The shortest sets the identity fields, the next adds provinceName,
 * cityName, adName and cityCode, and the longest adds the select and myLocation flags. id,
 * latLonPoint, poiName and address have no setters, so they are fixed once built, while the region
 * names and the two flags can change later.
 */
package com.ixvera.lepin.view.bean.home;

import com.amap.api.services.core.LatLonPoint;

/**
 * One place in the location picker: the current location, a search tip or a nearby POI.
 */
public class PositionItem {
    private String id;
    /**
     * The point is stored by reference, so a later change to the LatLonPoint passed in shows
     * through getLatLonPoint.
     */
    private LatLonPoint latLonPoint;
    private String poiName;
    private String address;
    private String provinceName;
    private String cityName;
    private String adName;
    private String cityCode;
    /**
     * select and myLocation are false whenever either of the two shorter constructors is used;
     * only the longest constructor or the setters change them.
     */
    private boolean select;
    private boolean myLocation;

    public PositionItem(String id, LatLonPoint latLonPoint, String poiName, String address) {
        this.id = id;
        this.latLonPoint = latLonPoint;
        this.poiName = poiName;
        this.address = address;
    }

    public PositionItem(String id, LatLonPoint latLonPoint, String poiName, String address,
                        String provinceName, String cityName, String adName, String cityCode) {
        // Chaining to the four-argument constructor keeps the identity fields assigned in one
        // place, so a new identity field needs adding only there.
        this(id, latLonPoint, poiName, address);
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.cityCode = cityCode;
    }

    public PositionItem(String id, LatLonPoint latLonPoint, String poiName, String address,
                        String provinceName, String cityName, String adName, String cityCode,
                        boolean select, boolean myLocation) {
        this(id, latLonPoint, poiName, address, provinceName, cityName, adName, cityCode);
        this.select = select;
        this.myLocation = myLocation;
    }

    public String getId() {
        return id;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAddress() {
        return address;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isMyLocation() {
        return myLocation;
    }

    public void setMyLocation(boolean myLocation) {
        this.myLocation = myLocation;
    }
}

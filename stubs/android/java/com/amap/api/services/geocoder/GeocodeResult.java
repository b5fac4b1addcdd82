// Stand-in for AMap search (com.amap.api:search): result of an address-to-point search (not asked for here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

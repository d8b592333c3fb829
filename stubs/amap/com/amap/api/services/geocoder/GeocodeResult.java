// Stand-in for the AMap search SDK class GeocodeResult (forward geocoding is not used).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

// Stand-in for AMap search SDK's com.amap.api.services.geocoder.GeocodeResult (SDK not served): the code
// only receives it in a listener it leaves empty, and the stand-in does no forward geocoding.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

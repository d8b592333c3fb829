// Stand-in for the AMap search SDK class BusRouteResult (bus routes are not planned).
package com.amap.api.services.route;

public class BusRouteResult {
}

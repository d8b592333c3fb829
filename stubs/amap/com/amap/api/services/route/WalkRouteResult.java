// Stand-in for the AMap search SDK class WalkRouteResult (walk routes are not planned).
package com.amap.api.services.route;

public class WalkRouteResult {
}

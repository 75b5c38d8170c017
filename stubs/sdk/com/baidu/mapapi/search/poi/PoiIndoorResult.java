// Stand-in for the Baidu POI search SDK (not served on Maven Central): a result type the listener
// declares; the stand-in search never delivers it.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}

package net.duohuo.magappx.common.util;

import net.duohuo.magappx.circle.show.model.GpsItem;

/** Map coordinates: Baidu's BD-09 to the WGS-84 of GPS. */
public class PositionUtil {
    private static final double PI = Math.PI;
    private static final double X_PI = PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * The WGS-84 point of (lat, lon): converted from BD-09 (through GCJ-02) when the position
     * came from Baidu, that is without a Google map key; taken as it is otherwise.
     */
    public static GpsItem convertLatLongFromBD(boolean hasGoogleMapKey, double lat, double lon) {
        GpsItem gps = new GpsItem();
        if (hasGoogleMapKey) {
            gps.setWgLat(lat);
            gps.setWgLon(lon);
            return gps;
        }
        // BD-09 to GCJ-02
        double x = lon - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gLon = z * Math.cos(theta), gLat = z * Math.sin(theta);
        // GCJ-02 to WGS-84, by taking off the offset GCJ-02 adds at that point
        double dLat = transformLat(gLon - 105.0, gLat - 35.0);
        double dLon = transformLon(gLon - 105.0, gLat - 35.0);
        double radLat = gLat / 180.0 * PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        gps.setWgLat(gLat - dLat);
        gps.setWgLon(gLon - dLon);
        return gps;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}

/*
 * Holds one WGS-84 latitude and longitude pair as plain doubles; the setters store any value
 * without range checks, and both read 0 until set.
 */
package net.duohuo.magappx.circle.show.model;

/** A point in WGS-84 (GPS) coordinates. */
public class GpsItem {
    private double wgLat;
    private double wgLon;

    public double getWgLat() {
        return wgLat;
    }

    public void setWgLat(double wgLat) {
        this.wgLat = wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public void setWgLon(double wgLon) {
        this.wgLon = wgLon;
    }
}

/*
 * Permission name constants for push messages, each prefixed with the application id so the names
 * stay unique to this app.
 */
package net.duohuo.magapp;

public final class Manifest {
  public static final class permission {
    /**
     * Permission required to receive push message.
     */
    public static final String MIPUSH_RECEIVE = "net.duohuo.magapp.rwcyh.permission.MIPUSH_RECEIVE";
    public static final String MESSAGE = "net.duohuo.magapp.rwcyh.push.permission.MESSAGE";
    public static final String C2D_MESSAGE = "net.duohuo.magapp.rwcyh.permission.C2D_MESSAGE";
  }
}

package net.duohuo.magappx.common.view;

/**
 * Told when the user asks a page to go back to its top (e.g. by tapping its navigation bar).
 */
public interface ScollerTopCallback {
    void scollToTop();
}

package net.duohuo.magappx.common.comp.share;

/**
 * One entry of a share sheet: a platform or an action, named by its type, one of MAG_SHARE's int
 * constants (MAG_SHARE gives its name and icon).
 */
public class ShareItem {
    public int type;

    public ShareItem(int type) {
        this.type = type;
    }
}

package net.duohuo.magappx.common.util;

/** Request codes of the screens started for a result. */
public class IntentUtils {
    public static final int code_start_userinfo = 0x2001;
    public static final int code_start_simple_edit = 0x2002;
    public static final int code_image_zoom = 0x2003;
    public static final int code_bg_came = 0x2004;
    public static final int code_bg_pick = 0x2005;
    public static final int code_video_edit = 0x2006;
}

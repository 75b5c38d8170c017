package net.duohuo.magappx.common.comp.share;

import android.graphics.Bitmap;

/**
 * What is shared: a link (type 0: url with title, description and picture) or a picture (type 1:
 * the bitmap, or the picture at pic), plus how it shows as a card when sent into a chat.
 */
public class Share {
    /** Chat card type of a link: icon, title and description. */
    public static final int shareChat = 1;

    /** The platforms offered, "ALL" for every one. */
    public String platforms;
    /** 0 a link, 1 a picture. */
    public int type;
    public String url;
    /** The link before any rewriting, used for the word of command when set. */
    public String originalUrl;
    public String title;
    public String description;
    /** The thumbnail of a link, or the picture (url or local path) of a picture share. */
    public String pic;
    /** The picture of a picture share; not carried in JSON. */
    public transient Bitmap mBitmap;
    /** Chat card type (shareChat ...). */
    public int shareType;
    public String typeText;
    public String coverPicUrl;
    /** The link a chat card opens. */
    public String toChatUrl;
}

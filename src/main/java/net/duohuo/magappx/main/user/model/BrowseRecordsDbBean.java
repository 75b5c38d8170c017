package net.duohuo.magappx.main.user.model;

import android.text.Spanned;

import net.duohuo.core.util.StrUtil;

/** One browse record kept in DhDB: the title (HTML) and link of what was opened, and when. */
public class BrowseRecordsDbBean {
    public int id;
    public String title;
    public String url;
    /** When it was opened, in ms. */
    public long time;

    /** The title as display text, null when there is none. */
    public Spanned getTitleSpannable() {
        return title == null ? null : StrUtil.htmlToSpan(title, null, null);
    }
}

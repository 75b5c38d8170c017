package net.duohuo.magappx.circle.show.model;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.Collections;
import java.util.List;

import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * A post as its detail page shows it (keys in snake case: "create_time_str", "applaud_count",
 * "is_fans", ...).
 */
public class ShowDetail extends ShowPost {
    /** Whether the current user follows the author. */
    private boolean fans;

    public boolean isFans() {
        return fans;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    /** The content with its links made tappable. */
    public CharSequence getContentSpannable() {
        return TextFaceUtil.chatParseFaceLink(getContent());
    }

    /** The names of those who applauded: {@link #applaudSpannable}. */
    public CharSequence getApplaudSpannable() {
        return applaudSpannable(getApplauds(), getApplaudCount());
    }

    /**
     * The names of applauds, each opening that user's home, then " 等N人赞过" when applaudCount is
     * more than are listed: "a、b 等12人赞过".
     */
    public static CharSequence applaudSpannable(List<User> applauds, int applaudCount) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (final User user : applauds == null ? Collections.<User>emptyList() : applauds) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            int start = sb.length();
            sb.append(user.getName() == null ? "" : user.getName());
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    UrlScheme.toUrl(widget.getContext(),
                            UrlScheme.appcode + "://userHome?userId=" + user.getId());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int listed = applauds == null ? 0 : applauds.size();
        if (applaudCount > listed) {
            sb.append(listed > 0 ? " 等" : "").append(String.valueOf(applaudCount)).append("人赞过");
        }
        return sb;
    }
}

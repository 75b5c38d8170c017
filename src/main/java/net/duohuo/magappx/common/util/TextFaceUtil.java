package net.duohuo.magappx.common.util;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * Makes display text of the server's text: its links (topics come as links, {@code <a
 * href="...">#topic#</a>}) become spans in the link colour that open through UrlScheme. The text
 * view needs a movement method or touch listener that passes taps to the spans.
 */
public class TextFaceUtil {
    /** Title text (HTML) with its topic links made tappable; null gives "". */
    public static CharSequence parseTopicLink(String text) {
        if (text == null) {
            return "";
        }
        return toSchemeLinks(new SpannableStringBuilder(StrUtil.htmlToSpan(text, null, null)));
    }

    /** Chat or comment text (HTML) whose links, tagged or bare web addresses, are made tappable. */
    public static CharSequence chatParseFaceLink(String text) {
        if (text == null) {
            return "";
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(StrUtil.htmlToSpan(text, null, null));
        toSchemeLinks(sb);
        Linkify.addLinks(sb, Linkify.WEB_URLS);
        for (URLSpan span : sb.getSpans(0, sb.length(), URLSpan.class)) {
            if (sb.getSpans(sb.getSpanStart(span), sb.getSpanEnd(span), ClickableSpan.class).length > 1) {
                sb.removeSpan(span);
            }
        }
        return toSchemeLinks(sb);
    }

    /** Replaces each URLSpan of sb with a span that opens its url through UrlScheme. */
    private static CharSequence toSchemeLinks(SpannableStringBuilder sb) {
        for (URLSpan span : sb.getSpans(0, sb.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = sb.getSpanStart(span), end = sb.getSpanEnd(span);
            sb.removeSpan(span);
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    UrlScheme.toUrl(widget.getContext(), url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(Ioc.getApplicationContext(), R.color.link));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}

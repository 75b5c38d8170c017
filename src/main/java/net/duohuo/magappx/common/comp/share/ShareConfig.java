/*
 * Builds the entry list for a share sheet. The builder reads at construction whether the app's
 * wx_app_id, qq_app_id and sina_app_key strings are non-empty, and it collects entry types in call
 * order. build keeps only the types whose platform has a key; types outside the WEIXIN, QQ and
 * SINA groups always pass. The resulting config also carries the Share to send and exposes the
 * three key flags.
 */
package net.duohuo.magappx.common.comp.share;

import android.content.Context;
import android.text.TextUtils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.model.MAG_SHARE;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a share sheet and what it shares. A platform is offered only when the app holds
 * that platform's SDK key (strings wx_app_id, qq_app_id, sina_app_key).
 */
public class ShareConfig {
    /** Every platform but the private letter, in sheet order. */
    public static final int[] platsExcludeLetter = {MAG_SHARE.WEIXIN, MAG_SHARE.WEIXIN_CIRCLE, MAG_SHARE.QQ, MAG_SHARE.QZONE, MAG_SHARE.SINA};

    /**
     * Filled only by build, in the order the types were appended.
     */
    private final List<ShareItem> platItems = new ArrayList<>();
    private Share share;
    private boolean hasWxConfig;
    private boolean hasQQConfig;
    private boolean hasSinaConfig;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public List<ShareItem> getPlatItems() {
        return platItems;
    }

    public Share getShare() {
        return share;
    }

    public boolean isHasWxConfig() {
        return hasWxConfig;
    }

    public boolean isHasQQConfig() {
        return hasQQConfig;
    }

    public boolean isHasSinaConfig() {
        return hasSinaConfig;
    }

    public static class Builder {
        private final ShareConfig config = new ShareConfig();
        private final List<Integer> types = new ArrayList<>();

        /**
         * The three flags are read once here, so build and hasConfig use the keys as they were
         * when the builder was made.
         */
        Builder(Context context) {
            config.hasWxConfig = !TextUtils.isEmpty(context.getString(R.string.wx_app_id));
            config.hasQQConfig = !TextUtils.isEmpty(context.getString(R.string.qq_app_id));
            config.hasSinaConfig = !TextUtils.isEmpty(context.getString(R.string.sina_app_key));
        }

        public Builder appendPlatItem(int type) {
            types.add(type);
            return this;
        }

        /**
         * appendPlatItems(platsExcludeLetter) appends five types in array order; repeated types
         * are kept, not merged.
         */
        public Builder appendPlatItems(int... types) {
            for (int type : types) {
                appendPlatItem(type);
            }
            return this;
        }

        public Builder setShare(Share share) {
            config.share = share;
            return this;
        }

        /** The entries in the order appended, less the platforms without a key. */
        public ShareConfig build() {
            // If wx_app_id is empty, WEIXIN and WEIXIN_CIRCLE are dropped while QQ, QZONE and SINA
            // stay, in order.
            for (int type : types) {
                if (hasConfig(type)) {
                    config.platItems.add(new ShareItem(type));
                }
            }
            return config;
        }

        /**
         * WEIXIN_CIRCLE shares the WEIXIN key and QZONE shares the QQ key; any other type returns
         * true.
         */
        private boolean hasConfig(int type) {
            if (type == MAG_SHARE.WEIXIN || type == MAG_SHARE.WEIXIN_CIRCLE) {
                return config.hasWxConfig;
            }
            if (type == MAG_SHARE.QQ || type == MAG_SHARE.QZONE) {
                return config.hasQQConfig;
            }
            if (type == MAG_SHARE.SINA) {
                return config.hasSinaConfig;
            }
            return true;
        }
    }
}

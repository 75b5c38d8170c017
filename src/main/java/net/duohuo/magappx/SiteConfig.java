package net.duohuo.magappx;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magappx.common.util.FieldPreference;

/**
 * The site's configuration: its service domains and switches, as the server's config call last
 * gave them (kept across starts), with the main site as the default domain.
 */
public class SiteConfig extends FieldPreference {
    public String make_friends_domain = API.basePre;
    public String pay_column_domain = API.basePre;
    /** 1: phone numbers may carry a country code. */
    public int global_coding_open_status;
    /** JSON array of the countries that phone login offers. */
    public String countryCode;
    /** 1: registration goes on to a page of more profile data. */
    public int isOpenMoreData;
    public String open_invite_register;
    public String register_invite_code_required;
    public String global_invite_register_tip;
    public String user_is_open_big_pic;
    public String jump_to_circle;
    public String mag_shop_coupon_url;
    public String seekUrl;
    /** Whether short videos may get background music ("1"/"true"). */
    public String globalCirlceSeniorShootVoice;
    public String ksw_app_key;
    public String appInfo;
    public JSONObject tabcontent;
    /** JPEG quality, 0 to 100, for pictures compressed before upload. */
    public int pic_compress_ratio = 80;
    /** The profile offers "my tags" (UserLabelActivity). */
    public boolean isOpenMyTag;
    /** The profile offers "my certification" (UserAuthenticationActivity). */
    public boolean isOpenCert;

    public SiteConfig(Context context) {
        super(context);
        load();
    }

    public int getPicCompressRatio() {
        return pic_compress_ratio;
    }
}

package net.duohuo.magappx.common.comp.share;

import android.content.Context;
import android.content.Intent;

import net.duohuo.magappx.API;
import net.duohuo.magappx.common.web.BaseWebActivity;

/**
 * A manager's tools for a user's content: the site's management page for that user.
 */
public class ManageComp {

    public static void manageShow(Context context, String userId) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("url", API.Common.wapManage + "?user_id=" + userId);
        context.startActivity(intent);
    }
}

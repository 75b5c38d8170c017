/*
 * Prepares LetterChatActivity. It first adds touch feedback to the send control, then fills name
 * and uid from the Intent: the exact key first, then its camel2Underline form.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

/**
 * Gives the send button touch feedback and reads the name and uid extras.
 */
public class LetterChatActivity$$Proxy implements IProxy<LetterChatActivity> {

    @Override
    public void inject(Context context, LetterChatActivity target) {
        // This reads target.chatBottomSend directly, so that field must already be set when inject
        // runs.
        IUtil.touchAlpha(target.chatBottomSend);
        if (target.getIntent().hasExtra("name")) {
            target.name = target.getIntent().getStringExtra("name");
        } else {
            target.name = target.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
        }
        // uid, like name, stays null when neither key is present in the Intent.
        if (target.getIntent().hasExtra("uid")) {
            target.uid = target.getIntent().getStringExtra("uid");
        } else {
            target.uid = target.getIntent().getStringExtra(StrUtil.camel2Underline("uid"));
        }
    }

    @Override
    public void injectEvent(LetterChatActivity target) {
    }

    @Override
    public void unInjectEvent(LetterChatActivity target) {
    }
}

/*
 * Prepares ServiceChatActivity. It takes a FileUploader from Ioc through the given context, then
 * reads name: the exact key first, then its camel2Underline form.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.service.file.FileUploader;

/**
 * Injects the shared FileUploader and reads the name extra.
 */
public class ServiceChatActivity$$Proxy implements IProxy<ServiceChatActivity> {

    @Override
    public void inject(Context context, ServiceChatActivity target) {
        // The uploader is looked up through the context passed to inject, not through the target
        // activity.
        target.fileUploader = Ioc.get(context, FileUploader.class);
        if (target.getIntent().hasExtra("name")) {
            target.name = target.getIntent().getStringExtra("name");
        } else {
            // name stays null if neither key is present.
            target.name = target.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
        }
    }

    @Override
    public void injectEvent(ServiceChatActivity target) {
    }

    @Override
    public void unInjectEvent(ServiceChatActivity target) {
    }
}

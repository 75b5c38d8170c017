/*
 * Copies the encryptAid, filename and url string extras of the starting intent into the matching
 * fields of a FileDownLoadActivity. Each field is read under its own name when the intent has that
 * key, and otherwise under the name StrUtil.camel2Underline gives it, so callers may use either
 * spelling. With neither key present, the field becomes null. The event hooks do nothing.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FileDownLoadActivity$$Proxy implements IProxy<FileDownLoadActivity> {

    public void inject(Context context, FileDownLoadActivity source) {
        if(source.getIntent().hasExtra("encryptAid")){
            source.encryptAid = (String)source.getIntent().getStringExtra("encryptAid");
        }
        else{
            source.encryptAid = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("encryptAid"));
        }
        if(source.getIntent().hasExtra("filename")){
            source.filename = (String)source.getIntent().getStringExtra("filename");
        }
        else{
            source.filename = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("filename"));
        }
        if(source.getIntent().hasExtra("url")){
            source.url = (String)source.getIntent().getStringExtra("url");
        }
        else{
            source.url = (String)source.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
    }

    public void injectEvent(FileDownLoadActivity source) {
    }

    public void unInjectEvent(FileDownLoadActivity source) {
    }

}

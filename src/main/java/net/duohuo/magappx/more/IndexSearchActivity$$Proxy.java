/*
 * Fills the activity's four string fields from its launching Intent. Each key is read as written
 * when the Intent has it; otherwise the name StrUtil.camel2Underline gives is read, so an extra
 * missing under both names leaves the field null. The event hooks do nothing.
 */
package net.duohuo.magappx.more;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class IndexSearchActivity$$Proxy  implements IProxy<IndexSearchActivity>{

	@Override
	public void inject(Context context, IndexSearchActivity t) {
		// hasExtra picks the key, so an extra present under the camelCase name wins even if its
		// value is null.
		if(t.getIntent().hasExtra("punchCardCircleId")) {
			t.punchCardCircleId = t.getIntent().getStringExtra("punchCardCircleId");
		}else {
			t.punchCardCircleId = t.getIntent().getStringExtra(StrUtil.camel2Underline("punchCardCircleId"));
		}
		if(t.getIntent().hasExtra("url")) {
			t.url = t.getIntent().getStringExtra("url");
		}else {
			t.url = t.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
		}
		if(t.getIntent().hasExtra("circleId")) {
			t.circleId = t.getIntent().getStringExtra("circleId");
		}else {
			t.circleId = t.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
		}
		if(t.getIntent().hasExtra("fid")) {
			t.fid = t.getIntent().getStringExtra("fid");
		}else {
			t.fid = t.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
		}
	}

	@Override
	public void injectEvent(IndexSearchActivity activity) {

	}

	@Override
	public void unInjectEvent(IndexSearchActivity t) {

	}



}

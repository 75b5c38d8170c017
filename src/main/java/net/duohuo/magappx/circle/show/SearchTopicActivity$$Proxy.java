/*
 * Copies string extras from the starting intent into SearchTopicActivity fields. Each key is
 * looked up as written and, if absent, under StrUtil.camel2Underline of that key. isInput falls
 * back to "no" and mark to "allTopic" when they are missing or empty, while user_id and circle_id
 * may stay null. Both event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SearchTopicActivity$$Proxy implements IProxy<SearchTopicActivity> {

    @Override
    public void inject(Context context, SearchTopicActivity target) {
		if(target.getIntent().hasExtra("isInput")){
			target.isInput  = target.getIntent().getStringExtra("isInput");
		}else{
		    target.isInput = target.getIntent().getStringExtra(StrUtil.camel2Underline("isInput"));
		}

		// A null value and an empty string both get the default.
		if( target.isInput==null || target.isInput.length()==0) {
			target.isInput = "no";
		}

		if(target.getIntent().hasExtra("user_id")){
			target.user_id  = target.getIntent().getStringExtra("user_id");
		}else{
		    target.user_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("user_id"));
		}

		if(target.getIntent().hasExtra("mark")){
			target.mark  = target.getIntent().getStringExtra("mark");
		}else{
		    target.mark = target.getIntent().getStringExtra(StrUtil.camel2Underline("mark"));
		}

		if( target.mark==null || target.mark.length()==0) {
			target.mark = "allTopic";
		}

		// No default is set here, and SearchTopicActivity builds its list only when this value is
		// non-empty.
		if(target.getIntent().hasExtra("circle_id")){
			target.circle_id  = target.getIntent().getStringExtra("circle_id");
		}else{
		    target.circle_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("circle_id"));
		}
    }

    @Override
    public void injectEvent(SearchTopicActivity target) {

    }

    @Override
    public void unInjectEvent(SearchTopicActivity target) {

    }
}

/*
 * Shows a set of pictures in a ViewPager, one full-screen image per page, with an n/total text
 * kept in step on each page change. The adapter builds a fresh image view for each page, uses it
 * as that page's key, and removes it when the pager lets the page go. A missing or empty pics
 * array ends the screen before anything is bound.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.LyeahActivity;

/**
 * Shows the pictures of the "pics" extra (String[] of urls) full screen, one a page, from the
 * "index" extra on, with "n/total" above; a tap closes it.
 */
public class PhotoPagerActivity extends LyeahActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_pager_activity);
        final String[] pics = getIntent().getStringArrayExtra("pics");
        if (pics == null || pics.length == 0) {
            finish();
            return;
        }
        final TextView indicatorV = (TextView) findViewById(R.id.indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page's key, so a page and its key
                // are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrescoImageView picV = new FrescoImageView(PhotoPagerActivity.this);
                // FIT_CENTER shows the whole picture with its shape kept, leaving bars where its
                // shape differs from the screen.
                picV.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                picV.loadView(pics[position], R.color.image_def);
                // A tap on any picture closes the viewer.
                picV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(picV, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return picV;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorV.setText((position + 1) + "/" + pics.length);
            }
        });
        // Clamps the start into range: with 3 pictures an index of 7 opens the third page (3/3),
        // and a negative index opens the first.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), pics.length - 1));
        pager.setCurrentItem(index);
        // Set here as well, because no page change is reported when the start is page 0, the
        // pager's own first page.
        indicatorV.setText((index + 1) + "/" + pics.length);
    }
}

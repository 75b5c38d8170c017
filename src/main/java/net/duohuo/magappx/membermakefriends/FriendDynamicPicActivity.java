/*
 * Shows a full-screen pager of photo items passed in the "picList" extra, starting at the
 * "position" extra, with the current item's caption in a text view. Each item becomes a
 * VideoPicFragment whose arguments carry its index and item, and UserFragmentAdapter feeds that
 * fragment list to the ViewPager. On start and on each page change, the current index is written
 * to the cache under "video_position" and the caption is refreshed from pics. This only works
 * while pics stays aligned with the fragments.
 */
package net.duohuo.magappx.membermakefriends;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.main.user.adapter.UserFragmentAdapter;
import net.duohuo.magappx.main.user.fragment.VideoPicFragment;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

public class FriendDynamicPicActivity extends MagBaseActivity {
    @BindView(net.duohuo.magapp.R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.content)
    TextView contentV;

    private int position;

    private List<UserPhotoAlbumItem.ItemsBean> pics;

    /**
     * Filled with one fragment per picture in list order, so pager index i matches pics index i.
     */
    private List<Fragment> mFragmentList = new ArrayList(50);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.duohuo.magapp.R.layout.friend_dynamic_pic_activity);
        // From API 23 on, the layout draws under the status bar and the placeholder view is made
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            findViewById(net.duohuo.magapp.R.id.blank_for_statue).setBackgroundColor(Color.parseColor("#00000000"));
        }
        setSwipeBackEnable(false);
        pics = (ArrayList<UserPhotoAlbumItem.ItemsBean>) getIntent().getSerializableExtra("picList");
        position = getIntent().getIntExtra("position",0);
        // With no pictures the pager gets no adapter and the caption stays empty, but the close
        // button still works.
        if (pics == null || pics.isEmpty()) {
            return;
        }
        for (int i = 0; i < pics.size(); i++) {
            VideoPicFragment fragment = new VideoPicFragment();
            // 将数据转入Bundle
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putSerializable("item", pics.get(i));
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }

        UserFragmentAdapter adapter = new UserFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        // The starting position must be a valid index into pics, because the caption lookup below
        // uses it directly.
        viewPager.setCurrentItem(position);
        contentV.setText(pics.get(position).getContent());
        CacheUtils.putInt(getActivity(), "video_position", position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index passed in here is the same index used for pics, since fragments
                // were built in list order.
                CacheUtils.putInt(getActivity(), "video_position", position);
                contentV.setText(pics.get(position).getContent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @OnClick(net.duohuo.magapp.R.id.close)
    public void onClose(View view) {
        finish();
    }
}

/*
 * Hosts the meet feature's pages in a ViewPager under a MagicIndicator title strip, plus a navibar
 * when the fragment sits in a home tab. init reads the tab's style from TabConfig and uses it to
 * pick the titles and pages. It then rebuilds the navigator, the pager adapter and the page-change
 * listener. init runs in onActivityCreated and again on the "loginSuccess" and
 * "switchAccountNumber" bus events, which onDestroy unregisters. The list, fragments and style
 * fields are shared between init and the adapters it creates, so they must be filled in step
 * before the pager reads them.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.ScollerTopCallback;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IndexMeetMemberFragment extends TabFragment {

    @BindView(R.id.page)
    ViewPager pageView;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.navibar)
    public NavibarView navibarView;

    /**
     * Set in onActivityCreated; onDestroy depends on it being non-null.
     */
    EventBus bus;

    /**
     * Runs parallel to list, so page i shows the title list.get(i).
     */
    List<Fragment> fragments = new ArrayList<>();

    List<String> list = new ArrayList<>();

    /**
     * From the tab config: 0 shows index then rank, 1 shows index only, 2 shows rank only, 3 shows
     * rank then index.
     */
    int style;

    /**
     * Held so that a repeated init can remove the previous listener instead of stacking a new one
     * on each login event.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shortvideo_tab_container,null);

        // Fills the @BindView fields from the inflated view; init relies on them, and init only
        // runs later in onActivityCreated.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bus = Ioc.get(EventBus.class);
        init();
        // Both listeners are keyed by the class's simple name, and onDestroy uses the same key to
        // remove them. Re-running init rebuilds the pages for the new user.
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                init();
                return super.doInUI(event);
            }
        });

        bus.registerListener("switchAccountNumber", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                init();
                return super.doInUI(event);
            }
        });

    }


    public void init() {
        // getArguments() must be non-null here. A missing "homePosition" gives -1, which means the
        // fragment is not in a home tab: the navibar is hidden and grey default title colours are
        // used.
        int position = getArguments().getInt("homePosition", -1);
        if (position >= 0) {
            TabConfig tabConfig = TabConfig.getInstance();
            TabConfig.TabBean tabBean = (TabConfig.TabBean) tabConfig.getTabs().get(position);
            // Writes navi_middle = 0 into the shared tab config before navibarView.setData reads
            // that tab, so the change stays in the object returned by TabConfig.getInstance().
            tabBean.setNavi_middle(0);
            tabConfig.getTabs().set(position,tabBean);
            navibarView.setData(position);
            navibarView.setVisibility(View.VISIBLE);
            this.navibarView.setScollerToTopCallback(new ScollerTopCallback() {
                @Override
                public void scollToTop() {
                    refresh();
                }
            });

            style = tabBean.getStyle();

            // Each known style replaces the titles. Any other style, or position < 0, leaves list
            // as the previous init left it, which is empty on the first call and so gives zero
            // pages.
            if(style==0){
                list.clear();
                list.add(getResources().getString(R.string.meet_index_title));
                list.add(getResources().getString(R.string.meet_rank_title));
            }
            if(style==1){
                list.clear();
                list.add(getResources().getString(R.string.meet_index_title));
            }
            if(style==2){
                list.clear();
                list.add(getResources().getString(R.string.meet_rank_title));
            }
            if(style==3){
                list.clear();
                list.add(getResources().getString(R.string.meet_rank_title));
                list.add(getResources().getString(R.string.meet_index_title));
            }

        }else {
            navibarView.setVisibility(View.GONE);
        }

        // Pages are recreated on every init, so a re-init after login builds fresh fragment
        // instances.
        fragments.clear();
        // A single page needs no switching, so the indicator is hidden. For example, style 2 gives
        // list ["rank"] and fragments [MeetRankFragment].
        if(list.size() == 1){
            if(style==1){
                fragments.add(new IndexRunIntoSbFragment());
            }
            if(style==2){
                fragments.add(new MeetRankFragment());
            }

            magicIndicator.setVisibility(View.GONE);
        }
        // For two pages the fragment order follows the title order set above for style 0 or style
        // 3.
        if(list.size() == 2){
            if(style == 0) {
                IndexRunIntoSbFragment indexRunIntoSbFragment = new IndexRunIntoSbFragment();
                fragments.add(indexRunIntoSbFragment);
                MeetRankFragment meetRankFragment = new MeetRankFragment();
                fragments.add(meetRankFragment);
            }
            if(style == 3) {
                MeetRankFragment meetRankFragment = new MeetRankFragment();
                fragments.add(meetRankFragment);
                IndexRunIntoSbFragment indexRunIntoSbFragment = new IndexRunIntoSbFragment();
                fragments.add(indexRunIntoSbFragment);
            }
        }

        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                // position is init's local value, captured by the adapter, so titles use the
                // colours of the tab this init ran for.
                if (position >= 0) {
                    TabConfig tabConfig = TabConfig.getInstance();
                    TabConfig.TabBean tabBean = (TabConfig.TabBean) tabConfig.getTabs().get(position);
                    // The unselected colour inserts "cc" after the '#' as an alpha byte. For
                    // example, "#ff6600" becomes "#ccff6600", the same hue at 204/255, about 80%
                    // opacity. This works only when the configured colour is in #RRGGBB form,
                    // since parseColor rejects other lengths.
                    StringBuilder selectColor = new StringBuilder(tabBean.getNavi_title_color());
                    selectColor.insert(1, "cc");
                    simplePagerTitleView.setNormalColor(Color.parseColor(selectColor.toString()));
                    simplePagerTitleView.setSelectedColor(Color.parseColor(tabBean.getNavi_title_color()));
                }else {
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_shallow));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page; ViewPagerHelper keeps the
                        // indicator in step.
                        pageView.setCurrentItem(index);
                    }
                });


                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed 20dp width set below instead of spanning
                // the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                if (position >= 0) {
                    TabConfig tabConfig = TabConfig.getInstance();
                    TabConfig.TabBean tabBean = (TabConfig.TabBean) tabConfig.getTabs().get(position);
                    indicator.setColors(Color.parseColor(tabBean.getNavi_title_color()));
                }else {
                    indicator.setColors(ContextCompat.getColor(getContext(),R.color.link));
                }
                return indicator;
            }

        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, pageView);

        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int index) {
                Fragment fragment =  fragments.get(index);
                Bundle bundle = new Bundle();

                // Only IndexRunIntoSbFragment receives its own isLoaction flag as an argument;
                // other pages get an empty bundle.
                if(fragment instanceof IndexRunIntoSbFragment) {
                    if(((IndexRunIntoSbFragment) fragment).isLoaction){
                        bundle.putBoolean("isLoaction",true);
                    }else {
                        bundle.putBoolean("isLoaction",false);
                    }
                }

                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public long getItemId(int position) {
                // Ids come from the fragment instance, so the new instances made by a re-init get
                // new ids. FragmentPagerAdapter then creates them instead of reattaching the old
                // fragments it tagged with earlier ids.
                return fragments.get(position).hashCode();
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                try {
                    super.finishUpdate(container);
                } catch (Exception e) {

                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE tells the pager that every existing page is stale, so it asks
                // getItem again after a rebuild.
                return POSITION_NONE;
            }
        };
        // Keeping as many offscreen pages as there are pages (one or two) keeps every page alive
        // while swiping.
        pageView.setOffscreenPageLimit(list.size());
        pageView.setAdapter(pagerAdapter);
        pageView.setCurrentItem(0);
        if (pageChangeListener != null) {
            pageView.removeOnPageChangeListener(pageChangeListener);
        }
        pageView.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A user who is not logged in cannot stay on the second page: the pager snaps back
                // to page 0 and the login flow starts. With style 0 the second page is rank; with
                // style 3 it is index.
                if (!UserApi.checkLogin()) {
                    if (position==1)
                    {
                        pageView.setCurrentItem(0);
                        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                pageView.setCurrentItem(0);
                            }
                        });
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same keys as registered in onActivityCreated, so both listeners are removed.
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        bus.unregisterListener("switchAccountNumber", getClass().getSimpleName());
    }




}

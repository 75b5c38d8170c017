/*
 * Shows the user's purchases as two pages in a ViewPager, purchased columns first and single
 * purchased content second, switched by two tabs inside an outlined box. Tab clicks and page
 * swipes both go through columnListClick, which moves the pager and recolors the tabs so the
 * selected one is filled red with white text. An action button in the navigator opens the redeem
 * URL.
 */
package net.duohuo.magappx.specialcolumn;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.user.adapter.UserHomeFragmentAdapter;
import net.duohuo.magappx.specialcolumn.fragment.BuyColumnFragment;
import net.duohuo.magappx.specialcolumn.fragment.BuyContentFragment;

@SchemeName("columnPurchased")
public class PurchasedColumnActivity extends MagBaseActivity {

    @BindView(R.id.navi_box)
    View naviBoxV;
    @BindView(R.id.column_album)
    TextView columnAlbumV;
    @BindView(R.id.column_single)
    TextView columnSingleV;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_column);
        setTitle("已购");
        getNavigator().setActionText("兑换", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getActivity(), API.SpecialColumn.redeemUrl);
            }
        });
        ShapeUtil.shapeRectStroke(naviBoxV,IUtil.dip2px(this,2),ContextCompat.getColor(getActivity(), R.color.red_shadow));
        // Highlights the first tab to match the pager's starting page 0; the second tab is not
        // restyled until the first switch.
        turnColorView(columnAlbumV,ContextCompat.getColor(getActivity(), R.color.red_shadow),ContextCompat.getColor(getActivity(), R.color.white));

        BuyColumnFragment buyColumnFragment = new BuyColumnFragment();
        BuyContentFragment buyContentFragment = new BuyContentFragment();
        // Order matters: index 0 must be the column page and index 1 the content page, matching
        // the tab-to-page mapping in columnListClick.
        List<Fragment> viewList = new ArrayList<>(2);
        viewList.add(buyColumnFragment);
        viewList.add(buyContentFragment);
        UserHomeFragmentAdapter viewAdapter = new UserHomeFragmentAdapter(getSupportFragmentManager(), viewList);
        viewPager.setAdapter(viewAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes reuse the click handler so tabs and pages stay in sync; the page set
                // there is already current, so onPageSelected does not fire again and there is no
                // loop.
                columnListClick(position == 0 ? columnAlbumV : columnSingleV);
            }
        });
    }

    @OnClick({ R.id.column_album, R.id.column_single})
    public void columnListClick(View view){
        switch (view.getId()) {
            case R.id.column_album:
                viewPager.setCurrentItem(0, false);
                turnColorView(columnAlbumV,ContextCompat.getColor(getActivity(), R.color.red_shadow),ContextCompat.getColor(getActivity(), R.color.white));
                turnColorView(columnSingleV,ContextCompat.getColor(getActivity(), R.color.white),ContextCompat.getColor(getActivity(), R.color.red_shadow));
                break;
            case R.id.column_single:
                viewPager.setCurrentItem(1, false);
                turnColorView(columnSingleV,ContextCompat.getColor(getActivity(), R.color.red_shadow),ContextCompat.getColor(getActivity(), R.color.white));
                turnColorView(columnAlbumV,ContextCompat.getColor(getActivity(), R.color.white),ContextCompat.getColor(getActivity(), R.color.red_shadow));
                break;
        }
    }

    /**
     * Passes 2 dp converted to pixels and the background color to ShapeUtil.shapeRect, then sets
     * the text color.
     */
    public void turnColorView(TextView textView,int bgColor,int textColor){
        ShapeUtil.shapeRect(textView,IUtil.dip2px(this,2),bgColor);
        textView.setTextColor(textColor);
    }
}

/*
 * Renders one group of interest search results: an optional title and up to three clickable
 * labels. bindView reads extra parameters ("type", "tag_group_id", "cert_id") stored on the view
 * through get, uses them to choose between showing the title and a padding view, then fills the
 * labels from the item list. Each label click opens the matching item's link through UrlScheme,
 * but only from inside the callback passed to UserApi.afterLogin.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.model.InterestSearchUserItem;

public class InterestSearchUserDataView extends DataView<InterestSearchUserItem> {


    @BindViews({R.id.label_1, R.id.label_2,R.id.label_3})
    TextView[] labels;
    @BindView(R.id.item)
    View itemV;
    @BindView(R.id.text)
    TextView title;
    @BindColor(R.color.text_link)
    int text_color;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;

    @BindView(R.id.padding_view)
    View paddingView;

    public InterestSearchUserDataView(Context context) {
        super(context);
        this.setView(View.inflate(context, R.layout.interest_search_user_item, null));
        // Hidden by default; bindView shows it only when a non-empty group or cert id was
        // supplied.
        paddingView.setVisibility(View.GONE);
    }

    @Override
    public void bindView(InterestSearchUserItem data) {

        // The type parameter must be set before binding; it selects which id key is consulted
        // below.
        String type = get("type").toString();

        if (TextUtils.isEmpty(data.getTitle())) {
            title.setVisibility(View.GONE);
        }else {
            title.setVisibility(View.VISIBLE);
            title.setText(data.getTitle());
            // With type "1" the tag_group_id decides, otherwise cert_id does: an empty id keeps
            // the title and hides the padding, a non-empty one swaps them, and an absent key
            // leaves the title visible and the padding as it was.
            if("1".equals(type)){
                if(get("tag_group_id")!=null){
                    title.setVisibility(TextUtils.isEmpty(get("tag_group_id").toString())?View.VISIBLE:View.GONE);
                    paddingView.setVisibility(TextUtils.isEmpty(get("tag_group_id").toString())?View.GONE:View.VISIBLE);
                }
            }else{
                if(get("cert_id")!=null){
                    title.setVisibility(TextUtils.isEmpty(get("cert_id").toString())?View.VISIBLE:View.GONE);
                    paddingView.setVisibility(TextUtils.isEmpty(get("cert_id").toString())?View.GONE:View.VISIBLE);
                }
            }
        }
        // Caps the shown labels at three, e.g. five items show three and two items show two.
        int labelNumber = 0;
        if (data.getItem().size() > 3) {
            labelNumber = 3;
        } else {
            labelNumber = data.getItem().size();
        }
        // With no items the whole row is hidden, so the divider views are not changed.
        itemV.setVisibility(labelNumber == 0 ? View.GONE : View.VISIBLE);
        // One label hides the second divider but keeps its space, since INVISIBLE still takes part
        // in layout.
        if (labelNumber==1) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.INVISIBLE);
        } else if (labelNumber>=2){
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
        // All labels start invisible so text from an earlier bind does not remain in unused slots.
        for (int i = 0; i < 3; i++) {
            labels[i].setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < labelNumber; i++) {
            labels[i].setVisibility(View.VISIBLE);
            labels[i].setText(data.getItem().get(i).getName());
            // Only items flagged "1" use their own colour; all others get the bound text_link
            // colour.
            if ("1".equals(data.getItem().get(i).getIs_highlight())) {
                // Color.parseColor throws IllegalArgumentException on an unparsable string, and
                // the label then falls back to the default link color.
                try {
                    labels[i].setTextColor(Color.parseColor(data.getItem().get(i).getColor()));
                }catch (IllegalArgumentException e){
                    labels[i].setTextColor(text_color);
                }
            } else {
                labels[i].setTextColor(text_color);
            }
        }
    }

    @OnClick(R.id.label_1)
    public void label1Click() {
        toActivity(getData().getItem().get(0).getLink());
    }

    /**
     * The size check keeps a tap on an unfilled slot from reading past the end of the item list.
     */
    @OnClick(R.id.label_2)
    public void label2Click() {
        if(getData().getItem().size()>=2){
            toActivity(getData().getItem().get(1).getLink());
        }
    }

    @OnClick(R.id.label_3)
    public void label3Click() {
        if(getData().getItem().size()>=3){
            toActivity(getData().getItem().get(2).getLink());
        }
    }

    /**
     * The context is cast to Activity, so this view must be created with an Activity context.
     */
    public void toActivity(final String link) {

        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlScheme.toUrl(getContext(), link);
            }
        });


    }
}

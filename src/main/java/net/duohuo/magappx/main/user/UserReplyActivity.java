/*
 * Shows a user's content in one MagListView that switches between two paged lists: the posts list
 * and the replies list. onCreate creates both DataPageAdapters and starts loading both, but
 * attaches only the posts adapter. The two tab click handlers then call adapterRefresh, which
 * swaps and reloads the adapter. The showingPost flag is shared with both adapters' load
 * callbacks, so only the list on screen decides whether the empty-state header is shown. A
 * "show_post" bus event refreshes the posts list, and it is listened for only between onStart and
 * onStop.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.dataview.ReplyDataView;
import net.duohuo.magappx.main.user.dataview.UserPostHeadDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;
import net.duohuo.magappx.main.user.model.ReplyModel;

@SchemeName("userSharePost")
public class UserReplyActivity extends MagBaseActivity {

    /**
     * Header that sits above both lists; it is given "show" while posts are on screen and null
     * while replies are.
     */
    UserPostHeadDataView userPostDataView;
    @BindView(R.id.listview)
    MagListView listview;
    /**
     * Both adapters are kept for the activity's whole life and swapped on the single list, so each
     * keeps its own pages between tab switches.
     */
    private DataPageAdapter postAdapter,replyAdapter;
    /**
     * Set only in adapterRefresh and read by both load callbacks, so a load that finishes for the
     * hidden adapter cannot change the empty header.
     */
    private boolean showingPost = true;


    @BindView(R.id.nearby_left)
    TextView nearbyTextLeft;
    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.nearby_right)
    TextView nearbyTextRight;
    @BindView(R.id.list_line_right)
    View listLineRight;

    @Inject
    EventBus bus;

    /**
     * Empty-state header with its image and text; these three views are always shown or hidden
     * together.
     */
    View listHeadView;
    ImageView imageView;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_contentlist);
        setTitle("圈子内容");

        userPostDataView = new UserPostHeadDataView(this);
        userPostDataView.setData("show");
        // The posts header is added before the empty header, so the empty message appears below
        // it.
        listview.addHeaderView(userPostDataView.getRootView());

        listHeadView=LayoutInflater.from(this).inflate(R.layout.include_list_empty, null);
        imageView= listHeadView.findViewById(R.id.list_empty_image);
        textView= listHeadView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_content);
        textView.setText("暂无发布内容");
        // Hidden at start, so no empty message shows before the first load result arrives.
        listHeadView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        listview.addHeaderView(listHeadView);


        postAdapter = new DataPageAdapter(this, "http://forum.example/mag/user/v1/user/userContentList", FriendDynamicBean.class, FriendDynamicDataView.class);
        postAdapter.param("type", 2);
        postAdapter.cache();
        // next() starts loading at once; the adapter is attached on the following line.
        postAdapter.next();
        listview.setAdapter(postAdapter);
        postAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int firstRowIndex) {
                // Acts only on a load starting at row 1 while posts are on screen, so later rows
                // or a finished reply load leave the header alone.
                if (firstRowIndex == 1 && showingPost) {
                    // A failed request and a successful one with zero items both count as empty.
                    // For example, success with 0 items takes the else branch and shows the
                    // header.
                    if(task.getResult().success()&&task.getResult().getList().size()>0){
                        listHeadView.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    }else{
                        listHeadView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // The reply list is loaded now but not attached until the replies tab is tapped. Its
        // callback mirrors the posts one, guarded by !showingPost instead.
        replyAdapter = new DataPageAdapter(this, "http://forum.example/mag/user/v1/User/userReplyList?type=1", ReplyModel.class, ReplyDataView.class);
        replyAdapter.param("type", 2);
        replyAdapter.cache();
        replyAdapter.next();
        replyAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int firstRowIndex) {
                if (firstRowIndex == 1 && !showingPost) {
                    if(task.getResult().success()&&task.getResult().getList().size()>0){
                        listHeadView.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    }else{
                        listHeadView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }




    @OnClick(R.id.forum_layout)
    public void liftAdapter() {
        // Hides the empty header first, so the previous tab's empty state is not seen while the
        // new list reloads.
        if (listHeadView != null){
            listHeadView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_dark));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        // The message is set before the reload, so a load that comes back empty shows the text for
        // the right tab.
        textView.setText("暂无发布内容");
        adapterRefresh(true);
    }

    @OnClick(R.id.show_layout)
    public void rightAdapter() {
        if (listHeadView != null){
            listHeadView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_shallow));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeft.setVisibility(View.INVISIBLE);
        listLineRight.setVisibility(View.VISIBLE);
        textView.setText("暂无回复内容");
        adapterRefresh(false);
    }



    /**
     * Sets showingPost before calling refresh so the callbacks from this reload already see the
     * new tab. For example, adapterRefresh(false) clears the header data, attaches and reloads
     * replyAdapter, and from then on the posts callback ignores its loads.
     */
    public void adapterRefresh(boolean isPostAdapter) {
        showingPost = isPostAdapter;
        if (isPostAdapter) {
            userPostDataView.setData("show");
            listview.setAdapter(postAdapter);
            postAdapter.refresh();
        } else {
            userPostDataView.setData(null);
            listview.setAdapter(replyAdapter);
            replyAdapter.refresh();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The listener is keyed by event name and this class's simple name, and it refreshes
        // postAdapter whichever tab is showing. The empty header still changes only when posts are
        // on screen.
        bus.registerListener("show_post", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                postAdapter.refresh();
                return super.doInUI(event);
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Uses the same name and key as onStart, so no refresh runs while the activity is stopped.
        bus.unregisterListener("show_post", getClass().getSimpleName());
    }
}

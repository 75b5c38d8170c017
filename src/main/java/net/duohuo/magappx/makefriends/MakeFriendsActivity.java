/*
 * onCreate builds the card list and the radar animation, then loadIndex fetches the page and
 * always goes on to search. search runs the radar for at least 1.5 seconds, then fills cards and
 * shows either the cards or the empty page; only one page shows at a time. A like or dislike goes
 * through saveLike, which allows one request at a time through the saving flag. That request
 * removes the top card and searches again once the cards run out. A match opens the pair overlay.
 * Coming back from the profile editor reloads the index, which searches again.
 */
package net.duohuo.magappx.makefriends;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.datasource.DataSource;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.RoundImageView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.membermakefriends.MeetEditInfoActivity;
import net.duohuo.magappx.membermakefriends.MeetOperation;
import net.duohuo.magappx.membermakefriends.adapter.CardAdapter;
import net.duohuo.magappx.membermakefriends.fragment.IndexRunIntoSbFragment;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;

/**
 * Making friends (scheme "datingIndex"). GET makeFriendsIndex gives the page: {"bg_pic", "head"
 * (mine), "is_perfect" ("1" when my profile is complete)}. The radar then searches (GET
 * makeFriendsList, rows as the meet cards) and the users found show as cards, one at a time, with
 * dislike, like (POST makeFriendsSaveLike: user_id, type 1 or -1; data {"is_pair": 1} on a
 * match) and hi (SayHelloActivity). A match shows both avatars with "chat now" and "go on". When
 * nobody is found the page offers another look, and the list of users who greeted me (GET
 * makeFriendsHiUser: rows {user_id, name, head, content}).
 */
public class MakeFriendsActivity extends MagBaseActivity {
    /**
     * Request code for the profile editor; a return with it reloads the index, whatever the result
     * code.
     */
    static final int code_edit_info = 0x2003;

    @BindView(R.id.recycler)
    RecyclerView recyclerV;
    @BindView(R.id.radar)
    ImageView radarImageView;
    @BindView(R.id.leibo)
    ImageView leiboImg;
    @BindView(R.id.loading_pager)
    View loadingPager;
    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.title_view1)
    View titleView1;
    @BindView(net.duohuo.core.R.id.bottom)
    View bottom;
    @BindView(R.id.bottom1)
    View bottom1;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.perfect_info)
    View perfectInfo;
    @BindView(R.id.perfect_info1)
    View perfectInfo1;
    @BindView(R.id.default_page)
    View defaultPage;
    @BindView(R.id.pair_success)
    View pairSuccess;
    @BindView(R.id.left_head)
    RoundImageView leftHead;
    @BindView(R.id.right_head)
    RoundImageView rightHead;
    @BindView(R.id.pair_success_text)
    TextView pairSuccessText;
    @BindView(R.id.pair_success_img)
    ImageView pairSuccessImg;
    @BindView(R.id.pair_success_like)
    ImageView pairSuccessLike;
    @BindView(R.id.start_chat)
    TextView startChat;
    @BindView(R.id.continue_chat)
    TextView continueChat;
    @BindView(R.id.makefriendbg)
    FrescoImageView makefriendbgV;
    @BindView(R.id.viewstub)
    ViewStub viewStub;
    @BindView(R.id.leida)
    ViewGroup leidaV;
    @BindView(R.id.navi_title)
    TextView textView;

    /**
     * Shared with CardAdapter: index 0 is the top card that like, dislike and hi act on. search
     * refills the list and removeTopCard shrinks it.
     */
    List<MakeFriendsListItem> cards = new ArrayList<>();
    CardAdapter adapter;
    AnimatorSet searching;
    /** The user of the match on show. */
    MakeFriendsListItem pairUser;
    /** The list of users who greeted me, once the stub is inflated. */
    View hiPanel;
    /**
     * Final and refilled in place, so the hi list's adapter always reads the same array.
     */
    final JSONArray hiUsers = new JSONArray();
    /** True while a like or dislike of the top card is being sent and its card removed. */
    boolean saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_friends_activity);
        setTitle("交友");
        // The adapter works on this same list, so every change to cards needs a notify on it.
        adapter = new CardAdapter(getActivity(), cards, false);
        recyclerV.setLayoutManager(IndexRunIntoSbFragment.cardLayoutManager(getActivity()));
        recyclerV.setAdapter(adapter);
        ObjectAnimator radar = IndexRunIntoSbFragment.radarAnimator(radarImageView);
        // The wave grows from 0.3 to 1.5 times its size while fading from opaque to clear. It
        // repeats every 2000 ms until the set is cancelled.
        ObjectAnimator waveX = ObjectAnimator.ofFloat(leiboImg, "scaleX", 0.3f, 1.5f);
        ObjectAnimator waveY = ObjectAnimator.ofFloat(leiboImg, "scaleY", 0.3f, 1.5f);
        ObjectAnimator waveAlpha = ObjectAnimator.ofFloat(leiboImg, "alpha", 1f, 0f);
        for (ObjectAnimator animator : new ObjectAnimator[]{waveX, waveY, waveAlpha}) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(2000);
        }
        searching = new AnimatorSet();
        // The radar and wave run as one set, started in search and cancelled on the result, on
        // error and in onDestroy.
        searching.playTogether(radar, waveX, waveY, waveAlpha);
        pairSuccess.setVisibility(View.GONE);
        // The loading page with the radar shows until the index and the search have both answered.
        showPage(loadingPager);
        loadIndex();
    }

    void loadIndex() {
        Net.url(API.MakeFriends.makeFriendsIndex).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONObject data = result.getData();
                // On failure only a toast is shown, with "加载失败" when the server gives no message.
                // search is not called, so the loading page stays.
                if (!result.success() || data == null) {
                    showToast(TextUtils.isEmpty(result.msg()) ? "加载失败" : result.msg());
                    return;
                }
                makefriendbgV.loadView(SafeJsonUtil.getString(data, "bg_pic"), R.color.image_def);
                String myHead = SafeJsonUtil.getString(data, "head");
                // The stored avatar is used when the server gives no head.
                loadRound(head, TextUtils.isEmpty(myHead) ? Ioc.get(UserPreference.class).head : myHead);
                // Only the exact text "1" counts as complete; anything else shows both
                // complete-profile prompts.
                boolean perfect = "1".equals(SafeJsonUtil.getString(data, "is_perfect"));
                perfectInfo.setVisibility(perfect ? View.GONE : View.VISIBLE);
                perfectInfo1.setVisibility(perfect ? View.GONE : View.VISIBLE);
                // Every index load ends in a search, so returning from the profile editor also
                // brings fresh cards.
                search();
            }
        });
    }

    /** Runs the radar while the users are looked for, then shows them as cards, or the empty page. */
    void search() {
        showPage(loadingPager);
        searching.start();
        final long start = System.currentTimeMillis();
        Net.url(API.MakeFriends.makeFriendsList).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(final Result result) {
                // the radar turns at least a moment, so the search is seen
                long wait = Math.max(0, 1500 - (System.currentTimeMillis() - start));
                // For example, a reply after 400 ms waits a further 1100 ms, while a reply after
                // 2000 ms gets a wait of 0 and shows at once.
                recyclerV.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have closed during the delay, so nothing is touched then.
                        if (isFinishing()) {
                            return;
                        }
                        searching.cancel();
                        // A failed result is treated like an empty one and leads to the empty
                        // page.
                        JSONArray list = result.success() ? result.getList() : null;
                        cards.clear();
                        if (list != null) {
                            cards.addAll(list.toJavaList(MakeFriendsListItem.class));
                        }
                        adapter.notifyDataSetChanged();
                        showPage(cards.isEmpty() ? defaultPage : recyclerV);
                    }
                }, wait);
            }

            @Override
            public void onError() {
                // A network error skips the minimum wait and shows the empty page at once.
                searching.cancel();
                showPage(defaultPage);
            }
        });
    }

    /** Shows the radar, the cards or the empty page, with the title and bottom bar that go with it. */
    void showPage(View page) {
        // Exactly one of loading, cards or empty page is visible. The radar container goes with
        // the loading page. The cards page uses titleView and bottom, while the other two pages
        // use titleView1 and bottom1.
        loadingPager.setVisibility(page == loadingPager ? View.VISIBLE : View.GONE);
        leidaV.setVisibility(page == loadingPager ? View.VISIBLE : View.GONE);
        recyclerV.setVisibility(page == recyclerV ? View.VISIBLE : View.GONE);
        defaultPage.setVisibility(page == defaultPage ? View.VISIBLE : View.GONE);
        titleView.setVisibility(page == recyclerV ? View.VISIBLE : View.GONE);
        bottom.setVisibility(page == recyclerV ? View.VISIBLE : View.GONE);
        titleView1.setVisibility(page == recyclerV ? View.GONE : View.VISIBLE);
        bottom1.setVisibility(page == recyclerV ? View.GONE : View.VISIBLE);
    }

    /** Likes (type 1) or dislikes (-1) the top card's user; the card then goes. */
    void saveLike(final int type, final int markId) {
        // Guards against having no card and against a second tap while the first request is out.
        // Without the guard, two taps would send twice for the same top card.
        if (cards.isEmpty() || saving) {
            return;
        }
        saving = true;
        // The user is captured before the request, so the match overlay still shows this user
        // after the card has been removed.
        final MakeFriendsListItem item = cards.get(0);
        Net.url(API.MakeFriends.makeFriendsSaveLike).param("user_id", item.getUserId()).param("type", type)
                .showProgress(false).post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            // On a refused request, the flag is freed and the card stays in place.
                            saving = false;
                            showToast(result.msg());
                            return;
                        }
                        // The flag is freed only when the removal has finished, not when the reply
                        // arrives. The list is empty only once the last card has gone, and a fresh
                        // search starts then.
                        IndexRunIntoSbFragment.removeTopCard(recyclerV, cards, markId, new Runnable() {
                            @Override
                            public void run() {
                                saving = false;
                                if (!isFinishing() && cards.isEmpty()) {
                                    search();
                                }
                            }
                        });
                        // Only a like can produce a match; a dislike never opens the overlay,
                        // whatever the reply holds.
                        if (type == 1 && "1".equals(SafeJsonUtil.getString(result.getData(), "is_pair"))) {
                            showPair(item);
                        }
                    }

                    @Override
                    public void onError() {
                        // A network error frees the flag so the buttons work again, and the card
                        // is left in place.
                        saving = false;
                    }
                });
    }

    void showPair(MakeFriendsListItem item) {
        pairUser = item;
        // My side of the match uses the stored avatar, not the head the index returned.
        loadRound(leftHead, Ioc.get(UserPreference.class).head);
        loadRound(rightHead, item.getPicUrl());
        pairSuccessText.setText("你和" + item.getNickname() + "互相喜欢了");
        pairSuccess.setVisibility(View.VISIBLE);
        // The heart pops from 0 to 1.2 and back to 1 over 600 ms each time a match shows.
        ObjectAnimator beatX = ObjectAnimator.ofFloat(pairSuccessLike, "scaleX", 0f, 1.2f, 1f);
        ObjectAnimator beatY = ObjectAnimator.ofFloat(pairSuccessLike, "scaleY", 0f, 1.2f, 1f);
        AnimatorSet beat = new AnimatorSet();
        beat.playTogether(beatX, beatY);
        beat.setDuration(600).start();
    }

    @OnClick(R.id.perfect_info)
    public void perfectInfoClick(View view) {
        startActivityForResult(new Intent(getActivity(), MeetEditInfoActivity.class), code_edit_info);
    }

    @OnClick(R.id.start_chat)
    public void startChatClick() {
        pairSuccess.setVisibility(View.GONE);
        // Uses pairUser as set by the latest showPair, passing its id as text.
        MeetOperation.openChat(getActivity(), "" + pairUser.getUserId(), pairUser.getNickname());
    }

    @OnClick(R.id.continue_chat)
    public void continueClick(View view) {
        pairSuccess.setVisibility(View.GONE);
    }

    /** The users who greeted me. */
    @OnClick(R.id.beckoning)
    public void beckoningClick(View view) {
        showHiUsers();
    }

    /** My profile. */
    @OnClick(R.id.wode)
    public void wodeClick() {
        startActivityForResult(new Intent(getActivity(), MeetEditInfoActivity.class), code_edit_info);
    }

    @OnClick(R.id.dislike)
    public void dislikeClick() {
        saveLike(-1, R.id.dislike);
    }

    @OnClick(R.id.like)
    public void likeClick() {
        saveLike(1, R.id.like);
    }

    /** Greets the top card's user. */
    @OnClick(R.id.hi)
    public void hiClick(View view) {
        if (!cards.isEmpty()) {
            Intent intent = new Intent(getActivity(), SayHelloActivity.class);
            // The greeting screen receives the top card's user id as a string.
            intent.putExtra("userId", "" + cards.get(0).getUserId());
            startActivity(intent);
        }
    }

    @OnClick(R.id.look_beckoning)
    public void lookBeckoningClick(View view) {
        showHiUsers();
    }

    @OnClick(R.id.look_again)
    public void lookAgainClick(View view) {
        search();
    }

    /** Shows the list of users who greeted me (inflated from the stub the first time); a tap opens the chat. */
    void showHiUsers() {
        if (hiPanel == null) {
            // A ViewStub can be inflated only once, so the panel is kept and only shown or hidden
            // afterwards.
            hiPanel = viewStub.inflate();
            hiPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the panel itself hides it again; the next showHiUsers shows it and
                    // reloads the list.
                    hiPanel.setVisibility(View.GONE);
                }
            });
            final ListView listView = (ListView) hiPanel.findViewById(R.id.hi_list);
            // The empty view shows whenever hiUsers has no rows, including while the first load is
            // still out.
            listView.setEmptyView(hiPanel.findViewById(R.id.hi_empty));
            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return hiUsers.size();
                }

                @Override
                public Object getItem(int position) {
                    return hiUsers.getJSONObject(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        // Rows are reused when the list passes one back, and are only inflated
                        // when it does not.
                        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.make_friends_hi_item, parent, false);
                    }
                    JSONObject user = hiUsers.getJSONObject(position);
                    ((FrescoImageView) convertView.findViewById(R.id.head)).loadView(user.getString("head"), R.drawable.default_avatar, true);
                    ((TextView) convertView.findViewById(R.id.name)).setText(user.getString("name"));
                    ((TextView) convertView.findViewById(net.duohuo.core.R.id.content)).setText(user.getString("content"));
                    return convertView;
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    JSONObject user = hiUsers.getJSONObject(position);
                    MeetOperation.openChat(getActivity(), user.getString("user_id"), user.getString("name"));
                }
            });
        }
        // The panel shows at once with the rows from the last load, and the rows are replaced when
        // the reply comes.
        hiPanel.setVisibility(View.VISIBLE);
        Net.url(API.MakeFriends.makeFriendsHiUser).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The list is cleared even on failure, so a failed load shows the empty view
                // rather than the old rows.
                hiUsers.clear();
                if (result.success() && result.getList() != null) {
                    hiUsers.addAll(result.getList());
                }
                // The adapter is looked up through the list view, because it was created inside
                // the first-time block and is not kept in a field.
                ListView listView = (ListView) hiPanel.findViewById(R.id.hi_list);
                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the profile editor reloads the page, even a cancelled one.
        if (requestCode == code_edit_info) {
            loadIndex();
        }
    }

    @Override
    protected void onDestroy() {
        // The radar set is stopped so its infinite repeats do not outlive the screen.
        searching.cancel();
        super.onDestroy();
    }

    /** Loads the picture at url into a round image view (a copy of the decoded bitmap). */
    static void loadRound(final ImageView view, String url) {
        // An empty url gets the default avatar without any request.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.default_avatar);
            return;
        }
        // The callbacks run on the UI thread through the immediate executor, so they can set the
        // image directly.
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(Uri.parse(url)), null)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        if (bitmap != null) {
                            // Fresco gives the bitmap only for the length of this callback, so a
                            // copy is set instead. A bitmap with no config is copied as ARGB_8888.
                            view.setImageBitmap(bitmap.copy(bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig(), false));
                        }
                    }

                    @Override
                    protected void onFailureImpl(DataSource dataSource) {
                        // A failed load also falls back to the default avatar.
                        view.setImageResource(R.drawable.default_avatar);
                    }
                }, UiThreadImmediateExecutorService.getInstance());
    }
}

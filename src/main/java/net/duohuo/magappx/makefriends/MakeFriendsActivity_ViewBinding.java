/*
 * Binds the layout views of a friend-matching screen to fields of MakeFriendsActivity and sends
 * clicks on ten views to its handler methods, in the usual Butter Knife generated form. The
 * constructor looks up each view in source, and each lookup throws if the id is missing or the
 * view has the wrong type. It also keeps its own reference to every clicked view. unbind undoes
 * all of this: it nulls the target's fields, removes the listeners and clears target, so a second
 * call throws IllegalStateException. The target's fields are valid only between construction and
 * unbind.
 */
package net.duohuo.magappx.makefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RoundImageView;

public class MakeFriendsActivity_ViewBinding<T extends MakeFriendsActivity> implements Unbinder {
    /**
     * Set from construction until unbind; it also marks whether the bindings are still live.
     */
    protected T target;

    /**
     * Each clicked view is kept here as well, so unbind can remove listeners from views the
     * activity holds in no field of its own.
     */
    private View perfectInfoView;
    private View beckoningView;
    private View startChatView;
    private View continueChatView;
    private View wodeView;
    private View dislikeView;
    private View likeView;
    private View hiView;
    private View lookBeckoningView;
    private View lookAgainView;

    /**
     * Must run on the main thread after the layout is inflated; source is the root searched for
     * every id.
     */
    @UiThread
    public MakeFriendsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description when the id is absent or the
        // view is not of the given class, so layout and field types must agree.
        target.recyclerV = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerV'", RecyclerView.class);
        target.radarImageView = Utils.findRequiredViewAsType(source, R.id.radar, "field 'radarImageView'", ImageView.class);
        target.leiboImg = Utils.findRequiredViewAsType(source, R.id.leibo, "field 'leiboImg'", ImageView.class);
        target.loadingPager = Utils.findRequiredView(source, R.id.loading_pager, "field 'loadingPager'");
        target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView1 = Utils.findRequiredView(source, R.id.title_view1, "field 'titleView1'");
        // This id comes from the core library's R class, not the app's.
        target.bottom = Utils.findRequiredView(source, net.duohuo.core.R.id.bottom, "field 'bottom'");
        target.bottom1 = Utils.findRequiredView(source, R.id.bottom1, "field 'bottom1'");
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
        // perfectInfo is both a field and a click source, so the same view is also stored in
        // perfectInfoView for listener removal.
        target.perfectInfo = Utils.findRequiredView(source, R.id.perfect_info, "field 'perfectInfo' and method 'perfectInfoClick'");
        perfectInfoView = target.perfectInfo;
        // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables them,
        // so a quick double tap calls the handler once.
        perfectInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.perfectInfoClick(view);
            }
        });
        target.perfectInfo1 = Utils.findRequiredView(source, R.id.perfect_info1, "field 'perfectInfo1'");
        target.defaultPage = Utils.findRequiredView(source, R.id.default_page, "field 'defaultPage'");
        target.pairSuccess = Utils.findRequiredView(source, R.id.pair_success, "field 'pairSuccess'");
        target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", RoundImageView.class);
        target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", RoundImageView.class);
        target.pairSuccessText = Utils.findRequiredViewAsType(source, R.id.pair_success_text, "field 'pairSuccessText'", TextView.class);
        target.pairSuccessImg = Utils.findRequiredViewAsType(source, R.id.pair_success_img, "field 'pairSuccessImg'", ImageView.class);
        target.pairSuccessLike = Utils.findRequiredViewAsType(source, R.id.pair_success_like, "field 'pairSuccessLike'", ImageView.class);
        startChatView = Utils.findRequiredView(source, R.id.start_chat, "field 'startChat' and method 'startChatClick'");
        // The view is found as a plain View and then cast for the field; castView throws if the
        // layout holds some other type.
        target.startChat = Utils.castView(startChatView, R.id.start_chat, "field 'startChat'", TextView.class);
        startChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // startChatClick takes no argument, so the clicked view is not passed on.
                target.startChatClick();
            }
        });
        continueChatView = Utils.findRequiredView(source, R.id.continue_chat, "field 'continueChat' and method 'continueClick'");
        target.continueChat = Utils.castView(continueChatView, R.id.continue_chat, "field 'continueChat'", TextView.class);
        continueChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.continueClick(view);
            }
        });
        target.makefriendbgV = Utils.findRequiredViewAsType(source, R.id.makefriendbg, "field 'makefriendbgV'", FrescoImageView.class);
        // The field holds the stub itself; once inflated, a ViewStub removes itself from its
        // parent, so this field then refers to a detached view.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewstub, "field 'viewStub'", ViewStub.class);
        target.leidaV = Utils.findRequiredViewAsType(source, R.id.leida, "field 'leidaV'", ViewGroup.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'textView'", TextView.class);
        {
            // These seven views are bound only for clicks; the local variable is reused, and each
            // view goes into its own field so unbind can detach it.
            View view;
            view = Utils.findRequiredView(source, R.id.beckoning, "method 'beckoningClick'");
            beckoningView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.beckoningClick(view);
                }
            });
            view = Utils.findRequiredView(source, R.id.wode, "method 'wodeClick'");
            wodeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // wodeClick, dislikeClick and likeClick also take no argument.
                    target.wodeClick();
                }
            });
            view = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeClick'");
            dislikeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.dislikeClick();
                }
            });
            view = Utils.findRequiredView(source, R.id.like, "method 'likeClick'");
            likeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.likeClick();
                }
            });
            view = Utils.findRequiredView(source, R.id.hi, "method 'hiClick'");
            hiView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.hiClick(view);
                }
            });
            view = Utils.findRequiredView(source, R.id.look_beckoning, "method 'lookBeckoningClick'");
            lookBeckoningView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.lookBeckoningClick(view);
                }
            });
            view = Utils.findRequiredView(source, R.id.look_again, "method 'lookAgainClick'");
            lookAgainView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.lookAgainClick(view);
                }
            });
        }
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, the target no longer holds any of the layout's views.
        target.recyclerV = null;
        target.radarImageView = null;
        target.leiboImg = null;
        target.loadingPager = null;
        target.titleView = null;
        target.titleView1 = null;
        target.bottom = null;
        target.bottom1 = null;
        target.head = null;
        target.perfectInfo = null;
        target.perfectInfo1 = null;
        target.defaultPage = null;
        target.pairSuccess = null;
        target.leftHead = null;
        target.rightHead = null;
        target.pairSuccessText = null;
        target.pairSuccessImg = null;
        target.pairSuccessLike = null;
        target.startChat = null;
        target.continueChat = null;
        target.makefriendbgV = null;
        target.viewStub = null;
        target.leidaV = null;
        target.textView = null;

        // Removing each listener breaks the path from the view back to target through the
        // anonymous listener.
        perfectInfoView.setOnClickListener(null);
        perfectInfoView = null;
        startChatView.setOnClickListener(null);
        startChatView = null;
        continueChatView.setOnClickListener(null);
        continueChatView = null;
        beckoningView.setOnClickListener(null);
        beckoningView = null;
        wodeView.setOnClickListener(null);
        wodeView = null;
        dislikeView.setOnClickListener(null);
        dislikeView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        hiView.setOnClickListener(null);
        hiView = null;
        lookBeckoningView.setOnClickListener(null);
        lookBeckoningView = null;
        lookAgainView.setOnClickListener(null);
        lookAgainView = null;

        // Cleared last, so the check at the top catches any later call.
        this.target = null;
    }
}

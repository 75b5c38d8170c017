/*
 * Connects a UserInfoHeadView to its inflated layout. The constructor looks up each widget by id
 * into the target's fields, attaches click listeners on five layouts that call the target's
 * handlers, and resolves the white color against the current theme. unbind undoes all of this, so
 * the target's view fields are usable only between construction and unbind, and a second unbind
 * throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserInfoHeadView_ViewBinding<T extends UserInfoHeadView> implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    protected T target;

    /**
     * The clickable containers are kept so unbind can detach their listeners.
     */
    private View coinLayoutV;
    private View levelLayoutV;
    private View fansLayoutV;
    private View attentionLayoutV;
    private View userlayoutV;

    @UiThread
    public UserInfoHeadView_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // layout or the view has another type.
        target.headV = Utils.findRequiredViewAsType(source, R.id.head,
                "field 'headV'", FrescoImageView.class);

        target.tagV = Utils.findRequiredViewAsType(source, R.id.tagv,
                "field 'tagV'", FrescoImageView.class);

        target.sexV = Utils.findRequiredViewAsType(source, R.id.sex,
                "field 'sexV'", SimpleDraweeView.class);
        target.signatureV = Utils.findRequiredViewAsType(source, R.id.signature,
                "field 'signatureV'", TextView.class);

        // box1V is declared as a plain View, so no type check is made here.
        target.box1V = Utils.findRequiredView(source, R.id.box1,
                "field 'box1V'");

        target.coinNameV = Utils.findRequiredViewAsType(source, R.id.coin_name,
                "field 'coinNameV'", TextView.class);
        target.coinNumberV  = Utils.findRequiredViewAsType(source, R.id.coin_number,
                "field 'coinNumberV'", TextView.class);
        target.levelNameV  = Utils.findRequiredViewAsType(source, R.id.level_name,
                "field 'levelNameV'", TextView.class);
        target.fansCountV = Utils.findRequiredViewAsType(source, R.id.fans_count,
                "field 'fansCountV'", TextView.class);
        target.attentionCountV = Utils.findRequiredViewAsType(source, R.id.attention_count,
                "field 'attentionCountV'", TextView.class);


        coinLayoutV = Utils.findRequiredView(source, R.id.coin_layout,
                "method 'scoreLayoutClick'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap opens the page once.
        coinLayoutV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only scoreLayoutClick and avatarLayoutClick receive the clicked view; the other
                // handlers are called without it.
                target.scoreLayoutClick(p0);
            }
        });

        levelLayoutV = Utils.findRequiredView(source, R.id.level_layout,
                "method 'levelLayoutClick'");
        levelLayoutV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.levelLayoutClick();
            }
        });

        fansLayoutV = Utils.findRequiredView(source, R.id.fans_layout,
                "method 'signLayoutClick'");
        fansLayoutV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signLayoutClick();
            }
        });

        attentionLayoutV = Utils.findRequiredView(source, R.id.attention_layout,
                "method 'attentionLayout'");
        attentionLayoutV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attentionLayout();
            }
        });

        userlayoutV = Utils.findRequiredView(source, R.id.userlayout,
                "method 'avatarLayoutClick'");
        userlayoutV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarLayoutClick(p0);
            }
        });

        // The color is read with the source view's theme and stored for bindView to use as the
        // avatar circle color.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.white = Utils.getColor(res, context.getTheme(), R.color.white);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Taken into a local so the check and the clearing work on one reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields stops the target from holding the widgets after the layout is gone.
        target.headV = null;
        target.tagV = null;
        target.sexV = null;
        target.signatureV = null;
        target.box1V = null;
        target.coinNameV = null;
        target.coinNumberV  = null;
        target.levelNameV  = null;
        target.fansCountV = null;
        target.attentionCountV = null;

        // Listeners are removed before the references are dropped, so a later tap cannot reach a
        // target that has been unbound.
        coinLayoutV.setOnClickListener(null);
        coinLayoutV = null;
        levelLayoutV.setOnClickListener(null);
        levelLayoutV = null;
        fansLayoutV.setOnClickListener(null);
        fansLayoutV = null;
        attentionLayoutV.setOnClickListener(null);
        attentionLayoutV = null;
        userlayoutV.setOnClickListener(null);
        userlayoutV = null;

        // Cleared last, so any further unbind hits the exception above.
        this.target = null;
    }
}

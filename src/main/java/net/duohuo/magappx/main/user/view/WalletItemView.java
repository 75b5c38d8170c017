package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.dataview.DataView;

/**
 * A card or coupon the user holds, shown by the given layout. In a list a tap goes to the adapter's
 * item click listener; it can also stand alone in a container ({@link #addToView}).
 */
public abstract class WalletItemView<T> extends DataView<T> {

    protected WalletItemView(Context context, int layout) {
        super(context);
        setView(LayoutInflater.from(context).inflate(layout, null));
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getData(), getPosition());
                }
            }
        });
    }

    /** Puts this item's view into container, as its last child. */
    public void addToView(ViewGroup container) {
        container.addView(getRootView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}

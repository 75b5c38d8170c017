/*
 * Turns a list of earlier searches into tappable words. bindView clears the old words on every
 * call, hides the whole box for a null or empty list and inflates one word per bean; a tap passes
 * that bean's text to whatever listener is set when the tap happens.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.more.bean.HotSearchHistoryBean;

/** The user's earlier searches (in the box R.id.layout); a tap on one gives the listener its text. */
public class HotSearchHistoryDataView extends DataView<List<HotSearchHistoryBean>> {
    private final ViewGroup wordsV;
    private OnClickListener onClickListener;

    public HotSearchHistoryDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.hot_search_history, null));
        wordsV = (ViewGroup) getRootView().findViewById(R.id.words);
    }

    @Override
    public void bindView(List<HotSearchHistoryBean> list) {
        // Clearing first lets bindView run again without doubling the words.
        wordsV.removeAllViews();
        getRootView().findViewById(R.id.layout).setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        // The box is already hidden above, so a null list only needs to skip the loop.
        if (list == null) {
            return;
        }
        for (HotSearchHistoryBean bean : list) {
            // Copied into a final local so each click handler keeps its own word.
            final String text = bean.text;
            View word = LayoutInflater.from(context).inflate(R.layout.search_word_item, wordsV, false);
            ((TextView) word.findViewById(R.id.name)).setText(text);
            word.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored; the listener is read at tap time, so
                    // it may be set after binding.
                    if (onClickListener != null) {
                        onClickListener.onClickListener(text);
                    }
                }
            });
            wordsV.addView(word);
        }
    }

    /**
     * Holds one listener only; a second call replaces the first.
     */
    public void AddOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /** Told the text of the tapped search. */
    public interface OnClickListener {
        void onClickListener(String data);
    }
}

/*
 * Turns a list of hot search words into tappable words. bindView clears the old words on every
 * call, hides the whole box for a null or empty list and adds one word per item through addWord; a
 * tap passes the word's text to whatever listener is set when the tap happens.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.more.bean.HotSearchItem;

/** The hot search words (in the box R.id.layout); a tap on one gives the listener its text. */
public class HotSearchWordDataView extends DataView<List<HotSearchItem>> {
    private final ViewGroup wordsV;
    private AddOnClickListener addOnClickListener;

    public HotSearchWordDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.hot_search_word, null));
        wordsV = (ViewGroup) getRootView().findViewById(R.id.words);
    }

    @Override
    public void bindView(List<HotSearchItem> list) {
        // Clearing first lets bindView run again without doubling the words.
        wordsV.removeAllViews();
        getRootView().findViewById(R.id.layout).setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        // The box is already hidden above, so a null list only needs to skip the loop.
        if (list == null) {
            return;
        }
        for (HotSearchItem item : list) {
            addWord(wordsV, item.getName());
        }
    }

    /**
     * Inflates against the parent without attaching, so the row's layout params apply, then adds
     * it at the end.
     */
    private void addWord(ViewGroup parent, final String text) {
        View word = LayoutInflater.from(context).inflate(R.layout.search_word_item, parent, false);
        ((android.widget.TextView) word.findViewById(R.id.name)).setText(text);
        word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored; it is read at tap time, so it may be set
                // after binding.
                if (addOnClickListener != null) {
                    addOnClickListener.addOnClickListener(text);
                }
            }
        });
        parent.addView(word);
    }

    /**
     * Holds one listener only; a later call replaces it.
     */
    public void addOnClickListener(AddOnClickListener addOnClickListener) {
        this.addOnClickListener = addOnClickListener;
    }

    /** Told the text of the tapped word. */
    public interface AddOnClickListener {
        void addOnClickListener(String data);
    }
}

package net.duohuo.magappx.main.indextab;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

/**
 * A page of the main tabs. A tab that shows a list gives its adapter, and refreshes when its tab
 * is tapped again.
 */
public class TabFragment extends Fragment {

    public RecyclerView.Adapter getRecycleAdapter() {
        return null;
    }

    /** Brings the page back to its top and reloads it. */
    public void refresh() {
    }
}

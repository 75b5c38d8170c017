package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.magapp.R;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The circle tree as a page of the main tabs (fragment key "groupTree"); for now the page only
 * opens, empty.
 */
public class CircleFragmentTree extends TabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.circle_blank_activity, container, false);
    }
}

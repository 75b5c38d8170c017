// Stand-in for LRecyclerView (com.github.jdsjlzx, not served on Maven Central): told when the
// list is pulled down to refresh.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}

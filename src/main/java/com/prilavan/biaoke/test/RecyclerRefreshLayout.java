/*
 * Adds a load-more trigger to pull refresh. A scroll listener on the RecyclerView child fires
 * onLoadMore once per load, and the isLoading flag blocks repeats until complete() clears it. Pull
 * refresh and load more share one listener object.
 */
package com.prilavan.biaoke.test;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull-to-refresh around a RecyclerView that also asks for the next page when the list is scrolled
 * to its end, once loading more is allowed. complete() ends a refresh or a load.
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
        void onLoadMore();
    }

    private OnRefreshListener listener;
    private boolean canLoadMore;
    private boolean isLoading;

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only RecyclerView children present after inflation get the scroll listener; one added
        // later gets none.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Fires only on a downward scroll that reaches the end, while load more is
                        // allowed, no load or refresh is running and a listener is set.
                        if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore && !isLoading
                                && !isRefreshing() && listener != null) {
                            // Set before the call, so further scroll events fire nothing until
                            // complete() clears it.
                            isLoading = true;
                            listener.onLoadMore();
                        }
                    }
                });
            }
        }
    }

    public void setSuperRefreshLayoutListener(OnRefreshListener listener) {
        this.listener = listener;
        // The same object also receives pull refresh callbacks through SwipeRefreshLayout.
        setOnRefreshListener(listener);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        // Starts false, so no load fires until a caller enables it.
        this.canLoadMore = canLoadMore;
    }

    public void complete() {
        setRefreshing(false);
        isLoading = false;
    }
}

/*
 * Tracks a RecyclerView's scrolling so that a DetectListener hears when the list is at its top,
 * away from it, or resting at its end. onScrolled works out the layout manager kind once and
 * stores the last visible adapter position. onScrollStateChanged reads that stored position
 * whenever the scroll state changes and calls onBottom once the list is idle on the last item. The
 * bottom check therefore relies on onScrolled having run first; before any scroll the stored
 * position is 0.
 */
package com.prilavan.biaoke.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 描述：在RecyclerView滑动时，记录当前滑动状态、列表类型、最后显示条目的位置，
 * 并在滑动到顶部、底部或其他位置时回调DetectListener。
 */
public class OnRcvScrollListener extends RecyclerView.OnScrollListener {
    /**
     * RecyclerView条目布局类型，包括单列表、多列表、网格列表
     */
    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }

    /**
     * 列表到底部和到顶部的监听
     */
    public interface DetectListener {
        void onTop();

        void onBottom();

        void onOther();
    }

    /**
     * Receives every callback. The constructor does not check it, so a null listener throws at the
     * first callback.
     */
    private DetectListener mDetectListener;
    private String TAG = getClass().getSimpleName();

    //  当前滑动的状态
    private int currentScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * 当前RecylcerView的类型
     */
    protected LAYOUT_MANAGER_TYPE layoutManagerType;
    /**
     * 最后一个的位置
     */
    private int[] lastPositions;
    /**
     * 最后一个可见的item的位置
     */
    private int lastVisibleItemPosition;


    public OnRcvScrollListener(DetectListener detectListener) {
        this.mDetectListener = detectListener;
    }

    /**
     * 给定一组数 找出最大数
     */
    private int findMax(int[] lastPositions) {
        // Expects a non-empty array and throws on index 0 if it is empty. With span positions {17,
        // 19, 18}, max starts at 17 and ends at 19.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    //  状态改变时的监听，静止且已到底部时回调onBottom
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        //  记录当前的状态
        currentScrollState = newState;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // Fires only when the list is idle, has laid-out children, and the last seen position is
        // at or past the final index. With 20 items and lastVisibleItemPosition 19, the check 19
        // >= 19 calls onBottom; at 18 nothing happens. Dragging and settling states never trigger
        // it.
        if (visibleItemCount > 0 && currentScrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition >= totalItemCount - 1) {
            //  在当前状态为静止不动、最底部 实现最一个加载到
            mDetectListener.onBottom();
        }
    }

    //  监听RecyclerView滚动
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();


          /*
         * layoutManager中没有获取类型信息的方法，故需要自行判断
         */
        if (layoutManagerType == null) {
            // The kind is resolved once and cached, so a layout manager swapped in later keeps the
            // first kind. Any other manager class makes onScrolled throw a RuntimeException.
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;

            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;

            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;

            } else {
                throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");

            }
        }
        int firstVisibleItemIndex = 0;
        switch (layoutManagerType) {
            case LINEAR:

                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                firstVisibleItemIndex = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                // Runs on every scroll callback, not only on a change, so onTop and onOther can
                // repeat. A first index of -1 (nothing visible) triggers neither.
                if (firstVisibleItemIndex > 0)
                    mDetectListener.onOther();
                else if (firstVisibleItemIndex == 0)
                    mDetectListener.onTop();
                break;

            case GRID:

                // This branch only updates the last position and sends no top or other event.
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;

            case STAGGERED_GRID:

                StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // The array is sized from the span count on first use and then reused, because
                // findLastVisibleItemPositions fills a caller-supplied array with one entry per
                // span.
                if (lastPositions == null) {
                    lastPositions = new int[gridLayoutManager.getSpanCount()];
                }
                gridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // Each span has its own last item, and the largest one becomes the bottom marker
                // that onScrollStateChanged checks.
                lastVisibleItemPosition = findMax(lastPositions);
                break;

            default:
                break;
        }
    }
}

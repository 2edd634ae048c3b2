/*
 * Keeps the list in its own data field and leaves item views to subclasses through createHolder
 * and bindItem. Callers page in with addData, reset with clear and drive the footer with
 * setFooterState. The footer is a plain TextView built here, always at position data.size(), and
 * it exists only when mode is 2. Clicks on items and on the footer both go to the one
 * LoadMoreListener, and nothing is reported while it is null.
 */
package com.prilavan.biaoke.test;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged RecyclerView adapter. In mode 2 it ends with a footer row that shows the footer state:
 * 1 no more data, 7 load error, 8 more data; other states show nothing. Tapping the footer in
 * state 7 asks the listener for the page again. Tapping an item reports it to the listener.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onLoadMore is called here only from a footer tap in state 7. onItemClick gets the adapter
     * position at tap time and the holder's item id, which is RecyclerView.NO_ID unless stable ids
     * are on.
     */
    public interface LoadMoreListener {
        void onLoadMore();

        void onItemClick(int position, long id);
    }

    /**
     * Item rows always get view type 0, so createHolder receives 0 unless a subclass overrides
     * getItemViewType, and any such type must not be -1.
     */
    private static final int TYPE_FOOTER = -1;

    private Context context;
    /**
     * Only the value 2 adds the footer row; any other value shows items only.
     */
    private int mode;
    /**
     * Starts at 0, which shows an empty footer until a state is set.
     */
    private int footerState;
    /**
     * getData returns this live list, so a caller that changes it through that reference must call
     * a notify method itself.
     */
    private List<T> data = new ArrayList<>();
    private LoadMoreListener loadMoreListener;

    public BaseListAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    protected abstract RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType);

    protected abstract void bindItem(RecyclerView.ViewHolder holder, T item, int position);

    /**
     * Redraws only the footer, at index data.size(): with 10 items that is notifyItemChanged(10).
     * With notify false, the new state shows at the footer's next bind.
     */
    public void setFooterState(int state, boolean notify) {
        footerState = state;
        if (notify && mode == 2) {
            notifyItemChanged(data.size());
        }
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list adds nothing but still refreshes every row, footer included.
     */
    public void addData(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // In mode 2, 10 items give 11 rows, and an empty list still gives the footer alone at
        // position 0.
        return mode == 2 ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Outside mode 2 the count equals data.size(), so no position reaches the footer type.
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(context);
            footer.setGravity(Gravity.CENTER);
            // The 30 is in pixels, not dp, so the footer's height varies with screen density.
            footer.setPadding(0, 30, 0, 30);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the footer.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(footerState == 1 ? "没有更多数据了"
                    : footerState == 7 ? "加载失败，点击重试" : footerState == 8 ? "上拉加载更多" : "");
            // footerState is read when the footer is tapped, not when it is bound, so a later
            // setFooterState without notify still changes what a tap does.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerState == 7 && loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            });
            return;
        }
        bindItem(holder, data.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreListener != null) {
                    // getAdapterPosition gives RecyclerView.NO_POSITION while the holder is being
                    // removed or changes are waiting for layout.
                    loadMoreListener.onItemClick(holder.getAdapterPosition(), holder.getItemId());
                }
            }
        });
    }
}

/*
 * Adapts a list of integers to message rows, one row per entry, and reports each row click with
 * its entry to an OnMsgClickListener. Rows are inflated from msgrv_item. The click listener is
 * attached once in each holder's constructor, not on each bind.
 */
package com.prilavan.biaoke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavan.biaoke.R;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter {
    Context context;

    /**
     * Null is allowed and gives zero rows; each click reads the entry at the holder's current
     * position.
     */
    List<Integer> images;

    private OnMsgClickListener listener;

    public MsgAdapter(Context context, List<Integer> images, OnMsgClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    class VieHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_small)
        ImageView ivSmall;
        @BindView(R.id.tv_name)
        TextView tvName;
        public VieHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition is read at click time, so a recycled holder reports the entry
                    // for the row it now shows, e.g. a tap on the third row passes images.get(2).
                    listener.onItemClick(images.get(getPosition()));
                }
            });
        }
    }

    public VieHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.msgrv_item, parent, false);
        return new VieHolder(view);
    }

    public void bindHolder(final VieHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VieHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnMsgClickListener {
        /**
         * Receives the Integer from images at the clicked row's position.
         */
        void onItemClick(Integer video);
    }

}

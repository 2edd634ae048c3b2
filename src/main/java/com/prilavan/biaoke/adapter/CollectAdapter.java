/*
 * Feeds a RecyclerView with collected items, one rvcollect_item row per CollectData entry.
 * onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder, which inflate a
 * row and fill its texts and two images from the entry at that position. A tap on either image is
 * passed out through OnItemClickListener with the row position. The adapter keeps the caller's
 * list itself, not a copy, so the caller's later changes to it appear after a notify call.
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

import com.bumptech.glide.Glide;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.model.CollectData;

import java.util.List;

/**
 * desc:收藏Adapter
 */

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.MyHolder> {
    private Context context;
    private OnItemClickListener listener;
    /**
     * listener must be non-null, because the image click handlers call it without a check.
     */
    public CollectAdapter(Context context, List<CollectData> list, OnItemClickListener listener){
        this.context = context;
        this.dataList = list;
        this.listener = listener;
    }
    /**
     * Held by reference. A null list gives zero rows, so bindHolder is never asked to read it.
     */
    List<CollectData> dataList;
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyHolder createHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params without attaching the row;
        // RecyclerView attaches it itself.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.rvcollect_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CollectAdapter.MyHolder holder, int position) {
        bindHolder(holder,position);
    }
    public void bindHolder(MyHolder holder,int position){
        // position indexes dataList directly, so the list must not shrink between a notify and
        // this bind.
        final CollectData data=dataList.get(position);
        holder.tvContents.setText(data.getSummary());
        holder.tvTitle.setText(data.getTitle());
        holder.tvSmall.setText(data.getName());
        holder.tvPast.setText(data.getDt_create());
        holder.tvLoveCount.setText(data.getGood());
        holder.tvTalkCount.setText(data.getComment());
        // The same icon URL is loaded into both the small and the large image.
        Glide.with(context).load(data.getIcon()).into(holder.ivSmall);
        Glide.with(context).load(data.getIcon()).into(holder.ivBig);

        // Listeners are set again on every bind because holders are recycled. Each handler
        // captures the position given to this bind.
        holder.ivSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSmallImageClick(position);
            }
        });
        holder.ivBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBigImageClick(position);
            }
        });

    }
    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return dataList==null?0:dataList.size();
    }

    /**
     * Inner, non-static class, so each holder refers back to its adapter. ButterKnife.bind in the
     * constructor fills the fields below from the row view.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_big)
        ImageView ivBig;
        @BindView(R.id.iv_small)
        ImageView ivSmall;
        @BindView(R.id.tv_lovecount)
        TextView tvLoveCount;
        @BindView(R.id.tv_talkcount)
        TextView tvTalkCount;
        @BindView(R.id.tv_small)
        TextView tvSmall;
        @BindView(R.id.tv_contents)
        TextView tvContents;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_past)
        TextView tvPast;

        public MyHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for image taps; both methods receive the position the tapped row was last bound at.
     */
    public interface OnItemClickListener{

        void onSmallImageClick(int position);

        void onBigImageClick(int position);


    }


}

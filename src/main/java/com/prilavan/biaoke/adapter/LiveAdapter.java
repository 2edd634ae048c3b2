/*
 * Shows a fixed list of twenty live-stream style rows. onCreateViewHolder inflates alivee_item
 * into a LiveHolder. onBindViewHolder fills the text and sets the main image from images by
 * position. It also makes the name and round icon open PersonDetailActivity without posting any
 * event. context and images have no constructor, so both must be assigned before the first bind.
 */
package com.prilavan.biaoke.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.utils.FormatNumber;

import java.util.List;
import java.util.Random;

public class LiveAdapter extends RecyclerView.Adapter {

    /**
     * Used to start PersonDetailActivity from the row clicks; it must be set from outside the
     * class.
     */
    Context context;

    /**
     * Drawable resource ids indexed by row position; needs at least 20 entries to match
     * getItemCount.
     */
    List<Integer> images;

    @Override
    public int getItemCount() {
        return 20;
    }

    // Fills each row with fixed sample text and a random viewer count
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This check guards the casts below; every holder from onCreateViewHolder is a LiveHolder.
        if (holder instanceof LiveHolder) {
            ((LiveHolder) holder).tvName.setText("MAKIYO");
            ((LiveHolder) holder).tvProvince.setText("西安市");
            // The count is 2656 plus position times a value from 0 to 99, e.g. row 3 with a draw
            // of 50 gives 2806 before FormatNumber. Row 0 always gives 2656, and other rows change
            // on each rebind.
            Random random=new Random();
            ((LiveHolder) holder).tvCounts.setText(""+ FormatNumber.formatNum(2656+position*random.nextInt(100)));
            ((LiveHolder) holder).tvDes.setText("起源于明末清初的重庆嘉陵江畔、朝天门等码头船工纤夫的粗放餐饮方式，原料主要是牛毛肚、猪黄喉……");
            ((LiveHolder) holder).ivMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            ((LiveHolder) holder).tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No extras or event are passed, so nothing tells the screen which row was
                    // clicked.
                    context.startActivity(new Intent(context, PersonDetailActivity.class));
                }
            });
            ((LiveHolder) holder).ivRound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, PersonDetailActivity.class));
                }
            });
            ((LiveHolder) holder).ivMain.setImageResource(images.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alivee_item, parent, false);
        return new LiveHolder(view);
    }


    class LiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_round)
        ImageView ivRound;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_location)
        ImageView ivLocation;
        @BindView(R.id.tv_province)
        TextView tvProvince;
        @BindView(R.id.tv_counts)
        TextView tvCounts;
        @BindView(R.id.tv_renqi)
        TextView tvRenqi;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.iv_main)
        ImageView ivMain;
        @BindView(R.id.iv_smallplay)
        ImageView ivSmallplay;
        @BindView(R.id.tv_smallplay)
        TextView tvSmallplay;
        @BindView(R.id.cardview)
        CardView cardview;

        public LiveHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows one row per drawable id in imageIds, using alivee_item rows whose text is fixed and whose
 * count is random. onCreateViewHolder always builds a NearHolder, whose views ButterKnife binds.
 * onBindViewHolder fills that holder and attaches click listeners. The name and icon open
 * PersonDetailActivity, and the description and cover open VideoDetalActivity. No event is posted,
 * so the opened activities receive no item data from this adapter.
 */
package com.prilavan.biaoke.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.prilavan.biaoke.activity.VideoDetalActivity;
import com.prilavan.biaoke.utils.CircleImageView;
import com.prilavan.biaoke.utils.FormatNumber;

import java.util.List;
import java.util.Random;

public class NearRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Drawable resource ids. Each id is used for both the cover and the round icon of its row, and
     * the list size sets the row count.
     */
    List<Integer> imageIds;

    public NearRvAdapter(Context context, List<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getItemCount() {
        return imageIds.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns a NearHolder, so this check always passes.
        if (holder instanceof NearHolder) {
            ((NearHolder) holder).tv_name.setText("MAKIYO");
            ((NearHolder) holder).tv_province.setText("西安市");
            // A new Random is created on each bind, so the count changes whenever a row is
            // rebound. nextInt(100) returns 0 to 99, so position 0 always shows 265106. At
            // position 3, a draw of 50 gives 3 × 50 + 265106 = 265256.
            Random random = new Random();
            int count = random.nextInt(100) * position + 265106;
            ((NearHolder) holder).tv_counts.setText(FormatNumber.formatNum(count) + "");
            ((NearHolder) holder).tv_des.setText("起源于明末清初的重庆嘉陵江畔、朝天门等码头船工纤夫的粗放餐饮方式，原料主要是牛毛肚、猪黄喉……");
            ((NearHolder) holder).ivMain.setImageResource(imageIds.get(position));
            ((NearHolder) holder).ivRound.setImageResource(imageIds.get(position));

            ((NearHolder) holder).tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonDetailActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not
                    // an Activity. The other three listeners set the same flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            ((NearHolder) holder).tv_des.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoDetalActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }
            });
            ((NearHolder) holder).ivMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoDetalActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            ((NearHolder) holder).ivRound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.alivee_item, parent,false);
        return new NearHolder(view);
    }

    class NearHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_round)
        CircleImageView ivRound;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_province)
        TextView tv_province;
        @BindView(R.id.tv_counts)
        TextView tv_counts;
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.iv_main)
        ImageView ivMain;
        @BindView(R.id.tv_smallplay)
        TextView tvSmallplay;
        @BindView(R.id.iv_smallplay)
        ImageView ivSmallplay;

        public NearHolder(View itemView) {
            super(itemView);
            // Binds the @BindView fields above through NearRvAdapter$NearHolder_ViewBinding. The
            // returned Unbinder is discarded, so the fields stay bound for the holder's whole
            // lifetime.
            ButterKnife.bind(this, itemView);


        }
    }
}

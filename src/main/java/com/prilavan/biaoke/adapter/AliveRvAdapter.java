/*
 * Shows a list of AliveDataBean items as cards. onCreateViewHolder inflates the mysend_item layout
 * through createHolder, and onBindViewHolder hands each row to bindItem. bindItem loads the icon
 * and cover with Glide, fills the text fields and attaches two click listeners. Clicking the cover
 * posts a sticky VideoEvent copied from the item and opens VideoDetalActivity. Clicking the round
 * icon posts a sticky PersonDetailEvent and opens PersonDetailActivity. The list passed to the
 * constructor is kept by reference and read on every bind and click.
 */
package com.prilavan.biaoke.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.activity.VideoDetalActivity;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.event.VideoEvent;
import com.prilavan.biaoke.model.AliveDataBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AliveRvAdapter extends RecyclerView.Adapter<AliveRvAdapter.AliveHolder> {
    /**
     * Used for the Glide requests and to start activities. startActivity is called here without
     * FLAG_ACTIVITY_NEW_TASK, so this is expected to be an Activity context.
     */
    private Context context;

    /**
     * Backing list. It may be null, in which case getItemCount reports zero rows and nothing is
     * bound.
     */
    ArrayList<AliveDataBean> items;

    public AliveRvAdapter(Context context, ArrayList<AliveDataBean> items) {
        this.context = context;
        this.items=items;

    }

    @Override
    public void onBindViewHolder(AliveHolder holder, final int position) {
        bindItem(holder, position);
    }


    //创建ViewHolder
    public AliveHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.mysend_item, parent, false);
        return new AliveHolder(view);
    }

    public void bindItem(final AliveHolder holder, final int position) {
        // Sets the row background to alpha 120 out of 255, which is about 47 percent opaque. rl
        // must exist in the layout and have a background, or this line throws
        // NullPointerException.
        holder.rl.getBackground().setAlpha(120);
        Glide.with(context)
                .load(items.get(position).getIcon())
                .into(holder.ivRound);
        // The main image is the cover; the cover and content are also passed on in the click event.
        Glide.with(context)
                .load(items.get(position).getCover())
                .into(holder.ivMain);
        holder.tvName.setText(items.get(position).getTitle());
        holder.tvLovecount.setText(items.get(position).getGood());
        holder.tvTalkcount.setText(items.get(position).getComment());
        holder.tvDur.setText(items.get(position).getLength());
        holder.tvDes.setText(items.get(position).getSummary());
        /**
         * 若获取不到省市名，则提供默认值
         */
        if (items.get(position).getAddress() != null && !items.get(position).getAddress().isEmpty()) {
            holder.tvProvince.setText(items.get(position).getAddress());
        } else {
            holder.tvProvince.setText("未知");
        }

        holder.tvPast.setText(items.get(position).getDt_create());


        holder.ivMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read at the position captured when this row was bound, not at the
                // moment of the click.
                AliveDataBean item = items.get(position);
                //eventbus
                VideoEvent videoEvent = new VideoEvent();
                videoEvent.setUserId(item.getUser_id());
                videoEvent.setIcon(item.getIcon());
                videoEvent.setSummary(item.getSummary());
                videoEvent.setName(item.getName());
                videoEvent.setVideoId(item.getVideo_id());

                videoEvent.setComment(item.getComment());
                videoEvent.setGood(item.getGood());
                videoEvent.setDtCreate(item.getDt_create());

                /**
                 * 封面地址
                 */
                videoEvent.setCover(item.getCover());
                videoEvent.setContent(item.getContent());
                videoEvent.setTitle(item.getTitle());

                // postSticky keeps the event in EventBus after it is posted. VideoDetalActivity
                // can therefore still receive it if it subscribes after being started below.
                EventBus.getDefault().postSticky(videoEvent);

                context.startActivity(new Intent(context, VideoDetalActivity.class));
            }

        });
        holder.ivRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonDetailEvent personDetailEvent = new PersonDetailEvent();
                // Only the user id and the video id are handed to the person page.
                personDetailEvent.setUserId(items.get(position).getUser_id());
                personDetailEvent.setVideoId(items.get(position).getVideo_id());
                EventBus.getDefault().postSticky(personDetailEvent);

                context.startActivity(new Intent(context, PersonDetailActivity.class));
            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public AliveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Finds the row's child views once per inflated layout, so binding does not repeat the
     * findViewById lookups.
     */
    class AliveHolder extends RecyclerView.ViewHolder {
        ImageView ivRound;
        ImageView ivMain;
        TextView tvName;
        TextView tvProvince;
        TextView tvDes;
        TextView tvDur;
        TextView tvPast;
        TextView tvLovecount;
        TextView tvTalkcount;
        RelativeLayout rl;

        public AliveHolder(View itemView) {
            super(itemView);
            ivRound = (ImageView) itemView.findViewById(R.id.iv_round);
            ivMain = (ImageView) itemView.findViewById(R.id.iv_main);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvProvince = (TextView) itemView.findViewById(R.id.tv_province);
            tvDes = (TextView) itemView.findViewById(R.id.tv_des);
            tvDur = (TextView) itemView.findViewById(R.id.tv_dur);
            tvPast = (TextView) itemView.findViewById(R.id.tv_past);
            tvLovecount = (TextView) itemView.findViewById(R.id.tv_lovecount);
            tvTalkcount = (TextView) itemView.findViewById(R.id.tv_talkcount);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);

        }
    }
}

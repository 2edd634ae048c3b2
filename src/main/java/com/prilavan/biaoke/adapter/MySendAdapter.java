/*
 * Lists SendDataBean entries using the same mysend_item layout. onCreateViewHolder delegates to
 * createHolder, and onBindViewHolder delegates to bindItem. bindItem fills each MySendViewHolder,
 * formats the like and comment counts through FormatNumber, and wires the cover and icon clicks. A
 * cover click copies the entry into a sticky VideoEvent and opens VideoDetalActivity. An icon
 * click posts a sticky PersonDetailEvent carrying the user and video ids and opens
 * PersonDetailActivity. The @BindView fields declared on the adapter are separate from the
 * holder's views and are filled by MySendAdapter_ViewBinding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.activity.VideoDetalActivity;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.event.VideoEvent;
import com.prilavan.biaoke.model.SendDataBean;
import com.prilavan.biaoke.utils.CircleImageView;
import com.prilavan.biaoke.utils.FormatNumber;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class MySendAdapter extends RecyclerView.Adapter<MySendAdapter.MySendViewHolder> {

    Context context;
    /**
     * These are adapter-level view fields. bindItem never reads them and writes only to the
     * holder's fields.
     */
    @BindView(R.id.iv_round)
    CircleImageView ivRound;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.play_pause)
    ImageView playPause;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.tv_smallplay)
    TextView tvSmallplay;
    @BindView(R.id.tv_past)
    TextView tvPast;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.tv_lovecount)
    TextView tvLovecount;
    @BindView(R.id.tv_coments)
    TextView tvComents;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.cardview)
    CardView cardview;
    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    ArrayList<SendDataBean> sendData;

    public MySendAdapter(Context context, ArrayList<SendDataBean> sendData) {
        this.context = context;
        this.sendData = sendData;
    }


    //创建ViewHolder
    public MySendViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mysend_item, parent, false);
        return new MySendViewHolder(view);
    }

    //绑定Item
    public void bindItem(MySendViewHolder holder, final int position) {

        // Glide ties each load to context. When a row is recycled, the new icon and cover requests
        // replace the earlier ones on the same ImageViews.
        Glide.with(context).load(sendData.get(position).getIcon()).into(holder.ivRound);
        Glide.with(context).load(sendData.get(position).getCover()).into(holder.ivMain);
        holder.tvDes.setText(sendData.get(position).getSummary());
        holder.tvName.setText(sendData.get(position).getName());
        holder.tvDur.setText(sendData.get(position).getLength());
        // good must be a String that parses as an int. For example, "1234" becomes 1234 and is
        // passed to FormatNumber.formatNum. A null, empty or non-numeric value throws
        // NumberFormatException during binding.
        holder.tvLovecount.setText(FormatNumber.formatNum(Integer.parseInt(sendData.get(position).getGood())));
        // The comment count follows the same parse-then-format rule as good.
        holder.tvTalkcount.setText(FormatNumber.formatNum(Integer.parseInt(sendData.get(position).getComment())));
        holder.tvPast.setText(sendData.get(position).getDt_create());
        // A null address and an empty address both show the placeholder.
        if (sendData.get(position).getAddress()!=null&&!sendData.get(position).getAddress().isEmpty()) {
            holder.tvProvince.setText(sendData.get(position).getAddress());
        } else {
            holder.tvProvince.setText("未知");
        }

        holder.ivMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment and good counts are not copied into this event, so the detail page
                // receives only the fields set below.
                VideoEvent videoEvent =new VideoEvent();
                videoEvent.setUserId(sendData.get(position).getUser_id());
                videoEvent.setIcon(sendData.get(position).getIcon());
                videoEvent.setSummary(sendData.get(position).getSummary());
                videoEvent.setName(sendData.get(position).getName());
                videoEvent.setVideoId(sendData.get(position).getVideo_id());
                videoEvent.setDtCreate(sendData.get(position).getDt_create());

                /**
                 * 封面地址
                 */
                videoEvent.setCover(sendData.get(position).getCover());
                videoEvent.setContent(sendData.get(position).getContent());
                videoEvent.setTitle(sendData.get(position).getTitle());
                // Posting sticky leaves the event available to VideoDetalActivity even if it
                // subscribes after being started on the next line.
                EventBus.getDefault().postSticky(videoEvent);
                // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity.
                context.startActivity(new Intent(context, VideoDetalActivity.class));
            }
        });
        holder.ivRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonDetailEvent personDetailEvent = new PersonDetailEvent();
                personDetailEvent.setUserId(sendData.get(position).getUser_id());
                personDetailEvent.setVideoId(sendData.get(position).getVideo_id());
                EventBus.getDefault().postSticky(personDetailEvent);
                context.startActivity(new Intent(context, PersonDetailActivity.class));
            }
        });
    }


    //返回列表Item数量
    @Override
    public int getItemCount() {
        return sendData.size();
    }

    @Override
    public void onBindViewHolder(MySendViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public MySendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    /**
     * Holds the row's views, found once when the holder is created. Each id must exist in
     * mysend_item, or its field stays null and binding throws.
     */
    public class MySendViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMain;
        ImageView ivRound;
        TextView tvName;
        TextView tvProvince;
        TextView tvDes;
        TextView tvDur;
        TextView tvPast;
        TextView tvLovecount;
        TextView tvTalkcount;
        RelativeLayout rl;

        public MySendViewHolder(View itemView) {
            super(itemView);
            ivMain = (ImageView) itemView.findViewById(R.id.iv_main);
            ivRound = (ImageView) itemView.findViewById(R.id.iv_round);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPast = (TextView) itemView.findViewById(R.id.tv_past);
            tvProvince = (TextView) itemView.findViewById(R.id.tv_province);
            tvDur = (TextView) itemView.findViewById(R.id.tv_dur);
            tvDes = (TextView) itemView.findViewById(R.id.tv_des);
            tvLovecount = (TextView) itemView.findViewById(R.id.tv_lovecount);
            tvTalkcount = (TextView) itemView.findViewById(R.id.tv_talkcount);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);

        }
    }
}

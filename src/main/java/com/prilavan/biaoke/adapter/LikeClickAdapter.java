/*
 * Lists UserGoodBean records as RecyclerView rows: the user's avatar and name, the host's name, a
 * date, a video cover and a caption built from the video title. onCreateViewHolder and
 * onBindViewHolder delegate to buildViewHolder and bindItem, and bindItem attaches four click
 * handlers per row. The avatar and caption open PersonDetailActivity for the row's user, the host
 * name opens it for the host, and the cover opens VideoDetalActivity. Every handler posts a sticky
 * EventBus event with the data before starting the screen, and the held LikeClickActivity serves
 * as the Context for inflation, Glide and navigation.
 */
package com.prilavan.biaoke.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.LikeClickActivity;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.activity.VideoDetalActivity;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.event.VideoEvent;
import com.prilavan.biaoke.model.UserGoodBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class LikeClickAdapter extends RecyclerView.Adapter {
   /**
    * Glide.with(activity) ties image loads to this activity's lifecycle, so loads stop when it is
    * destroyed.
    */
   LikeClickActivity activity;
    ArrayList<UserGoodBean> items;
    public LikeClickAdapter(LikeClickActivity activity, ArrayList<UserGoodBean> items) {
     this.activity=activity;
        this.items=items;
    }

    public LikeClickViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.likeclick_item, parent,false);

        return new LikeClickViewHolder(view);
    }

    public void bindItem(LikeClickViewHolder holder, final int position) {
        // Both images load without a placeholder; the small avatar takes getIcon and the large
        // image takes getCover.
        Glide.with(activity).load(items.get(position).getIcon()).into(holder.userAvatar);
        Glide.with(activity).load(items.get(position).getCover()).into(holder.bigImage);
        holder.nameText.setText(items.get(position).getName());
        holder.otherNameText.setText(items.get(position).getHost_name());
        holder.dateText.setText(items.get(position).getDt_create());
        // The caption is a fixed prefix followed by the title wrapped in 《》; a null title would
        // appear as the text null.
        holder.descText.setText("发布了视频"+"《"+items.get(position).getTitle()+"》");

        // Each handler keeps the bind-time position and reads items only when clicked.
        holder.userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonDetailEvent event=new PersonDetailEvent();
                event.setUserId(items.get(position).getUser_id());
                event.setVideoId(items.get(position).getVideo_id());
                EventBus.getDefault().postSticky(event);
                activity.startActivity(new Intent(activity,PersonDetailActivity.class));
            }
        });
        holder.bigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Carries the fields the video detail screen is given; unlike VideoAdapter, the
                // comment and good counts are not set here.
                VideoEvent event=new VideoEvent();
                event.setUserId(items.get(position).getUser_id());
                event.setIcon(items.get(position).getIcon());
                event.setSummary(items.get(position).getSummary());
                event.setName(items.get(position).getName());
                event.setVideoId(items.get(position).getVideo_id());
                event.setDtCreate(items.get(position).getDt_create());
                event.setCover(items.get(position).getCover());
                event.setContent(items.get(position).getContent());
                event.setTitle(items.get(position).getTitle());
                EventBus.getDefault().postSticky(event);
                activity.startActivity(new Intent(activity, VideoDetalActivity.class));
            }
        });
        holder.otherNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonDetailEvent event=new PersonDetailEvent();
                // Uses host_id rather than user_id, so this tap opens the host's profile while the
                // video id stays the row's.
                event.setUserId(items.get(position).getHost_id());
                event.setVideoId(items.get(position).getVideo_id());
                EventBus.getDefault().postSticky(event);
                activity.startActivity(new Intent(activity,PersonDetailActivity.class));
            }
        });
        // The caption opens the same profile as the avatar, the row's user_id, not the video
        // detail.
        holder.descText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonDetailEvent event=new PersonDetailEvent();
                event.setUserId(items.get(position).getUser_id());
                event.setVideoId(items.get(position).getVideo_id());
                EventBus.getDefault().postSticky(event);
                activity.startActivity(new Intent(activity,PersonDetailActivity.class));
            }
        });

    }
    class LikeClickViewHolder extends RecyclerView.ViewHolder {
        ImageView userAvatar;
        ImageView bigImage;
        TextView nameText;
        TextView rewardText;
        TextView descText;
        TextView otherNameText;
        TextView dateText;
        RecyclerView minList;
        public LikeClickViewHolder(View itemView) {
            super(itemView);
            userAvatar=(ImageView)itemView.findViewById(R.id.iv_user);
            bigImage=(ImageView)itemView.findViewById(R.id.ivBig);
            nameText=(TextView)itemView.findViewById(R.id.tv_name);
            rewardText=(TextView)itemView.findViewById(R.id.tv_reward);
            descText=(TextView)itemView.findViewById(R.id.tv_other_des);
            otherNameText=(TextView)itemView.findViewById(R.id.tv_other_name);
            dateText=(TextView)itemView.findViewById(R.id.tv_date);
            minList=(RecyclerView)itemView.findViewById(R.id.rvMin);
        }
    }
    @Override
    public int getItemCount() {
        // There is no null check, so items must be non-null before the RecyclerView asks for the
        // count.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast relies on onCreateViewHolder returning only LikeClickViewHolder instances.
        bindItem((LikeClickViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return buildViewHolder(parent,viewType);
    }
}

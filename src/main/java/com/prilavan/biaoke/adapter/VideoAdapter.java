/*
 * Binds VideoDataBean records into video cards that show the author's avatar, a cover, the name,
 * address, summary, length, like and comment counts, and the date. onCreateViewHolder and
 * onBindViewHolder hand off to buildViewHolder and bindItem. Tapping the cover or summary fills a
 * sticky VideoEvent with the video's fields and starts VideoDetalActivity. Tapping the avatar or
 * name starts PersonDetailActivity with the user id as an Intent extra instead of an event. Both
 * images go through Glide with a cross-fade and full disk caching.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.activity.VideoDetalActivity;
import com.prilavan.biaoke.event.VideoEvent;
import com.prilavan.biaoke.model.VideoDataBean;
import com.prilavan.biaoke.utils.FormatNumber;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Holds the caller's list by reference; getItemCount treats a null list as empty.
     */
    List<VideoDataBean> items;
    public VideoAdapter(Context context, List<VideoDataBean> items) {
        this.context=context;
        this.items=items;
    }
    public VideoViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.small_item, parent,false);
        return new VideoViewHolder(view);
    }
    public void bindItem(VideoViewHolder holder, final int position) {
        if(holder instanceof  VideoViewHolder){
            // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on
            // disk, so scrolling back reuses them without a fresh download.
            Glide.with(context)
                    .load(items.get(position).getIcon())
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((holder.roundAvatar));
            Glide.with(context)
                    .load(items.get(position).getCover())
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mainImage);
            // Alpha runs from 0 to 255, so 120 leaves the background about 47% opaque; the
            // layout's root must have a background, or getBackground returns null here.
            holder.rootLayout.getBackground().setAlpha(120);

            holder.provinceText.setText(items.get(position).getAddress());

            holder.descText.setText(items.get(position).getSummary());
            holder.nameText.setText(items.get(position).getName());
            // The length goes into the view that playCountView also references, since both fields
            // look up tv_smallplay.
            holder.playText.setText(items.get(position).getLength());
            // The good and comment counts arrive as strings and are parsed first, so "1500"
            // becomes 1500 before formatting; a null or non-numeric string throws
            // NumberFormatException and stops the bind.
            holder.loveCountText.setText(FormatNumber.formatNum(Integer.parseInt(items.get(position).getGood())));
            holder.commentCountText.setText(FormatNumber.formatNum(Integer.parseInt(items.get(position).getComment())));
            holder.dateText.setText(items.get(position).getDt_create());
         // One listener is shared by the cover and the summary, so both open the same video; it
         // reads items at the bind-time position when clicked.
         View.OnClickListener openVideo = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, VideoDetalActivity.class);
                VideoEvent videoEvent = new VideoEvent();
                // VideoDetalActivity reads the video from the sticky VideoEvent, as from the other lists.
                videoEvent.setTitle(items.get(position).getTitle());
                videoEvent.setUserId(items.get(position).getUser_id());
                videoEvent.setContent(items.get(position).getContent());
                videoEvent.setIcon(items.get(position).getIcon());
                videoEvent.setSummary(items.get(position).getSummary());
                videoEvent.setCover(items.get(position).getCover());
                videoEvent.setName(items.get(position).getName());
                videoEvent.setVideoId(items.get(position).getVideo_id());
                // The comment and good counts are passed on as their raw strings.
                videoEvent.setComment(items.get(position).getComment());
                videoEvent.setGood(items.get(position).getGood());
                videoEvent.setDtCreate(items.get(position).getDt_create());
                EventBus.getDefault().postSticky(videoEvent);
                // The event is posted before the activity starts, so it is already waiting when
                // the new screen subscribes.
                context.startActivity(intent);
            }
         };
         holder.mainImage.setOnClickListener(openVideo);

            holder.descText.setOnClickListener(openVideo);
            // The profile taps pass the id as the "userid" extra and post no PersonDetailEvent,
            // unlike the other adapters.
            holder.roundAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,PersonDetailActivity.class);
                    intent.putExtra("userid",items.get(position).getUser_id());
                    context.startActivity(intent);

                }
            });
            holder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,PersonDetailActivity.class);
                    intent.putExtra("userid",items.get(position).getUser_id());
                    context.startActivity(intent);
                }
            });
        }
    }
    class VideoViewHolder extends RecyclerView.ViewHolder{

        ImageView mainImage;
        ImageView roundAvatar;
        TextView nameText;
        TextView dateText;
        TextView provinceText;
        TextView playText;
        TextView descText;
        TextView loveCountText;
        TextView commentCountText;
        TextView playCountView;
        RelativeLayout rootLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            mainImage=(ImageView)itemView.findViewById(R.id.iv_main);
            roundAvatar=(ImageView)itemView.findViewById(R.id.iv_round);
            nameText=(TextView)itemView.findViewById(R.id.tv_name);
            dateText=(TextView)itemView.findViewById(R.id.tv_past);
            provinceText=(TextView) itemView.findViewById(R.id.tv_province);
            playText=(TextView) itemView.findViewById(R.id.tv_smallplay);
            descText=(TextView) itemView.findViewById(R.id.tv_des);
            loveCountText=(TextView) itemView.findViewById(R.id.tv_lovecount);
            commentCountText=(TextView) itemView.findViewById(R.id.tv_talkcount);
            // This uses the same id as playText, so both fields point to one TextView.
            playCountView=(TextView) itemView.findViewById(R.id.tv_smallplay);
            rootLayout=(RelativeLayout) itemView.findViewById(R.id.rl);
        }
    }
    @Override
    public int getItemCount() {
        // Returns zero for a null list.
        return items==null?0:items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning only VideoViewHolder instances.
        bindItem((VideoViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent,viewType);
    }
}

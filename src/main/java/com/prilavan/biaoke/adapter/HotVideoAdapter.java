/*
 * Feeds a RecyclerView with one small_item row per HotFraDataBean, filling each row's images and
 * text from the item at that position. onCreateViewHolder and onBindViewHolder hand off to
 * createItemView and bindItem. Tapping the main picture or the round picture builds a sticky
 * EventBus event from that item's fields, then starts the video detail or person detail activity,
 * which reads the event. The list is kept by reference, not copied.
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
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.event.VideoEvent;
import com.prilavan.biaoke.model.HotFraDataBean;
import com.prilavan.biaoke.utils.FormatNumber;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HotVideoAdapter extends RecyclerView.Adapter {

    /**
     * Used both as the Glide request owner and to start the detail activities.
     */
    Context context;
    /**
     * May be null, in which case getItemCount reports zero and no row is bound.
     */
    List<HotFraDataBean> items;

    public HotVideoAdapter(Context context, List<HotFraDataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The view is inflated against parent but not attached (false), so the RecyclerView adds it
     * itself and the row keeps the parent's layout params. viewType is ignored because every row
     * uses one layout.
     */
    public HotVideoViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.small_item, parent, false);
        return new HotVideoViewHolder(view);
    }

    public void bindItem(HotVideoViewHolder holder, final int position) {

        // The parameter is already typed HotVideoViewHolder, so this test fails only for a null
        // holder.
        if (holder instanceof HotVideoViewHolder) {

            // One icon URL feeds both images. The round one has no placeholder, while the main one
            // shows the same drawable while loading and on error. DiskCacheStrategy.ALL keeps both
            // source and resized images on disk.
            Glide.with(this.context).load(items.get(position).getIcon()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.roundImage);
            Glide.with(this.context).load(items.get(position).getIcon()).crossFade().placeholder(R.drawable.zhanweitu).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.zhanweitu).into(holder.mainImage);
            // Alpha runs from 0 to 255, so 120 leaves the row background about 47% opaque.
            holder.rootLayout.getBackground().setAlpha(120);
            holder.provinceView.setText(items.get(position).getAddress());
            holder.descView.setText(items.get(position).getSummary());
            holder.nameView.setText(items.get(position).getName());
            holder.smallPlayView.setText(items.get(position).getLength());
            // Counts arrive as strings and are parsed before formatting, so a null or non-numeric
            // value throws NumberFormatException during binding.
            holder.loveCountView.setText(FormatNumber.formatNum(Integer.parseInt(items.get(position).getGood())));
            holder.talkCountView.setText(FormatNumber.formatNum(Integer.parseInt(items.get(position).getComment())));
            holder.pastView.setText(items.get(position).getDt_create());
            // On each tap the listener reads items.get(position) using the position captured at
            // bind time, so it sees whatever the list holds at that index at click time.
            holder.mainImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event is posted before the activity is started. A sticky post is kept
                    // until the detail screen registers.
                    VideoEvent videoEvent = new VideoEvent();
                    videoEvent.setUserId(items.get(position).getUser_id());
                    videoEvent.setIcon(items.get(position).getIcon());
                    videoEvent.setSummary(items.get(position).getSummary());
                    videoEvent.setName(items.get(position).getName());
                    videoEvent.setVideoId(items.get(position).getVideo_id());
                    videoEvent.setDtCreate(items.get(position).getDt_create());
                    videoEvent.setCover(items.get(position).getCover());
                    videoEvent.setContent(items.get(position).getContent());
                    videoEvent.setTitle(items.get(position).getTitle());
                    EventBus.getDefault().postSticky(videoEvent);
                    context.startActivity(new Intent(context, VideoDetalActivity.class));

                }
            });

            // The person screen gets only the user id and video id, fewer fields than the video
            // event above.
            holder.roundImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonDetailEvent personEvent = new PersonDetailEvent();
                    personEvent.setUserId(items.get(position).getUser_id());
                    personEvent.setVideoId(items.get(position).getVideo_id());
                    EventBus.getDefault().postSticky(personEvent);
                    context.startActivity(new Intent(context, PersonDetailActivity.class));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding needs no further
     * findViewById calls. smallPlayView and playCountView both resolve to tv_smallplay.
     */
    class HotVideoViewHolder extends RecyclerView.ViewHolder {


        ImageView mainImage;
        ImageView roundImage;
        TextView nameView;
        TextView provinceView;
        TextView playCountView;
        TextView descView;
        TextView smallPlayView;
        TextView talkCountView;
        TextView loveCountView;
        RelativeLayout rootLayout;
        TextView pastView;


        public HotVideoViewHolder(View view) {
            super(view);
            mainImage = (ImageView) view.findViewById(R.id.iv_main);
            roundImage = (ImageView) view.findViewById(R.id.iv_round);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            pastView = (TextView) view.findViewById(R.id.tv_past);
            provinceView = (TextView) view.findViewById(R.id.tv_province);
            smallPlayView = (TextView) view.findViewById(R.id.tv_smallplay);
            descView = (TextView) view.findViewById(R.id.tv_des);
            loveCountView = (TextView) view.findViewById(R.id.tv_lovecount);
            talkCountView = (TextView) view.findViewById(R.id.tv_talkcount);
            playCountView = (TextView) view.findViewById(R.id.tv_smallplay);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rl);
        }
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a HotVideoViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((HotVideoViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemView(viewGroup, i);
    }
}

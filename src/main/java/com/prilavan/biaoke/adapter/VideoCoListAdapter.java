/*
 * Shows one videodetal_item row per VideoCoListDataBean, binding its icon, name, creation time and
 * content. onCreateViewHolder and onBindViewHolder delegate to createItemView and bindItem.
 * Tapping the small icon posts a sticky PersonDetailEvent with that entry's user id and video id,
 * then opens the person detail activity.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.model.VideoCoListDataBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class VideoCoListAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Held by reference, not copied. A null list gives zero rows.
     */
    ArrayList<VideoCoListDataBean> items;


    public VideoCoListAdapter(Context context, ArrayList<VideoCoListDataBean> items) {
        this.context = context;
        this.items = items;
    }

    public VideoCoListViewHolder createItemView(ViewGroup parent, int viewType) {

        // The view is inflated with the adapter's context. attachToRoot is false because the
        // RecyclerView adds the row itself.
        return new VideoCoListViewHolder(LayoutInflater.from(context).inflate(R.layout.videodetal_item, parent, false));
    }

    public void bindItem(VideoCoListViewHolder holder, final int position) {
        // No placeholder is set. DiskCacheStrategy.ALL keeps both the source and the resized icon
        // on disk.
        Glide.with(this.context).load(items.get(position).getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.smallImage);
        holder.nameView.setText(items.get(position).getName());
        // The creation time is shown exactly as the bean's string holds it, with no formatting.
        holder.timeView.setText(items.get(position).getDt_create());
        holder.contentView.setText(items.get(position).getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The listener reads items.get(position) at tap time, using the index captured when the
        // row was bound.
        holder.smallImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Carries the user id and video id. It is posted sticky before the activity starts, so
                // the detail screen gets it when it registers.
                PersonDetailEvent personEvent = new PersonDetailEvent();
                personEvent.setUserId(items.get(position).getUser_id());
                personEvent.setVideoId(items.get(position).getVideo_id());
                EventBus.getDefault().postSticky(personEvent);
                context.startActivity(new Intent(context, PersonDetailActivity.class));

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bindItem never runs against it.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the four child views once per inflated row, so each later bind only sets their
     * content.
     */
    class VideoCoListViewHolder extends RecyclerView.ViewHolder {

        ImageView smallImage;
        TextView nameView;
        TextView contentView;
        TextView timeView;


        public VideoCoListViewHolder(View view) {
            super(view);
            smallImage = (ImageView) view.findViewById(R.id.iv_small);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            contentView = (TextView) view.findViewById(R.id.tv_contents);
            timeView = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a VideoCoListViewHolder.
        bindItem((VideoCoListViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemView(viewGroup, i);
    }
}

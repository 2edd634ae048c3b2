/*
 * Lists search results as authors, one search_author_item row per HotFraDataBean, showing the name
 * and an icon loaded by Glide into a circular image view. The create and bind callbacks delegate
 * to createItemView and bindItem. Tapping the icon posts a sticky PersonDetailEvent with that
 * entry's user id and video id, then opens the person detail activity.
 */
package com.prilavan.biaoke.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.model.HotFraDataBean;
import com.prilavan.biaoke.utils.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SearchAuthorAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Held by reference. If it is null, getItemCount returns zero.
     */
    ArrayList<HotFraDataBean> items;

    public SearchAuthorAdapter(Context context, ArrayList<HotFraDataBean> items) {
        this.context = context;
        this.items = items;
    }

    public SearchAuthorViewHolder createItemView(ViewGroup parent, int viewType) {

        // The view is inflated with the adapter's context, not the parent's. attachToRoot is false
        // so the RecyclerView attaches the row itself.
        return new SearchAuthorViewHolder(LayoutInflater.from(context).inflate(R.layout.search_author_item, parent, false));
    }

    public void bindItem(SearchAuthorViewHolder holder, final int position) {

        holder.nameView.setText(items.get(position).getName());
        // No placeholder, error image or disk cache strategy is set, so Glide's defaults apply to
        // the author icon.
        Glide.with(this.context).load(items.get(position).getIcon()).into(holder.authorImage);
        holder.authorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted sticky before the activity starts, so the detail screen receives it when
                // it registers.
                PersonDetailEvent personEvent = new PersonDetailEvent();
                // The position was captured at bind time, so this reads whatever entry sits at
                // that index when the icon is tapped.
                personEvent.setUserId(items.get(position).getUser_id());
                personEvent.setVideoId(items.get(position).getVideo_id());
                EventBus.getDefault().postSticky(personEvent);
                context.startActivity(new Intent(context, PersonDetailActivity.class));

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bindItem is never called on it.
        return items == null ? 0 : items.size();
    }

    class SearchAuthorViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        CircleImageView authorImage;


        public SearchAuthorViewHolder(View view) {
            super(view);
            authorImage = (CircleImageView) view.findViewById(R.id.author);
            nameView = (TextView) view.findViewById(R.id.name);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder always builds a SearchAuthorViewHolder.
        bindItem((SearchAuthorViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemView(viewGroup, i);
    }
}

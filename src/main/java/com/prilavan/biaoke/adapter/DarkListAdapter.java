/*
 * Turns a list of DarkListBean records into RecyclerView rows that show an avatar, a name and a
 * signature, and opens the person detail screen when a row is tapped. The RecyclerView callbacks
 * onCreateViewHolder and onBindViewHolder hand off to buildViewHolder and bindItem. A tap posts a
 * sticky PersonDetailEvent with the row's user id and then starts PersonDetailActivity, so the
 * user id travels through EventBus rather than through the Intent.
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
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.model.DarkListBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class DarkListAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Holds the caller's list reference, not a copy, so the adapter must be notified after the
     * caller changes it before rows refresh.
     */
    ArrayList<DarkListBean> items;
    public DarkListAdapter(Context context,ArrayList<DarkListBean> items) {
        this.context=context;
        this.items=items;
    }

    public DarkListViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_strated_remind_item, parent,false);
        return new DarkListViewHolder(view);
    }

    public void bindItem(DarkListViewHolder holder, final int position) {
        // The placeholder drawable shows in the avatar view until Glide delivers the icon.
        Glide.with(context).load(items.get(position).getIcon()).placeholder(R.drawable.zhanweitu).into(holder.avatarImage);
        holder.signatureText.setText(items.get(position).getAutograph());
        holder.nameText.setText(items.get(position).getName());
        // The listener keeps the position from bind time and looks the record up only when
        // clicked, so it reads whatever sits at that index at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonDetailEvent event=new PersonDetailEvent();
                event.setUserId(items.get(position).getUser_id());
                // The event is posted sticky and before startActivity, so a subscriber that
                // registers in the new activity still receives it.
                EventBus.getDefault().postSticky(event);
                Intent intent=new Intent(context, PersonDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }
    class DarkListViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView nameText;
        TextView signatureText;
        public DarkListViewHolder(View itemView) {
            super(itemView);
            avatarImage=(ImageView)itemView.findViewById(R.id.iv_small);
            nameText=(TextView)itemView.findViewById(R.id.tv_name);
            signatureText=(TextView)itemView.findViewById(R.id.tv_contents);
        }
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return items ==null?0: items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds DarkListViewHolder instances.
        bindItem((DarkListViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent,viewType);
    }
}

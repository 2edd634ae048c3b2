/*
 * Binds FansDataBean records into RecyclerView rows with a name, a signature and an avatar, and
 * opens PersonDetailActivity on a tap. onCreateViewHolder and onBindViewHolder delegate to
 * buildViewHolder, which inflates the attention_item layout, and to bindItem, which fills the
 * views and sets the click handler. The handler passes the user and video ids through a sticky
 * PersonDetailEvent on EventBus, then starts the activity with a plain Intent.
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
import com.prilavan.biaoke.model.FansDataBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class FansAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<FansDataBean> items;
    public FansAdapter(Context context, ArrayList<FansDataBean> items) {
        this.context=context;
        this.items=items;
    }
    public FansViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.attention_item, parent,false);
        return new FansViewHolder(view);
    }
    public void bindItem(FansViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position).getName());
        holder.signatureText.setText(items.get(position).getAutograph());
        // No placeholder is given here, unlike DarkListAdapter.
        Glide.with(context).load(items.get(position).getIcon()).into(holder.avatarImage);
        // The position from bind time is used to look up the record when the row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonDetailEvent event=new PersonDetailEvent();
                event.setUserId(items.get(position).getUser_id());
                event.setVideoId(items.get(position).getVideo_id());
                // Sticky delivery lets the detail screen pick up both ids after it starts, which
                // is why the event is posted before startActivity.
                EventBus.getDefault().postSticky(event);

                context.startActivity(new Intent(context,PersonDetailActivity.class));
            }
        });
    }
    class FansViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView avatarImage;
        TextView signatureText;
        public FansViewHolder(View itemView) {
            super(itemView);
            nameText=(TextView)itemView.findViewById(R.id.tv_name);
            avatarImage=(ImageView)itemView.findViewById(R.id.iv_small);
            signatureText=(TextView) itemView.findViewById(R.id.tv_contents);
        }
    }
    @Override
    public int getItemCount() {
        // Returns zero for a null list, so the adapter can exist before data arrives.
        return items==null?0:items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast relies on onCreateViewHolder producing only FansViewHolder instances.
        bindItem((FansViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return buildViewHolder(parent,viewType);
    }
}

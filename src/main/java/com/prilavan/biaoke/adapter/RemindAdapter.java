/*
 * Fills the rows of a reminder list in which only the avatar varies: each row shows the image
 * resource at its position in images, with fixed name and content text and a toggle. There is no
 * constructor, so context and images must be assigned before the adapter is attached, since
 * buildViewHolder, bindItem and getItemCount read them directly.
 */
package com.prilavan.biaoke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.utils.CircleImageView;

import java.util.List;

public class RemindAdapter extends RecyclerView.Adapter {
    Context context;
    List<Integer> images;
    public RemindViewHolder buildViewHolder(ViewGroup parent, int viewType) {

      View view=LayoutInflater.from(context).inflate(R.layout.activity_remind_item, parent,false);
        return new RemindViewHolder(view);
    }

    public void bindItem(RemindViewHolder holder, final int position) {
        // Name and content come from fixed literals and are the same for every row.
        holder.nameText.setText("小小鹿");
        holder.avatarImage.setImageResource(images.get(position));
        holder.contentText.setText("面对疾风吧！，送你离开千里之外，你是否还在，用一生等待");
    }
    class RemindViewHolder extends RecyclerView.ViewHolder{
        public RemindViewHolder(View itemView) {
            super(itemView);
            // The holder is never reused for other positions, so one row's toggle state cannot
            // show up in another row.
            setIsRecyclable(false);
            nameText=(TextView)itemView.findViewById(R.id.tv_name);
          avatarImage=(CircleImageView)itemView.findViewById(R.id.iv_small);
            contentText=(TextView)itemView.findViewById(R.id.tv_contents);
            remindToggle=(ToggleButton) itemView.findViewById(R.id.swich_remind);
        }
        TextView nameText;
        CircleImageView avatarImage;
        TextView contentText;
        final ToggleButton remindToggle;
    }

    @Override
    public int getItemCount() {
        // The row count is the number of image resources; a null list throws here.
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RemindViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent,viewType);
    }
}

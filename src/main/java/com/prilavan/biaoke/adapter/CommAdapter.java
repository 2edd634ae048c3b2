/*
 * Shows a list of comments in a RecyclerView, each row giving the commenter, the author and the
 * comment text. The framework calls onCreateViewHolder and onBindViewHolder, which only forward to
 * createHolder and bindHolder. Binding also installs click handlers on the two name fields. A
 * click posts a sticky PersonDetailEvent carrying a user id and the comment's video id, then
 * starts PersonDetailActivity. Because the event is sticky, it stays available to a subscriber
 * that registers after the activity starts.
 */
package com.prilavan.biaoke.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.model.Comment;
import com.prilavan.biaoke.utils.UiUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class CommAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared with the caller, not copied; may be null, in which case getItemCount reports zero
     * rows.
     */
    private ArrayList<Comment> comments;
    public CommAdapter(Context context, ArrayList<Comment> comments) {
        this.context=context;
        this.comments=comments;
    }


    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_commenter_nane)
        TextView tvCommenterNane;
        @BindView(R.id.tv_author_name)
        TextView tvAuthorName;
        @BindView(R.id.tv_comments_des)
        TextView tvCommentsDes;
        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps the inflated row in RelativeLayout params with a 10dp margin on each side, converted
     * to pixels by UiUtils.dip2px. These params replace whatever params inflation produced.
     */
    public CommAdapter.MyHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment, parent, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin= UiUtils.dip2px(10);
        layoutParams.rightMargin=UiUtils.dip2px(10);
        view.setLayoutParams(layoutParams);
        return new MyHolder(view);
    }

    /**
     * The listeners capture position as final, so a click reads the comment at the index the row
     * was bound with. The author name opens the author's profile and the commenter name opens the
     * commenter's, each with the same video id.
     */
    public void bindHolder(CommAdapter.MyHolder holder, final int position) {
        holder.tvAuthorName.setText(comments.get(position).getAuthor_name());
        holder.tvCommenterNane.setText(comments.get(position).getName());
        holder.tvCommentsDes.setText(comments.get(position).getContent());
        // Posts the selected user and video, then opens the profile screen
        holder.tvAuthorName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonDetailEvent event=new PersonDetailEvent();
                event.setUserId(comments.get(position).getAuthor_id());
                event.setVideoId(comments.get(position).getVideo_id());
                EventBus.getDefault().postSticky(event);
                context.startActivity(new Intent(context,PersonDetailActivity.class));
            }
        });

        // Same flow as the author click, but with the commenter's user id from getUser_id.
        holder.tvCommenterNane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonDetailEvent event=new PersonDetailEvent();
                event.setUserId(comments.get(position).getUser_id());
                event.setVideoId(comments.get(position).getVideo_id());
                EventBus.getDefault().postSticky(event);
                context.startActivity(new Intent(context,PersonDetailActivity.class));

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, e.g. null gives 0 rows and three comments give 3.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyHolder instances.
        bindHolder((MyHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}

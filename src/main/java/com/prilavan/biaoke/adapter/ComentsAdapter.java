/*
 * Shows comment threads in a RecyclerView, one coments_item row per CommentData. Each row has an
 * optional nested reply list drawn by CommAdapter. Binding a row also builds a bottom PopupWindow
 * with an input box and a send button. Tapping the row's tv_reward text wires send to post a reply
 * and opens the popup. When the server answers with success 200, the adapter asks
 * ComentsMineActivity to reload, refreshes itself and closes the popup.
 */
package com.prilavan.biaoke.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.ComentsMineActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.model.CommentData;
import com.prilavan.biaoke.utils.InputTypeUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ComentsAdapter extends RecyclerView.Adapter<ComentsAdapter.MyHolder>{
    /**
     * Typed as ComentsMineActivity rather than a plain Context, because a successful reply calls
     * its loadComments.
     */
    private ComentsMineActivity activity;
    private List<CommentData> comments;
    private OnCommentActionListener listener;
    /**
     * Shared by all rows and replaced on every bind. The tap handlers read these fields only when
     * they run, so they act on the popup built by the most recent bind.
     */
    View likeView,dialogView;
    PopupWindow popupWindow;
    RelativeLayout parentLayout;
    EditText commentInput;
    Button sendButton;

    public ComentsAdapter(ComentsMineActivity activity,List<CommentData> list,OnCommentActionListener listener){
        this.activity = activity;
        this.comments = list;
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);

    }

    public MyHolder createHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(activity).inflate(R.layout.coments_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        bindHolder(holder,position);
    }
    public void bindHolder(MyHolder holder,int position){
        // position indexes comments directly, so the list must not change size between a notify
        // and this bind.
        final CommentData comment = comments.get(position);
        Glide.with(activity).load(comment.getFirst_icon()).into(holder.ivUser);
        Glide.with(activity).load(comment.getCover()).into(holder.ivBig);
        holder.tvCommenterName.setText(comment.getFirst_name());
        holder.tvDate.setText(comment.getFirst_dt_create());
        holder.tvDes.setText(comment.getFirst_content());
        holder.authorName.setText(comment.getName());
        holder.desContents.setText(comment.getSummary());

        // Replies get their own CommAdapter and a fresh vertical LinearLayoutManager on each bind.
        // With no replies the adapter is cleared, so a recycled row does not keep showing another
        // comment's replies.
        if (comment.getComment_list()!=null&&comment.getComment_list().size()>0){
            CommAdapter adapter = new CommAdapter(activity,comment.getComment_list());
            holder.rvComment.setLayoutManager(new LinearLayoutManager(activity));
            holder.rvComment.setAdapter(adapter);
        } else {
            holder.rvComment.setAdapter(null);
        }

        holder.ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the commenter's user id and the video id, not the row position.
                listener.onUserClick(comment.getUser_id(),comment.getVideo_id());
            }
        });

        holder.contentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContentClick(position);
            }
        });
// 一个自定义的布局；作为显示的内容；
        dialogView = activity.getLayoutInflater().inflate(R.layout.comentdialog, null);

        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup needs a background drawable for outside touches and the back key to dismiss
        // it. setFocusable lets the EditText take input.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);// 设置同意在外点击消失
        // 设置弹出窗体的布局
        popupWindow.setContentView(dialogView);
        // These ids must exist in comentdialog. A missing id gives null, which fails when a
        // listener is set on it.
        parentLayout = (RelativeLayout) dialogView.findViewById(R.id.parent);
        commentInput = (EditText) dialogView.findViewById(R.id.edt);
        sendButton = (Button) dialogView.findViewById(R.id.send);


        holder.tvReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send listener is attached only when tv_reward is tapped, and it is replaced
                // on each tap. Send therefore posts for the most recently tapped row's comment.
                sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The reply carries AppConfig.userId as author_id, the tapped comment's
                        // user and video ids, the text as typed (empty included) and getFirst_id
                        // as replay_id.
                        OkHttpUtils.post("http://203.0.113.10/api/comment_add")
                                .params("author_id", AppConfig.userId).params("user_id", comment.getUser_id())
                                .params("video_id", comment.getVideo_id()).params("content", commentInput.getText().toString())
                                .params("replay_id", comment.getFirst_id()).execute(new StringCallback() {

                            // Called from onResponse. It parses the body as a JSON object and
                            // branches on its success field.
                            public void handleResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // optInt returns 0 when success is missing or not numeric. For
                                    // example, {"success":200} takes the success branch, while
                                    // {"success":"ok"} falls to the failure toast.
                                    if (jsonObject.optInt("success") == 200) {
                                        BaseApplication.showToast("评论成功");
                                        activity.loadComments();
                                        // notifyDataSetChanged rebinds every row, and each rebind
                                        // builds a new popup through bindHolder.
                                        notifyDataSetChanged();
                                        popupWindow.dismiss();

                                    } else {
                                        BaseApplication.showToast("评论失败！");
                                    }

                                } catch (JSONException e) {
                                    // A body that is not a JSON object lands here and gets the
                                    // same failure toast as a non-200 code.
                                    e.printStackTrace();
                                    BaseApplication.showToast("评论失败！");
                                }

                            }

                            @Override
                            public void onResponse(String response) {
                                handleResponse(response);

                            }
                        });
                    }
                });
                likeView = activity.getLayoutInflater().inflate(R.layout.activity_likeclick, null);
                popupWindow.showAtLocation(likeView, Gravity.BOTTOM, 0, 0);
                InputTypeUtils.autoShowOrHideSoftBoard(activity);
            }
        });
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the root view of the popup's content dismisses the popup.
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return comments == null?0:comments.size();
    }
    /**
     * Inner, non-static class, so each holder refers back to its adapter. ButterKnife.bind fills
     * the fields below from the row view.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user)
        ImageView ivUser;
        @BindView(R.id.iv_big)
        ImageView ivBig;
        @BindView(R.id.tv_commenter_name)
        TextView tvCommenterName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_author_name)
        TextView authorName;
        @BindView(R.id.tv_des_content)
        TextView desContents;
        @BindView(R.id.tv_reward)
        TextView tvReward;
        @BindView(R.id.rv_comment)
        RecyclerView rvComment;
        @BindView(R.id.lin_content)
        LinearLayout contentLL;
        public MyHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * onUserClick receives ids taken from the comment, while onContentClick receives the position
     * the row was bound at.
     */
    public interface OnCommentActionListener{

        void onUserClick(String id,String videoid);

        void onContentClick(int position);


    }


}

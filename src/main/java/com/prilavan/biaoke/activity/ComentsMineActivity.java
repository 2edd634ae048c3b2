/*
 * Shows comments addressed to the current user. initData sets the title and posts the user id.
 * Each reply's data becomes the comments list, and a new adapter, layout manager and divider are
 * attached to the RecyclerView at that point, so nothing appears before the first reply. Adapter
 * callbacks either pass a host and video id to the person detail screen, or copy a whole comment
 * row into a sticky video event for the video detail screen.
 */
package com.prilavan.biaoke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.net.client.NetClient;
import com.net.client.callback.ResponseCallback;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.ComentsAdapter;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.event.VideoEvent;
import com.prilavan.biaoke.model.CommentData;
import com.prilavan.biaoke.model.ResultBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论我的
 */
public class ComentsMineActivity extends BaseActivity implements ComentsAdapter.OnCommentActionListener {


    private static final String TAG = ComentsMineActivity.class.getSimpleName();
    @BindView(R.id.rv_coments)
    RecyclerView rvComents;
    @BindView(R.id.activity_coments_mine)
    RelativeLayout activityComentsMine;

    private ComentsAdapter adapter;
    /**
     * Assigned from each reply and null until the first one arrives; onContentClick indexes it by
     * adapter position.
     */
    private ArrayList<CommentData> comments;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_coments_mine, null);//创建视图
    }

    @Override
    public void onUserClick(String hostId, String videoId) {

        PersonDetailEvent event = new PersonDetailEvent();
        event.setHostId(hostId);
        event.setVideoId(videoId);

        EventBus.getDefault().postSticky(event);//传递数据
        startActivity(new Intent(ComentsMineActivity.this, PersonDetailActivity.class));

    }

    @Override
    public void onContentClick(int position) {

        // Every field of the tapped row is copied into the event, which is the only data handed to
        // the next screen since the Intent carries no extras.
        VideoEvent event = new VideoEvent();
        event.setUserId(comments.get(position).getUser_id());
        event.setIcon(comments.get(position).getIcon());
        event.setSummary(comments.get(position).getSummary());
        event.setName(comments.get(position).getName());
        event.setVideoId(comments.get(position).getVideo_id());
        event.setComment(comments.get(position).getComment());
        event.setGood(comments.get(position).getGood());
        event.setDtCreate(comments.get(position).getDt_create());
        event.setCover(comments.get(position).getCover());
        event.setContent(comments.get(position).getContent());
        event.setTitle(comments.get(position).getTitle());

        // Posted sticky before startActivity so the event is still held when the new screen
        // subscribes.
        EventBus.getDefault().postSticky(event);//传递数据
        startActivity(new Intent(ComentsMineActivity.this, VideoDetalActivity.class));
    }

    @Override
    protected void initData() {

        titleView.setText("评论我的");
        loadComments();
    }


    /**
     * Nothing to wire here: all interaction arrives through the adapter's listener callbacks.
     */
    @Override
    protected void initListeners() {


    }

    public void loadComments() {

        NetClient.post("http://203.0.113.10/api/user_comment").addParams("user_id",AppConfig.userId)
                .cast(new ResponseCallback<ResultBean<ArrayList<CommentData>>>() {

                    // The reply's result code is not checked; whatever getData returns becomes the
                    // list, and each call builds a fresh adapter around it.
                    public void onLoaded(ResultBean<ArrayList<CommentData>> bean) {

                        comments = bean.getData();
                        adapter = new ComentsAdapter(ComentsMineActivity.this, comments, ComentsMineActivity.this);
                        rvComents.setLayoutManager(new LinearLayoutManager(ComentsMineActivity.this));
                        rvComents.addItemDecoration(new DividerItemDecoration(ComentsMineActivity.this, DividerItemDecoration.VERTICAL));

                        rvComents.setAdapter(adapter);
                    }

                    @Override
                    public void onResponse(ResultBean<ArrayList<CommentData>> response) {
                        // onResponse is the overridden callback; it only forwards to onLoaded,
                        // which does the work.
                        onLoaded(response);
                    }
                });
    }
}

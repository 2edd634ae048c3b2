/*
 * Shows one video's comments. A sticky VideoEvent supplies the video id, and loadComments posts it
 * and fills the RecyclerView with the list it gets back. EventBus registration happens in initData
 * and unregistration in onDestroy.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.VideoCoListAdapter;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.event.VideoEvent;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.model.VideoCoListDataBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllComentsActivity extends BaseActivity {

    /**
     * Not bound by annotation, so it stays null until initData looks it up, and the callback
     * relies on that having run.
     */
    RecyclerView commentList;
    private String videoId;

    private void loadComments() {
        OkHttpUtils.post("http://203.0.113.10/api/all_comment")
                .params("video_id",videoId)
                .execute(new JsonCallBack<ResultBean<ArrayList<VideoCoListDataBean>>>() {
                    // Each reply installs a new layout manager and an adapter over
                    // resultBean.getData().
                    public void handleResult(ResultBean<ArrayList<VideoCoListDataBean>> resultBean) {
                        commentList.setLayoutManager(new LinearLayoutManager(AllComentsActivity.this));
                        commentList.setAdapter(new VideoCoListAdapter(AllComentsActivity.this, resultBean.getData()));
                    }

                    @Override
                    public void onResponse(ResultBean<ArrayList<VideoCoListDataBean>> resultBean) {
                        handleResult(resultBean);
                    }
                });
    }

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_allcoment,null);
    }

    @Override
    protected void initData() {
        // videoId is set only by onMessageEvent. Keep this call before loadComments, or the request
        // runs without an id.
        EventBus.getDefault().register(this);
        titleView.setText("评论列表");
        commentList= (RecyclerView) findViewById(R.id.rv_all_comment);
        loadComments();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops VideoEvent deliveries to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the event is sticky, the last posted VideoEvent is delivered when this activity
     * registers, even if it was posted earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(VideoEvent event) {
        this.videoId=event.getVideoId();
    }
}

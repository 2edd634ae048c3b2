/*
 * Plays a single video. onCreate binds the views and sets the player up from the intent's url and
 * title. Back first leaves window full screen before closing the screen, and onDestroy releases
 * the player instances.
 */
package com.prilavan.biaoke;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.CustomGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Plays the video of extra "url" with title extra "title".
 */
public class DetailPlayer extends AppCompatActivity {
    @BindView(R.id.post_detail_nested_scroll)
    NestedScrollView postDetailNestedScroll;
    @BindView(R.id.detail_player)
    CustomGSYVideoPlayer detailPlayer;
    @BindView(R.id.activity_detail_player)
    RelativeLayout activityDetailPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_player);
        // Must follow setContentView so the @BindView fields can find their views; before this
        // call detailPlayer is null.
        ButterKnife.bind(this);
        detailPlayer.setUp(getIntent().getStringExtra("url"), true, null, getIntent().getStringExtra("title"));
    }

    @Override
    public void onBackPressed() {
        // True means the back press was used to leave window full screen, so the activity stays
        // open.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the shared players and the preview manager's media player are released here.
        GSYVideoPlayer.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
    }
}

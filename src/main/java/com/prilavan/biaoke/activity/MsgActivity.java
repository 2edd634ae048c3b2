/*
 * Shows the message centre with two entries: rl_top opens the comments screen and rlmid opens the
 * received-likes screen. initData sets the title and starts loadMessageCounts. That method posts
 * AppConfig.userId to the message endpoint and hands the returned comment and good counts to
 * showBadges. showBadges pins two count badges onto the same rl layout at different heights.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jauker.widget.BadgeView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.model.MsgDataBean;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.utils.MyGravityScrollview;

public class MsgActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rlmid)
    RelativeLayout rlmid;
    @BindView(R.id.scrol_msg)
    MyGravityScrollview scrMsg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_into)
    ImageView ivInto;
    @BindView(R.id.iv_love)
    ImageView ivLove;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_msg, null);
    }

    @Override
    protected void initListeners() {
        rlTop.setOnClickListener(this);
        rlmid.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleView.setText("消息");
        loadMessageCounts();
    }

    /**
     * The reply's success code is not consulted; its data is read directly and split into the
     * comment and good counts.
     */
    private void loadMessageCounts() {
        OkHttpUtils.post("http://203.0.113.10/userapi/message")
                .params("userid", AppConfig.userId)
                .execute(new JsonCallBack<ResultBean<MsgDataBean>>() {

                    public void handleResult(ResultBean<MsgDataBean> result) {
                        showBadges(result.getData().getComment(), result.getData().getGood());
                    }

                    @Override
                    public void onResponse(ResultBean<MsgDataBean> response) {
                        handleResult(response);
                    }

                });
    }

    /**
     * The two badges differ only in their text and their second margin argument, 17 versus 68,
     * which places them apart on the one rl layout. New BadgeView instances are created on every
     * call.
     */
    private void showBadges(String commentCount, String likeCount) {

        BadgeView badgeClick = new BadgeView(this);
        badgeClick.setText(commentCount);
        badgeClick.setTargetView(rl);
        badgeClick.setBackground(50, getResources().getColor(R.color.badge_bg));
        badgeClick.setBadgeMargin(0, 17, 28, 0);

        BadgeView badgeMsg = new BadgeView(this);
        badgeMsg.setText(likeCount);
        badgeMsg.setTargetView(rl);
        badgeMsg.setBackground(50, getResources().getColor(R.color.badge_bg));
        badgeMsg.setBadgeMargin(0, 68, 28, 0);
    }

    @Override
    public void onClick(View v) {
        // rlmid leads to the received-likes list in LikeClickActivity and rl_top leads to
        // ComentsMineActivity. Other ids are ignored.
        switch (v.getId()) {
            case R.id.rlmid:
                startActivityTo(LikeClickActivity.class);
                break;
            case R.id.rl_top:
                startActivityTo(ComentsMineActivity.class);
                break;
            default:
                break;
        }
    }
}

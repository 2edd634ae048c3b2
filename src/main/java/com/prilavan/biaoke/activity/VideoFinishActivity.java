/*
 * Shows a finish screen with three formatted text lines and five share buttons, and passes each
 * button press to ShareSDKUtils. createContentView supplies the layout. initData and initListeners
 * then read the bound view fields, so those fields must already be set when either runs. ShareSDK
 * is initialised in initData with this activity as context, ahead of the share calls that onClick
 * makes.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.utils.ShareSDKUtils;

/**
 * desc:分享Activity
 */

public class VideoFinishActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_peek)
    TextView tvPeek;
    @BindView(R.id.tv_benefit)
    TextView tvBenefit;
    @BindView(R.id.ib_pengyou)
    ImageButton ibPengYou;
    @BindView(R.id.ib_qq)
    ImageButton ibQQ;
    @BindView(R.id.ib_wx)
    ImageButton ibWx;
    @BindView(R.id.ib_wb)
    ImageButton ibWb;
    @BindView(R.id.ib_qzone)
    ImageButton ibQzone;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the root of activity_video_finish are
        // not resolved against any parent here.
        return inflater.inflate(R.layout.activity_video_finish, null);
    }

    @Override
    protected void initData() {
        //初始化分享授权
        ShareSDK.initSDK(this, "YOUR_SHARE_APP_KEY");
        // titleLayout is inherited. GONE hides the shared title bar and also frees its space in
        // the layout.
        titleLayout.setVisibility(View.GONE);
        // Each string resource goes through Html.fromHtml, so any markup in it renders as styling
        // rather than as literal tags.
        tvTime.setText(Html.fromHtml(getResources().getString(R.string.time)));
        tvPeek.setText(Html.fromHtml(getResources().getString(R.string.peek)));
        tvBenefit.setText(Html.fromHtml(getResources().getString(R.string.benefit)));
    }

    @Override
    protected void initListeners() {
        ibPengYou.setOnClickListener(this);
        ibQQ.setOnClickListener(this);
        ibWx.setOnClickListener(this);
        ibWb.setOnClickListener(this);
        ibQzone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all five buttons and the view id picks the share call; an id not
        // listed does nothing.
        switch (v.getId()) {
            case R.id.ib_pengyou:
                // ib_pengyou shares a fixed text and link through shareSina, passing this activity
                // as context.
                ShareSDKUtils.shareSina("我是分享文本","http://www.sina.com",this);
                break;
            case R.id.ib_qq:
                // The other four buttons call shareQzone with a fixed title and text, and null for
                // the last two arguments.
                ShareSDKUtils.shareQzone("分享","我是分享文本",null,null);
                break;
            case R.id.ib_wx:
                ShareSDKUtils.shareQzone("分享","我是分享文本",null,null);
                break;
            case R.id.ib_wb:
                ShareSDKUtils.shareQzone("分享","我是分享文本",null,null);
                break;
            case R.id.ib_qzone:
                ShareSDKUtils.shareQzone("分享","我是分享文本",null,null);
                break;

        }
    }
}

/*
 * Shows a screen with two rows: one runs an update check through UpdateManager, the other opens
 * SuggestionActivity. initListeners wires both rows to this activity, and onClick picks the action
 * by view id.
 */
package com.prilavan.biaoke.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.utils.UpdateManager;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.check_version)
    RelativeLayout checkVersion;
    @BindView(R.id.suggest)
    RelativeLayout suggest;

    @SuppressLint("InflateParams")
    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so root attributes that need a parent's
        // LayoutParams are dropped.
        return inflater.inflate(R.layout.layout_about,null);
    }

    @Override
    protected void initData() {
        titleView.setText("关于");
    }

    @Override
    protected void initListeners() {
        checkVersion.setOnClickListener(this);
        suggest.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //检查更新
            case R.id.check_version:
                // A new UpdateManager is built on every tap, given this activity and true, and
                // checkUpdate runs on it at once.
                new UpdateManager(this,true).checkUpdate();
                break;
            //建议反馈
            case R.id.suggest:
                startActivityTo(SuggestionActivity.class);
                break;
            default:
                break;
        }

    }
}

/*
 * Live-ended screen that inflates act_client_live_end and binds a return label and a RecyclerView.
 * It registers no listeners and only sets the title in initData.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;

/**
 * 直播结束
 */
public class ClientLiveEnd extends BaseActivity {
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.rv_end)
    RecyclerView rvEnd;
    @Override
    protected View createContentView(LayoutInflater layoutInflater, Bundle bundle) {
        return layoutInflater.inflate(R.layout.act_client_live_end,null);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        titleView.setText("直播结束");

    }
}

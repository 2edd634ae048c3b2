/*
 * Shows the activity_bingding_zfb layout under a fixed title and hides the inherited add text
 * view. No listeners are registered.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;

public class ZhifuBaoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_bingding_zfb, null);
    }

    @Override
    protected void initData() {
        titleView.setText("绑定");
        // GONE removes addTextView and also its space from the title area.
        addTextView.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {

    }


}

/*
 * Conversation screen that inflates activity_chat as its content and registers no listeners. In
 * initData it hides the rootView it inherits from BaseActivity.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;

/**
 * 会话页面
 */
public class ChatActivity extends BaseActivity{
    @Override
    protected View createContentView(LayoutInflater layoutInflater, Bundle bundle) {
        return layoutInflater.inflate(R.layout.activity_chat, null);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        rootView.setVisibility(View.GONE);
    }
}

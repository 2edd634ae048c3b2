/*
 * Shows the current user's blacklist. initData sets the title, hides the add view and posts
 * AppConfig.userId to the blacklist API. On a response whose success code is 200, the returned
 * DarkListBean list is wrapped in a DarkListAdapter and attached to the RecyclerView with a
 * vertical LinearLayoutManager. Any other code leaves the list empty and shows no message.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.DarkListAdapter;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.model.DarkListBean;
import com.prilavan.biaoke.model.ResultBean;

import java.util.ArrayList;

public class StartedRemindActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.rv_start_remind)
    RecyclerView startremind;
    /**
     * Stays null until a 200 response arrives.
     */
    private DarkListAdapter adapter = null;

    private void loadBlacklist(){
        OkHttpUtils.post("http://203.0.113.10/api/black_list").params("user_id", AppConfig.userId).execute(new JsonCallBack<ResultBean<ArrayList<DarkListBean>>>() {
            public void handleResult(ResultBean<ArrayList<DarkListBean>> response) {
                if (response.getSuccess()==200){
                    adapter = new DarkListAdapter(StartedRemindActivity.this,response.getData());
                    // The layout manager is set together with the adapter, so the RecyclerView
                    // gets nothing until data exists.
                    startremind.setLayoutManager(new LinearLayoutManager(StartedRemindActivity.this));
                    startremind.setAdapter(adapter);
                }
            }

            @Override
            public void onResponse(ResultBean<ArrayList<DarkListBean>> response) {
                // The response arrives already parsed into a ResultBean by the typed
                // callback.
                handleResult(response);
            }
        });
    }

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_stratedremind,null);
    }

    @Override
    protected void initData() {
        titleView.setText("黑名单");
        addTextView.setVisibility(View.GONE);
        loadBlacklist();
    }

    @Override
    protected void initListeners() {
        addTextView.setOnClickListener(this);
    }

    /**
     * Left empty: addTextView, the only view given this listener, is hidden in initData.
     */
    @Override
    public void onClick(View v) {
    }
}

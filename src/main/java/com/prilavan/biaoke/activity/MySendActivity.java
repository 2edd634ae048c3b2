/*
 * Lists the current user's published items in a RecyclerView and lets the search box re-run the
 * same query, filtered by its text. initData loads once with whatever the box holds. The Enter key
 * listener reloads only when the box is non-empty. Each response builds a fresh layout manager and
 * adapter over sendList, the one list kept between calls.
 */
package com.prilavan.biaoke.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.MySendAdapter;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.model.SendDataBean;

import java.util.ArrayList;

public class MySendActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText edtSearch;
    @BindView(R.id.rv_mysend)
    RecyclerView rvMysend;

    /**
     * Holds the latest list from the server. It is null until a 200 response arrives, and both
     * response branches share it so an empty result can clear what was shown.
     */
    ArrayList<SendDataBean> sendList;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_send, null);
    }

    @Override
    protected void initData() {
        titleView.setText("发布");
        // The search box is still empty here, so the first request sends an empty content filter.
        loadPublished();
    }

    @Override
    protected void initListeners() {
        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN keeps one Enter press from reloading twice, since the
                // listener also receives the key-up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (edtSearch.getText().length() > 0) {
                        loadPublished();
                    } else {
                        BaseApplication.showToast("请输入搜索条件");
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default Enter handling.
                return false;
            }
        });
    }

    private void loadPublished() {
        // Sends user_id from AppConfig and the box text as content, and tags the request with this
        // activity.
        OkHttpUtils.post("http://203.0.113.10/api/user_publish").tag(this).params("user_id", AppConfig.userId).params("content",edtSearch.getText().toString()).execute(new JsonCallBack<ResultBean<ArrayList<SendDataBean>>>() {
            @Override
            public void onResponse(ResultBean<ArrayList<SendDataBean>> arrayListResultBean) {
                // Code 200 replaces sendList with the response data. Code 105 empties the old list
                // and shows a toast. Any other code leaves the screen as it was.
                if (arrayListResultBean.getSuccess() == 200) {
                    sendList = arrayListResultBean.getData();
                    rvMysend.setLayoutManager(new LinearLayoutManager(MySendActivity.this));
                    rvMysend.setAdapter(new MySendAdapter(MySendActivity.this, sendList));
                } else if (arrayListResultBean.getSuccess() == 105) {
                    // Clearing in place keeps the same list object. If no 200 response came
                    // before, sendList is still null, and that null is what the new adapter
                    // receives.
                    if(sendList!=null&&sendList.size()>0){
                        sendList.clear();
                    }
                    rvMysend.setLayoutManager(new LinearLayoutManager(MySendActivity.this));
                    rvMysend.setAdapter(new MySendAdapter(MySendActivity.this, sendList));
                    BaseApplication.showToast("没有发布的视频");
                }
            }
        });
    }
}

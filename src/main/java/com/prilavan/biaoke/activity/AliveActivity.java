/*
 * Lists dynamics fetched by POST in a RecyclerView and lets the user search them. initData sets
 * the title and fires one request at once, then wires the title tap and the Enter key. Every reply
 * goes through handleResult, which updates dataList and calls showResults to rebuild the adapter.
 * A tap on the title scrolls back to the top.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import okhttp3.Response;
import okhttp3.Call;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.AliveRvAdapter;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.model.AliveDataBean;
import com.prilavan.biaoke.model.ResultBean;

import java.util.ArrayList;

/**
 * 动态
 */

public class AliveActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_search)
    EditText edtSearch;
    @BindView(R.id.rv_alive)
    RecyclerView rvAlive;

    View rootView2;
    /**
     * Holds the last search result, and is set to null when the server replies with code 105.
     */
    ArrayList<AliveDataBean> dataList;

    /**
     * Search starts only on ACTION_DOWN, so one press of Enter sends one request, not one for down
     * and one for up. The keyboard is hidden first. Empty text gives a toast instead of a request.
     * Returning false leaves the key event to the EditText's own handling.
     */
    private void setupSearchKey() {
        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (edtSearch.getText().length() > 0) {
                        searchDynamics();
                    } else {
                        BaseApplication.showToast("请输入搜索条件");
                    }
                }
                return false;
            }
        });
    }

    /**
     * 搜索动态
     */
    private void searchDynamics() {
        // Sends the user id from AppConfig and the current search text, tagged with this activity.
        OkHttpUtils.post("http://203.0.113.10/api/dynamic")
                .params("user_id", AppConfig.userId)
                .params("content", edtSearch.getText().toString())
                .tag(this)
                .execute(new JsonCallBack<ResultBean<ArrayList<AliveDataBean>>>() {
                    public void handleResult(ResultBean<ArrayList<AliveDataBean>> response) {
                        // Code 200 stores the data. Code 105 sets the list to null and still
                        // redraws, so the earlier result is replaced. Any other code shows only an
                        // error toast and leaves the list as it was.
                        if (response.getSuccess() == 200) {
                            dataList = response.getData();
                            showResults();
                        } else if (response.getSuccess() == 105) {
                            if (response != null) {
                                dataList = null;
                            }
                            showResults();
                            BaseApplication.showToast("没有动态信息！");
                        } else {
                            BaseApplication.showToast("出错啦！");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception error) {
                        super.onError(call, response, error);
                        Toast.makeText(AliveActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ResultBean<ArrayList<AliveDataBean>> response) {
                        // The response arrives already parsed into a ResultBean.
                        handleResult(response);
                    }
                });
    }

    private void showResults() {
        // A new layout manager and adapter are installed on every call, so the list always
        // reflects the current dataList.
        rvAlive.setLayoutManager(new LinearLayoutManager(this));
        rvAlive.setAdapter(new AliveRvAdapter(this, dataList));
    }

    private void setupTitleClick() {
        titleView.setOnClickListener(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        rootView2 = inflater.inflate(R.layout.alive_act, null);
        return rootView2;
    }

    @Override
    protected void initData() {
        titleView.setText("动态");
        // This first search runs before the Enter handler exists, so it skips that handler's
        // empty-text check.
        searchDynamics();
        setupTitleClick();
        setupSearchKey();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_title:
                // Jumps to the first item without animation.
                rvAlive.scrollToPosition(0);
                break;
        }
    }
}

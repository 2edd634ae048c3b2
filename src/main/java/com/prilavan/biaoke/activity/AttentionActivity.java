/*
 * Shows the current user's follow list in a RecyclerView and lets the search box filter it.
 * initData sets the title, wires the title click and performs a first load. After that, each Enter
 * press in the search field reloads the list with the typed text. loadFollowing posts the user id
 * and search text, and its callback replaces the adapter according to the result code. It keeps
 * the last successful list in followList so that a later no-match reply can empty it.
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
import com.prilavan.biaoke.adapter.FansAdapter;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.model.FansDataBean;
import com.prilavan.biaoke.model.ResultBean;

import java.util.ArrayList;

/**
 * 关注页面
 */
public class AttentionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_search)
    EditText edtSearch;
    @BindView(R.id.rv_collect)
    RecyclerView rvAttition;
    /**
     * Holds the list from the last code-200 reply. The 105 branch clears it in place before
     * handing it to a fresh adapter.
     */
    ArrayList<FansDataBean> followList;
    /**
     * Sends whatever the search box holds as "content", so the first load from initData uses the
     * box's text at that moment.
     */
    private void loadFollowing() {
        // The request is tagged with this activity so it can be identified by that tag.
        OkHttpUtils.post("http://203.0.113.1/api/user_follow")
                .tag(this)
                .params("user_id", AppConfig.userId)
                .params("content",edtSearch.getText().toString())
                .execute(new JsonCallBack<ResultBean<ArrayList<FansDataBean>>>() {
            // Code 200 installs the returned list. Code 105 empties the view and shows the
            // no-match toast. Any other code only shows the error toast and leaves the current
            // list on screen.
            public void handleResult(ResultBean<ArrayList<FansDataBean>> result) {
                if (result.getSuccess() == 200){
                    followList = result.getData();
                    // The layout manager is set on every successful reply, just before the new
                    // adapter is attached.
                    rvAttition.setLayoutManager(new LinearLayoutManager(AttentionActivity.this));
                    rvAttition.setAdapter(new FansAdapter(AttentionActivity.this,result.getData()));
                }else if (result.getSuccess() == 105){
                    if (followList != null){
                        followList.clear();
                    }
                    // A new adapter over the cleared list redraws the RecyclerView as empty.
                    rvAttition.setAdapter(new FansAdapter(AttentionActivity.this,followList));
                    BaseApplication.showToast("没有关注的相关用户!");
                }else {
                    BaseApplication.showToast("出错啦！");
                }
            }

            @Override
            public void onResponse(ResultBean<ArrayList<FansDataBean>> response) {
                handleResult(response);
            }
        });
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, Bundle bundle) {
        return layoutInflater.inflate(R.layout.activity_clect, null);
    }

    @Override
    protected void initListeners() {
        edtSearch.setOnKeyListener(new View.OnKeyListener() {// 输入完后按键盘上的搜索键
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers a search, so the matching key-up does not
                // start a second request.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty box shows a prompt toast instead of querying.
                    if (edtSearch.getText().length()>0){
                        loadFollowing();
                    }else {
                        BaseApplication.showToast("请输入搜索条件");
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        titleView.setText("关注");
        initClickListener();
        loadFollowing();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title:
                // Tapping the title jumps the list back to its first item.
                rvAttition.scrollToPosition(0);
                break;
        }
    }
    private void initClickListener(){
        titleView.setOnClickListener(this);
    }
}

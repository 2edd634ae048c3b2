/*
 * Lists the current user's fans with a search box, reusing the collection screen's layout.
 * loadFans posts the user id together with whatever text is in the search box, so the first load
 * from initData sends the box's initial text and later loads send the typed query. Each reply
 * builds a new adapter around the returned list instead of updating an existing one.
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

import butterknife.BindView;

import com.net.client.NetClient;
import com.net.client.callback.ResponseCallback;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.FansAdapter;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.model.FansDataBean;
import com.prilavan.biaoke.model.ResultBean;

import java.util.ArrayList;

public class FansActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText edtSearch;
    /**
     * Bound to the rv_collect id because the inflated layout is the same one CollectActivity uses.
     */
    @BindView(R.id.rv_collect)
    RecyclerView rvFans;
    /**
     * Replaced by each successful reply's list; on code 105 it is cleared instead.
     */
    ArrayList<FansDataBean> fans;
    private FansAdapter adapter = null;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_clect, null);//创建视图
    }

    @Override
    protected void initData() {
        titleView.setText("粉丝");
        loadFans();
    }

    @Override
    protected void initListeners() {

        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // An empty box shows a prompt instead of sending a request; the query itself
                    // is read inside loadFans, not passed in.
                    if (edtSearch.getText().length() > 0) {
                        loadFans();
                    } else {
                        BaseApplication.showToast("请输入搜索条件");
                    }

                }
                // Returning false leaves the key to the EditText's normal handling.
                return false;
            }
        });

    }

    private void loadFans() {

        NetClient.post("http://203.0.113.10/api/follow_user").tag(this).addParams("user_id", AppConfig.userId).addParams("content", edtSearch.getText().toString())
                .cast(new ResponseCallback<ResultBean<ArrayList<FansDataBean>>>() {

                    public void onLoaded(ResultBean<ArrayList<FansDataBean>> bean) {
                        // Code 200 shows the reply's list; 105 clears the old rows and tells the
                        // user there are no fans; other codes change nothing on screen.
                        if (bean.getSuccess() == 200) {
                            fans = bean.getData();
                            rvFans.setLayoutManager(new LinearLayoutManager(FansActivity.this));
                            rvFans.setAdapter(new FansAdapter(FansActivity.this, fans));

                        } else if (bean.getSuccess() == 105) {
                            if (fans != null) {
                                fans.clear();
                            }

                            // Builds the adapter over the just-cleared list so the previous
                            // results disappear.
                            adapter = new FansAdapter(FansActivity.this, fans);
                            rvFans.setLayoutManager(new LinearLayoutManager(FansActivity.this));
                            rvFans.setAdapter(adapter);
                            BaseApplication.showToast("没有粉丝！");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<ArrayList<FansDataBean>> response) {
                        onLoaded(response);
                    }
                });

    }

}

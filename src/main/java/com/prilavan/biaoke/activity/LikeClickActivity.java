/*
 * Shows the likes the current user has received as a vertical list. initData sets the title,
 * builds a detail view and a popup window, and starts loadLikes. loadLikes posts AppConfig.userId
 * to the user_good endpoint and, when the reply carries success code 200, fills rvLike with a
 * LikeClickAdapter over the returned list.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.LikeClickAdapter;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.model.UserGoodBean;

import java.util.ArrayList;

public class LikeClickActivity extends BaseActivity {
    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    /**
     * Created in initData with this activity as its context; nothing in this class shows it or
     * gives it content.
     */
    PopupWindow popupWindow;
    View detailView;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_likeclick, null);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        titleView.setText("收到的点赞");

        // Inflated without a parent, so its root layout parameters are not applied until it is
        // attached somewhere.
        detailView = getLayoutInflater().inflate(R.layout.activity_video_detal, null);

        popupWindow = new PopupWindow(this);

        loadLikes();
    }

    /**
     * The list is filled only when the reply's success code is 200. Any other code leaves rvLike
     * empty and shows no message. Each call builds a new layout manager and adapter, replacing the
     * previous ones.
     */
    public void loadLikes() {
        OkHttpUtils.post("http://203.0.113.10/api/user_good").params("user_id", AppConfig.userId)
                .execute(new JsonCallBack<ResultBean<ArrayList<UserGoodBean>>>() {

            public void handleResult(ResultBean<ArrayList<UserGoodBean>> result) {
                if (result.getSuccess() == 200) {
                    rvLike.setLayoutManager(new LinearLayoutManager(LikeClickActivity.this));
                    rvLike.setAdapter(new LikeClickAdapter(LikeClickActivity.this, result.getData()));
                }
            }

            @Override
            public void onResponse(ResultBean<ArrayList<UserGoodBean>> response) {
                handleResult(response);
            }

        });
    }

}

/*
 * Shows the current user's collected items in a list with a search box. A search posts the user id
 * and the typed text, and the reply replaces the contents of the one list shared with the adapter.
 * initData must run first, because it creates that list and adapter and then loads everything with
 * an empty search text. A tap on a row's large image or small image copies that row's fields into
 * a sticky EventBus event and opens the video detail or person detail screen.
 */
package com.prilavan.biaoke.activity;

import android.content.Intent;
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
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.CollectAdapter;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.event.VideoEvent;
import com.prilavan.biaoke.model.CollectData;
import com.prilavan.biaoke.model.ResultBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the adapter's click listener, so the row positions it reports are indexes into collects.
 */
public class CollectActivity extends BaseActivity implements CollectAdapter.OnItemClickListener {

    private static final String TAG = CollectActivity.class.getSimpleName();

    @BindView(R.id.et_search)
    EditText edtSearch;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;

    /**
     * Created once in initData and never reassigned; searches clear and refill this same object so
     * the adapter built over it stays current.
     */
    private List<CollectData> collects;
    private CollectAdapter adapter = null;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_clect, null);//创建视图
    }

    @Override
    public void onBigImageClick(int position) {

        // Position is an index into collects as it stands now; each field is copied from that one
        // row into the event.
        VideoEvent event = new VideoEvent();
        event.setUserId(collects.get(position).getUser_id());
        event.setIcon(collects.get(position).getIcon());
        event.setSummary(collects.get(position).getSummary());
        event.setName(collects.get(position).getName());
        event.setVideoId(collects.get(position).getVideo_id());
        event.setComment(collects.get(position).getComment());
        event.setGood(collects.get(position).getGood());
        event.setDtCreate(collects.get(position).getDt_create());
        event.setCover(collects.get(position).getCover());
        event.setContent(collects.get(position).getContent());
        event.setTitle(collects.get(position).getTitle());

        // Posted sticky and before startActivity, so the event is still held when the new screen
        // subscribes after it starts.
        EventBus.getDefault().postSticky(event);//传递数据
        startActivity(new Intent(this, VideoDetalActivity.class));
    }

    @Override
    public void onSmallImageClick(int position) {

        PersonDetailEvent event = new PersonDetailEvent();
        event.setHostId(collects.get(position).getHost_id());
        event.setVideoId(collects.get(position).getVideo_id());

        EventBus.getDefault().postSticky(event);//传递数据
        startActivity(new Intent(this, PersonDetailActivity.class));
    }

    @Override
    protected void initData() {
        titleView.setText("收藏");
        collects = new ArrayList<>();
        adapter = new CollectAdapter(this, collects, this);
        rvCollect.setLayoutManager(new LinearLayoutManager(this));
        rvCollect.setAdapter(adapter);

        // An empty content string asks for all collections, bypassing the length check the search
        // box applies.
        searchCollects("");

    }

    @Override
    protected void initListeners() {

        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter runs the search, so one press searches once
                // rather than twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    final String content = edtSearch.getText().toString();
                    if (edtSearch.getText().length() > 0) {

                        searchCollects(content);

                    } else {
                        BaseApplication.showToast("请输入搜索条件");
                    }

                }
                // Returning false lets the EditText go on handling the key as usual.
                return false;
            }
        });
    }

    private void searchCollects(String content) {

        // The query goes out as the content parameter alongside the logged-in user id held in
        // AppConfig.
        NetClient.post("http://203.0.113.10/api/user_collection").addParams("user_id", AppConfig.userId).addParams("content", content)
                .cast(new ResponseCallback<ResultBean<ArrayList<CollectData>>>() {
                    public void onSuccess(ResultBean<ArrayList<CollectData>> bean) {

                        // Code 200 replaces the rows with the reply; 105 empties them and tells
                        // the user nothing matched; any other code leaves the list as it was.
                        if (bean.getSuccess() == 200) {
                            collects.clear();
                            collects.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else if (bean.getSuccess() == 105) {
                            if (collects != null) {
                                collects.clear();
                            }
                            adapter.notifyDataSetChanged();
                            BaseApplication.showToast("没有收藏的相关用户!");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<ArrayList<CollectData>> response) {
                        onSuccess(response);
                    }
                });
    }


}

/*
 * Shows a paged list with pull-to-refresh and load-more, configured by the "page_type" and
 * "sex_type" arguments. onCreateView binds the views and initViews then starts a first refresh.
 * onRefresh resets to page 1 and flags isRefreshing; onLoadMore asks for the next page. Each
 * response goes through showData, which replaces the list on a refresh and appends otherwise.
 * Every request ends in onAfter, which stops the spinner and clears the flag. Tapping an item
 * posts a sticky VideoEvent and opens VideoDetalActivity.
 */
package com.prilavan.biaoke.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import okhttp3.Call;
import okhttp3.Response;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.VideoDetalActivity;
import com.prilavan.biaoke.adapter.HotTestAdapter;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.event.VideoEvent;
import com.prilavan.biaoke.model.HotFraDataBean;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.test.BaseListAdapter;
import com.prilavan.biaoke.test.EmptyLayout;
import com.prilavan.biaoke.test.RecyclerRefreshLayout;
import com.prilavan.biaoke.test.ThreadUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/***
 * hotfragment
 */
public class TestFragment extends Fragment implements View.OnClickListener, RecyclerRefreshLayout.OnRefreshListener, BaseListAdapter.LoadMoreListener {

    /**
     * These three views are assigned by TestFragment_ViewBinding and must exist in fragment_hot.
     */
    @BindView(R.id.refreshLayout)
    RecyclerRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_hot)
    RecyclerView mRecyclerView;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Set in initViews; onRefresh and loadPage assume it already exists.
     */
    private BaseListAdapter adapter;  //当前的列表适配器

    /**
     * True from onRefresh until that request's onAfter. showData reads it to choose
     * clear-and-replace over append.
     */
    private boolean isRefreshing; //是否正在刷新
    /**
     * 请求的页面
     */
    private int page = 1;

    /**
     * Needs a non-null "page_type" argument; both getString(...).equals and get(...).toString()
     * would throw without it. Page type "3" gets a two-column grid; every other type gets a
     * vertical list.
     */
    private void initViews() {

        if(getArguments().getString("page_type").equals("3")){
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        adapter = new HotTestAdapter(getActivity(), 2,getArguments().get("page_type").toString());
        adapter.setFooterState(5, false);
        mRecyclerView.setAdapter(adapter);
        //列表的LoadMoreListener
        adapter.setLoadMoreListener(this);

        //空布局的点击事件
        mErrorLayout.setOnLayoutClickListener(this);
        //下拉RecyclerView的包布局的监听
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        adapter.setFooterState(5,false);
        //设置刷新进度的颜色
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);

        // On the available branch the error layout is set to 2 (loading) and the refresh layout is
        // hidden until data arrives.
        if (isNetworkAvailable()) {
            //有网络为 LOADING状态
            mErrorLayout.setErrorType(2);
            mRefreshLayout.setVisibility(View.GONE);
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        } else {
            mErrorLayout.setErrorType(4);
            mRefreshLayout.setVisibility(View.VISIBLE);
            // post queues the work on the view's message queue, so the spinner is shown and the
            // refresh starts after the current setup returns.
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });
        }
    }

    /**
     * 网络是否可用
     */
    private boolean isNetworkAvailable() {
        // Always returns true, so every caller takes its network-available branch.
        return true;
    }

    /**
     * 请求结束后停止刷新
     */
    private void onLoadFinished() {
        stopRefresh();
    }

    /**
     * Called for every finished request, success or failure, so isRefreshing never stays set past
     * one request.
     */
    private void stopRefresh() {
        mRefreshLayout.complete();
        isRefreshing = false;
    }

    private void showData(ArrayList<HotFraDataBean> dataBeanList) {
        // A refresh clears the old rows before adding page 1, and re-enables load-more.
        if (isRefreshing) {
            adapter.clear();
            adapter.addData(dataBeanList);
            mRefreshLayout.setCanLoadMore(true);
        } else {
            adapter.addData(dataBeanList);
        }

        // A page under 20 items, or a null list, sets footer state 1, the same state used when the
        // server answers 105. A full page of 20 or more sets 8. For example, 7 items gives 1 and
        // 20 gives 8.
        adapter.setFooterState(((dataBeanList == null || dataBeanList.size() < 20) ? 1
                : 8), true);

        //设置空布局
        if (adapter.getData().size() > 0) {
            mErrorLayout.setErrorType(4);
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mErrorLayout.setErrorType(isNetworkAvailable() ? 3 : 4);
        }
    }

    /**
     * The Bundle is stored as-is; it must carry "page_type", and "sex_type" is sent with every
     * request.
     */
    public static TestFragment newInstance(Bundle params) {
        TestFragment fragment = new TestFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent; only onRefresh resets it to 1.
        page++;
        loadPage(page);
    }

    private void loadPage(int pg) {
        String url = "http://203.0.113.10/userapi/biaoke";
        // Query: the page type, the user id, the page number as text, a fixed distance of "1000",
        // the sex type, and the longitude and latitude from AppConfig.
        OkHttpUtils
                .get(url)
                .params("type", getArguments().getString("page_type"))
                .params("userid", AppConfig.userId)
                .params("page", pg + "")
                .params("distance", "1000")
                .params("sex", getArguments().getString("sex_type"))
                .params("lng", AppConfig.longitude)
                .params("lat", AppConfig.latitude)
                .execute(new JsonCallBack<ResultBean<ArrayList<HotFraDataBean>>>() {
                    public void handleResponse(ResultBean<ArrayList<HotFraDataBean>> result) {
                        // 200 hands the list to showData. 105 sets footer state 1 and toasts the
                        // server's message. Other codes change nothing here.
                        if (result.getSuccess()==200) {
                            showData(result.getData());
                        } else if (result.getSuccess() == 105) {
                            //当没有下来加载的数据
                            adapter.setFooterState(1, true);
                            BaseApplication.showToast(result.getMessage());
                        }
                    }

                    public void handleAfter(ResultBean<ArrayList<HotFraDataBean>> result, Call call, Response response, Exception e) {
                        // The parent onAfter runs first, then the refresh state is reset; this
                        // runs after both success and error.
                        super.onAfter(result, call, response, e);
                        onLoadFinished();
                    }

                    @Override
                    public void onAfter(ResultBean<ArrayList<HotFraDataBean>> result, Call call, Response response, Exception e) {
                        // onAfter delegates to handleAfter.
                        handleAfter(result, call, response, e);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Sets error layout 1 (only when the network check passes) and footer
                        // state 7. The refresh itself is stopped later by onAfter.
                        if (isNetworkAvailable())
                            mErrorLayout.setErrorType(1);
                        adapter.setFooterState(7, true);
                    }

                    @Override
                    public void onResponse(ResultBean<ArrayList<HotFraDataBean>> result) {
                        handleResponse(result);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hot, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The flag must be set before the request, so that showData clears the old list when page
        // 1 arrives.
        isRefreshing = true;
        page = 1;
        loadPage(page);
    }

    /**
     * item click 跳转到 detal
     */
    @Override
    public void onItemClick(int position, long id) {
        // The adapter item is cast to HotFraDataBean, so the adapter must hold only that type.
        HotFraDataBean dataBean = (HotFraDataBean) adapter.getItem(position);
        VideoEvent videoEvent = new VideoEvent();
        videoEvent.setUserId(dataBean.getUser_id());
        videoEvent.setIcon(dataBean.getIcon());
        videoEvent.setSummary(dataBean.getSummary());
        videoEvent.setName(dataBean.getName());
        videoEvent.setVideoId(dataBean.getVideo_id());
        videoEvent.setDtCreate(dataBean.getDt_create());
        videoEvent.setCover(dataBean.getCover());
        videoEvent.setContent(dataBean.getContent());
        videoEvent.setTitle(dataBean.getTitle());
        // Posted sticky before the activity starts, so the detail screen still receives it when it
        // registers later.
        EventBus.getDefault().postSticky(videoEvent);
        startActivity(new Intent(getActivity(), VideoDetalActivity.class));
    }

    /**
     * 重新刷新数据
     */
    @Override
    public void onClick(View v) {
        // The error layout's retry click shows the loading state and repeats a full refresh from
        // page 1.
        mErrorLayout.setErrorType(2);
        onRefresh();
    }
}

/*
 * Shows one user's videos in a two-column grid. onCreateView binds the RecyclerView and registers
 * with EventBus. A sticky PersonDetailEvent carrying a user id then triggers a request for that
 * user's first page of videos. A successful response installs the grid layout and a VideoAdapter.
 * Registration in onCreateView is paired with unregistration in onDestroyView, so each view
 * lifetime receives events once.
 */
package com.prilavan.biaoke.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.VideoAdapter;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.model.VideoDataBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * user页 video fragment
 */
public class PerVideoFragment extends Fragment {
    /**
     * Filled by PerVideoFragment_ViewBinding when ButterKnife.bind runs, and cleared when it is
     * unbound.
     */
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PerVideoFragment.
     */
    public static PerVideoFragment newInstance() {
        Bundle args = new Bundle();
        PerVideoFragment fragment = new PerVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always asks for page "1"; there is no paging. The request is tagged with this fragment.
     */
    private void loadVideos(String user_id) {
        String url = "http://203.0.113.10/userapi/uservideo";
        OkHttpUtils.get(url)
                .params("userid", user_id)
                .params("page", "1")
                .tag(this)
                .execute(new JsonCallBack<ResultBean<ArrayList<VideoDataBean>>>() {
                    public void handleResponse(ResultBean<ArrayList<VideoDataBean>> result) {
                        // Only success code 200 updates the list; other codes leave the view
                        // unchanged.
                        if (result.getSuccess() == 200) {
                            // The layout manager and a new adapter are set on every successful
                            // response, replacing any earlier list.
                            rvVideo.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            VideoAdapter adapter = new VideoAdapter(getActivity(), result.getData());
                            rvVideo.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<ArrayList<VideoDataBean>> result) {
                        // onResponse delegates to handleResponse.
                        handleResponse(result);
                    }

                });
    }

    public PerVideoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_per_video, container, false);
        // Binding must happen before register: a sticky event can be delivered during register and
        // lead to rvVideo being used.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onCreateView. EventBus rejects registering an
        // already registered subscriber, so a recreated view would otherwise fail.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery means the latest PersonDetailEvent posted before this fragment registered
     * still arrives, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(PersonDetailEvent event) {
        String user_id = event.getUserId();
        loadVideos(user_id);
    }
}

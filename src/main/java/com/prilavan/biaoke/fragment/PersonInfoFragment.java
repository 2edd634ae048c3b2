/*
 * Shows a user's basic profile fields. onCreateView inflates the layout, registers with EventBus
 * and caches the TextViews. A sticky PersonDetailEvent supplies the user id. loadInfo requests
 * that user's profile and, on code 200, bindData copies each non-null field into its TextView. The
 * subscription lives from onCreateView to onDestroyView.
 */
package com.prilavan.biaoke.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.model.PersonInfoBean;
import com.prilavan.biaoke.model.ResultBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoFragment extends Fragment {
    /**
     * Set in onCreateView; findViews reads from it, so it must be inflated first.
     */
    View rootView;
    TextView tvAge;
    TextView tvSex;
    TextView tvBirthday;
    TextView tvMajor;
    TextView tvConstellation;
    TextView tvMarry;
    TextView tvAddress;


    //基本信息
    private void findViews() {
        //基本信息
        tvAge = ((TextView)rootView.findViewById(R.id.tv_age));
        // Each lookup must match an id in fragment_per_info; a missing id leaves the field null
        // and bindData would fail on it.
        tvSex = ((TextView) rootView.findViewById(R.id.sex));
        tvBirthday = ((TextView) rootView.findViewById(R.id.birthday));
        tvMarry = ((TextView) rootView.findViewById(R.id.marry));
        tvMajor = ((TextView) rootView.findViewById(R.id.major));
        tvConstellation = ((TextView) rootView.findViewById(R.id.xingzuo));
        tvMarry = ((TextView) rootView.findViewById(R.id.marry));
        tvAddress = ((TextView) rootView.findViewById(R.id.address));

    }

    public static PersonInfoFragment newInstance() {
        Bundle args = new Bundle();
        PersonInfoFragment fragment = new PersonInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assumes result.getData() is non-null. Each field is written only when non-null, so missing
     * values keep the layout's default text.
     */
    private void bindData(ResultBean<PersonInfoBean> result) {

        //基本信息
        if (result.getData().getSex()!=null) {
            // The sex code maps "0" to 保密, "1" to 女 and "2" to 男. Any other value leaves tvSex
            // unchanged. For example, "2" sets 男.
            if (result.getData().getSex().equals("0")) {
                tvSex.setText("保密");
            }
            if (result.getData().getSex().equals("1")) {
                tvSex.setText("女");
            }
            if (result.getData().getSex().equals("2")) {
                tvSex.setText("男");
            }
        }
        // The vocation is shown in tvMajor, and the feeling status in tvMarry.
        if (result.getData().getVocation()!=null) {
            tvMajor.setText(result.getData().getVocation());
        }
        if (result.getData().getFeelstatus()!=null) {
            tvMarry.setText(result.getData().getFeelstatus());
        }
        if (result.getData().getBirthday()!=null) {
            tvBirthday.setText(result.getData().getBirthday());
        }
        if (result.getData().getAge()!=null) {
            tvAge.setText(result.getData().getAge());
        }
        if (result.getData().getAddress()!=null) {
            tvAddress.setText(result.getData().getAddress());
        }
        if (result.getData().getConstellation()!=null) {
            tvConstellation.setText(result.getData().getConstellation());
        }

    }

    private void loadInfo(String userid) {

        String url = "http://203.0.113.10/userapi/personal";
        // The request is tagged with this fragment and passes the user id as "userid".
        OkHttpUtils.get(url) .tag(this).params("userid", userid).execute(new JsonCallBack<ResultBean<PersonInfoBean>>() {
            @Override
            public void onResponse(ResultBean<PersonInfoBean> result) {

                // Only code 200 is bound; any other code is dropped silently.
                if (result.getSuccess() == 200) {
                    bindData(result);
                }

            }
        });

    }



    public PersonInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_per_info, container, false);
        // A sticky event may be delivered during register, before findViews. That event only
        // starts a request, and the TextViews are touched later in its callback.
        EventBus.getDefault().register(this);
        findViews();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(PersonDetailEvent event) {

        // The same sticky event is also consumed by PerVideoFragment, so both tabs load the same
        // user.
        String userid = event.getUserId();
        loadInfo(userid);

    }
}

/*
 * Shows a user's profile header above two tabs, and for other users adds a follow button and an
 * overflow menu. The host and video ids arrive through a sticky EventBus event after initData
 * registers. onMessageEvent then picks own-profile mode (edit label, no follow button) or
 * other-user mode, and starts the profile and follow-state requests. followed and blocked drive
 * the follow icon and the menu label. Tab text colours are switched by a selection listener on the
 * custom tab views that setupTabs installs.
 */
package com.prilavan.biaoke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;
import com.lzy.okhttputils.callback.StringCallback;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.FragmentListAdapter;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.fragment.PerVideoFragment;
import com.prilavan.biaoke.fragment.PersonInfoFragment;
import com.prilavan.biaoke.model.PersonInfoBean;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.model.VideoCoListDataBean;
import com.prilavan.biaoke.utils.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so every instance of this screen shares one value. It is set by the loadFollowState
     * and toggleFollow responses, and onClick reads it to choose which follow value to send.
     */
    private static boolean followed = false;
    /**
     * Per-instance menu toggle, changed only by the popup's own click handler; no request is sent.
     */
    private boolean blocked = false;
    @BindView(R.id.per_pic)
    CircleImageView perPic;
    @BindView(R.id.per_name)
    TextView perName;
    @BindView(R.id.tev_des)
    TextView tevDes;
    @BindView(R.id.tv_fansnum)
    TextView tvFansnum;
    @BindView(R.id.tv_aimnum)
    TextView tvAimnum;
    @BindView(R.id.tv_sendnum)
    TextView tvSendnum;
    @BindView(R.id.iv_aim)
    ImageView ivAim;
    @BindView(R.id.tabs)
    TabLayout tabPer;
    @BindView(R.id.viewpager)
    ViewPager vpPer;
    @BindView(R.id.iv_guss)
    ImageView ivGuss;
    @BindView(R.id.view_guss)
    View viewGuss;
    /**
     * Loaded in initListeners; createTabView reads indexes 0 and 1, so the array needs at least
     * two entries.
     */
    private String[] tabNames;
    List<Fragment> fragments;
    FragmentManager fragmentManager;
    TextView blockText;
    PopupWindow popupWindow;
    /**
     * Set only by onMessageEvent. The follow request and the report screen read it, so both depend
     * on the event having arrived.
     */
    private String hostId;
    private String videoId;

    /**
     * Needs a tab whose custom view contains tv_hot, so it only works once setupTabs has run.
     */
    private void setTabTextColor(TabLayout.Tab tab, int color) {
        /*用id查找控件*/
        TextView tv_hot = (TextView) tab.getCustomView().findViewById(R.id.tv_hot);
        tv_hot.setTextColor(color);
    }

    private void showPersonInfo(ResultBean<PersonInfoBean> personInfoBeanResultBean) {
        // Icon and name are checked separately; the description and the three counters are filled
        // only when a name is present.
        if (personInfoBeanResultBean.getData().getIcon() != null) {
            Glide.with(this).load(personInfoBeanResultBean.getData().getIcon()).into(perPic);
        }
        if (personInfoBeanResultBean.getData().getName() != null) {
            perName.setText(personInfoBeanResultBean.getData().getName());
            tevDes.setText(personInfoBeanResultBean.getData().getAutograph());
            tvAimnum.setText(personInfoBeanResultBean.getData().getUser_follow());
            tvFansnum.setText(personInfoBeanResultBean.getData().getFollow());
            tvSendnum.setText(personInfoBeanResultBean.getData().getPublish());
        }
    }

    private void loadFollowState(String host, String videoId) {
        // Only the top-level follow field of this response is used: "1" sets followed and the
        // aimed icon, any other value clears them. Nothing changes when data is null.
        OkHttpUtils.post("http://203.0.113.10/api/comment_list").params("video_id", videoId).params("user_id", AppConfig.userId).params("host_id", host).execute(new JsonCallBack<ResultBean<ArrayList<VideoCoListDataBean>>>() {
            @Override
            public void onResponse(ResultBean<ArrayList<VideoCoListDataBean>> arrayListResultBean) {
                if (arrayListResultBean.getData() != null) {
                    if (arrayListResultBean.getFollow().equals("1")) {
                        followed = true;
                        ivAim.setBackgroundResource(R.mipmap.aimed);
                    } else {
                        followed = false;
                        ivAim.setBackgroundResource(R.mipmap.add_aim);
                    }
                }
            }
        });
    }

    private void loadPersonInfo(String userId) {
        // Only code 200 updates the header; other codes leave it as it was.
        OkHttpUtils.post("http://203.0.113.10/userapi/personal").tag(this).params("userid", userId).execute(new JsonCallBack<ResultBean<PersonInfoBean>>() {
            @Override
            public void onResponse(ResultBean<PersonInfoBean> personInfoBeanResultBean) {
                if (personInfoBeanResultBean.getSuccess() == 200) {
                    showPersonInfo(personInfoBeanResultBean);
                }
            }
        });
    }

    private View createTabView(int index) {
        // Each tab view starts grey; the selection listener, or the explicit call at the end of
        // initListeners, turns the selected one dark.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_content, null);
        TextView tv_hot = (TextView) tabView.findViewById(R.id.tv_hot);
        tv_hot.setTextColor(this.getResources().getColor(R.color.tab_text_gray));
        tv_hot.setText(tabNames[index]);
        return tabView;
    }

    private void toggleFollow(final String followValue) {
        // onClick sends "1" when not followed and "2" when followed. The icon and followed change
        // only after a 200 reply, and the server's message is shown as a toast.
        OkHttpUtils.post("http://203.0.113.10/api/follow").params("user_id", AppConfig.userId).params("host_id", hostId).params("follow", followValue).execute(new StringCallback() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.has("success") && object.getInt("success") == 200) {
                        if (followValue.equals("1")) {
                            ivAim.setBackgroundResource(R.mipmap.aimed);
                            followed = true;
                            BaseApplication.showToast(object.getString("message"));
                        } else if (followValue.equals("2")) {
                            ivAim.setBackgroundResource(R.mipmap.add_aim);
                            followed = false;
                            BaseApplication.showToast(object.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    // Unparseable replies are printed and ignored, leaving the icon and flag
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupTabs() {
        // Must run after setupWithViewPager, which creates the tabs from the adapter's two pages;
        // otherwise getTabAt returns nothing to customise.
        tabPer.getTabAt(0).setCustomView(createTabView(0));
        tabPer.getTabAt(1).setCustomView(createTabView(1));
    }

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_test, null);
    }

    @Override
    protected void initData() {
        // A sticky PersonDetailEvent that was already posted is delivered on registration, so
        // onMessageEvent can run as soon as this call is made.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListeners() {
        addTextView.setOnClickListener(this);
        tabNames = tabPer.getResources().getStringArray(R.array.person_detail_tab_names);
        fragments = new ArrayList<>();
        fragments.add(PersonInfoFragment.newInstance());
        fragments.add(PerVideoFragment.newInstance());
        fragmentManager = getSupportFragmentManager();
        // The order matters: fragments, then adapter, then setupWithViewPager, then the listener
        // and custom views, because each step relies on the one before.
        vpPer.setAdapter(new FragmentListAdapter(fragmentManager, (ArrayList<Fragment>) fragments));
        tabPer.setupWithViewPager(vpPer);

        tabPer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTextColor(tab, getResources().getColor(R.color.tab_text_dark));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextColor(tab, getResources().getColor(R.color.tab_text_gray));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        setupTabs();
        // Tab 0 was already selected before the listener was added, so onTabSelected never fired
        // for it and its dark colour is set by hand.
        setTabTextColor(tabPer.getTabAt(0), this.getResources().getColor(R.color.tab_text_dark));
    }

    /**
     * Builds a fresh popup on every open, anchored below spinnerView with offsets 15 and 10. The
     * block label is chosen from blocked each time. The popup is created focusable, so it takes
     * focus while shown.
     */
    public void showMoreMenu() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.dark_list_popitem, null);
        //找到两个线性布局
        LinearLayout shouc = (LinearLayout) popupView.findViewById(R.id.lin_shouc);
        LinearLayout pingbi = (LinearLayout) popupView.findViewById(R.id.lin_pingbi);

        //创建popupwindow
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //找到id 方便修改字
        blockText = (TextView) popupView.findViewById(R.id.tv_pingbi);
        //根据boolean值的改变 改变字体内容
        if (blocked) {
            blockText.setText("已屏蔽");
        } else {
            blockText.setText("取消屏蔽");
        }

        // The report entry opens ReportActivity with hostId under "hostid" and leaves the popup
        // open.
        popupView.findViewById(R.id.linJubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonDetailActivity.this, ReportActivity.class);
                intent.putExtra("hostid", hostId);
                startActivity(intent);
            }
        });

        //设置popupwindow的状态
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                //这里如果返回true的话，touch事件将被拦截 拦截后 PoppWindow的OnTouchListener不被调用 这样点击事件就不会起作用
            }
        });
        //设置popupwindow的背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.popbg));

        //第一个参数是锚点控件，第二、三个参数是x、y方向的偏移
        popupWindow.showAsDropDown(spinnerView, 15, 10);

        //pingbi的点击事件
        pingbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch flips blocked, updates the label, shows a toast and dismisses the
                // popup; nothing is sent to a server.
                if (blocked) {
                    //修改字 toast提示 消除popupWindow
                    blockText.setText("取消屏蔽");
                    Toast.makeText(PersonDetailActivity.this, "已取消屏蔽", Toast.LENGTH_SHORT).show();
                    popupWindow.dismiss();
                    blocked = false;
                } else {
                    blockText.setText("已屏蔽");
                    Toast.makeText(PersonDetailActivity.this, "已屏蔽", Toast.LENGTH_SHORT).show();
                    popupWindow.dismiss();
                    blocked = true;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_add is made visible only on one's own profile in onMessageEvent; tapping it opens
            // the information editor and closes this screen.
            case R.id.tv_add:
                Intent intent = new Intent(this, MyInformationActivity.class);
                startActivity(intent);
                finish();
                break;

            // spinnerView and ivAim get this listener only in other-user mode.
            case R.id.spinner:
                showMoreMenu();
                break;

            case R.id.iv_aim:
                if (followed) {
                    toggleFollow("2");
                } else {
                    toggleFollow("1");
                }
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the bus stops holding this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    //方法名可以随便取
    //但是必须要加上 @Subscribe 注解
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true) //这里使用.MAIN
    public void onMessageEvent(PersonDetailEvent result) {
        // hostId must be non-null, because the next line calls equals on it.
        this.hostId = result.getHostId();
        this.videoId = result.getVideoId();
        // Own profile shows the edit label, hides the follow button and loads only the profile.
        // Another user's profile shows the menu and follow button, and also loads the follow
        // state.
        if (hostId.equals(AppConfig.userId)) {
            addTextView.setVisibility(View.VISIBLE);
            addTextView.setText("编辑");
            ivAim.setVisibility(View.GONE);
            loadPersonInfo(hostId);
        } else {
            spinnerView.setVisibility(View.VISIBLE);
            spinnerView.setOnClickListener(this);
            ivAim.setVisibility(View.VISIBLE);
            ivAim.setOnClickListener(this);
            loadPersonInfo(hostId);
            loadFollowState(hostId, videoId);
        }
        // The title is hidden in both modes.
        titleView.setVisibility(View.GONE);
    }

}

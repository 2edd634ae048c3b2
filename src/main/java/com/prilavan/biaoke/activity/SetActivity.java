/*
 * Settings screen that shows the app's cache size and a switch for the follow setting held on the
 * server. It also has entries for clearing the cache, an about page and logging out. initData
 * fills the cache label and fetches the current follow status into followStatus. A tap on the
 * switch reads that field to pick the opposite value and sends it through updateFollow, which
 * writes the field back only on success. Clearing the cache and logging out each run from the
 * confirm button of their own dialog.
 */
package com.prilavan.biaoke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.model.PersonInfoBean;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.ui.ClearCacheDialog;
import com.prilavan.biaoke.ui.ExitConfirmDialog;
import com.prilavan.biaoke.utils.DataCleanManager;

public class SetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.swich_aim)
    ToggleButton swichAim;
    @BindView(R.id.swich_video)
    ToggleButton swichVideo;
    @BindView(R.id.clear_contents)
    RelativeLayout clearContents;
    @BindView(R.id.about_bioake)
    RelativeLayout aboutBioake;
    @BindView(R.id.exit)
    RelativeLayout exit;
    @BindView(R.id.tv_kb)
    TextView tvKb;


    /**
     * Holds the server's follow status as text: "1" means off and "2" means on. It stays null
     * until loadFollowStatus succeeds.
     */
    String followStatus;


    /**
     * followStatus changes only on success code 200 and only for "1" or "2". The ToggleButton's
     * own checked state flips on tap and is set back from followStatus when the request ends.
     */
    private void updateFollow(final String status) {
        OkHttpUtils.post("http://203.0.113.10/api/follow_open")
                .params("user_id", AppConfig.userId)
                .params("follow_status", status)
                .tag(this)
                .execute(new JsonCallBack<ResultBean>() {

                    @Override
                    public void onResponse(ResultBean response) {
                        if (response.getSuccess() == 200) {
                            if (status.equals("1")) {
                                BaseApplication.showToast("已关闭！");
                                followStatus = "1";
                            } else if (status.equals("2")) {
                                BaseApplication.showToast("已开启！");
                                followStatus = "2";
                            }
                        }

                    }

                    @Override
                    public void onAfter(ResultBean response, Call call, Response r, Exception e) {
                        // Runs once the request is over, whether or not it succeeded, and resyncs
                        // the switch with followStatus. For example, with followStatus "2" a tap
                        // unchecks the switch and sends "1"; on 200 it stays unchecked, otherwise
                        // it is checked again.
                        swichAim.setChecked("2".equals(followStatus));
                    }
                });
    }

    private void loadFollowStatus() {
        OkHttpUtils.post("http://203.0.113.10/userapi/personal")
                .tag(this)
                .params("userid", AppConfig.userId)
                .execute(new JsonCallBack<ResultBean<PersonInfoBean>>() {
                    @Override
                    public void onResponse(ResultBean<PersonInfoBean> result) {
                        if (result.getSuccess() == 200) {
                            // Any status other than "1" or "2" leaves the switch as it is.
                            followStatus = result.getData().getFollow_status();
                            if (followStatus.equals("1")) {
                                swichAim.setChecked(false);
                                Log.d("--follow", followStatus);
                            } else if (followStatus.equals("2")) {
                                swichAim.setChecked(true);
                                Log.d("--follow", followStatus);
                            }

                        } else {
                            BaseApplication.showToast("出错啦！");
                        }
                    }
                });
    }

    private void clearCache() {
        new ClearCacheDialog(this) {
            @Override
            public void onConfirm() {
                // The size label is reread after clearing. If reading it throws, the error is only
                // logged and the old label stays.
                DataCleanManager.clearAllCache(SetActivity.this);
                try {
                    tvKb.setText(DataCleanManager.getTotalCacheSize
                            (SetActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.show();
    }

    private void logout() {
        new ExitConfirmDialog(this) {
            @Override
            public void onConfirm() {
                OkHttpUtils.post("http://203.0.113.10/api/exit")
                        .params("user_id", AppConfig.userId)
                        .execute(new JsonCallBack<ResultBean>() {
                            @Override
                            public void onResponse(ResultBean response) {
                                if (response.getSuccess() == 200) {
                                    // On success the saved login data is wiped with a blocking
                                    // commit and the in-memory login state is reset before
                                    // LoginActivity starts. The new-task and clear-task flags drop
                                    // every activity in the task, so back cannot return to
                                    // signed-in screens.
                                    getSharedPreferences("savelogininformation",Context.MODE_PRIVATE).edit().clear().commit();
                                    AppConfig.userId="0";
                                    AppConfig.loginStatus = 0;
                                    Intent it = new Intent(SetActivity.this, LoginActivity.class);
                                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(it);
                                } else {
                                    BaseApplication.showToast("出错了");
                                }

                            }
                        });
            }
        }.show();
    }


    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_set, null);
    }


    @Override
    protected void initData() {
        titleView.setText("设置");
        try {
            tvKb.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Until this request returns 200, followStatus is null and taps on the switch send
        // nothing.
        loadFollowStatus();
    }

    @Override
    protected void initListeners() {
        swichAim.setOnClickListener(this);
        swichVideo.setOnClickListener(this);
        clearContents.setOnClickListener(this);
        aboutBioake.setOnClickListener(this);
        exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.swich_aim:
                // The value sent is the opposite of the last known status; the ToggleButton has
                // already flipped itself by the time this runs.
                if ("2".equals(followStatus)) {
                    updateFollow("1");
                } else if ("1".equals(followStatus)) {
                    updateFollow("2");
                }
                break;
            case R.id.clear_contents:
                clearCache();
                break;
            case R.id.atition:
                BaseApplication.showToast("敬请期待！");
                break;
            case R.id.about_bioake:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.exit:
                logout();
                break;
        }
    }

}

/*
 * Logs a user in by phone-number account and password. initData prepares the screen, input filters
 * and ShareSDK. A click on the login button runs login: it validates the input, posts it together
 * with the stored JPush id, and on a 200 reply saveLoginInfo writes the user to SharedPreferences
 * and AppConfig. The user is then routed to MyInformationActivity or MainActivity. After a login
 * is saved, handler and aliasCallback together register the user id as the JPush alias, retrying
 * on one failure code.
 */
package com.prilavan.biaoke.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.ShareSDK;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.MainActivity;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.model.LogInDataBean;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.ui.LoadingDialog;
import com.prilavan.biaoke.utils.IllegalStringFilter;

import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.edt_acount)
    EditText edtAcount;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_wxshare)
    ImageView ivWxshare;
    @BindView(R.id.iv_qqshare)
    ImageView ivQqshare;
    @BindView(R.id.iv_blog)
    ImageView ivBlog;
    /**
     * Built lazily in initData and reused, so each filter array is created only once per activity
     * instance.
     */
    private InputFilter[] accountFilters;
    private InputFilter[] pwdFilters;
    /**
     * Starts false to match the masked password; togglePasswordVisibility flips it and picks the
     * icon and transformation from its new value.
     */
    private boolean pwdVisible = false;
    private String account = "";
    private String password = "";
    /**
     * Only result code 6002 leads to another attempt, through a delayed message 1001 carrying the
     * same alias. Every other code, success included, ends the retry loop.
     */
    private final TagAliasCallback
            aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 6002:
                    // retry setting the alias after 60 seconds
                    handler.sendMessageDelayed(
                            handler.obtainMessage(1001, alias), 1000 * 60);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Created while the activity is constructed, so its messages are handled on the thread that
     * built the activity. Message 1001 must carry the alias String in obj, because it is cast to
     * String and passed to JPushInterface with aliasCallback. That callback can post 1001 again,
     * which forms the retry loop.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, aliasCallback);
                    break;

                default:
                    Log.i("-----7", "Unhandled msg - " + msg.what);
                    break;
            }
        }
    };

    /**
     * Requires result.getData() to be non-null; handleResult checks this before it calls here. The
     * account is saved from the raw edit text, so spaces trimmed in login are kept here. commit
     * writes synchronously before AppConfig is updated. The final message starts the JPush alias
     * registration with the new user id.
     */
    private void saveLoginInfo(ResultBean<LogInDataBean> result) {
        SharedPreferences preferences = getSharedPreferences("savelogininformation", Context.MODE_PRIVATE);
        preferences.edit()
                .putInt("success", result.getSuccess())
                .putString("icon", result.getData().getIcon())
                .putString("name", result.getData().getName())
                .putString("uid", result.getData().getUser_id())
                .putString("account", edtAcount.getText().toString())
                .commit();

        AppConfig.loginStatus = result.getSuccess();
        AppConfig.account = edtAcount.getText().toString();
        AppConfig.userName = result.getData().getName();
        AppConfig.userId = result.getData().getUser_id();
        AppConfig.userIcon = result.getData().getIcon();
        handler.sendMessage(handler.obtainMessage(1001, AppConfig.userId));
    }

    /**
     * Checks run in a fixed order, and only the first failing check shows a toast. For example,
     * account "1380013800" has 10 characters, so the phone-length toast appears and the password
     * is never examined. With an 11-character account, password "  abc  " trims to length 3 and
     * shows the password-length toast. Any trimmed length from 6 to 15 passes.
     */
    private boolean validateInput(String account, String password) {
        boolean result = false;
        if (null != account && account.length() > 0) {
            if (account.length() == 11) {
                // 验证密码
                if (null != password && password.trim().length() > 0) {
                    if (password.trim().length() >= 6 && password.trim().length() <= 15) {
                        result = true;
                    } else {
                        BaseApplication.showToast("密码长度有误!");
                    }
                } else {
                    BaseApplication.showToast("密码不能为空");
                }
            } else {
                BaseApplication.showToast("电话号码长度有误!");
            }
        } else {
            BaseApplication.showToast("帐号不能为空");
        }
        return result;

    }

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_login, null);
    }

    @Override
    protected void initListeners() {
        tvForgetpwd.setOnClickListener(this);
        ivEye.setOnClickListener(this);
        addTextView.setOnClickListener(this);
        ivWxshare.setOnClickListener(this);
        ivQqshare.setOnClickListener(this);
        ivBlog.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Falls back to an empty string when no id was stored, and that value is still sent as the
        // jpush parameter at login.
        SharedPreferences preferences = getSharedPreferences("share_preference_jpush", Context.MODE_PRIVATE);
        AppConfig.jpushId = preferences.getString("jpush", "");
        // Paired with ShareSDK.stopSDK in onDestroy.
        ShareSDK.initSDK(this, "YOUR_APP_KEY");
        backView.setVisibility(View.GONE);
        addTextView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);
        if (null == accountFilters) {
            // The two filter sets share the special-character and emoji filters and differ only in
            // their last, length filter.
            accountFilters = new InputFilter[]{
                    IllegalStringFilter.specialFilter,
                    IllegalStringFilter.emojiFilter,
                    IllegalStringFilter.length11Filter,
            };
        }
        if (null == pwdFilters) {
            pwdFilters = new InputFilter[]{
                    IllegalStringFilter.specialFilter,
                    IllegalStringFilter.emojiFilter,
                    IllegalStringFilter.length15Filter,
            };
        }
        edtAcount.setFilters(accountFilters);
        edtPwd.setFilters(pwdFilters);
        // Prefills the account last saved into AppConfig by saveLoginInfo.
        edtAcount.setText(AppConfig.account);

    }

    /**
     * Both fields are trimmed before validation and before sending. The request is tagged with
     * this activity, and the progress dialog shown before it is closed in onAfter whatever the
     * outcome.
     */
    private void login() {
        account = edtAcount.getText().toString().trim();
        password = edtPwd.getText().toString().trim();
        if (validateInput(account, password)) {
            showProgressDialogById(R.string.progress_login);
            OkHttpUtils.post("https://203.0.113.10/api/login")
                    .tag(this)
                    .params("account", account)
                    .params("password", password)
                    .params("jpush", AppConfig.jpushId)
                    .execute(new JsonCallBack<ResultBean<LogInDataBean>>() {

                        public void handleResult(final ResultBean<LogInDataBean> result) {
                            // A 200 reply with null data does nothing here; the dialog still
                            // closes in onAfter. Any other code shows the server's message as a
                            // toast.
                            if (result.getSuccess() == 200) {
                                if (null != result.getData()) {
                                    // land "1" waits for a LoadingDialog to finish before saving
                                    // and navigating, while land "2" does both at once. Any other
                                    // land value saves nothing and stays on this screen.
                                    if (result.getData().getLand().equals("1")) {
                                        new LoadingDialog(LoginActivity.this) {

                                            @Override
                                            public void onFinish() {
                                                saveLoginInfo(result);
                                                // An empty name or sex sends the user to
                                                // MyInformationActivity instead of MainActivity.
                                                // Either way this activity finishes.
                                                if (result.getData().getName().equals("") || result.getData().getSex().equals("")) {
                                                    startActivity(new Intent(LoginActivity.this, MyInformationActivity.class));
                                                    finish();
                                                } else {
                                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                                    LoginActivity.this.finish();
                                                }
                                                dismissProgressDialog();
                                            }
                                        }.show();


                                    } else if (result.getData().getLand().equals("2")) {
                                        saveLoginInfo(result);
                                        if (result.getData().getName().equals("") || result.getData().getSex().equals("")) {
                                            startActivity(new Intent(LoginActivity.this, MyInformationActivity.class));
                                            finish();
                                        } else {
                                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                            LoginActivity.this.finish();
                                        }
                                        dismissProgressDialog();
                                        LoginActivity.this.finish();
                                    }
                                }

                            } else {
                                BaseApplication.showToast(result.getMessage());
                            }

                        }

                        @Override
                        public void onResponse(ResultBean<LogInDataBean> response) {
                            handleResult(response);
                        }

                        @Override
                        public void onAfter(ResultBean<LogInDataBean> response, Call call, Response r, Exception e) {
                            // whatever the reply, or none, the progress dialog closes
                            dismissProgressDialog();
                        }
                    });
        } else {
            Log.d(LoginActivity.class.getSimpleName(), "手机号不能为空 or 密码不能为空");
        }


    }

    /**
     * Changing the transformation method can move the cursor, so the selection is put back at the
     * end of the text afterward. postInvalidate asks for a redraw with the new masking.
     */
    private void togglePasswordVisibility() {
        pwdVisible = !pwdVisible;
        if (pwdVisible) {
            ivEye.setImageResource(R.mipmap.eye);
            edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivEye.setImageResource(R.mipmap.gray_eye);
            edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edtPwd.postInvalidate();
        Editable etext = edtPwd.getText();
        if (etext instanceof Spannable) {
            Selection.setSelection((Spannable) etext, etext.length());
        }
    }

    @Override
    public void onClick(View v) {
        // The three social-login icons only show a not-yet-available toast. tv_add opens
        // registration and tv_forgetpwd opens password recovery.
        switch (v.getId()) {
            case R.id.tv_add:
                startActivityTo(ReginsterActivity.class);
                break;
            case R.id.iv_eye:
                togglePasswordVisibility();
                break;
            case R.id.tv_forgetpwd:
                startActivityTo(ForgetPWDActivity.class);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.iv_wxshare:
                BaseApplication.showToast("暂未开放");
                break;
            case R.id.iv_qqshare:
                BaseApplication.showToast("暂未开放");
                break;
            case R.id.iv_blog:
                BaseApplication.showToast("暂未开放");
                break;
            default:
                break;
        }
    }

    /**
     * Releases ShareSDK, which was started in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }
}

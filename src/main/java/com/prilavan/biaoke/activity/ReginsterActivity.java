/*
 * Runs the registration screen: the user enters a phone number, asks for an SMS code, then enters
 * the code and a password and submits. initData must run before any click, because it creates the
 * SendCodeTimer and installs the password filters that onClick relies on. Both buttons post form
 * parameters through OkHttpUtils and show the server's message unless the result code is 200. A
 * successful registration saves the phone number as the login account, opens LoginActivity and
 * closes this screen.
 */
package com.prilavan.biaoke.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;
import com.lzy.okhttputils.request.PostRequest;

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.utils.IllegalStringFilter;

//注册页
public class ReginsterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created once in initData with a 60 s span and 1 s ticks; started after each send-code
     * request and cancelled in onDestroy.
     */
    SendCodeTimer timer;
    @BindView(R.id.edt_phone)
    EditText edtPhone;//手机号码
    @BindView(R.id.btn_sendcode)
    Button btnSendcode;//发送验证码
    @BindView(R.id.edt_code)
    EditText edtCode;//验证码
    @BindView(R.id.edt_pwd)
    EditText edtPwd;//密码
    @BindView(R.id.btn_reginster)
    Button btnReginster;//注册
    /**
     * Built only when still null in initData, so the same array is reused if initData runs again.
     */
    InputFilter[] filters ;//密码过滤
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    /**
     * Tracks which mode togglePasswordVisibility last applied; the first click switches it to true
     * and shows the password in clear.
     */
    private boolean passwordVisible = false;

    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;

        if (passwordVisible) {
            ivEye.setImageResource(R.mipmap.eye);
            // HideReturnsTransformationMethod shows the characters in clear, while
            // PasswordTransformationMethod masks them again.
            edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivEye.setImageResource(R.mipmap.gray_eye);
            edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        edtPwd.postInvalidate();
        // After the display mode changes, the cursor is placed at the end of the text so typing
        // continues after the last character.
        CharSequence text = edtPwd.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Both are copied from the fields, trimmed, on each register click.
     */
    private String phone;
    private String password;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_reginster, null);
    }

    @Override
    protected void initData() {
        titleView.setText("注册");
        // Read here so the value can be sent with the register request; the second argument is the
        // fallback when nothing is stored.
        SharedPreferences preferences=getSharedPreferences("share_preference_jpush", Activity.MODE_PRIVATE);
        AppConfig.jpushId = preferences.getString("jpush", "");
        // 60 000 ms in total with a tick every 1 000 ms, so the button counts down roughly 59, 58
        // and so on to 1 before onFinish.
        timer = new SendCodeTimer(1000 * 60, 1000);
        if (filters == null)
            filters = new InputFilter[]{IllegalStringFilter.specialFilter, IllegalStringFilter.emojiFilter, IllegalStringFilter.length15Filter};
        edtPwd.setFilters(filters);

    }

    @Override
    protected void initListeners() {
        btnSendcode.setOnClickListener(this);
        btnReginster.setOnClickListener(this);
        ivEye.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sendcode://发送短信验证码
                // Only the length is checked: empty and shorter than 11 are rejected, and anything
                // of 11 or more characters is sent as typed.
                if (edtPhone.getText().length()==0){
                    BaseApplication.showToast("手机号码为空！");
                }else if (edtPhone.getText().length()<11){
                    BaseApplication.showToast("手机号码不正确");
                }else {
                    PostRequest builder = OkHttpUtils.post("http://203.0.113.10/api/code")
                            .params("mobile", edtPhone.getText().toString())
                            .params("type", "1")
                            .tag(this);
                    // The response arrives asynchronously; any success code other than 200 shows
                    // the server's own message.
                    builder.execute(new JsonCallBack<ResultBean>() {
                        public void handleSendCodeResult(ResultBean bean) {
                            if (bean.getSuccess() != 200) {
                                BaseApplication.showToast(bean.getMessage());
                            } else {
                                BaseApplication.showToast("发送成功！");
                            }
                        }

                        @Override
                        public void onResponse(ResultBean response) {
                            handleSendCodeResult(response);
                        }
                    });
                    // The countdown starts as soon as the request is queued, whatever the
                    // response, and onTick keeps the button unclickable until it finishes.
                    timer.start();
                }
                break;
            case R.id.btn_reginster://注册
                // All three inputs are trimmed, so surrounding spaces neither count toward length
                // nor reach the server.
                phone = edtPhone.getText().toString().trim();
                password = edtPwd.getText().toString().trim();
                String vcode = edtCode.getText().toString().trim();
                if (com.prilavan.biaoke.timepiker.StringUtils.isEmpty(phone)) {//验证手机
                    BaseApplication.showToast("手机号不能为空");
                    return;
                }
               if (com.prilavan.biaoke.timepiker.StringUtils.isEmpty(vcode)) {//验证验证码
                    BaseApplication.showToast("验证码为空");
                    return;
                }
                if (com.prilavan.biaoke.timepiker.StringUtils.isEmpty(password)) {
                    BaseApplication.showToast("密码为空");
                    edtPwd.requestFocus();
                    return;
                } else if (password.length() < 6) {
                    BaseApplication.showToast("密码长度不能小于6位");
                    return;
                }
                //接口调用
                PostRequest builder = OkHttpUtils.post("https://203.0.113.10/api/register")
                        .tag(this)
                        .params("account", phone)
                        .params("code", vcode)
                        .params("password", password)
                        .params("jpush", AppConfig.jpushId);
                // Sends account, code, password and the id read in initData; unlike the send-code
                // path, the phone length is not checked here.
                builder.execute(new JsonCallBack<ResultBean>() {
                    public void handleRegisterResult(ResultBean bean) {
                        if (bean.getSuccess() != 200) {
                            BaseApplication.showToast(bean.getMessage());

                        } else {
                            // On success the untrimmed phone text is saved with commit, which
                            // writes synchronously before the screen switches.
                            SharedPreferences sp = getSharedPreferences("savelogininformation", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("account",edtPhone.getText().toString());
                            edit.commit();
                            AppConfig.account = String.valueOf(edtPhone.getText());
                            BaseApplication.showToast("注册成功");
                            startActivityTo(LoginActivity.class);
                            // finish removes this screen, so going back from LoginActivity does
                            // not return to the filled form.
                            finish();
                        }
                    }

                    @Override
                    public void onResponse(ResultBean response) {
                        handleRegisterResult(response);
                    }

                });
                break;
            case R.id.iv_eye:
                togglePasswordVisibility();
                break;
        }
    }

    /**
     * Inner class so its callbacks can reach btnSendcode and the resources of the enclosing
     * activity.
     */
    class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the full 60 s pass, the button becomes clickable again and offers to resend the
            // code.
            btnSendcode.setClickable(true);
            btnSendcode.setBackgroundColor(getResources().getColor(R.color.gray));
            btnSendcode.setTextSize(12);
            btnSendcode.setText("重新获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button unclickable and shows whole seconds left, e.g. 42 700 ms
            // shows 42秒 through integer division.
            btnSendcode.setClickable(false);
            btnSendcode.setBackground(getResources().getDrawable(R.drawable.get_phone_code_button));
            btnSendcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating the button after the activity
        // is destroyed.
        timer.cancel();
    }

}

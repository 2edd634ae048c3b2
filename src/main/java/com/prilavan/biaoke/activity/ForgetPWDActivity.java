/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password. The
 * phone field is prefilled from AppConfig.account. The send-code button posts the number and
 * starts a 60-second SendCodeTimer, which keeps the button disabled and shows the seconds left.
 * The finish button checks the inputs locally and then posts the reset. On a 200 result it saves
 * the account to SharedPreferences and AppConfig, opens LoginActivity and closes this screen.
 * Views are injected through the matching ViewBinding class, so they can be used only after
 * binding, from initData onward.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.model.ForgetPwdDataBean;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.timepiker.StringUtils;

//找回密码
public class ForgetPWDActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_getcode)
    Button btnSend; //发送验证码
    @BindView(R.id.edt_phone)
    EditText edtPhone; //手机号
    @BindView(R.id.edt_newpwd)
    EditText edtNewPwd;//新密码
    @BindView(R.id.edt_code)
    EditText edtCode; //输入验证码
    @BindView(R.id.btn_finish)
    Button btnFinish; //完成
    @BindView(R.id.iv_eye)
    ImageView ivEye;//查看密码图标
    /**
     * Created once in initData, started after each send-code request and cancelled in onDestroy,
     * so one timer instance is reused for every countdown.
     */
    SendCodeTimer countDownTimer;
    /**
     * Starts false to match the masked field, so the first tap on the eye icon reveals the
     * password.
     */
    private boolean passwordVisible = false;//密码可见
    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_findpwd, null);
    }

    @Override
    protected void initData() {
        titleView.setText("找回密码");
        // Prefills the number saved by a previous successful reset or login so the user does not
        // retype it.
        edtPhone.setText(AppConfig.account);//赋值以保存的手机号给手机号输入框
        btnSend.setBackgroundColor(getResources().getColor(R.color.gray));
        // A 60,000 ms span with 1,000 ms steps calls onTick about once a second and then onFinish,
        // which re-enables the button.
        countDownTimer = new SendCodeTimer(60 * 1000, 1000);//60秒倒计时类
    }

    @Override
    protected void initListeners() {
        btnSend.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        ivEye.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getcode://点击发送验证码
                if (edtPhone.getText().length() == 0) {//手机号为空，提示
                    BaseApplication.showToast("手机号码为空");
                    return;
                }
                // Only the length is checked. For example, 10 digits are rejected, but a
                // 12-character entry passes and is sent as typed.
                if (edtPhone.getText().length() < 11) {//手机号小于11位，提示
                    BaseApplication.showToast("手机号码不正确");
                    return;
                }
                // The post runs asynchronously, and the toast in handleResult depends only on the
                // server's status code.
                OkHttpUtils.post("http://203.0.113.10/api/code")//发送验证码的接口
                        .tag(this)
                        .params("mobile", edtPhone.getText().toString())
                        .params("type", "2")
                        .execute(new JsonCallBack<ResultBean>() {
                            @Override
                            public void onResponse(ResultBean response) {
                                handleResult(response);
                            }

                            public void handleResult(ResultBean resultBean) {
                                // Only a status of 200 counts as success; any other value shows
                                // the server's message.
                                if (resultBean.getSuccess() != 200) {//失败的状态码，提示显示信息
                                    BaseApplication.showToast(resultBean.getMessage());
                                } else {//成功的请求提示
                                    BaseApplication.showToast("发送成功");
                                }
                            }
                        });
                // The countdown starts as soon as the request is queued, whatever the response
                // turns out to be, so the button stays locked even after a failed send.
                countDownTimer.start();
                break;
            case R.id.iv_eye:
                togglePasswordVisibility();//切换密码的显示和不显示同时切换图标的不同
                break;
            case R.id.btn_finish://点击完成，提交修改后的密码接口
                // The checks run in order and stop at the first failure, which shows its toast and
                // sends nothing.
                if (StringUtils.isEmpty(edtPhone.getText().toString())) {
                    BaseApplication.showToast("手机号不能为空");
                } else if (StringUtils.isEmpty(edtCode.getText().toString().trim())) {
                    BaseApplication.showToast("验证码为空");
                } else if (StringUtils.isEmpty(edtNewPwd.getText().toString())) {
                    BaseApplication.showToast("密码为空");
                } else if (edtNewPwd.getText().toString().length() < 6) {
                    BaseApplication.showToast("密码长度不能小于6位");
                } else {
                    OkHttpUtils.post("https://203.0.113.10/api/repassword")
                            .tag(this)
                            .params("account", edtPhone.getText().toString())
                            .params("newpassword", edtNewPwd.getText().toString())
                            .params("code", edtCode.getText().toString())
                            .execute(new JsonCallBack<ResultBean<ForgetPwdDataBean>>() {
                                @Override
                                public void onResponse(ResultBean<ForgetPwdDataBean> response) {
                                    handleResult(response);
                                }

                                public void handleResult(ResultBean<ForgetPwdDataBean> resultBean) {
                                    // On success the number is saved before navigating, so the
                                    // login screen can prefill it from the preferences or from
                                    // AppConfig.account.
                                    if (resultBean.getSuccess() == 200) {
                            //存储手机号在本地，方便下次登陆登录输入框自动显示登陆时输入的手机号
                                        getSharedPreferences("savelogininformation", MODE_PRIVATE).edit().putString("account", edtPhone.getText().toString()).commit();
                                        AppConfig.account = String.valueOf(edtPhone.getText());
                                        BaseApplication.showToast("修改密码成功");
                                        startActivityTo(LoginActivity.class);//跳到登录页面
                                        // Finishing removes this screen from the back stack, so
                                        // Back from the login screen does not return here.
                                        finish();
                                    } else {//失败提示信息
                                        BaseApplication.showToast(resultBean.getMessage());
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
    }
    /**
     * Each call flips passwordVisible and switches both the icon and the transformation, so the
     * icon and the masking always change together.
     */
    private void togglePasswordVisibility() {//密码的显示不显示
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            ivEye.setImageResource(R.mipmap.eye);
            edtNewPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            ivEye.setImageResource(R.mipmap.gray_eye);
            edtNewPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
        // Changing the transformation can move the cursor, so the selection is put back at the end
        // of the text after the redraw request.
        edtNewPwd.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = edtNewPwd.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick and onFinish calls from touching btnSend after the
        // activity is gone.
        countDownTimer.cancel();
    }
    /**
     * An inner class so its callbacks can reach btnSend and the activity's resources.
     */
    class SendCodeTimer extends CountDownTimer {//获取验证码倒计时类
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//完成
            btnSend.setClickable(true);
            btnSend.setBackgroundColor(getResources().getColor(R.color.gray));
            btnSend.setTextSize(12);
            btnSend.setText("重新获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//每秒刷新剩余秒数，倒计时期间按钮不可点击
            btnSend.setClickable(false);
            btnSend.setBackground(getResources().getDrawable(R.drawable.get_phone_code_button));
            // Integer division floors the value, so 42,300 ms left shows "42秒".
            btnSend.setText(millisUntilFinished / 1000 + "秒");

        }
    }
}

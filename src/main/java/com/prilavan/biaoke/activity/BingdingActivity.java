/*
 * Binds a phone number to the logged-in user by SMS code. The send button checks for an
 * 11-character number, requests a code, and on success starts a 60-second CodeCountDownTimer that
 * keeps the button disabled while showing the seconds left. The bind button sends number, code and
 * AppConfig.userId. On success it saves the number to SharedPreferences and AppConfig.mobile, then
 * finishes. onDestroy cancels the timer.
 */
package com.prilavan.biaoke.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import okhttp3.Response;
import okhttp3.Call;
import com.lzy.okhttputils.OkHttpUtils;

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.converter.GsonJsonParser;
import com.prilavan.biaoke.converter.JsonResponseConverter;
import com.prilavan.biaoke.model.SendCodeBean;

/**
 * 绑定手机号页面
 */
public class BingdingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_binding)
    Button bingding;

    @BindView(R.id.btn_sendcode_bd)
    Button btnsendcode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    /**
     * Created in initData, so it exists before any click can start it, and it is reused for every
     * resend.
     */
    CodeCountDownTimer countDownTimer;
    @Override
    protected View createContentView(LayoutInflater layoutInflater, Bundle bundle) {
        return layoutInflater.inflate(R.layout.activity_bingding, null);
    }

    @Override
    protected void initListeners() {
        bingding.setOnClickListener(this);
        btnsendcode.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleView.setText("绑定");
        btnsendcode.setBackgroundColor(getResources().getColor(R.color.gray));
        // Runs 60 000 ms in total with a tick every 1000 ms, so the button counts down through the
        // seconds left before onFinish re-enables it.
        countDownTimer =new CodeCountDownTimer(60*1000,1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sendcode_bd:
                // Only the length is checked: any 11-character input passes. Anything else gets
                // the invalid-number toast and sends no request.
                if (edtPhone.getText().length() == 11 ){
                    OkHttpUtils.post("http://203.0.113.1/api/code")
                            .tag(this)
                            .params("mobile",edtPhone.getText().toString())
                            .params("type","3")
                            .execute(new JsonResponseConverter<SendCodeBean>(new GsonJsonParser()){
                        // Code 200 starts the countdown. Any other code shows the server's message
                        // and leaves the button usable.
                        public void handleResult(SendCodeBean result) {
                            if (result.getSuccess() == 200){
                                countDownTimer.start();
                                BaseApplication.showToast("发送成功");
                            }else {
                                BaseApplication.showToast(result.getMessage());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // On a failed request the countdown is not started and the send-failed
                            // toast is shown.
                            super.onError(call, response, e);
                            BaseApplication.showToast("发送失败");
                        }

                        @Override
                        public void onResponse(SendCodeBean response) {
                            handleResult(response);
                        }
                    });
                }else {
                    BaseApplication.showToast("手机号输入有误");
                }
                break;
            case R.id.btn_binding:
                // Requires an 11-character number and a 4-character code. Both fields are read
                // when the request is sent, so the number bound is the one in the box now, not
                // necessarily the one the code was sent to.
                if (edtPhone.getText().length() ==11 &&edtCode.getText().length()==4){
                    OkHttpUtils.post("https://203.0.113.1/api/mobile")
                            .tag(this)
                            .params("mobile",edtPhone.getText().toString())
                            .params("code",edtCode.getText().toString())
                            .params("userid", AppConfig.userId)
                            .execute(new JsonResponseConverter<SendCodeBean>(new GsonJsonParser()) {
                        public void handleResult(SendCodeBean result) {
                            if (result.getSuccess() == 200){
                                // commit() writes the preference synchronously before
                                // AppConfig.mobile is updated and the screen closes.
                                SharedPreferences preferences = getSharedPreferences("savelogininformation", MODE_PRIVATE);
                                SharedPreferences.Editor edit = preferences.edit();
                                edit.putString("mobile",edtPhone.getText().toString()).commit();
                                // Keeps the in-memory copy in step with the saved value.
                                AppConfig.mobile = edtPhone.getText().toString();
                                BaseApplication.showToast("绑定成功");
                                finish();
                            }else {
                                BaseApplication.showToast(result.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(SendCodeBean response) {
                            handleResult(response);
                        }
                    });
                }else {
                    BaseApplication.showToast("请检查输入信息！");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the button after the activity is gone.
        countDownTimer.cancel();
    }
    /**
     * Drives the resend button. Every tick disables it and shows the whole seconds left, and
     * onFinish restores it for another request.
     */
    class CodeCountDownTimer extends CountDownTimer{
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables clicks and restores the gray background first set in initData, with
            // resend text.
            btnsendcode.setClickable(true);
            btnsendcode.setBackgroundColor(getResources().getColor(R.color.gray));
            btnsendcode.setTextSize(12);
            btnsendcode.setText("重新获取验证码");
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off again on every tick, so the button stays locked for the
            // whole countdown.
            btnsendcode.setClickable(false);
            btnsendcode.setBackground(getResources().getDrawable(R.drawable.get_phone_code_button));
            // Integer division truncates: for example, 45 800 ms left shows "45秒".
            btnsendcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}

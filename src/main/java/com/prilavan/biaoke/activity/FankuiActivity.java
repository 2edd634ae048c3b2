/*
 * Result page shown after feedback or a complaint is sent. The shared static
 * AppConfig.feedbackType chooses the title and message, and the back button returns to
 * MainActivity and closes this screen. onDestroy resets the type so that a later visit shows no
 * stale text.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.MainActivity;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;

public class FankuiActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_fankui, null);//创建视图
    }

    @Override
    protected void initData() {

        /**
         * 反馈的结果页
         */

        if (AppConfig.feedbackType==1){

            // Type 1 gives the feedback texts and 2 the complaint texts; any other value,
            // including the reset value 0, leaves the layout's own texts.
            titleView.setText("反馈结果");
            tvResult.setText("反馈成功");

        }else if (AppConfig.feedbackType==2){

            titleView.setText("投诉结果");
            tvResult.setText("投诉成功");
        }
    }

    @Override
    protected void initListeners() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityTo(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleared here because the type lives in a static field that outlives this screen.
        AppConfig.feedbackType=0;

    }
}

/*
 * Withdrawal screen with a withdraw button, an exchange button and a text link, all routed through
 * one click handler. The exchange button and the text link open ExchangeActivity and
 * ZhifuBaoActivity through the inherited startActivityTo. The withdraw button opens a
 * WithDrawDialog whose onConfirm is supplied inline.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.ui.WithDrawDialog;

/**
 * desc: 提现Activity
 */

public class WithDrawActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.btn_withdraw)
    Button widthDrawBtn;
    @BindView(R.id.btn_exchange)
    Button exChangeBtn;
    @BindView(R.id.tv_overwrite)
    TextView overWriteTv;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_with_draw, null);
    }

    @Override
    protected void initData() {
        // titleView is inherited from the base screen and receives this screen's fixed title.
        titleView.setText("提现");
    }

    @Override
    protected void initListeners() {
        overWriteTv.setOnClickListener(this);
        widthDrawBtn.setOnClickListener(this);
        exChangeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. An id outside the three cases gets no action.
        switch (v.getId()) {
            case R.id.btn_exchange:
                startActivityTo(ExchangeActivity.class);
                break;
            case R.id.tv_overwrite:
                startActivityTo(ZhifuBaoActivity.class);
                break;
            case R.id.btn_withdraw:
                // A new dialog is built on every press, so no dialog state carries over from one
                // press to the next.
                new WithDrawDialog(this){
                    @Override
                    public void onConfirm() {

                    }
                }.show();
                break;
        }
    }
}

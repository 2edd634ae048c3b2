/*
 * Shows the account screen and turns on the base class's extra header text as a details link.
 * Three taps are routed: that text opens IncomeActivity, one row opens WithDrawActivity and
 * another opens RechargeActivity. The rows must already be bound when initListeners runs, or
 * setOnClickListener is called on null fields.
 */
package com.prilavan.biaoke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;

public class AccountMsgActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_jinbi)
    ImageView ivJinbi;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.tv_gong)
    TextView tvGong;
    @BindView(R.id.atition)
    RelativeLayout atition;
    @BindView(R.id.chongzhi)
    RelativeLayout chongzhi;
    @BindView(R.id.activity_account_msg)
    LinearLayout activityAccountMsg;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_account_msg, null);
    }

    @Override
    protected void initData() {
        titleView.setText("账户信息");
        // The header text starts hidden in the base class's view and is shown here because it
        // serves as the entry to IncomeActivity.
        addTextView.setVisibility(View.VISIBLE);
        addTextView.setText("明细");
    }


    @Override
    protected void initListeners() {
        addTextView.setOnClickListener(this);
        atition.setOnClickListener(this);
        chongzhi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                startActivityTo(IncomeActivity.class);
                break;
            case R.id.atition:
                // These two rows start their screens with an explicit Intent, while the details
                // link goes through startActivityTo.
                startActivity(new Intent(AccountMsgActivity.this, WithDrawActivity.class));
                break;
            case R.id.chongzhi:
                startActivity(new Intent(AccountMsgActivity.this, RechargeActivity.class));
                break;
            default:
                break;
        }
    }
}

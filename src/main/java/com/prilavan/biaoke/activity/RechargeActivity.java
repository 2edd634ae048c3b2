/*
 * Offers two payment choices, each a row holding a radio button, with the first checked at start.
 * Tapping a row checks its button and unchecks the other explicitly, so exactly one stays checked.
 * The row listeners are set in initPayChoices, called from initData, rather than in initListeners.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rb_zfb)
    RadioButton rbZfb;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_recharge, null);
    }

    @Override
    protected void initData() {
        titleView.setText("充值");
        initPayChoices();
    }

    @Override
    protected void initListeners() {

    }

    private void initPayChoices() {
        rbWx.setChecked(true);
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only rl1 and rl2 are given this listener. Each case sets both buttons so the previous
        // choice is cleared.
        switch (v.getId()){
            case R.id.rl1:
                rbWx.setChecked(true);
                rbZfb.setChecked(false);
                break;
            case R.id.rl2:
                rbZfb.setChecked(true);
                rbWx.setChecked(false);
                break;
        }
    }
}

/*
 * Exchange screen with an amount field and an exchange button. initData attaches a watcher that
 * strips a leading zero whenever the text changes, unless that zero comes before a decimal point,
 * and then sets the title. initListeners registers the button's click handler.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;

/**
 * 兑换币
 */
public class ExchangeActivity extends BaseActivity {

    double exchangeRate = 100.00;

    @BindView(R.id.et_input_money)
    EditText inputMoney;
    @BindView(R.id.btn_exchange)
    Button exchange;
    @BindView(R.id.tv_biaobi)
    TextView tv_biaobi;
    @BindView(R.id.tv_duihuan)
    TextView tv_duihuan;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_exchange, null);//创建视图
    }

    @Override
    protected void initData() {

        inputMoney.addTextChangedListener(new TextWatcher() {

            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                lastText=charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // 去掉开头的 0（小数点前的 0 保留）
                if (editable.length()>1 && editable.charAt(0)=='0' && editable.charAt(1)!='.'){
                    // setText runs this watcher again on the new text, so "007" becomes "07" and
                    // then "7" before the condition stops matching.
                    inputMoney.setText(editable.toString().substring(1));
                }
            }
        });

        titleView.setText("兑换");
    }

    @Override
    protected void initListeners() {

        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}

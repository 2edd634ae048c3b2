/*
 * Shows the income and expense list in a vertical RecyclerView with dividers. The title-bar text
 * button opens an ExplainDialog with fixed explanatory text. The adapter is created with no data
 * and an empty item-click handler. Reaching the bottom of the list only shows a "加载更多" toast, and
 * no further data is fetched.
 */
package com.prilavan.biaoke.activity;

import android.content.Entity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.IncomeAdapter;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.ui.ExplainDialog;
import com.prilavan.biaoke.utils.OnRcvScrollListener;

public class IncomeActivity extends BaseActivity implements View.OnClickListener  {
    @BindView(R.id.rv_income)
    RecyclerView incoming;
    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_income,null);
    }

    @Override
    protected void initData() {
        titleView.setText("收支明细");
        addTextView.setVisibility(View.VISIBLE);
        addTextView.setText("说明");
    }

    @Override
    protected void initListeners() {
        addTextView.setOnClickListener(this);
        // The data argument is null, so what the list shows depends on how IncomeAdapter handles a
        // null list.
        IncomeAdapter adapter = new IncomeAdapter(this, null, new IncomeAdapter.OnIncomeClickListener() {
            @Override
            public void onItemClick(Entity recommend) {
            }
        });
        incoming.setLayoutManager(new LinearLayoutManager(this));
        incoming.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        incoming.setAdapter(adapter);
        // OnRcvScrollListener reports the top, the middle and the bottom of the list; only the
        // bottom case does anything.
        incoming.addOnScrollListener(new OnRcvScrollListener(new OnRcvScrollListener.DetectListener() {
            @Override
            public void onTop() {

            }

            @Override
            public void onOther() {

            }

            @Override
            public void onBottom() {
                Toast.makeText(IncomeActivity.this, "加载更多", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // addTextView is the only view given this listener, so clicks arrive here only from it.
        switch (v.getId()) {
            case R.id.tv_add:
                ExplainDialog dialogExplain = new ExplainDialog(this);
                dialogExplain.setTitleText("提现说明");
                dialogExplain.setMessageText(" 1.详细的提现说明详细的提现说明详细的提现说明详细的提现说明" +
                        "详细的提现说明。\n 2.详细的提现说明详细的提现说明详细的提现说明详细的提现说明" +
                        "详细的提现说明。\n 3.详细的提现说明详细的提现说明详细的提现说明详细的提现说明" +
                        "详细的提现说明。");
                dialogExplain.show();
                break;
        }
    }
}

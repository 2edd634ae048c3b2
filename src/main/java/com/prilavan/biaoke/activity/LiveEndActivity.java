/*
 * Sets the live_end_client layout and binds its rvEnd list through ButterKnife. initView is empty,
 * so the list gets no layout manager or adapter here.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavan.biaoke.R;

public class LiveEndActivity extends FragmentActivity {
    @BindView(R.id.rv_end)
    RecyclerView rvEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_end_client);
        // Must come after setContentView, so that rv_end exists in the activity's views when it is
        // looked up.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }
}

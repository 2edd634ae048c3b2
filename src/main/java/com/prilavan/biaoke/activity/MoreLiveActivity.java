/*
 * Sets the activity_more_live layout and binds its back button, search field, search button and
 * result list through ButterKnife. initView is empty, so nothing gets listeners, a layout manager
 * or an adapter here.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavan.biaoke.R;

public class MoreLiveActivity extends FragmentActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv_more)
    RecyclerView rvMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_live);
        // Must run after setContentView, so that the bound ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }
}

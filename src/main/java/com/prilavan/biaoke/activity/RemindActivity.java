/*
 * Shows the show-start reminder screen: it inflates its layout, scrolls the MyGravityScrollview
 * back to the top, and animates the RecyclerView whenever the toggle changes state.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.RemindAdapter;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.utils.MyGravityScrollview;

/**
 * 提醒界面
 */

public class RemindActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_remind)
    RelativeLayout rl_remind;
    @BindView(R.id.swich_remind_rl)
    ToggleButton toggleButton;
    @BindView(R.id.rv_remind)
    RecyclerView recyclerView;
    private RemindAdapter adapter = null;
    @BindView(R.id.Gs)//获取对象
            MyGravityScrollview scrollview;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_remind, null);
    }

    @Override
    protected void initData() {
        titleView.setText("开播提醒");
        // Runs during data setup, so the screen opens scrolled to its start.
        scrollview.smoothScrollTo(0,0);//组件滚动到顶部
    }

    @Override
    protected void initListeners() {

        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking plays fade_in on the list and unchecking plays fade_out; this listener
                // only runs an animation and does not set the list's visibility or contents.
                if (isChecked) {
                    // The animation is loaded anew on every change instead of being kept in a
                    // field.
                    Animation animationSet = AnimationUtils.loadAnimation(RemindActivity.this, R.anim.fade_in);
                    recyclerView.startAnimation(animationSet);
                } else {
                    Animation animationRemove = AnimationUtils.loadAnimation(RemindActivity.this, R.anim.fade_out);
                    recyclerView.startAnimation(animationRemove);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

}

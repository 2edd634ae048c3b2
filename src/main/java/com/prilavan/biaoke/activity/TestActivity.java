/*
 * Shows a PersonInfoFragment and a PerVideoFragment as two tabs of a ViewPager linked to a
 * TabLayout. onCreate sets the layout and binds tabPer and vpPer with ButterKnife before initPager
 * runs. The binding must come first because initPager uses both fields.
 */
package com.prilavan.biaoke.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.FragmentListAdapter;
import com.prilavan.biaoke.fragment.PerVideoFragment;
import com.prilavan.biaoke.fragment.PersonInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity {

    @BindView(R.id.tabs)
    TabLayout tabPer;
    @BindView(R.id.viewpager)
    ViewPager vpPer;
    List<Fragment> fragments;
    FragmentManager fragmentManager;

    /*初始化ViewPager*/
    private void initPager() {
        fragments = new ArrayList<Fragment>();
        fragments.add(new PersonInfoFragment());
        fragments.add(new PerVideoFragment());

        fragmentManager = getSupportFragmentManager();
        // The cast works because fragments is created as an ArrayList just above. The order of the
        // list is the order of the pages.
        vpPer.setAdapter(new FragmentListAdapter(fragmentManager, (ArrayList<Fragment>) fragments));
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set before this call.
        tabPer.setupWithViewPager(vpPer);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        initPager();
    }
}

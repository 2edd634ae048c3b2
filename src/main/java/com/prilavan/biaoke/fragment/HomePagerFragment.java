/*
 * Supplies the pages of the home screen's view pager: each page is built on demand by createPage.
 * What it builds depends on the login status held in AppConfig.
 */
package com.prilavan.biaoke.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.base.BaseViewPagerFragment;
import com.prilavan.biaoke.ui.ChannelFragmentFactory;

/**
 * 首页的fragment里的viewpager 里面显示的就是 fragment，见 #createpage方法
 */
public class HomePagerFragment extends BaseViewPagerFragment {
    @Override
    protected void initViews() {
    }

    @Override
    protected Fragment createPage(int position) {
        // The status is read each time a page is created. Status 200 lets the factory build a page
        // per position; any other value gives every position a new NearbyFragment.
        return (AppConfig.loginStatus == 200) ? ChannelFragmentFactory.create(position)
                : NearbyFragment.newInstance();
    }

    /**
     * 创建首页标签页的 fragment
     *
     * @return Fragment
     */
    public static HomePagerFragment newInstance() {
        // The arguments Bundle is empty but is set anyway, so getArguments() on this fragment is
        // never null.
        Bundle args = new Bundle();
        HomePagerFragment fragment = new HomePagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

}

/*
 * Hosts a three-page ViewPager under a TabLayout strip. onCreateView inflates the layout, binds
 * both views through ButterKnife, runs the subclass's initViews, and then wires the adapter and
 * tabs. Pages come from the abstract createPage, which the FragmentStatePagerAdapter calls as each
 * position is needed.
 */
package com.prilavan.biaoke.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavan.biaoke.R;

/**
 * 自定义带有标题的ViewPager界面
 */


public abstract class BaseViewPagerFragment extends Fragment {
    @BindView(R.id.tab_near)
    public TabLayout indicator;
    @BindView(R.id.vp_near)
    public ViewPager viewPager;
    private ViewPagerAdapter adapter;
    String[] tabNames;

    /**
     * The page count is fixed at 3, matching the three tab titles set in initTabs, so createPage
     * must handle positions 0 to 2.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createPage(position);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    private void initTabs() {

        //ViewPager
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Because there are only three pages, the offscreen limit of 3 set next keeps every page
        // alive once it has been created.
        viewPager.setAdapter(adapter);
        //设置预缓存页数
        viewPager.setOffscreenPageLimit(3);
        //将ViewPager与TabLayout关联起来，使两者的选项动作同步发生改变
        indicator.setupWithViewPager(viewPager);

        // 取出配置资源中的定义
        tabNames = getResources().getStringArray(R.array.near_tab_names);
        //分别设置标题
        indicator.getTabAt(0).setText("全部");
        // These tabs exist only because setupWithViewPager above made one tab per adapter page;
        // with fewer pages getTabAt would return null and these calls would throw.
        indicator.getTabAt(1).setText("男生");
        indicator.getTabAt(2).setText("女生");
        //设置未选中时标题文字的颜色以及选中时的颜色
        indicator.setTabTextColors(getResources().getColor(R.color.tab_text_gray), getResources().getColor(R.color.tab_text_dark));
        indicator.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab_text_dark));
    }

    protected abstract Fragment createPage(int position);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come after inflation and before initViews and initTabs, which both use
        // indicator and viewPager.
        View view = View.inflate(getActivity(), R.layout.base_viewpager_fragment, null);
        ButterKnife.bind(this, view);

        initViews();
        initTabs();
        return view;
    }

    protected abstract void initViews();
}

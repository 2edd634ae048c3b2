/*
 * Shows a full-screen, five-page image pager for first use. onCreate builds the image list before
 * the views, because the pager adapter takes that list when initViews runs. While the pager
 * scrolls, the first four indicator images are redrawn so the current page's dot uses R.mipmap.aaa
 * and the rest use R.mipmap.abc. On the fifth page the indicator row is hidden.
 */
package com.prilavan.biaoke.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FristInActivity extends Activity {
    ViewPager viewPager;
    List<Integer> imageIds;
    ImageView indicator1;
    ImageView indicator2;
    ImageView indicator3;
    ImageView indicator4;
    ImageView indicator5;
    LinearLayout menuLayout;
    /**
     * Must run after setContentView and initImageIds: it looks up views by id and hands imageIds
     * to the adapter.
     */
    private void initViews() {
        indicator1 = (ImageView) findViewById(R.id.img_1);
        indicator2 = (ImageView) findViewById(R.id.img_2);
        indicator3 = (ImageView) findViewById(R.id.img_3);
        indicator4 = (ImageView) findViewById(R.id.img_4);
        indicator5 = (ImageView) findViewById(R.id.img_5);
        menuLayout = (LinearLayout) findViewById(R.id.menus);
        viewPager = (ViewPager) findViewById(R.id.vp_1);
        viewPager.setAdapter(new GuidePagerAdapter(FristInActivity.this, imageIds));//适配器
        // The indicators are refreshed from the scroll callback, not from onPageSelected, so they
        // follow getCurrentItem during the drag and ignore the callback's position argument.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (viewPager.getCurrentItem() == 0) {
                    indicator1.setImageResource(R.mipmap.aaa);
                } else {
                    indicator1.setImageResource(R.mipmap.abc);
                }
                if (viewPager.getCurrentItem() == 1) {
                    indicator2.setImageResource(R.mipmap.aaa);
                } else {
                    indicator2.setImageResource(R.mipmap.abc);
                }
                if (viewPager.getCurrentItem() == 2) {
                    indicator3.setImageResource(R.mipmap.aaa);
                } else {
                    indicator3.setImageResource(R.mipmap.abc);
                }
                if (viewPager.getCurrentItem() == 3) {
                    indicator4.setImageResource(R.mipmap.aaa);
                } else {
                    indicator4.setImageResource(R.mipmap.abc);
                }
                // Page index 4 hides the whole menus row instead of highlighting indicator5. Any
                // other page resets indicator5 and shows the row again, so swiping back from the
                // last page brings the dots back.
                if (viewPager.getCurrentItem() == 4) {
                    menuLayout.setVisibility(View.GONE);
                } else {
                    indicator5.setImageResource(R.mipmap.abc);
                    menuLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    //初始化数据
    private void initImageIds() {
        // Five entries give five pages, matching the five indicator cases in the scroll listener.
        imageIds = new ArrayList<>();
        imageIds.add(R.mipmap.ic_launcher);
        imageIds.add(R.mipmap.ic_launcher);
        imageIds.add(R.mipmap.ic_launcher);
        imageIds.add(R.mipmap.ic_launcher);
        imageIds.add(R.mipmap.ic_launcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is sized without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_frist_in);
        initImageIds();
        initViews();
    }
}

/*
 * Supplies the pages of a first-run guide ViewPager, where each page layers an image from
 * pageImages over a background from guideBackgrounds at the same index. The page count follows
 * pageImages, and instantiateItem, destroyItem and isViewFromObject all use the inflated page view
 * itself as the page key. Only the page at position 4 gets a visible button, which closes the
 * hosting activity and starts MainActivity.
 */
package com.prilavan.biaoke.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavan.biaoke.MainActivity;
import com.prilavan.biaoke.R;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    Context context;
    List<Integer> pageImages;
    /**
     * Indexed by page position, so pageImages may hold at most five entries; position 5 or above
     * would run past this array.
     */
    int[] guideBackgrounds=new int[]{R.mipmap.ic_guide_bg_04,R.mipmap.ic_guide_bg_02,R.mipmap.ic_guide_bg_03,R.mipmap.ic_guide_bg_04,R.mipmap.ic_guide_bg_05};

    public GuidePagerAdapter(Context context, List<Integer> pageImages) {
        this.context=context;
        this.pageImages=pageImages;
    }

    @Override
    public int getCount() {
        return pageImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {

        // Works because instantiateItem returns the added view itself as the key object.
        return view==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View guideView=LayoutInflater.from(context).inflate(R.layout.layoutfristin, container, false);
        ImageView mainImg=(ImageView)guideView.findViewById(R.id.img_pic);
        TextView button=(TextView) guideView.findViewById(R.id.tv_button);
        ImageView backImg=(ImageView) guideView.findViewById(R.id.img_background);
        backImg.setImageResource(guideBackgrounds[position]);
        mainImg.setImageResource(pageImages.get(position));
        container.addView(guideView);
        // Position 4 is the fifth and last page when five images are given.
        if(position==4){
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an Activity context can be finished; with any other Context the tap
                    // does nothing.
                    if (context instanceof Activity){
                        ((Activity) context).finish();
                        ((Activity) context).startActivity(new Intent(context, MainActivity.class));
                    }
                }
            });
        }

        return guideView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

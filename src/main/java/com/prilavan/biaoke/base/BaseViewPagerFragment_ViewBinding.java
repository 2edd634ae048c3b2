/*
 * Fills the fragment's indicator and viewPager fields from the inflated view, throwing if either
 * id is missing or has the wrong type, and clears both fields on unbind. A second unbind throws
 * because target is nulled after the first.
 */
package com.prilavan.biaoke.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class BaseViewPagerFragment_ViewBinding<T extends BaseViewPagerFragment> implements Unbinder {
    protected T target;

    public BaseViewPagerFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.indicator = Utils.findRequiredViewAsType(source, R.id.tab_near, "field 'indicator'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_near, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.indicator = null;
        target.viewPager = null;

        this.target = null;
    }
}

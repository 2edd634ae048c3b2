/*
 * Butter Knife binding for TestActivity: the constructor finds the tabs and viewpager views in the
 * source and stores them in tabPer and vpPer. Each lookup fails if the view is missing or of the
 * wrong type. unbind nulls both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.prilavan.biaoke.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  public TestActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabPer = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabPer'", TabLayout.class);
    target.vpPer = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpPer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabPer = null;
    target.vpPer = null;

    this.target = null;
  }
}

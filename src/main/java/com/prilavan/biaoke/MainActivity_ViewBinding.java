/*
 * Fills MainActivity's @BindView fields with views found by id under source, and clears them in
 * unbind. The constructor looks up all eighteen views and checks each one's type; the quoted field
 * name labels the error if a required view is missing or has another type. unbind nulls the same
 * fields and then the stored target, so a second call throws IllegalStateException.
 */
package com.prilavan.biaoke;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.utils.CircleImageView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as its already-cleared marker.
   */
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Writes straight into the activity's fields, so those fields must not be private and must
    // stay in this package.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTab'", TabLayout.class);
    target.record =  Utils.findRequiredViewAsType(source, R.id.ib_record, "field 'record'", ImageButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", CircleImageView.class);
    target.menu_container = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menu_container'", FrameLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvAim = Utils.findRequiredViewAsType(source, R.id.tv_aim, "field 'tvAim'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.linAlive = Utils.findRequiredViewAsType(source, R.id.lin_alive, "field 'linAlive'", LinearLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.linMsg = Utils.findRequiredViewAsType(source, R.id.lin_msg, "field 'linMsg'", LinearLayout.class);
    target.linCollect = Utils.findRequiredViewAsType(source, R.id.lin_collect, "field 'linCollect'", LinearLayout.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.portrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'portrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checked first, so a second unbind fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDrawerLayout = null;
    target.mTab = null;
    target.record = null;
    target.mViewPager = null;
    target.iv_logo = null;
    target.menu_container = null;
    target.ivSearch = null;
    target.tvAim = null;
    target.tvFans = null;
    target.tvSend = null;
    target.linAlive = null;
    target.ivMsg = null;
    target.linMsg = null;
    target.linCollect = null;
    target.tvSet = null;
    target.portrait = null;
    target.tvName = null;
    target.tvSign = null;

    // Cleared last, which makes the check above fail on any later call.
    this.target = null;
  }
}

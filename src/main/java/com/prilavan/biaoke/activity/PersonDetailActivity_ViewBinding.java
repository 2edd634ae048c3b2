/*
 * Assigns each of PersonDetailActivity's eleven view fields from the source view by id, and clears
 * them all on unbind. Each lookup passes the field's name for error reporting. The popup label,
 * the tab views and the title-bar views are not bound here; the activity finds or inherits those
 * itself.
 */
package com.prilavan.biaoke.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.utils.CircleImageView;

public class PersonDetailActivity_ViewBinding<T extends PersonDetailActivity> implements Unbinder {
  protected T target;

  public PersonDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.perPic = Utils.findRequiredViewAsType(source, R.id.per_pic, "field 'perPic'", CircleImageView.class);
    target.perName = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'perName'", TextView.class);
    target.tevDes = Utils.findRequiredViewAsType(source, R.id.tev_des, "field 'tevDes'", TextView.class);
    target.tvFansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tvFansnum'", TextView.class);
    target.tvAimnum = Utils.findRequiredViewAsType(source, R.id.tv_aimnum, "field 'tvAimnum'", TextView.class);
    target.tvSendnum = Utils.findRequiredViewAsType(source, R.id.tv_sendnum, "field 'tvSendnum'", TextView.class);
    target.ivAim = Utils.findRequiredViewAsType(source, R.id.iv_aim, "field 'ivAim'", ImageView.class);
    target.tabPer = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabPer'", TabLayout.class);
    target.vpPer = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpPer'", ViewPager.class);
    target.ivGuss = Utils.findRequiredViewAsType(source, R.id.iv_guss, "field 'ivGuss'", ImageView.class);
    // viewGuss is declared as a plain View, so it is found without a type cast.
    target.viewGuss = Utils.findRequiredView(source, R.id.view_guss, "field 'viewGuss'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so nothing should read them once unbind has
    // run.
    target.perPic = null;
    target.perName = null;
    target.tevDes = null;
    target.tvFansnum = null;
    target.tvAimnum = null;
    target.tvSendnum = null;
    target.ivAim = null;
    target.tabPer = null;
    target.vpPer = null;
    target.ivGuss = null;
    target.viewGuss = null;

    this.target = null;
  }
}

/*
 * Connects the eight views of VideoFinishActivity's layout to its fields, then releases them
 * again. The constructor looks up each id under source and casts the view to the field's type.
 * unbind nulls those same fields and finally target, so it works once and throws on any later
 * call.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class VideoFinishActivity_ViewBinding<T extends VideoFinishActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws, quoting the field name, if an id is absent under source or is
   * of another type. Every id here must therefore exist in the inflated layout.
   */
  public VideoFinishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeek = Utils.findRequiredViewAsType(source, R.id.tv_peek, "field 'tvPeek'", TextView.class);
    target.tvBenefit = Utils.findRequiredViewAsType(source, R.id.tv_benefit, "field 'tvBenefit'", TextView.class);
    target.ibPengYou = Utils.findRequiredViewAsType(source, R.id.ib_pengyou, "field 'ibPengYou'", ImageButton.class);
    target.ibQQ = Utils.findRequiredViewAsType(source, R.id.ib_qq, "field 'ibQQ'", ImageButton.class);
    target.ibWx = Utils.findRequiredViewAsType(source, R.id.ib_wx, "field 'ibWx'", ImageButton.class);
    target.ibWb = Utils.findRequiredViewAsType(source, R.id.ib_wb, "field 'ibWb'", ImageButton.class);
    target.ibQzone = Utils.findRequiredViewAsType(source, R.id.ib_qzone, "field 'ibQzone'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second release fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvPeek = null;
    target.tvBenefit = null;
    target.ibPengYou = null;
    target.ibQQ = null;
    target.ibWx = null;
    target.ibWb = null;
    target.ibQzone = null;

    // Clearing target last is what makes a repeat unbind reach the check above.
    this.target = null;
  }
}

/*
 * Binds the two payment rows and their radio buttons onto RechargeActivity by id, and nulls all
 * four on unbind. The rows must exist in the layout because initPayChoices sets their click
 * listeners right after binding. Each lookup passes the field's name, so a missing or mistyped
 * view is reported by that name.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  public RechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    target.rbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; target is nulled at the end, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl1 = null;
    target.rl2 = null;
    target.rbWx = null;
    target.rbZfb = null;

    this.target = null;
  }
}

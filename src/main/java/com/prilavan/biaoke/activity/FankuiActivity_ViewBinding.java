/*
 * Butter Knife binding for FankuiActivity: the constructor finds the back button and result text
 * by id in the source view and assigns them, throwing if either is missing or mistyped; unbind
 * nulls both and the target, so calling it twice throws.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class FankuiActivity_ViewBinding<T extends FankuiActivity> implements Unbinder {
  protected T target;

  public FankuiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", Button.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_back = null;
    target.tvResult = null;

    this.target = null;
  }
}

/*
 * Fills WithDrawActivity's three view fields from the layout by id and type, and clears them on
 * unbind. unbind nulls target at the end, so it works once and throws on any later call.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  protected T target;

  public WithDrawActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text carries the field name exactly as written (widthDrawBtn), so a lookup error
    // names the right field.
    target.widthDrawBtn = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'widthDrawBtn'", Button.class);
    target.exChangeBtn = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'exChangeBtn'", Button.class);
    target.overWriteTv = Utils.findRequiredViewAsType(source, R.id.tv_overwrite, "field 'overWriteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.widthDrawBtn = null;
    target.exChangeBtn = null;
    target.overWriteTv = null;

    this.target = null;
  }
}

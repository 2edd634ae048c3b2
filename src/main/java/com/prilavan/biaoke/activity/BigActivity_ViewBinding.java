/*
 * Looks up the required ImageView with id img for a BigActivity, sets its img field, and clears it
 * on unbind. Unbinding twice throws IllegalStateException.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class BigActivity_ViewBinding<T extends BigActivity> implements Unbinder {
  protected T target;

  public BigActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;

    this.target = null;
  }
}

/*
 * Fills AboutActivity's two row fields from a view tree; unbind later nulls them and drops the
 * target.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RelativeLayout, so the layout must hold
    // both rows.
    target.checkVersion = Utils.findRequiredViewAsType(source, R.id.check_version, "field 'checkVersion'", RelativeLayout.class);
    target.suggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggest'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkVersion = null;
    target.suggest = null;

    this.target = null;
  }
}

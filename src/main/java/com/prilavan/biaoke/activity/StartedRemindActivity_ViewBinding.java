/*
 * Butter Knife binding for StartedRemindActivity: the constructor finds rv_start_remind in the
 * source view and assigns it to startremind, failing if the view is missing or is not a
 * RecyclerView. unbind nulls the field and the target, so calling it twice throws.
 */
package com.prilavan.biaoke.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class StartedRemindActivity_ViewBinding<T extends StartedRemindActivity> implements Unbinder {
  protected T target;

  public StartedRemindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.startremind = Utils.findRequiredViewAsType(source, R.id.rv_start_remind, "field 'startremind'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startremind = null;

    this.target = null;
  }
}

/*
 * Binds a LiveEndActivity's rvEnd field to the rv_end RecyclerView found in the source view.
 * unbind nulls that field and the held target, so calling it a second time throws
 * IllegalStateException.
 */
package com.prilavan.biaoke.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class LiveEndActivity_ViewBinding<T extends LiveEndActivity> implements Unbinder {
  protected T target;

  public LiveEndActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvEnd = Utils.findRequiredViewAsType(source, R.id.rv_end, "field 'rvEnd'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvEnd = null;

    this.target = null;
  }
}

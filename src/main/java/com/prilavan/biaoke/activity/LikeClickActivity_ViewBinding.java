/*
 * Binds a LikeClickActivity's rvLike field to the rv_like RecyclerView found in the source view.
 * unbind nulls that field and the held target, so calling it a second time throws
 * IllegalStateException.
 */
package com.prilavan.biaoke.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class LikeClickActivity_ViewBinding<T extends LikeClickActivity> implements Unbinder {
  protected T target;

  public LikeClickActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvLike = null;

    this.target = null;
  }
}

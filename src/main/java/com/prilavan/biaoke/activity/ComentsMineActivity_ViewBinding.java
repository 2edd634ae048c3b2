/*
 * Butter Knife binding for ComentsMineActivity: the constructor finds the comment list and the
 * root layout by id in the source view and stores them on the activity, throwing if either is
 * absent or has another type. unbind nulls both fields and the target, so a repeated unbind throws
 * IllegalStateException.
 */
package com.prilavan.biaoke.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class ComentsMineActivity_ViewBinding<T extends ComentsMineActivity> implements Unbinder {
  protected T target;

  public ComentsMineActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvComents = Utils.findRequiredViewAsType(source, R.id.rv_coments, "field 'rvComents'", RecyclerView.class);
    target.activityComentsMine = Utils.findRequiredViewAsType(source, R.id.activity_coments_mine, "field 'activityComentsMine'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvComents = null;
    target.activityComentsMine = null;

    this.target = null;
  }
}

/*
 * Binds the small image and name text of a message row holder to iv_small and tv_name, and clears
 * them on unbind. Lookups are required. A second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.prilavan.biaoke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class MsgAdapter$VieHolder_ViewBinding<T extends MsgAdapter.VieHolder> implements Unbinder {
  protected T target;

  public MsgAdapter$VieHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivSmall = Utils.findRequiredViewAsType(source, R.id.iv_small, "field 'ivSmall'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  /**
   * Nulls both fields so the holder no longer refers to the views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSmall = null;
    target.tvName = null;

    this.target = null;
  }
}

/*
 * Binds the four text fields of an income row holder (fee, source, time, state) to their ids, and
 * clears them on unbind. A second unbind call throws IllegalStateException.
 */
package com.prilavan.biaoke.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class IncomeAdapter$ViewHolder_ViewBinding<T extends IncomeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Lookups are required, so list_income_item must contain all four ids or binding fails when the
   * holder is created.
   */
  public IncomeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.feeTv = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'feeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'sourceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feeTv = null;
    target.sourceTv = null;
    target.timeTv = null;
    target.stateTv = null;

    this.target = null;
  }
}

/*
 * Assigns IncomeActivity's incoming field from rv_income when it binds and nulls it in unbind. A
 * second unbind throws because the target has already been cleared.
 */
package com.prilavan.biaoke.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class IncomeActivity_ViewBinding<T extends IncomeActivity> implements Unbinder {
  protected T target;

  public IncomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.incoming = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'incoming'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.incoming = null;

    this.target = null;
  }
}

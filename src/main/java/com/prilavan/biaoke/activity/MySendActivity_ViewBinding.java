/*
 * Connects MySendActivity's search box and list view to views found by id in the given source
 * view, and clears both again on unbind. Each lookup passes the field's name, so a missing or
 * wrongly typed view is reported against that field.
 */
package com.prilavan.biaoke.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class MySendActivity_ViewBinding<T extends MySendActivity> implements Unbinder {
  protected T target;

  public MySendActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtSearch'", EditText.class);
    target.rvMysend = Utils.findRequiredViewAsType(source, R.id.rv_mysend, "field 'rvMysend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: it nulls target at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSearch = null;
    target.rvMysend = null;

    this.target = null;
  }
}

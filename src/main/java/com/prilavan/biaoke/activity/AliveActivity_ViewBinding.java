/*
 * Binds AliveActivity's search field and result list from a view tree, and nulls both on unbind.
 */
package com.prilavan.biaoke.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class AliveActivity_ViewBinding<T extends AliveActivity> implements Unbinder {
  protected T target;

  public AliveActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws unless the layout holds an EditText and a RecyclerView with these ids.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtSearch'", EditText.class);
    target.rvAlive = Utils.findRequiredViewAsType(source, R.id.rv_alive, "field 'rvAlive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSearch = null;
    target.rvAlive = null;

    this.target = null;
  }
}

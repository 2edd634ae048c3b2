/*
 * Fills the search EditText and the follow RecyclerView of an AttentionActivity from the source
 * view by resource id, and clears both references on unbind.
 */
package com.prilavan.biaoke.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class AttentionActivity_ViewBinding<T extends AttentionActivity> implements Unbinder {
  protected T target;

  public AttentionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtSearch'", EditText.class);
    target.rvAttition = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvAttition'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSearch = null;
    target.rvAttition = null;

    this.target = null;
  }
}

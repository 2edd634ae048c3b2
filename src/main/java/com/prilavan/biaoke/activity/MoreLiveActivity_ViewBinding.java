/*
 * Binds a MoreLiveActivity's ivReturn, edtSearch, ivSearch and rvMore fields to the views with
 * matching ids in the source view. unbind nulls those four fields and then the held target, so a
 * second unbind throws IllegalStateException.
 */
package com.prilavan.biaoke.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class MoreLiveActivity_ViewBinding<T extends MoreLiveActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires the view to exist and to match its declared widget type. The field name
   * passed with it identifies the binding in any failure message.
   */
  public MoreLiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", RecyclerView.class);
  }

  /**
   * Clearing the view references lets the activity's views be released. The target is nulled last,
   * so the check at the top catches any repeated call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReturn = null;
    target.edtSearch = null;
    target.ivSearch = null;
    target.rvMore = null;

    this.target = null;
  }
}

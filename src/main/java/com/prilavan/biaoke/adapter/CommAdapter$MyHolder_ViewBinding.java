/*
 * Connects the three text fields of a comment row holder to their views, and clears them again on
 * unbind. The constructor does the lookups and unbind reverses them. A second unbind call throws
 * because the target reference is dropped on the first.
 */
package com.prilavan.biaoke.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class CommAdapter$MyHolder_ViewBinding<T extends CommAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a missing id makes binding fail instead of leaving the field null.
   */
  public CommAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCommenterNane = Utils.findRequiredViewAsType(source, R.id.tv_commenter_nane, "field 'tvCommenterNane'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvCommentsDes = Utils.findRequiredViewAsType(source, R.id.tv_comments_des, "field 'tvCommentsDes'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommenterNane = null;
    target.tvAuthorName = null;
    target.tvCommentsDes = null;

    this.target = null;
  }
}

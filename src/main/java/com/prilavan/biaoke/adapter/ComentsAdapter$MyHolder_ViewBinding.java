/*
 * Connects ten views of one comment row to a ComentsAdapter.MyHolder, including a nested
 * RecyclerView and the clickable content area, and releases them again. Each lookup runs under the
 * row view with the field's expected type, and fails with the quoted field name if an id is absent
 * or of another type. unbind nulls every field and then target, so a second unbind throws.
 */
package com.prilavan.biaoke.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class ComentsAdapter$MyHolder_ViewBinding<T extends ComentsAdapter.MyHolder> implements Unbinder {
  protected T target;

  public ComentsAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.ivBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
    target.tvCommenterName = Utils.findRequiredViewAsType(source, R.id.tv_commenter_name, "field 'tvCommenterName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // Some field names differ from their ids: authorName is bound to tv_author_name, desContents
    // to tv_des_content and contentLL to lin_content. The quoted text is the field name; the id
    // comes from the layout.
    target.authorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'authorName'", TextView.class);
    target.desContents = Utils.findRequiredViewAsType(source, R.id.tv_des_content, "field 'desContents'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    // rv_comment must be a RecyclerView in the row layout, because ComentsAdapter gives it a
    // layout manager and an adapter for every row.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'contentLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUser = null;
    target.ivBig = null;
    target.tvCommenterName = null;
    target.tvDate = null;
    target.tvDes = null;
    target.authorName = null;
    target.desContents = null;
    target.tvReward = null;
    target.rvComment = null;
    target.contentLL = null;

    // Clearing target last is what the check above tests.
    this.target = null;
  }
}

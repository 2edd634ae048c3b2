/*
 * Binds the eight views of one collect list row to the fields of a CollectAdapter.MyHolder, and
 * releases them again. MyHolder's constructor calls ButterKnife.bind, which leads to these
 * lookups. The field names here must stay in step with MyHolder's @BindView fields and with the
 * ids in the row layout, or construction throws.
 */
package com.prilavan.biaoke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class CollectAdapter$MyHolder_ViewBinding<T extends CollectAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Each id is looked up under source, the row's root view. Ids therefore only need to be found
   * within one row, not across the whole screen.
   */
  public CollectAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
    target.ivSmall = Utils.findRequiredViewAsType(source, R.id.iv_small, "field 'ivSmall'", ImageView.class);
    target.tvLoveCount = Utils.findRequiredViewAsType(source, R.id.tv_lovecount, "field 'tvLoveCount'", TextView.class);
    target.tvTalkCount = Utils.findRequiredViewAsType(source, R.id.tv_talkcount, "field 'tvTalkCount'", TextView.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
    target.tvContents = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'tvContents'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPast = Utils.findRequiredViewAsType(source, R.id.tv_past, "field 'tvPast'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target has been cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBig = null;
    target.ivSmall = null;
    target.tvLoveCount = null;
    target.tvTalkCount = null;
    target.tvSmall = null;
    target.tvContents = null;
    target.tvTitle = null;
    target.tvPast = null;

    // Clearing target last is what makes a repeat unbind reach the check above.
    this.target = null;
  }
}

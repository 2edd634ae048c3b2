/*
 * Binds the ten views of a hot-list row holder to their ids in the row view and clears them again
 * on unbind: nine images and texts plus the RelativeLayout rl. The constructor must run before the
 * holder's fields are read. Unbind nulls every field and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.prilavan.biaoke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class HotTestAdapter$MyNewHotHolder_ViewBinding<T extends HotTestAdapter.MyNewHotHolder> implements Unbinder {
  protected T target;

  /**
   * Field names and ids differ in places, e.g. tvPastTime uses tv_past and tvComentCount uses
   * tv_talkcount. Every id must exist in whichever row layout was inflated, since both layouts
   * feed this same holder.
   */
  public HotTestAdapter$MyNewHotHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'mImage'", ImageView.class);
    target.ivRound = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'ivRound'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProvice = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvice'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPastTime = Utils.findRequiredViewAsType(source, R.id.tv_past, "field 'tvPastTime'", TextView.class);
    target.tvLoveCount = Utils.findRequiredViewAsType(source, R.id.tv_lovecount, "field 'tvLoveCount'", TextView.class);
    target.tvComentCount = Utils.findRequiredViewAsType(source, R.id.tv_talkcount, "field 'tvComentCount'", TextView.class);
    target.tvSmallplay = Utils.findRequiredViewAsType(source, R.id.tv_smallplay, "field 'tvSmallplay'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  /**
   * After this call the holder's view fields are null, so the holder must not be bound to data
   * again.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.ivRound = null;
    target.tvName = null;
    target.tvProvice = null;
    target.tvDes = null;
    target.tvPastTime = null;
    target.tvLoveCount = null;
    target.tvComentCount = null;
    target.tvSmallplay = null;
    target.rl = null;

    this.target = null;
  }
}

/*
 * Binds the eleven views of a live-list row holder to their ids in the source view, and clears
 * them on unbind: four images, six texts and a CardView. The constructor looks up every view
 * before any field is used. Unbind nulls each field and drops the target, and a second unbind
 * throws IllegalStateException.
 */
package com.prilavan.biaoke.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class LiveAdapter$LiveHolder_ViewBinding<T extends LiveAdapter.LiveHolder> implements Unbinder {
  protected T target;

  /**
   * All lookups are required, so alivee_item must hold each id, including cardview, with a
   * matching view type, or holder creation fails.
   */
  public LiveAdapter$LiveHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivRound = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'ivRound'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tvCounts'", TextView.class);
    target.tvRenqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    target.ivSmallplay = Utils.findRequiredViewAsType(source, R.id.iv_smallplay, "field 'ivSmallplay'", ImageView.class);
    target.tvSmallplay = Utils.findRequiredViewAsType(source, R.id.tv_smallplay, "field 'tvSmallplay'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  /**
   * After unbind the holder's fields are null, and it cannot be bound to data again.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRound = null;
    target.tvName = null;
    target.ivLocation = null;
    target.tvProvince = null;
    target.tvCounts = null;
    target.tvRenqi = null;
    target.tvDes = null;
    target.ivMain = null;
    target.ivSmallplay = null;
    target.tvSmallplay = null;
    target.cardview = null;

    this.target = null;
  }
}

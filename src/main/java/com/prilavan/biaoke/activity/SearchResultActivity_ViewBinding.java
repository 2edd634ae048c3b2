/*
 * Fills SearchResultActivity's bound fields rvHorizental, rvVideo and fr from a view tree, failing
 * if any of the three ids is missing or of another type, and clears them again on unbind.
 */
package com.prilavan.biaoke.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  public SearchResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvHorizental = Utils.findRequiredViewAsType(source, R.id.rv_horizental, "field 'rvHorizental'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.fr = Utils.findRequiredViewAsType(source, R.id.fr, "field 'fr'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvHorizental = null;
    target.rvVideo = null;
    target.fr = null;

    this.target = null;
  }
}

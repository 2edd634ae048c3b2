/*
 * Fills SetActivity's six bound fields (two ToggleButtons, three RelativeLayout rows and the
 * cache-size TextView) from a view tree by id and type, failing on the first one missing, and sets
 * them all back to null on unbind.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  public SetActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swichAim = Utils.findRequiredViewAsType(source, R.id.swich_aim, "field 'swichAim'", ToggleButton.class);
    target.swichVideo = Utils.findRequiredViewAsType(source, R.id.swich_video, "field 'swichVideo'", ToggleButton.class);
    target.clearContents = Utils.findRequiredViewAsType(source, R.id.clear_contents, "field 'clearContents'", RelativeLayout.class);
    target.aboutBioake = Utils.findRequiredViewAsType(source, R.id.about_bioake, "field 'aboutBioake'", RelativeLayout.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", RelativeLayout.class);
    target.tvKb = Utils.findRequiredViewAsType(source, R.id.tv_kb, "field 'tvKb'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swichAim = null;
    target.swichVideo = null;
    target.clearContents = null;
    target.aboutBioake = null;
    target.exit = null;
    target.tvKb = null;

    this.target = null;
  }
}

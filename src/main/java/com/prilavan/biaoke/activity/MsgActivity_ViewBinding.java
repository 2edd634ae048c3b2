/*
 * Connects MsgActivity's view fields to the views of its layout and releases them again. The
 * constructor looks up each view by id in the given root view and casts it to the field's type.
 * unbind clears every field and the target, and a second call to unbind throws.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.utils.MyGravityScrollview;

public class MsgActivity_ViewBinding<T extends MsgActivity> implements Unbinder {
  protected T target;

  public MsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if an id is absent or has
    // the wrong type, so the layout must contain all six views.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.rlmid = Utils.findRequiredViewAsType(source, R.id.rlmid, "field 'rlmid'", RelativeLayout.class);
    target.scrMsg = Utils.findRequiredViewAsType(source, R.id.scrol_msg, "field 'scrMsg'", MyGravityScrollview.class);
    target.ivInto = Utils.findRequiredViewAsType(source, R.id.iv_into, "field 'ivInto'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlTop = null;
    target.ivLove = null;
    target.rlmid = null;
    target.scrMsg = null;
    target.ivInto = null;
    target.rl = null;

    this.target = null;
  }
}

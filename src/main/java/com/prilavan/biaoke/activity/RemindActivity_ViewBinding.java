/*
 * Binds RemindActivity's four views by id in the constructor and sets them back to null in unbind.
 */
package com.prilavan.biaoke.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.utils.MyGravityScrollview;

public class RemindActivity_ViewBinding<T extends RemindActivity> implements Unbinder {
  protected T target;

  public RemindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_remind = Utils.findRequiredViewAsType(source, R.id.rl_remind, "field 'rl_remind'", RelativeLayout.class);
    // The layout id swich_remind_rl feeds the toggleButton field and Gs feeds scrollview, so
    // renaming either id in the layout must be matched here.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.swich_remind_rl, "field 'toggleButton'", ToggleButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_remind, "field 'recyclerView'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.Gs, "field 'scrollview'", MyGravityScrollview.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise find no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rl_remind = null;
    target.toggleButton = null;
    target.recyclerView = null;
    target.scrollview = null;

    // Dropping target releases the activity and marks this binder as used up.
    this.target = null;
  }
}

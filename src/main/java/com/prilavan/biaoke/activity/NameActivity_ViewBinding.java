/*
 * Attaches NameActivity's text field and counter to views found by id in the source view, and
 * detaches them on unbind. After unbind both activity fields are null.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class NameActivity_ViewBinding<T extends NameActivity> implements Unbinder {
  protected T target;

  public NameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etcontent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etcontent'", EditText.class);
    target.tvnum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvnum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etcontent = null;
    target.tvnum = null;

    this.target = null;
  }
}

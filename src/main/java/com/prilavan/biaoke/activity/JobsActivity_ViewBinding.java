/*
 * Binds one view into a JobsActivity: the constructor finds the et_content view in the source view
 * and stores it as an EditText in target.editText. unbind clears that field and the held target,
 * so a second unbind throws IllegalStateException.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class JobsActivity_ViewBinding<T extends JobsActivity> implements Unbinder {
  protected T target;

  public JobsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;

    this.target = null;
  }
}

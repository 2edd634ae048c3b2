/*
 * Butter Knife binding for SignatureActivity: the constructor finds et_content in the source view
 * and stores it in etcontent. unbind nulls that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class SignatureActivity_ViewBinding<T extends SignatureActivity> implements Unbinder {
  protected T target;

  public SignatureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etcontent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etcontent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etcontent = null;

    this.target = null;
  }
}

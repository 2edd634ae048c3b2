/*
 * Fills ForgetPWDActivity's view fields by id when it binds and clears them in unbind. A missing
 * or wrongly typed view makes findRequiredViewAsType throw during construction, and the name
 * string such as "field 'btnSend'" is used in that error message.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class ForgetPWDActivity_ViewBinding<T extends ForgetPWDActivity> implements Unbinder {
  protected T target;

  public ForgetPWDActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_getcode, "field 'btnSend'", Button.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_newpwd, "field 'edtNewPwd'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSend = null;
    target.edtPhone = null;
    target.edtNewPwd = null;
    target.edtCode = null;
    target.btnFinish = null;
    target.ivEye = null;

    // Dropping the reference lets the activity be collected even if this binder object is kept.
    this.target = null;
  }
}

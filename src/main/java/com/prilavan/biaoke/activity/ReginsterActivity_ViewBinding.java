/*
 * Wires the views of ReginsterActivity: the constructor looks up each view in source by id and
 * assigns it to the activity's package-visible fields, and unbind later sets them back to null.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class ReginsterActivity_ViewBinding<T extends ReginsterActivity> implements Unbinder {
  protected T target;

  public ReginsterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.btnSendcode = Utils.findRequiredViewAsType(source, R.id.btn_sendcode, "field 'btnSendcode'", Button.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.btnReginster = Utils.findRequiredViewAsType(source, R.id.btn_reginster, "field 'btnReginster'", Button.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.edtPhone = null;
    target.btnSendcode = null;
    target.edtCode = null;
    target.edtPwd = null;
    target.btnReginster = null;
    target.ivEye = null;

    this.target = null;
  }
}

/*
 * Assigns the bind button, send-code button, code field and phone field of a BingdingActivity from
 * the source view by id, and nulls all four on unbind. Each lookup throws if its id is missing or
 * the view has another type. unbind may be called only once: a second call finds target null and
 * throws IllegalStateException.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class BingdingActivity_ViewBinding<T extends BingdingActivity> implements Unbinder {
  protected T target;

  public BingdingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bingding = Utils.findRequiredViewAsType(source, R.id.btn_binding, "field 'bingding'", Button.class);
    target.btnsendcode = Utils.findRequiredViewAsType(source, R.id.btn_sendcode_bd, "field 'btnsendcode'", Button.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bingding = null;
    target.btnsendcode = null;
    target.edtCode = null;
    target.edtPhone = null;

    this.target = null;
  }
}

/*
 * Binds the eight login-screen views into a LoginActivity, each found by id in the source view and
 * cast to its widget type. unbind nulls all of them and then the held target, so a second unbind
 * throws IllegalStateException.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * A required view that is missing or of the wrong type makes the lookup fail, naming the field
   * in the message passed with it. The fields are set in order, so a failure leaves the later
   * fields unset.
   */
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.edtAcount = Utils.findRequiredViewAsType(source, R.id.edt_acount, "field 'edtAcount'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    target.tvForgetpwd = Utils.findRequiredViewAsType(source, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.ivWxshare = Utils.findRequiredViewAsType(source, R.id.iv_wxshare, "field 'ivWxshare'", ImageView.class);
    target.ivQqshare = Utils.findRequiredViewAsType(source, R.id.iv_qqshare, "field 'ivQqshare'", ImageView.class);
    target.ivBlog = Utils.findRequiredViewAsType(source, R.id.iv_blog, "field 'ivBlog'", ImageView.class);
  }

  /**
   * The held target is cleared last, after its view fields, so the check at the top catches any
   * repeated call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtAcount = null;
    target.edtPwd = null;
    target.ivEye = null;
    target.tvForgetpwd = null;
    target.btnLogin = null;
    target.ivWxshare = null;
    target.ivQqshare = null;
    target.ivBlog = null;

    this.target = null;
  }
}

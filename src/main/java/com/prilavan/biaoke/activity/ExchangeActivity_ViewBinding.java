/*
 * Butter Knife binding for ExchangeActivity: the constructor looks up the amount field, the
 * exchange button and two text views by id in the source view and assigns them to the activity's
 * fields, throwing if any is missing or not of the expected type. unbind sets all four fields and
 * the stored target to null, and a second call throws IllegalStateException because the target is
 * already gone.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> implements Unbinder {
  protected T target;

  public ExchangeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'inputMoney'", EditText.class);
    target.exchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'exchange'", Button.class);
    target.tv_biaobi = Utils.findRequiredViewAsType(source, R.id.tv_biaobi, "field 'tv_biaobi'", TextView.class);
    target.tv_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputMoney = null;
    target.exchange = null;
    target.tv_biaobi = null;
    target.tv_duihuan = null;

    this.target = null;
  }
}

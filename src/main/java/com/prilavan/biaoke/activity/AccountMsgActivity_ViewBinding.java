/*
 * Fills AccountMsgActivity's eight bound fields from a view tree and clears them on unbind. The
 * constructor looks up each id once. unbind nulls the same eight fields and drops the target, so
 * binding comes first and unbind runs only once.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class AccountMsgActivity_ViewBinding<T extends AccountMsgActivity> implements Unbinder {
  protected T target;

  public AccountMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so removing or
    // retyping any of these views fails here rather than later on a null field.
    target.ivJinbi = Utils.findRequiredViewAsType(source, R.id.iv_jinbi, "field 'ivJinbi'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.tvGong = Utils.findRequiredViewAsType(source, R.id.tv_gong, "field 'tvGong'", TextView.class);
    target.atition = Utils.findRequiredViewAsType(source, R.id.atition, "field 'atition'", RelativeLayout.class);
    target.chongzhi = Utils.findRequiredViewAsType(source, R.id.chongzhi, "field 'chongzhi'", RelativeLayout.class);
    target.activityAccountMsg = Utils.findRequiredViewAsType(source, R.id.activity_account_msg, "field 'activityAccountMsg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivJinbi = null;
    target.imageView = null;
    target.ivMoney = null;
    target.imageView1 = null;
    target.tvGong = null;
    target.atition = null;
    target.chongzhi = null;
    target.activityAccountMsg = null;

    this.target = null;
  }
}

/*
 * Connects the eighteen view fields of MyInformationActivity to the views of its layout and
 * releases them again. The constructor must run before the activity touches any of these fields,
 * because its initListeners, pickers and network callbacks read them directly. unbind nulls every
 * field and then the target reference, and a second call throws IllegalStateException instead of
 * clearing again.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class MyInformationActivity_ViewBinding<T extends MyInformationActivity> implements Unbinder {
  protected T target;

  public MyInformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts the view to the given class. A missing or
    // mismatched view stops binding with an error naming the quoted field, so every id listed here
    // must exist in the bound layout.
    target.myselfadress = Utils.findRequiredViewAsType(source, R.id.myself_adress, "field 'myselfadress'", TextView.class);
    target.myIcon = Utils.findRequiredViewAsType(source, R.id.my_icon, "field 'myIcon'", ImageView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.myself_date, "field 'birthday'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.myself_gender, "field 'sex'", TextView.class);
    target.myselfwork = Utils.findRequiredViewAsType(source, R.id.myself_work, "field 'myselfwork'", TextView.class);
    target.myselfstate = Utils.findRequiredViewAsType(source, R.id.myself_state, "field 'myselfstate'", TextView.class);
    target.myselfname = Utils.findRequiredViewAsType(source, R.id.myself_name, "field 'myselfname'", TextView.class);
    target.myselfsignature = Utils.findRequiredViewAsType(source, R.id.myself_signature, "field 'myselfsignature'", TextView.class);
    target.myself_phone = Utils.findRequiredViewAsType(source, R.id.myself_phone, "field 'myself_phone'", TextView.class);
    target.rlhead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlhead'", RelativeLayout.class);
    target.rlname = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlname'", RelativeLayout.class);
    target.rlphone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlphone'", RelativeLayout.class);
    target.rlgender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rlgender'", RelativeLayout.class);
    target.rldate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rldate'", RelativeLayout.class);
    target.rlstate = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlstate'", RelativeLayout.class);
    target.rljobs = Utils.findRequiredViewAsType(source, R.id.rl_jobs, "field 'rljobs'", RelativeLayout.class);
    target.rladress = Utils.findRequiredViewAsType(source, R.id.rl_adress, "field 'rladress'", RelativeLayout.class);
    target.rlsignature = Utils.findRequiredViewAsType(source, R.id.rl_signature, "field 'rlsignature'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails here rather than
    // touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myselfadress = null;
    target.myIcon = null;
    target.birthday = null;
    target.sex = null;
    target.myselfwork = null;
    target.myselfstate = null;
    target.myselfname = null;
    target.myselfsignature = null;
    target.myself_phone = null;
    target.rlhead = null;
    target.rlname = null;
    target.rlphone = null;
    target.rlgender = null;
    target.rldate = null;
    target.rlstate = null;
    target.rljobs = null;
    target.rladress = null;
    target.rlsignature = null;

    // The target is cleared last, which lets the guard above detect later calls.
    this.target = null;
  }
}

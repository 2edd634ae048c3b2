/*
 * Looks up UploadActivity's title, description and progress views by id in the inflated layout and
 * casts each one to its type; unbind() clears them again.
 */
package com.prilavan.biaoke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class UploadActivity_ViewBinding<T extends UploadActivity> implements Unbinder {
  protected T target;

  public UploadActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws, naming the quoted field, if the view is missing or has the wrong type.
    target.titleEdt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'titleEdt'", EditText.class);
    target.desEdt = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'desEdt'", EditText.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleEdt = null;
    target.desEdt = null;
    target.progress = null;

    this.target = null;
  }
}

/*
 * ButterKnife binding for PerVideoFragment. It looks up rv_video in the inflated view and stores
 * it in rvVideo, then clears the field on unbind.
 */
package com.prilavan.biaoke.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;

public class PerVideoFragment_ViewBinding<T extends PerVideoFragment> implements Unbinder {
	protected T target;

	public PerVideoFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Throws if the view is missing or is not a RecyclerView.
		target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because target is nulled after the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.rvVideo = null;

		this.target = null;
	}
}

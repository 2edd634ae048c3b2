/*
 * ButterKnife binding for TestFragment. The constructor finds the refresh layout, the RecyclerView
 * and the error layout by id and stores them on the target. unbind nulls them and forbids a second
 * call.
 */
package com.prilavan.biaoke.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.test.EmptyLayout;
import com.prilavan.biaoke.test.RecyclerRefreshLayout;

public class TestFragment_ViewBinding<T extends TestFragment> implements Unbinder {
	protected T target;

	public TestFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws if its id is missing or the view has the wrong type, so initViews can
		// use all three without checks.
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRecyclerView'", RecyclerView.class);
		target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// target is cleared at the end of unbind, so a repeated call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mRefreshLayout = null;
		target.mRecyclerView = null;
		target.mErrorLayout = null;

		// Dropping the target reference lets the fragment be collected even if this binder stays
		// reachable.
		this.target = null;
	}
}

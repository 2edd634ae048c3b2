/*
 * Inflates a fixed layout as the fragment's content. It hands BaseFragment a constant data object
 * and ignores clicks.
 */
package com.prilavan.biaoke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseFragment;
import com.prilavan.biaoke.utils.UiUtils;

public class LiveFragment extends BaseFragment {
    public static LiveFragment newInstance() {
        Bundle args = new Bundle();
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object getData() {
        // Returns a fixed non-null string; no request is made here.
        return "shanyao";
    }

    @Override
    protected View createContentView() {
        // Inflating with a null parent means the root's layout params are not resolved against any
        // container.
        View view = LayoutInflater.from(UiUtils.getContext()).inflate(R.layout.fragment_live, null);
        return view;
    }

    @Override
    public void onClick(View v) {

    }
}

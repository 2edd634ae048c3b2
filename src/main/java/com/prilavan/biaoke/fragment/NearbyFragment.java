/*
 * Shows a layout whose retry button opens the login dialog through MainActivity. HomePagerFragment
 * uses it for every page while the login status is not 200. The click wiring happens in
 * createContentView, with the fragment itself as the listener.
 */
package com.prilavan.biaoke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.prilavan.biaoke.MainActivity;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseFragment;
import com.prilavan.biaoke.utils.UiUtils;

public class NearbyFragment extends BaseFragment {
    /**
     * Null until createContentView runs; only set there.
     */
    Button btnRetry;

    public static NearbyFragment newInstance() {
        Bundle args = new Bundle();
        NearbyFragment fragment = new NearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object getData() {
        return "shanyao";
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(UiUtils.getContext()).inflate(R.layout.fragment_near_blang, null);
        btnRetry = (Button) view.findViewById(R.id.btnRetry);
        // The fragment is the listener, so taps arrive in onClick and are routed by view id.
        btnRetry.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRetry:
                // Uses getActivity(), which assumes the fragment is still attached when the click
                // arrives.
                MainActivity.showLoginDialog(getActivity());
                break;
        }
    }
}

/*
 * Fills the @BindView fields of a NearRvAdapter.NearHolder from its item view, and clears them
 * again later. NearHolder's constructor reaches this class through ButterKnife.bind. unbind may
 * run once, after which the target reference is dropped.
 */
package com.prilavan.biaoke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.utils.CircleImageView;

public class NearRvAdapter$NearHolder_ViewBinding<T extends NearRvAdapter.NearHolder> implements Unbinder {
    protected T target;

    public NearRvAdapter$NearHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required. An id absent from alivee_item, or a view of another class,
        // throws IllegalStateException while the holder is being created.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
        target.tv_counts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tv_counts'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.ivRound = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'ivRound'", CircleImageView.class);
        target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
        target.ivSmallplay = Utils.findRequiredViewAsType(source, R.id.iv_smallplay, "field 'ivSmallplay'", ImageView.class);
        target.tvSmallplay = Utils.findRequiredViewAsType(source, R.id.tv_smallplay, "field 'tvSmallplay'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding the same target twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_name = null;
        target.tv_province = null;
        target.tv_counts = null;
        target.tv_des = null;
        target.ivRound = null;
        target.ivMain = null;
        target.ivSmallplay = null;
        target.tvSmallplay = null;

        this.target = null;
    }
}

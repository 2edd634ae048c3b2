/*
 * Connects the @BindView fields of a MySendAdapter to views inside a given source view, and later
 * releases them. The constructor resolves each id and checks its type. unbind nulls every field
 * the constructor set and then drops the target, so it can be called only once per binding.
 */
package com.prilavan.biaoke.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.utils.CircleImageView;

public class MySendAdapter_ViewBinding<T extends MySendAdapter> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings were already
     * released.
     */
    protected T target;

    public MySendAdapter_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view is of the wrong class. The quoted field name is used in that error message.
        target.ivRound = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'ivRound'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
        target.playPause = Utils.findRequiredViewAsType(source, R.id.play_pause, "field 'playPause'", ImageView.class);
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
        target.tvSmallplay = Utils.findRequiredViewAsType(source, R.id.tv_smallplay, "field 'tvSmallplay'", TextView.class);
        target.tvPast = Utils.findRequiredViewAsType(source, R.id.tv_past, "field 'tvPast'", TextView.class);
        target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
        target.tvLovecount = Utils.findRequiredViewAsType(source, R.id.tv_lovecount, "field 'tvLovecount'", TextView.class);
        target.tvComents = Utils.findRequiredViewAsType(source, R.id.tv_coments, "field 'tvComents'", TextView.class);
        target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivRound = null;
        target.tvName = null;
        target.tvProvince = null;
        target.tvDes = null;
        target.ivMain = null;
        target.playPause = null;
        target.rel = null;
        target.tvSmallplay = null;
        target.tvPast = null;
        target.ivLove = null;
        target.tvLovecount = null;
        target.tvComents = null;
        target.re = null;
        target.cardview = null;

        this.target = null;
    }
}

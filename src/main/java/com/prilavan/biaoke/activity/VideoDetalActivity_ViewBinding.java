/*
 * Binds VideoDetalActivity's annotated fields. The constructor finds each of the fifteen views by
 * id in source and assigns it to the matching field, failing with an error that names the field
 * when a view is missing or has the wrong type. unbind sets every field and the target to null,
 * and throws IllegalStateException if called a second time.
 */
package com.prilavan.biaoke.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.shuyu.gsyvideoplayer.video.CustomGSYVideoPlayer;
import com.prilavan.biaoke.R;

public class VideoDetalActivity_ViewBinding<T extends VideoDetalActivity> implements Unbinder {
    protected T target;

    public VideoDetalActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The string argument names the field in the error raised when the lookup fails.
        target.rvVidio = Utils.findRequiredViewAsType(source, R.id.rv_vidio, "field 'rvVidio'", RecyclerView.class);
        target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
        target.ivAuthor = Utils.findRequiredViewAsType(source, R.id.iv_author, "field 'ivAuthor'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.edtText = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edtText'", TextView.class);
        target.loveCount = Utils.findRequiredViewAsType(source, R.id.love_count, "field 'loveCount'", TextView.class);
        target.tvComents = Utils.findRequiredViewAsType(source, R.id.tv_coments, "field 'tvComents'", TextView.class);
        target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", CustomGSYVideoPlayer.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'tvDes'", ExpandableTextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendTime'", TextView.class);
        target.ivAim = Utils.findRequiredViewAsType(source, R.id.iv_aim, "field 'ivAim'", ImageView.class);
        target.ivComent = Utils.findRequiredViewAsType(source, R.id.iv_coment, "field 'ivComent'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
        target.ivShowPop = Utils.findRequiredViewAsType(source, R.id.showpop, "field 'ivShowPop'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null after the first unbind, so a repeated call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rvVidio = null;
        target.ivLove = null;
        target.ivAuthor = null;
        target.tvName = null;
        target.edtText = null;
        target.loveCount = null;
        target.tvComents = null;
        target.detailPlayer = null;
        target.tvDes = null;
        target.tvSendTime = null;
        target.ivAim = null;
        target.ivComent = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.ivShowPop = null;

        // Clearing target marks the binding as released for the check above.
        this.target = null;
    }
}

/*
 * Fills rows for a list of HotFraDataBean items, overriding createHolder and bindItem of
 * BaseListAdapter. The type string chosen at construction picks one of two row layouts for every
 * row, and both layouts feed the same MyNewHotHolder. bindItem loads the icon and cover with Glide
 * and fills the text fields, with fallbacks for missing values. It also makes the round icon open
 * the poster's profile through a sticky PersonDetailEvent.
 */
package com.prilavan.biaoke.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.model.HotFraDataBean;
import com.prilavan.biaoke.test.BaseListAdapter;
import com.prilavan.biaoke.utils.FormatNumber;
import org.greenrobot.eventbus.EventBus;

public class HotTestAdapter extends BaseListAdapter<HotFraDataBean> {

    private Context context;
    /**
     * Fixed at construction; must not be null, because createHolder calls equals on it.
     */
    private String type;

    /**
     * layoutResId is passed up to the base class, while this class's createHolder picks its own
     * layouts by type.
     */
    public HotTestAdapter(Context context, int layoutResId, String type) {
        super(context, layoutResId);
        this.context=context;
        this.type=type;
    }

    class MyNewHotHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_main)
        ImageView mImage;
        @BindView(R.id.iv_round)
        ImageView ivRound;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_province)
        TextView tvProvice;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_past)
        TextView tvPastTime;
        @BindView(R.id.tv_lovecount)
        TextView tvLoveCount;
        @BindView(R.id.tv_talkcount)
        TextView tvComentCount;
        @BindView(R.id.tv_smallplay)
        TextView tvSmallplay;
        @BindView(R.id.rl)
        RelativeLayout rl;


        public MyNewHotHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // Type "3" uses the small item layout
    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Any other type, including "3 " with a space, falls to rvideoe_item. Both layouts inflate
        // with attachToRoot false, so the RecyclerView adds the row itself.
        return  type.equals("3")?new MyNewHotHolder(LayoutInflater.from(context).inflate(R.layout.small_item,parent,false)):new MyNewHotHolder(LayoutInflater.from(context).inflate(R.layout.rvideoe_item, parent, false));

    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder v,final HotFraDataBean item, final int position) {
        MyNewHotHolder holder= (MyNewHotHolder) v;
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so
        // scrolling back reuses them; crossFade fades the image in.
        Glide.with(context).load(item.getIcon()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivRound);
        Glide.with(context).load(item.getCover()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImage);
        // A null or empty address shows a fixed placeholder text instead.
        if(item.getAddress()!=null&&!item.getAddress().equals("")){
            holder.tvProvice.setText(item.getAddress());
        }else {
            holder.tvProvice.setText("未知");
        }
        // Summary and name also treat the literal text null or NULL as missing, e.g. a summary of
        // "NULL" leaves the field blank. Address has no such check, so an address of "null" is
        // shown as is.
        if(item.getSummary()==null||item.getSummary().equals("")||item.getSummary().equals("null")||item.getSummary().equals("NULL")){
            holder.tvDes.setText("");
        }else {
            holder.tvDes.setText(item.getSummary());
        }
        if(item.getName()==null||item.getName().equals("")||item.getName().equals("null")||item.getName().equals("NULL")){
            holder.tvName.setText("");
        }else {
            holder.tvName.setText(item.getName());
        }
        // Counts arrive as strings and go through Integer.parseInt before formatting. A null count
        // shows 0, while non-numeric text such as an empty string makes parseInt throw
        // NumberFormatException.
        if(item.getGood()!=null){
            holder.tvLoveCount.setText(FormatNumber.formatNum(Integer.parseInt(item.getGood())));
        }else {
            holder.tvLoveCount.setText("0");
        }
        if(item.getComment()!=null){
            holder.tvComentCount.setText(FormatNumber.formatNum(Integer.parseInt(item.getComment())));
        }else {
            holder.tvComentCount.setText("0");
        }
        // The creation time is shown as received, without formatting.
        holder.tvPastTime.setText(item.getDt_create());
        // item is final and captured, so the click uses the bean bound to this row at bind time.
        holder.ivRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonDetailEvent event=new PersonDetailEvent();
                event.setUserId(item.getUser_id());
                event.setVideoId(item.getVideo_id());
                EventBus.getDefault().postSticky(event);
                context.startActivity(new Intent(context,PersonDetailActivity.class));
            }
        });
    }



}

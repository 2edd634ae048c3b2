/*
 * Adapts a list of android.content.Entity items to income rows in a RecyclerView and reports row
 * clicks to an OnIncomeClickListener. onCreateViewHolder and onBindViewHolder only forward to
 * createHolder and bindHolder. The click handler is set once per holder in its constructor rather
 * than on each bind.
 */
package com.prilavan.biaoke.adapter;

import android.content.Context;
import android.content.Entity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavan.biaoke.R;

import java.util.ArrayList;

public class IncomeAdapter extends RecyclerView.Adapter {

    /**
     * Public and shared with the caller; the click handler is the only reader.
     */
    public ArrayList<Entity> items;
    private Context context;
    private OnIncomeClickListener listener;

    public IncomeAdapter(Context context, ArrayList<Entity> items, OnIncomeClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fee)
        TextView feeTv;
        @BindView(R.id.tv_source)
        TextView sourceTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_state)
        TextView stateTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // getPosition gives the holder's position at click time, so one listener per holder
            // serves every row it is recycled into.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(items.get(getPosition()));
                }
            });
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout params declared on the row's XML root are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_income_item, null);
        return new ViewHolder(view);
    }

    // Every row shows the same fixed sample values
    public void bindHolder(ViewHolder holder, int position) {
        holder.feeTv.setText("-90.00");
        holder.sourceTv.setText("赠送XXX礼物");
        holder.timeTv.setText("AM 10.40");
        holder.stateTv.setText("受理中");

    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 20, independent of the size of items.
        return 20;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnIncomeClickListener {
        void onItemClick(Entity item);
    }
}

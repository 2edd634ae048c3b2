/*
 * Binds each image of one folder to a grid cell and mirrors selection from the shared
 * selectedItems list, which this adapter only reads. On a toggle the listener receives the toggle
 * itself, the position, the new checked state and the selected marker. It can then keep or revert
 * the change, update the list and show or hide the marker.
 */
package com.prilavan.biaoke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.model.ImageItem;

import java.util.ArrayList;

/**
 * The photo grid of one folder. Each cell has a check toggle; cells whose item is in the selected
 * list start checked. A toggle reports to the PhotoSelectListener, which decides the selection.
 */
public class PhotoGridAdapter extends BaseAdapter {

    /**
     * The toggle has already flipped when this runs, so isChecked is its new state.
     */
    public interface PhotoSelectListener {
        void onPhotoSelected(ToggleButton toggleBtn, int position, boolean isChecked, ImageView selectedImage);
    }

    private Context context;
    private ArrayList<ImageItem> allItems;
    /**
     * Held by reference and read on each bind, so changes the listener makes appear on the next
     * getView.
     */
    private ArrayList<ImageItem> selectedItems;
    private PhotoSelectListener listener;

    public PhotoGridAdapter(Context context, ArrayList<ImageItem> allItems, ArrayList<ImageItem> selectedItems) {
        this.context = context;
        this.allItems = allItems;
        this.selectedItems = selectedItems;
    }

    public void setPhotoSelectListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return allItems.size();
    }

    @Override
    public Object getItem(int position) {
        return allItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_grid_new, parent, false);
        }
        final ToggleButton toggleButton = (ToggleButton) convertView.findViewById(R.id.photo_toggle);
        final ImageView selectedImage = (ImageView) convertView.findViewById(R.id.photo_selected);
        Glide.with(context).load(allItems.get(position).getImagePath()).centerCrop()
                .into((ImageView) convertView.findViewById(R.id.photo_image));
        // Membership uses contains, so it depends on ImageItem's equals.
        boolean selected = selectedItems.contains(allItems.get(position));
        // Reset on every bind because convertView may be a recycled cell still showing another
        // photo's check and marker.
        toggleButton.setChecked(selected);
        selectedImage.setVisibility(selected ? View.VISIBLE : View.GONE);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the toggle still flips on screen, but nothing is recorded and
                // the marker stays as bound.
                if (listener != null) {
                    listener.onPhotoSelected(toggleButton, position, toggleButton.isChecked(), selectedImage);
                }
            }
        });
        return convertView;
    }
}

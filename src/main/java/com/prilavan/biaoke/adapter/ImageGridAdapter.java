/*
 * Builds the folder list once, in the constructor, from MediaStore images sorted by date added,
 * newest first. Each row's folder name finds or creates an ImageBucket, and the row's path is
 * appended to it. The LinkedHashMap keeps folders in the order of their newest image, and each
 * folder's list stays newest first. getView shows the first image as the cover with the folder's
 * name and count. A tap hands the folder's images to ShowAllPhoto through its static allImages
 * list.
 */
package com.prilavan.biaoke.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.ShowAllPhoto;
import com.prilavan.biaoke.model.ImageBucket;
import com.prilavan.biaoke.model.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The grid of image folders on the device, newest image first. Tapping a folder fills
 * ShowAllPhoto.allImages with its images and opens ShowAllPhoto in place of the folder screen.
 */
public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<ImageBucket> buckets;

    public ImageGridAdapter(Context context) {
        this.context = context;
        Map<String, ImageBucket> bucketMap = new LinkedHashMap<>();
        // Projects only the file path (column 0) and the folder name (column 1); the getString
        // indexes below depend on this order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
        // A null cursor leaves buckets empty, so the grid shows no folders.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucketName = cursor.getString(1);
                // Folders are keyed by display name alone, so two directories with the same name
                // are shown as one bucket.
                ImageBucket bucket = bucketMap.get(bucketName);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = bucketName;
                    bucket.imageList = new ArrayList<>();
                    bucketMap.put(bucketName, bucket);
                }
                ImageItem item = new ImageItem();
                item.setImagePath(cursor.getString(0));
                bucket.imageList.add(item);
                // count grows together with imageList, so it always equals the list size.
                bucket.count++;
            }
            cursor.close();
        }
        buckets = new ArrayList<>(bucketMap.values());
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public Object getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_file_new, parent, false);
        }
        final ImageBucket bucket = buckets.get(position);
        // Every bucket holds at least one image, because a bucket is only created for a row that
        // is added to it at once, so get(0) always exists.
        Glide.with(context).load(bucket.imageList.get(0).getImagePath()).centerCrop()
                .into((ImageView) convertView.findViewById(R.id.file_image));
        ((TextView) convertView.findViewById(R.id.file_name)).setText(bucket.bucketName);
        ((TextView) convertView.findViewById(R.id.file_count)).setText(String.valueOf(bucket.count));
        // A new listener is set on each bind, so a recycled cell acts on the bucket it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so allImages holds only this folder; ShowAllPhoto reads it after
                // this assignment.
                ShowAllPhoto.allImages.clear();
                ShowAllPhoto.allImages.addAll(bucket.imageList);
                Intent intent = new Intent(context, ShowAllPhoto.class);
                intent.putExtra("folderName", bucket.bucketName);
                // The context must be an Activity: the line below casts it to close the folder
                // screen after ShowAllPhoto starts.
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });
        return convertView;
    }
}

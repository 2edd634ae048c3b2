/*
 * Shows every image of one folder in a grid and lets the user pick up to PublicWay.num of them
 * into the shared Bimp.tempSelectBitmap list. The grid adapter reads the static allImages list and
 * reports each toggle to onPhotoSelected, which updates the selection and the done-button label.
 * updateSelectionState then enables or disables the done and preview buttons. Done, cancel and
 * preview reuse the incoming intent to open the feedback form chosen by AppConfig.feedbackType or
 * GalleryActivity, and the header back button returns to ChooseImageFileActivity.
 */
package com.prilavan.biaoke.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.PhotoGridAdapter;
import com.prilavan.biaoke.model.ImageItem;
import com.prilavan.biaoke.utils.Bimp;
import com.prilavan.biaoke.utils.PublicWay;
import com.prilavan.biaoke.utils.Res;

import java.util.ArrayList;

/**
 * 这个是显示一个文件夹里面的所有图片时的界面
 */


public class ShowAllPhoto extends Activity {
	private Intent intent;
	private ProgressBar pb;
	/**
	 * Static, so its contents outlive this activity; the adapter and onPhotoSelected read the same
	 * list, and grid positions index into it.
	 */
	public static ArrayList<ImageItem> allImages = new ArrayList<ImageItem>();
	private PhotoGridAdapter adapter;
	private Button okb;
	private Button preview;
	private Button headerBackButton;
	private Button cancelButton;
	private GridView gv;
	private TextView headTitle;
	private Context mContext;

	ImageView backButton;
	/**
	 * Registered in initViews and unregistered in onDestroy, so it listens only while this
	 * activity exists.
	 */
	BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent receivedIntent) {
			adapter.notifyDataSetChanged();
		}
	};

	private void registerReceiver() {
		IntentFilter filter = new IntentFilter("data.broadcast.action");
		registerReceiver(refreshReceiver, filter);
	}

	private void initViews() {
		registerReceiver();
		pb = (ProgressBar) findViewById(R.id.showallphoto_progressbar);
		pb.setVisibility(View.GONE);
		gv = (GridView) findViewById(R.id.showallphoto_myGrid);
		adapter = new PhotoGridAdapter(this, allImages,
				Bimp.tempSelectBitmap);
		gv.setAdapter(adapter);
		okb = (Button) findViewById(R.id.showallphoto_ok_button);

	}

	private void setListeners() {
		adapter.setPhotoSelectListener(new PhotoGridAdapter.PhotoSelectListener() {
			@Override
			public void onPhotoSelected(ToggleButton toggleBtn, int position, boolean isChecked,ImageView selectedImage) {
				// Refuses a new check once the selection is full and undoes the toggle. With
				// PublicWay.num at 9, checking a tenth item shows a toast, while with 8 picked the
				// item is added and the label reads (9/9).
				if (Bimp.tempSelectBitmap.size() >= PublicWay.num && isChecked) {
					selectedImage.setVisibility(View.GONE);
					toggleBtn.setChecked(false);
					Toast.makeText(ShowAllPhoto.this, Res.getString("only_choose_num"), Toast.LENGTH_SHORT).show();
				} else {
					if (isChecked) {
						selectedImage.setVisibility(View.VISIBLE);
						Bimp.tempSelectBitmap.add(allImages.get(position));
						okb.setText(Res.getString("finish")+"(" + Bimp.tempSelectBitmap.size() + "/" + PublicWay.num + ")");
					}else{
						selectedImage.setVisibility(View.GONE);
						Bimp.tempSelectBitmap.remove(allImages.get(position));
						okb.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size() + "/" + PublicWay.num + ")");
					}
					updateSelectionState();
				}

			}
		});

		/**
		 * 完成按钮的监听
		 */
		okb.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Turned off at once so a second tap cannot start the next screen twice.
				okb.setClickable(false);
				// Reuses the incoming intent, so its extras are forwarded. For other
				// feedbackType values it keeps whatever component it arrived with.
				if (AppConfig.feedbackType == 1){
					intent.setClass(mContext, SuggestionActivity.class);
				} else if (AppConfig.feedbackType == 2) {
					intent.setClass(mContext, ReportActivity.class);
				}
				startActivity(intent);
				finish();
			}
		});

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private class CancelClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			// Cancelling drops the whole selection and resets Bimp.max before going back to the
			// form.
			Bimp.tempSelectBitmap.clear();
			Bimp.max = 0;
			if (AppConfig.feedbackType == 1){
				intent.setClass(mContext, SuggestionActivity.class);
			} else if (AppConfig.feedbackType == 2) {
				intent.setClass(mContext, ReportActivity.class);
			}
			startActivity(intent);
			finish();
		}
	}

	private class BackClickListener implements OnClickListener{
		
		/**
		 * onCreate passes this activity's own intent here, so the folder chooser receives the same
		 * extras.
		 */
		Intent backIntent;

		public BackClickListener(Intent backIntent)
		{
			this.backIntent = backIntent;
		}
		
		public void onClick(View v) {
			backIntent.setClass(ShowAllPhoto.this, ChooseImageFileActivity.class);
			startActivity(backIntent);
			finish();
		}
	}

	private class PreviewClickListener implements OnClickListener{

		@Override
		public void onClick(View v)
		{
			if(Bimp.tempSelectBitmap.size() > 0){
				// Tells GalleryActivity it was opened from here; with nothing selected the tap
				// does nothing.
				intent.putExtra("position", "2");
				intent.setClass(ShowAllPhoto.this, GalleryActivity.class);
				startActivity(intent);
				finish();
			}
		}

	}

	public void updateSelectionState()
	{
		// Both branches set the same label. Only the pressed and clickable states of done and
		// preview, and the preview text colour, depend on having at least one item.
		if(Bimp.tempSelectBitmap.size() > 0){
			okb.setText(Res.getString("finish")+"(" + Bimp.tempSelectBitmap.size()+"/"+PublicWay.num+")");
			preview.setPressed(true);
			okb.setPressed(true);
			preview.setClickable(true);
			okb.setClickable(true);
			okb.setTextColor(getResources().getColor(R.color.white));
			preview.setTextColor(getResources().getColor(R.color.tab_text_dark));
		}else{
			okb.setText(Res.getString("finish")+"(" + Bimp.tempSelectBitmap.size()+"/"+PublicWay.num+")");
			preview.setPressed(false);
			preview.setClickable(false);
			okb.setPressed(false);
			okb.setClickable(false);
			okb.setTextColor(getResources().getColor(R.color.white));
			preview.setTextColor(getResources().getColor(R.color.white));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_show_all_photo);
		PublicWay.activityList.add(this);
		mContext = this;
		headerBackButton = (Button) findViewById(R.id.showallphoto_back);
		cancelButton = (Button) findViewById(R.id.showallphoto_cancel);
		headTitle = (TextView) findViewById(R.id.showallphoto_headtitle);
		preview = (Button) findViewById(R.id.showallphoto_preview);
		okb = (Button) findViewById(R.id.showallphoto_ok_button);
		backButton = (ImageView) findViewById(R.id.backed);
		intent = getIntent();
		String folderName = intent.getStringExtra("folderName");
		// Names longer than eight characters are cut to their first nine plus an ellipsis:
		// "CameraPhotos" (12 characters) becomes "CameraPho...".
		if (folderName.length() > 8) {
			folderName = folderName.substring(0, 9) + "...";
		}
		headTitle.setText(folderName);
		cancelButton.setOnClickListener(new CancelClickListener());
		headerBackButton.setOnClickListener(new BackClickListener(intent));
		preview.setOnClickListener(new PreviewClickListener());
        // initViews must run before setListeners, which attaches to the adapter it creates.
        // updateSelectionState comes last so the buttons match the current shared selection.
        initViews();
		setListeners();
		updateSelectionState();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	@Override
	protected void onRestart(){
		// Recomputes the buttons on return, since the shared selection can change while this
		// activity is stopped.
		updateSelectionState();
		super.onRestart();
	}
}

/*
 * Previews the photos currently in Bimp.tempSelectBitmap and lets the user delete them one by one.
 * onCreate builds one zoomable page per bitmap, in list order, so page index i always matches
 * entry i of tempSelectBitmap, and deletion depends on that match. The launch intent is kept and
 * reused, along with its extras, to open the next screen for the add, complete and Back actions.
 * The activity registers itself in PublicWay.activityList so it can be closed along with the
 * others in that list.
 */
package com.prilavan.biaoke.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.utils.Bimp;
import com.prilavan.biaoke.utils.PublicWay;
import com.prilavan.biaoke.utils.Res;
import com.prilavan.biaoke.zoom.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览已选择的照片，可删除
 */
public class GalleryActivity extends Activity {
	/**
	 * The intent this activity was started with; it is retargeted with setClass, never rebuilt, so
	 * its extras travel on.
	 */
	private Intent intent;
	private Context context;
	/**
	 * The caller's "position" extra; onKeyDown uses it to decide where Back goes.
	 */
	private int position;
	private Button galleryButton;
	private Button completeButton;
	private ImageView deleteButton;

	private ViewPagerFixed viewPager;
	/**
	 * Index of the page to delete, updated only when onPageSelected fires.
	 */
	private int currentPosition=0;

	/**
	 * Stays null until addPhotoView creates it, so with no selected bitmaps the adapter receives
	 * null and reports zero pages.
	 */
	private ArrayList<View> views = null;
	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public List<String>paths = new ArrayList<String>();
	public List<String> selectedPaths = new ArrayList<String>();

	private GalleryPagerAdapter adapter;

	private ImageView backButton;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_gallery);
		// 把当前Activity添加到activitylist，以用于关闭所有Activity
		PublicWay.activityList.add(this);
		context = this;

		galleryButton = (Button) findViewById(R.id.gallery_);
		completeButton = (Button) findViewById(R.id.complete_button);
		deleteButton = (ImageView) findViewById(R.id.gallery_del);
		viewPager = (ViewPagerFixed) findViewById(R.id.gallery01);
		backButton = (ImageView) findViewById(R.id.back);

		galleryButton.setOnClickListener(new AddPhotoClickListener());
		completeButton.setOnClickListener(new CompleteClickListener());
		deleteButton.setOnClickListener(new DeleteClickListener());

		intent = getIntent();
		// The caller must pass "position" as a String extra holding an integer; a missing or
		// non-numeric value makes parseInt throw here.
		this.position = Integer.parseInt(intent.getStringExtra("position"));

		updateCompleteButton();
		viewPager.setOnPageChangeListener(pageChangeListener);
		for(int i=0;i<Bimp.tempSelectBitmap.size();i++){
			addPhotoView(Bimp.tempSelectBitmap.get(i).getBitmap());
		}
		adapter = new GalleryPagerAdapter(views);

		viewPager.setAdapter(adapter);

		// Opens at the page given by the int extra "ID", defaulting to the first page.
		int index = intent.getIntExtra("ID", 0);
		viewPager.setCurrentItem(index);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}


	/**
	 * Serves the prebuilt page views and never inflates new ones.
	 */
	class GalleryPagerAdapter extends PagerAdapter {

		private int count;
		private ArrayList<View> views;

		public GalleryPagerAdapter(ArrayList<View> views) {
			this.views = views;
			// A null list counts as zero pages, so getCount stays consistent with the list.
			count = views==null? 0:views.size();
		}

		/**
		 * Replaces the list and recounts it; callers then call notifyDataSetChanged so the pager
		 * sees the new count.
		 */
		public void setViews(ArrayList<View> views) {
			this.views = views;
			count = views==null? 0:views.size();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPagerFixed) container).removeView(views.get(position % count));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes notifyDataSetChanged treat every page as gone and
			// rebuild them all, which is how a deletion reshuffles the remaining pages.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// The index wraps with the modulo, e.g. with 3 views position 4 maps to view 1. Any
			// exception from addView is ignored and the same view is still returned.
			try {
				((ViewPagerFixed) container).addView(views.get(position % count),
						0);
			} catch (Exception e) {
			}
			return views.get(position % count);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * Shows the selected count against PublicWay.num, e.g. 3 photos with num 9 gives the "finish"
	 * text followed by "(3/9)". With nothing selected the button is made unclickable.
	 */
	public void updateCompleteButton() {
		if (Bimp.tempSelectBitmap.size() > 0) {
			completeButton
					.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size()
							+ "/" + PublicWay.num + ")");
			completeButton.setPressed(true);
			completeButton.setClickable(true);
			completeButton.setTextColor(Color.WHITE);
		} else {
			completeButton.setPressed(false);
			completeButton.setClickable(false);
			completeButton.setTextColor(Color.WHITE);
		}
	}

	/**
	 * 事件响应
	 * @param keyCode keyCode
	 * @param event event
	 * @return boolean
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if( keyCode == KeyEvent.KEYCODE_BACK ) {
			// Value 1 just closes. Value 2 reopens ShowAllPhoto with the same intent, and any
			// other value falls through to the default Back handling.
			if(position == 1) {
				finish();
				return true;
			}else if(position == 2) {
				finish();
				intent.setClass(this,ShowAllPhoto.class);
				startActivity(intent);
				this.finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void addPhotoView(Bitmap bitmap) {
		if (views==null) {
			views = new ArrayList<View>();
		}


		com.prilavan.biaoke.zoom.ZoomImageView view = new com.prilavan.biaoke.zoom.ZoomImageView(this);

		view.setBackgroundColor(Color.BLACK);
		view.setImageBitmap(bitmap);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		views.add(view);
	}

	/**
	 * 完成按钮的监听
	 */
	private class CompleteClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// feedbackType picks the screen to return to; for any other value the intent keeps the
			// component it arrived with.
			if(AppConfig.feedbackType ==1 ){//从意见反馈页面进入，则返回意见反馈页面
				intent.setClass(context,SuggestionActivity.class);
			}else  if(AppConfig.feedbackType ==2 ){//从举报页面进入，则返回举报页面
				intent.setClass(context,ReportActivity.class);
			}
			startActivity(intent);
			GalleryActivity.this.finish();
		}
	}

	/**
	 * 删除按钮的监听
	 */
	private class DeleteClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					GalleryActivity.this);
			builder.setTitle("提示").setMessage("要删除这张图片吗？").setPositiveButton("确定",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Deleting the last photo clears the whole selection, resets Bimp.max and
					// broadcasts "data.broadcast.action" so listeners can refresh before this
					// screen closes.
					if (views.size() == 1) {
						completeButton.setSelected(false);
						Bimp.tempSelectBitmap.clear();
						Bimp.max = 0;
						completeButton
								.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size()
										+ "/" + PublicWay.num + ")");
						Intent intent = new Intent("data.broadcast.action");
						sendBroadcast(intent);
						GalleryActivity.this.finish();
					} else {
						// The same index is removed from tempSelectBitmap and from views so the
						// two lists stay aligned.
						Bimp.tempSelectBitmap.remove(currentPosition);
						Bimp.max -= 1;
						// Detaching every page first lets the adapter re-add the remaining views
						// without any of them still being attached to the pager.
						viewPager.removeAllViews();
						views.remove(currentPosition);
						adapter.setViews(views);
						completeButton
								.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size()
										+ "/" + PublicWay.num + ")");
						completeButton.setSelected(true);
						adapter.notifyDataSetChanged();

					}
				}
			}).setNegativeButton("取消", null).create().show();
		}
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Only the page index is stored; the delete handler reads it later.
			currentPosition=position;
		}
	};


	/**
	 * 添加图片按钮的监听
	 */
	private class AddPhotoClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Reuses the launch intent so its extras reach the image chooser, then closes this
			// preview.
			intent.setClass(GalleryActivity.this,ChooseImageFileActivity.class);
			startActivity(intent);
			GalleryActivity.this.finish();
		}
	}
}

/*
 * Image-picker screen that shows an ImageGridAdapter in a grid and adds itself to
 * PublicWay.activityList. Its cancel button discards the shared selection held in Bimp. It then
 * sends the user back to the feedback screen chosen by AppConfig.feedbackType.
 */
package com.prilavan.biaoke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.ImageGridAdapter;
import com.prilavan.biaoke.utils.Bimp;
import com.prilavan.biaoke.utils.PublicWay;

public class ChooseImageFileActivity extends FragmentActivity {

    private Context context;
    private ImageGridAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_camera_image_file);
        PublicWay.activityList.add(this);
        context = this;

        cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new CancelListener());
        GridView imageGridView = (GridView) findViewById(R.id.fileGridView);

        imageAdapter = new ImageGridAdapter(this);
        imageGridView.setAdapter(imageAdapter);
    }

    private Button cancelButton;

    // 取消选择，清空已选图片并返回来源页面
    private class CancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clearing the static selection and resetting Bimp.max makes the next picker session
            // start empty.
            Bimp.tempSelectBitmap.clear();
            Bimp.max = 0;
            Intent intent = new Intent();
            // A feedbackType of 1 returns to SuggestionActivity and 2 returns to ReportActivity.
            if (AppConfig.feedbackType == 1){
                intent.setClass(context, SuggestionActivity.class);
            }else if (AppConfig.feedbackType ==2){
                intent.setClass(context,ReportActivity.class);
            }
            startActivity(intent);
            // Finishing removes the picker from the back stack, so Back from the feedback screen
            // does not return here.
            finish();
        }
    }

}

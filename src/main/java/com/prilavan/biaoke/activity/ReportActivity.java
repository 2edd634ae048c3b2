/*
 * Reuses SuggestionActivity's layout and click handling, changes the title and replaces only the
 * commit action. submitReport checks the input, then posts the text, the user fields, the report
 * target and each picked image to the opinions endpoint. On success it shows a toast and opens
 * FankuiActivity.
 */
package com.prilavan.biaoke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.utils.Bimp;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报: the feedback screen's text and screenshots, sent about the user (extra "hostid") or the
 * video (extra "videoid") it was started for. The image picker returns here with a new intent, so
 * the target is kept from the start that carried it.
 */
public class ReportActivity extends SuggestionActivity {
    private static String targetKey;
    private static String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("举报");
        // hostid wins when both extras are present. With neither, the static fields keep the
        // values from the previous start.
        if (getIntent().hasExtra("hostid")) {
            targetKey = "host_id";
            targetId = getIntent().getStringExtra("hostid");
        } else if (getIntent().hasExtra("videoid")) {
            targetKey = "video_id";
            targetId = getIntent().getStringExtra("videoid");
        }
    }

    @Override
    public void onClick(View v) {
        // Commit returns before super.onClick, so the parent never sees that click.
        if (v.getId() == R.id.tv_commit) {
            submitReport();
            return;
        }
        super.onClick(v);
        if (v.getId() == R.id.item_popupwindows_Photo) {
            // Set after super.onClick, so this value wins over any the parent stored for the photo
            // item.
            AppConfig.feedbackType = 2;
        }
    }

    private void submitReport() {
        String content = ((EditText) findViewById(R.id.edt_reword)).getText().toString();
        // Text or at least one screenshot is enough. The content is not trimmed, so spaces alone
        // count as text.
        if (Bimp.tempSelectBitmap.size() == 0 && content.equals("")) {
            BaseApplication.showToast("请先输入文字或添加举报截图");
            return;
        }
        PostRequest request = OkHttpUtils.post("http://203.0.113.10/api/opinions").tag(this)
                .params("user_id", AppConfig.userId)
                .params("mobile", AppConfig.mobile)
                .params("content", content)
                .params(targetKey, targetId);
        // Images are sent as image1, image2 and so on, in Bimp.tempSelectBitmap order. For
        // example, two picks send image1 and image2, each a File built from its path.
        for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
            request.params("image" + (i + 1), new File(Bimp.tempSelectBitmap.get(i).getImagePath()));
        }
        request.execute(new StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // A "success" value of 200 means the report was accepted; any other value
                    // shows the failure toast. A reply that is not JSON or lacks the field is only
                    // logged, with no toast.
                    if (new JSONObject(response).getInt("success") == 200) {
                        BaseApplication.showToast("提交成功");
                        startActivity(new Intent(ReportActivity.this, FankuiActivity.class));
                        AppConfig.feedbackType = 2;
                    } else {
                        BaseApplication.showToast("提交失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Lets the user give a video a title and description and then upload it. A click on the header's
 * add text reads and checks both fields. upload() then registers a listener on the shared
 * UploadService, builds a task from the file paths passed in the starting Intent and starts it.
 * When the service reports completion, the remote id is posted with the metadata to a backend, and
 * a reply whose success field equals 200 closes the screen. The uploading flag is shared by the
 * click handler and every failure path, so only one upload runs at a time.
 */
package com.prilavan.biaoke.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import okhttp3.Response;
import okhttp3.Call;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.duanqu.qupai.bean.QupaiUploadTask;
import com.duanqu.qupai.upload.QupaiUploadListener;
import com.duanqu.qupai.upload.UploadService;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.utils.Constants;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传视频
 */

public class UploadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Paths come from the starting Intent in initData(); either may be null, and then a null File
     * is handed to the task.
     */
    String videoPath;
    String thumbPath;
    View contentView;
    /**
     * Trimmed text captured at click time; the completion callback reads these fields rather than
     * the EditTexts.
     */
    private String title;
    private String description;
    /**
     * Set in upload() and cleared only on failure paths, since a successful upload finishes the
     * activity.
     */
    private boolean uploading;  //上传中，再点上传不重复上传
    private static final String TAG = UploadActivity.class.getSimpleName();

    @BindView(R.id.et_content)
    EditText titleEdt;
    @BindView(R.id.et_des)
    EditText desEdt;
    @BindView(R.id.pb)
    ProgressBar progress;

    /**
     * 创建上传任务
     *
     * @param context
     * @param uuid         任务的UUID
     * @param videoFile    要上传的视频文件
     * @param thumbFile    要上传的视频封面图片
     * @param accessToken  用户身份标识
     * @param space        空间名称
     * @param source       分享类型
     * @param title        上传的视频的标题
     * @param description  上传视频的描述
     * @return
     */
    private QupaiUploadTask createUploadTask(Context context, String uuid, File videoFile,
                                             File thumbFile, String accessToken, String space, int source, String title, String description) {
        return UploadService.getInstance()
                .createTask(context, uuid, videoFile, thumbFile, accessToken, space, source, title, description);
    }

    /**
     * 开始上传，传递一个创建的UploadTask对象即可
     *
     * @param task
     */
    private void startUpload(QupaiUploadTask task) {
        // An IllegalArgumentException from the service clears uploading so the user can press
        // upload again.
        try {
            UploadService.getInstance().startUpload(task);
        } catch (IllegalArgumentException e) {
            Log.d("upload", "Missing some arguments. " + e.getMessage());
            uploading = false;
            BaseApplication.showToast("上传失败");
        }
    }

    private void upload() {

        // Shown before the task starts; onUploadProgress fills it as bytes are sent.
        progress.setVisibility(View.VISIBLE);
        uploading = true;

        final UploadService uploadService = UploadService.getInstance();


        // The listener is registered before the task is started so that callbacks for this task
        // reach it.
        uploadService.setQupaiUploadListener(new QupaiUploadListener() {

            @Override
            public void onUploadComplte(String uuid, int status, String response) {
                // response holds the remote id of the uploaded video, which forms both media
                // addresses with the access token appended.
                String videoUrl = "http://qupai-live.s.qupai.me/v/" + response + ".mp4?token=" + Constants.accessToken;
                String coverUrl = "http://qupai-live.s.qupai.me/v/" + response + ".jpg?token=" + Constants.accessToken;

                Log.i("TAG", "data:" + "onUploadComplte" + "uuid:" + uuid + "http://qupai-live.s.qupai.me/v/" + response + ".jpg");
                Log.i("TAG", "data:" + "onUploadComplte" + "uuid:" + uuid + "http://qupai-live.s.qupai.me/v/" + response + ".mp4");
                // Registers the video with the backend, using the remote id, the cover address and
                // the title and description captured at click time.
                OkHttpUtils.post("http://203.0.113.10/api/video_add")
                        .params("user_id", AppConfig.userId)
                        .params("summary", description)
                        .params("title", title)
                        .params("remoteId", response)
                        .params("cover", coverUrl)
                        .execute(new StringCallback() {

                            // Not an override; onResponse delegates here. A success value of 200
                            // finishes the activity. Any other value, a missing field (optInt
                            // gives 0) or an unparsable body clears uploading and shows failure.
                            public void handleResponse(String body) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    if (jsonObject.optInt("success") == 200) {
                                        BaseApplication.showToast("上传成功");
                                        UploadActivity.this.finish();
                                    } else {
                                        uploading = false;
                                        BaseApplication.showToast("上传失败");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    uploading = false;
                                    BaseApplication.showToast("上传失败");
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                uploading = false;
                                BaseApplication.showToast("上传失败");
                            }

                            @Override
                            public void onResponse(String body) {
                                handleResponse(body);
                            }
                        });

            }

            @Override
            public void onUploadError(String uuid, int code, String message) {
                uploading = false;
                BaseApplication.showToast("上传失败");
            }

            @Override
            public void onUploadProgress(String uuid, long current, long max) {
                // The multiplication happens in long before the cast, e.g. current 512 of max 2048
                // gives 100*512/2048 = 25 percent.
                int pro = (int) (100 * current / max);
                progress.setProgress(pro);
            }

        });

        // Each task gets a fresh random UUID; the token, space and share type come from Constants.
        QupaiUploadTask task = createUploadTask(UploadActivity.this, UUID.randomUUID().toString(), videoPath == null ? null : new File(videoPath),
                thumbPath == null ? null : new File(thumbPath), Constants.accessToken, Constants.space, Constants.shareType, title, description);

        startUpload(task);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.activity_uploag, null);
        return contentView;
    }

    @Override
    protected void initData() {
        titleView.setText("发布视频");
        // The base header's add text view serves as the upload button; onClick matches its id
        // tv_add.
        addTextView.setVisibility(View.VISIBLE);
        addTextView.setText("上传");
        videoPath = getIntent().getStringExtra("videoFile");
        thumbPath = getIntent().getStringExtra("thum");
    }

    @Override
    protected void initListeners() {
        addTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:

                // Clicks are ignored while an upload is in progress.
                if (uploading) {
                    break;
                }
                title = titleEdt.getText().toString().trim();
                description = desEdt.getText().toString().trim();
                // Both fields are required after trimming, so input of only whitespace counts as
                // empty.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
                    BaseApplication.showToast("视频标题或者描述不能为空");
                } else {
                    upload();
                }
                break;
        }
    }
}

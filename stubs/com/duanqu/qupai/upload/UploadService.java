// Stand-in for the Qupai SDK upload service: sends the video by HTTP multipart (okhttp3) to the upload backend and reports progress and the remote id on the main thread.
package com.duanqu.qupai.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duanqu.qupai.bean.QupaiUploadTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class UploadService {

    public static final String UPLOAD_URL = "http://203.0.113.10/upload";

    private static final UploadService INSTANCE = new UploadService();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private QupaiUploadListener mListener;

    public static UploadService getInstance() {
        return INSTANCE;
    }

    public void setQupaiUploadListener(QupaiUploadListener listener) {
        mListener = listener;
    }

    public QupaiUploadTask createTask(Context context, String uuid, java.io.File videoFile, java.io.File thumbFile,
                                      String accessToken, String space, int source, String title, String description) {
        return new QupaiUploadTask(uuid, videoFile, thumbFile, accessToken, space, source, title, description);
    }

    public void startUpload(final QupaiUploadTask task) {
        if (task == null || task.uuid == null || task.videoFile == null || !task.videoFile.isFile())
            throw new IllegalArgumentException("task, uuid and an existing video file are required");
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", task.videoFile.getName(),
                        RequestBody.create(MediaType.get("video/mp4"), task.videoFile));
        if (task.thumbFile != null && task.thumbFile.isFile())
            form.addFormDataPart("thumbnail", task.thumbFile.getName(),
                    RequestBody.create(MediaType.get("image/jpeg"), task.thumbFile));
        addField(form, "accessToken", task.accessToken);
        addField(form, "space", task.space);
        addField(form, "source", String.valueOf(task.source));
        addField(form, "title", task.title);
        addField(form, "description", task.description);
        Request request = new Request.Builder().url(UPLOAD_URL)
                .post(new CountingBody(form.build(), task.uuid)).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(task.uuid, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                String body = response.body() != null ? response.body().string() : "";
                response.close();
                if (!response.isSuccessful()) {
                    postError(task.uuid, code, body);
                    return;
                }
                try {
                    final String id = new JSONObject(body).getString("id");
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null)
                                mListener.onUploadComplte(task.uuid, code, id);
                        }
                    });
                } catch (JSONException e) {
                    postError(task.uuid, code, e.getMessage());
                }
            }
        });
    }

    private static void addField(MultipartBody.Builder form, String name, String value) {
        if (value != null)
            form.addFormDataPart(name, value);
    }

    private void postError(final String uuid, final int code, final String message) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null)
                    mListener.onUploadError(uuid, code, message);
            }
        });
    }

    /** Counts the bytes written and reports progress in quarter steps. */
    private class CountingBody extends RequestBody {

        private final RequestBody mBody;
        private final String mUuid;

        CountingBody(RequestBody body, String uuid) {
            mBody = body;
            mUuid = uuid;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long max = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int step;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    if (max <= 0) {
                        super.write(source, byteCount);
                        return;
                    }
                    // Splits the write at each quarter of the body, so every quarter is reported.
                    while (byteCount > 0) {
                        long boundary = max * (step + 1) / 4;
                        long n = boundary > written ? Math.min(byteCount, boundary - written) : byteCount;
                        super.write(source, n);
                        written += n;
                        byteCount -= n;
                        if (step < 4 && written >= boundary) {
                            step++;
                            final long current = written;
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mListener != null)
                                        mListener.onUploadProgress(mUuid, current, max);
                                }
                            });
                        }
                    }
                }
            });
            mBody.writeTo(counting);
            counting.flush();
        }
    }
}

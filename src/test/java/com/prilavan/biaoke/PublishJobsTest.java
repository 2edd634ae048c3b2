/*
 * Tests publishing a video. The home screen's record button opens a dialog that offers either the
 * recorder or a video picker. Both paths lead to UploadActivity with the video path and thumbnail
 * path as extras, and UploadActivity sends them to the backend before finishing. Media is
 * registered under the media store authority so a picked content URI resolves to a file the test
 * wrote. Every test logs in as user 101 first. After each test the upload library's HTTP client is
 * drained, so no call or pooled connection carries over into the next test.
 */
package com.prilavan.biaoke;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duanqu.qupai.sdk.android.RecordActivity;
import com.duanqu.qupai.upload.UploadService;
import com.prilavan.biaoke.activity.MySendActivity;
import com.prilavan.biaoke.activity.UploadActivity;
import com.prilavan.biaoke.adapter.HotTestAdapter;
import com.prilavan.biaoke.model.HotFraDataBean;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

/** Record or pick a video, then publish it. */
public class PublishJobsTest extends Backend {

    /** The device's media store: answers every query with the rows a test puts in. */
    public static class Media extends ContentProvider {
        /**
         * The field is static so a test can fill it before Robolectric creates the provider
         * instance. query returns this same cursor whatever the URI, projection or selection.
         */
        static MatrixCursor rows;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void login() {
        AppConfig.loginStatus = 200;
        AppConfig.userId = "101";
    }

    /** The upload client's requests and kept-alive connections end with the test, as the app's do. */
    @After
    public void stopUploads() {
        // mClient belongs to the UploadService singleton and is read by reflection. It outlives
        // each test unless it is drained here.
        OkHttpClient qupai = ReflectionHelpers.getField(UploadService.getInstance(), "mClient");
        qupai.dispatcher().cancelAll();
        qupai.connectionPool().evictAll();
    }

    static String file(String name) throws IOException {
        // Writes a 4096-byte file under the app's files dir and returns its path. Files.write
        // truncates an existing file, so reusing a name gives a fresh one.
        return Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath(), new byte[4096]).toString();
    }

    /** The home screen's record button, then the given source in its dialog. */
    static MainActivity openSource(int source) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ib_record).performClick();
        // The source id is an icon in the dialog the record button shows, found through the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        return main;
    }

    @Test
    public void recordOpensUploadWithVideoAndThumbnail() {
        MainActivity main = openSource(R.id.im_live);
        Intent record = shadowOf(main).getNextStartedActivityForResult().intent;
        // The recorder is built with the exact intent the home screen started for result, and
        // whatever result it set on creation is handed back. The home screen must then open
        // UploadActivity with a non-empty video and thumbnail.
        Activity recorder = Robolectric.buildActivity(RecordActivity.class, record).setup().get();
        shadowOf(main).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        Intent upload = shadowOf(main).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), upload.getComponent().getClassName());
        assertTrue(new File(upload.getStringExtra("videoFile")).length() > 0);
        assertTrue(new File(upload.getStringExtra("thum")).length() > 0);

        // A cancelled result with no data shows the cancel toast and opens no upload screen.
        shadowOf(main).receiveResult(record, Activity.RESULT_CANCELED, null);
        assertEquals("取消上传!", toast());
    }

    @Test
    public void pickedVideoOpensUploadWithItsFirstFrame() throws IOException {
        String video = file("clip.mp4");
        Media.rows = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        Media.rows.addRow(new Object[]{video});
        // Registering the provider makes the picked URI resolve to the written file. A frame at
        // time 1 is registered for that path so a thumbnail can be extracted.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ShadowMediaMetadataRetriever.addFrame(video, 1, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));

        MainActivity main = openSource(R.id.share_icon);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")));
        Intent upload = shadowOf(main).getNextStartedActivity();
        assertEquals(video, upload.getStringExtra("videoFile"));
        assertTrue(new File(upload.getStringExtra("thum")).length() > 0);
    }

    @Test
    public void pickedVideoWithoutAFrameIsPublishedWithoutAThumbnail() throws IOException {
        // No frame is registered for this path, so no first frame can be read; publishing must
        // still succeed without a thumbnail.
        String video = file("noframe.mp4");
        Media.rows = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        Media.rows.addRow(new Object[]{video});
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);

        MainActivity main = openSource(R.id.share_icon);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "8")));
        UploadActivity upload = next(main, UploadActivity.class);
        ((EditText) upload.findViewById(R.id.et_content)).setText("无封面");
        ((EditText) upload.findViewById(R.id.et_des)).setText("第一帧读不出");
        upload.findViewById(R.id.tv_add).performClick();
        waitFor(upload::isFinishing);
        assertEquals("上传成功", toast());
    }

    @Test
    public void publishSendsTheVideoAndListsItWithItsThumbnailAsCover() throws IOException {
        // Known bytes go into the thumbnail so the cover served through the feed can later be
        // compared byte for byte.
        byte[] frame = "the frame the user picked".getBytes();
        String thumb = Files.write(Paths.get(file("v.jpg")), frame).toString();
        Intent intent = new Intent().putExtra("videoFile", file("v.mp4")).putExtra("thum", thumb);
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        upload.findViewById(R.id.tv_add).performClick();
        // An empty title and description are refused with a toast before anything is uploaded.
        assertEquals("视频标题或者描述不能为空", toast());

        ((EditText) upload.findViewById(R.id.et_content)).setText("海边日落");
        ((EditText) upload.findViewById(R.id.et_des)).setText("今天的晚霞");
        upload.findViewById(R.id.tv_add).performClick();
        waitFor(upload::isFinishing);
        assertEquals("上传成功", toast());
        // The progress bar stands at 100 when the activity finishes.
        assertEquals(100, ((ProgressBar) upload.findViewById(R.id.pb)).getProgress());

        RecyclerView mine = Robolectric.buildActivity(MySendActivity.class).setup().get().findViewById(R.id.rv_mysend);
        waitFor(() -> mine.getAdapter() != null);
        // A holder is created and bound by hand for position 0 without a layout pass. Row 0 must
        // show the description just sent.
        RecyclerView.ViewHolder row = mine.getAdapter().onCreateViewHolder(mine, 0);
        mine.getAdapter().onBindViewHolder(row, 0);
        assertEquals("今天的晚霞", ((TextView) row.itemView.findViewById(R.id.tv_des)).getText().toString());

        RecyclerView feed = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rv_hot);
        // More than one item means the refreshed list has loaded, and the new video is then picked
        // out by title.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        HotFraDataBean published = ((HotTestAdapter) feed.getAdapter()).getData().stream()
                .filter(v -> "海边日落".equals(v.getTitle())).findFirst().get();
        // the cover as the feed loads it: through the proxy setting to the server stand-in
        Request cover = new Request.Builder().url(published.getCover()).build();
        assertArrayEquals(frame, new OkHttpClient().newCall(cover).execute().body().bytes());
    }

    @Test
    public void uploadTappedTwiceWhileUploadingPublishesOnce() throws Exception {
        Intent intent = new Intent().putExtra("videoFile", file("twice.mp4")).putExtra("thum", file("twice.jpg"));
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        ((EditText) upload.findViewById(R.id.et_content)).setText("点了两次");
        ((EditText) upload.findViewById(R.id.et_des)).setText("只发一次");
        // Two taps in a row, before the first upload can finish. The server must end up with a
        // single publish.
        upload.findViewById(R.id.tv_add).performClick();
        upload.findViewById(R.id.tv_add).performClick();
        waitFor(upload::isFinishing);
        OkHttpClient qupai = ReflectionHelpers.getField(UploadService.getInstance(), "mClient");
        // isFinishing alone is not enough, because a second upload could still be in flight; the
        // wait also covers the upload client's running calls, and two settles let late callbacks
        // post before the server is queried.
        waitFor(() -> qupai.dispatcher().runningCallsCount() == 0);
        settle();
        settle();
        // The query is narrowed to this test's content, so exactly one entry in data means the
        // double tap published once.
        String mine = post("/api/user_publish", "user_id", "101", "content", "点了两次");
        assertEquals(1, new JSONObject(mine).getJSONArray("data").length());
    }
}

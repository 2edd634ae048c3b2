/*
 * Drives the about, feedback and image-picker screens under Robolectric against the test backend
 * from Backend, checking dialogs, toasts, started intents and the shared Bimp selection. login
 * runs before every test to set the logged-in user and empty the static Bimp state that every
 * screen here reads and writes, so one test's picks never reach the next. about opens the about
 * screen through its settings row. addImage reaches the picker popup from the add tile of any
 * screen that has the feedback grid.
 */
package com.prilavan.biaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.prilavan.biaoke.PublishJobsTest.Media;
import com.prilavan.biaoke.activity.AboutActivity;
import com.prilavan.biaoke.activity.AlbumActivity;
import com.prilavan.biaoke.activity.ChooseImageFileActivity;
import com.prilavan.biaoke.activity.FankuiActivity;
import com.prilavan.biaoke.activity.GalleryActivity;
import com.prilavan.biaoke.activity.ReportActivity;
import com.prilavan.biaoke.activity.SetActivity;
import com.prilavan.biaoke.activity.ShowAllPhoto;
import com.prilavan.biaoke.activity.SuggestionActivity;
import com.prilavan.biaoke.utils.Bimp;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The about screen's update check, feedback with screenshots, and the image picker. */
public class FeedbackJobsTest extends Backend {

    /**
     * Shared Robolectric application whose shadow records activities started outside one screen,
     * such as the installer launched after a download.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void login() {
        // AppConfig is static, so these values stay set for every screen built later in the same
        // test.
        AppConfig.loginStatus = 200;
        AppConfig.userId = "101";
        // Bimp keeps the picked images in static state, so both the list and its max are reset;
        // without this, a test that picked three images would leave the next one starting full.
        Bimp.tempSelectBitmap.clear();
        Bimp.max = 0;
    }

    /** Builds the screen the given activity started last. */
    AboutActivity about() {
        // Goes through the settings screen rather than building the about screen directly, so the
        // about screen gets whatever intent the settings row sends.
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.about_bioake).performClick();
        return next(set, AboutActivity.class);
    }

    static String message() {
        // Reads the body text of the latest dialog by the platform message view id; it throws a
        // null pointer when no dialog has been shown or the dialog has no message view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Opens the popup of the grid's add tile (the first free cell) and taps the given button. */
    static void addImage(SuggestionActivity s, int button) {
        GridView grid = s.findViewById(R.id.noScrollgridview);
        // The add tile follows the picked images, so its position equals the current count: 0 with
        // nothing picked, 2 after two picks.
        grid.performItemClick(null, Bimp.tempSelectBitmap.size(), 0);
        // The popup is not a dialog, so it is looked up on the application shadow; button selects
        // its camera or album entry.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
    }

    @Test
    public void updateDownloadsTheNewVersionAndInstallsIt() {
        about().findViewById(R.id.check_version).performClick();
        // The version check answers asynchronously, so the test waits until the latest dialog is
        // an AlertDialog before reading its title.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) offer.findViewById(R.id.alertTitle)).getText().toString());
        // The property is set only around the download and cleared as soon as a started activity
        // is seen, so later tests do not inherit it.
        System.setProperty("robolectric.bindRealServices", "true");
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        System.clearProperty("robolectric.bindRealServices");
        // The downloaded package is handed on in an ACTION_VIEW intent whose data path is the
        // file; the path must sit under DownloadPaths.DOWNLOAD_DIR and a non-zero length shows
        // bytes were written.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        File apk = new File(install.getData().getPath());
        assertEquals(DownloadPaths.DOWNLOAD_DIR + "biaoke-1.1.0.apk", apk.getPath());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void updateCheckSaysLatestOrNetworkError() {
        // Raising the installed versionCode to 2 is what turns the offer into the already-latest
        // reply; the same about screen is reused after the server stops, so the second click must
        // report the network error.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        AboutActivity about = about();
        about.findViewById(R.id.check_version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("已经是新版本了", message());

        server.stop();
        about.findViewById(R.id.check_version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && message().startsWith("网络异常"));
    }

    @Test
    public void feedbackWithCameraScreenshotIsSent() {
        AboutActivity about = about();
        about.findViewById(R.id.suggest).performClick();
        SuggestionActivity s = next(about, SuggestionActivity.class);
        // Committing with neither text nor an image must only toast and start nothing.
        s.findViewById(R.id.tv_commit).performClick();
        assertEquals("请先输入文字或添加反馈截图", toast());

        addImage(s, R.id.item_popupwindows_camera);
        Intent camera = shadowOf(s).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries a 40 by 30 bitmap under the data extra, the thumbnail form of
        // an image-capture result; the screen must write it to a file, hence the length check on
        // the first pick's path.
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertTrue(new File(Bimp.tempSelectBitmap.get(0).getImagePath()).length() > 0);

        ((EditText) s.findViewById(R.id.edt_reword)).setText("播放时偶尔卡顿");
        s.findViewById(R.id.tv_commit).performClick();
        // Sending runs in the background, so the test waits for the result screen to be started
        // before building it; image1 in the first recorded feedback shows the screenshot went with
        // the text.
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        FankuiActivity result = next(s, FankuiActivity.class);
        assertEquals("反馈成功", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertTrue(server.feedback().get(0).containsKey("image1"));
    }

    @Test
    public void pickerSelectsUpToThreePreviewsDeletesAndReturns() throws IOException {
        // Four rows in one Screenshots bucket, served by the Media provider registered under the
        // MediaStore authority, give the picker one folder holding four photos.
        Media.rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
        for (int i = 0; i < 4; i++)
            Media.rows.addRow(new Object[]{PublishJobsTest.file(i + ".jpg"), "Screenshots"});
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);

        SuggestionActivity s = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        addImage(s, R.id.item_popupwindows_Photo);
        ChooseImageFileActivity folders = next(next(s, AlbumActivity.class), ChooseImageFileActivity.class);
        GridView folderGrid = folders.findViewById(R.id.fileGridView);
        // Folder and photo views are taken straight from the adapters and clicked, so no grid
        // layout pass is needed.
        folderGrid.getAdapter().getView(0, null, folderGrid).performClick();
        ShowAllPhoto photos = next(folders, ShowAllPhoto.class);
        GridView photoGrid = photos.findViewById(R.id.showallphoto_myGrid);
        // Toggling the fourth photo must be refused with a toast, leaving three picks.
        for (int i = 0; i < 4; i++)
            photoGrid.getAdapter().getView(i, null, photoGrid).findViewById(R.id.photo_toggle).performClick();
        assertEquals("最多只能选择3张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Bimp.tempSelectBitmap.size());

        photos.findViewById(R.id.showallphoto_preview).performClick();
        GalleryActivity gallery = next(photos, GalleryActivity.class);
        gallery.findViewById(R.id.gallery_del).performClick();
        // The confirmed delete is finished through the main looper, which is idled before
        // counting: three picks minus the one shown leaves two.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Bimp.tempSelectBitmap.size());
        gallery.findViewById(R.id.complete_button).performClick();
        assertEquals(SuggestionActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());

        // Bimp is not cleared here, so the report screen starts with two picks and addImage taps
        // position 2; cancel in its folder chooser must return to the report screen, not to the
        // feedback screen that opened the picker earlier.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        addImage(report, R.id.item_popupwindows_Photo);
        folders = next(next(report, AlbumActivity.class), ChooseImageFileActivity.class);
        folders.findViewById(R.id.cancel).performClick();
        assertEquals(ReportActivity.class.getName(), shadowOf(folders).getNextStartedActivity().getComponent().getClassName());
    }
}

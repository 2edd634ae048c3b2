/*
 * Drives the profile editor the way a user would. profile logs in through static AppConfig fields
 * and waits until the loaded phone number shows. returned runs a field's text editor for result
 * and feeds that result back, sheet clicks an entry of the latest dialog found by its text, and
 * start builds whichever activity an intent names. Robolectric never launches started activities,
 * so every hop reads the recorded intent and hands the result back by hand. One test fills every
 * field, submits and opens a fresh editor to see the stored values; the others cover refusing an
 * empty name or gender and the avatar path from album pick through crop to upload.
 */
package com.prilavan.biaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavan.biaoke.activity.MyInformationActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Editing my profile and changing my avatar, as a user runs them. */
public class ProfileJobsTest extends Backend {
    /**
     * These seven views show the profile, in the same order as the entered array; both are walked
     * by the same index.
     */
    private static final int[] FIELDS = {R.id.myself_name, R.id.myself_signature, R.id.myself_work, R.id.myself_gender,
            R.id.myself_state, R.id.myself_date, R.id.myself_adress};

    @Test
    public void editProfileSendsUpdateAndReadsBack() {
        MyInformationActivity info = profile("101", "13800000001");
        // Eleven characters are typed, but the name field afterwards shows only the first ten, so
        // the name is cut to ten characters.
        returned(info, R.id.rl_name, "一二三四五六七八九十多");
        returned(info, R.id.rl_signature, "新的签名");
        returned(info, R.id.rl_jobs, "厨师");
        sheet(info, R.id.rl_gender, "女");
        sheet(info, R.id.rl_state, "已婚");
        info.findViewById(R.id.rl_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 1 is February and the field must read
        // 1990-02-03.
        date.updateDate(1990, 1, 3);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        info.findViewById(R.id.rl_adress).performClick();
        // The address dialog opens asynchronously. Waiting until the latest dialog is no longer
        // the date picker makes sure the next sheet call clicks the new one.
        waitFor(() -> ShadowDialog.getLatestDialog() != date);
        // Row 0 makes sheet skip the row click and only press the confirm item of the dialog
        // already showing.
        sheet(info, 0, "确定");
        String[] entered = {"一二三四五六七八九十", "新的签名", "厨师", "女", "已婚", "1990-02-03", "北京市北京市东城区"};
        for (int i = 0; i < FIELDS.length; i++) assertEquals(entered[i], text(info, FIELDS[i]));
        plainHttp(false);  // the profile goes over https only
        info.findViewById(R.id.tv_add).performClick();
        waitFor(() -> "提交成功".equals(toast()));
        // Cleartext is allowed again at once so the steps that follow are unaffected.
        plainHttp(true);
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // A new activity reloads from the server, so matching fields prove the update was stored
        // and not just kept on screen.
        MyInformationActivity again = profile("101", "13800000001");
        for (int i = 0; i < FIELDS.length; i++) assertEquals(entered[i], text(again, FIELDS[i]));
    }

    @Test
    public void emptyNameOrGenderIsRefused() throws Exception {
        MyInformationActivity info = profile("104", "13800000004");
        returned(info, R.id.rl_name, "小新");
        info.findViewById(R.id.tv_add).performClick();
        // A name without a gender is refused with this toast.
        assertEquals("昵称/性别不能为空!", toast());
        returned(info, R.id.rl_name, "");
        sheet(info, R.id.rl_gender, "男");
        // The second submit has an empty name and a gender. It must start no activity, and the
        // stored record for 104 is read back afterwards and must hold an empty name.
        info.findViewById(R.id.tv_add).performClick();
        assertNull(shadowOf(info).getNextStartedActivity());
        assertTrue(post("/userapi/personal", "userid", "104").contains("\"name\":\"\""));
    }

    @Test
    public void changeAvatarFromAlbumUploadsTheCrop() throws Exception {
        MyInformationActivity info = profile("101", "13800000001");
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        sheet(info, R.id.rl_head, "相册");
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result carries a content URI, and the screen answers it by starting the crop
        // action checked below.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // The crop result returns a 300x300 bitmap in the "data" extra, which the screen uploads
        // before showing the success toast.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitFor(() -> "修改成功".equals(toast()));
        // The stored icon must be a server file URL with a numbered .jpeg name; a regex is used
        // because the number changes between runs.
        assertTrue(post("/userapi/personal", "userid", "101").matches(".*\"icon\":\"http://203.0.113.10/files/f\\d+\\.jpeg\".*"));
    }

    @Test
    public void cropWithoutPictureLeavesTheAvatar() throws Exception {
        MyInformationActivity info = profile("101", "13800000001");
        String before = post("/userapi/personal", "userid", "101");
        sheet(info, R.id.rl_head, "相册");
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // This crop result has return-data but no bitmap, so nothing may be uploaded. After settle
        // the stored record must equal the one read before.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("return-data", true));
        settle();
        assertEquals(before, post("/userapi/personal", "userid", "101"));
    }

    /** Logs in as the login screen leaves it and opens my profile once it has loaded. */
    private static MyInformationActivity profile(String userId, String account) {
        login(userId);
        AppConfig.account = account;
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        // The phone field showing the account is the sign that loading has finished, since the
        // other fields may be filled at the same time.
        waitFor(() -> account.equals(text(info, R.id.myself_phone)));
        return info;
    }

    static void login(String userId) {
        AppConfig.loginStatus = 200;
        AppConfig.userId = userId;
    }

    /** Opens the row's editor for result, types the text, saves, and hands the result back. */
    private static void returned(Activity from, int row, String typed) {
        from.findViewById(row).performClick();
        Intent request = shadowOf(from).getNextStartedActivity();
        Activity editor = start(request);
        EditText et = editor.findViewById(R.id.et_content);
        // Characters are inserted one at a time at the cursor, as typing does, so input filters
        // and text watchers on the field see each keystroke.
        for (char c : typed.toCharArray()) et.getText().insert(et.getSelectionEnd(), String.valueOf(c));
        editor.findViewById(R.id.tv_add).performClick();
        // The editor's result code and intent are passed to the caller by hand, because
        // Robolectric does not deliver activity results between activities itself.
        shadowOf(from).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Clicks the row (if any), then the item of the dialog it shows. */
    private static void sheet(Activity a, int row, String item) {
        if (row != 0) a.findViewById(row).performClick();
        // The item is searched by visible text anywhere in the dialog's view tree. The assertion
        // message is the item, so a missing entry names itself.
        assertTrue(item, clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item));
    }

    private static boolean clickText(View v, String text) {
        // Depth-first: a TextView whose text equals the wanted one is clicked and its performClick
        // result returned. Otherwise children are searched in order, and the walk stops at the
        // first hit.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            // The named class is built with the same intent, so the started screen sees the
            // caller's extras. An unknown class name fails the test as an AssertionError.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Robolectric tests that open the less-travelled screens one at a time and check a single visible
 * effect: the next activity a click starts, a dialog title, an adapter count, a toast text or a
 * view's state. The two helpers, open and click, are shared by every test. Because click only
 * reads the intent Robolectric recorded and never launches it, a chain of screens is followed by
 * opening each target separately with open. Tests that need a logged-in user set the static
 * AppConfig fields before any activity is built. waitFor, settle, text, next and server come from
 * the Backend base class.
 */
package com.prilavan.biaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import cn.jpush.android.PushGlobal;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.prilavan.biaoke.activity.*;
import com.prilavan.biaoke.ui.WithDrawDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens off the main paths: the wallet, the blacklist, sharing, the map demo and the rest; and push. */
public class OtherScreensTest extends Backend {

    /**
     * setup() runs create, start and resume, so the returned activity's views can be found and
     * clicked at once.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Returns the class name of the activity the click started, or null if none was started.
     * getNextStartedActivity also removes that intent from the shadow's queue, so successive
     * clicks on the same activity are each checked against their own intent.
     */
    static String click(Activity from, int id) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void walletOpensFromDrawerAndLeadsOn() {
        // The logged-in state lives in static fields, so it is set before MainActivity is built
        // and stays for the other screens opened in this test.
        AppConfig.loginStatus = 200;
        AppConfig.userId = "101";
        assertEquals(AccountMsgActivity.class.getName(), click(open(MainActivity.class), R.id.tv_acount));
        AccountMsgActivity account = open(AccountMsgActivity.class);
        // One AccountMsgActivity serves three clicks; each check sees only the intent its own
        // click recorded, because click consumes it.
        assertEquals(IncomeActivity.class.getName(), click(account, R.id.tv_add));
        assertEquals(WithDrawActivity.class.getName(), click(account, R.id.atition));
        assertEquals(RechargeActivity.class.getName(), click(account, R.id.chongzhi));
    }

    @Test
    public void incomeListsRowsAndExplains() {
        IncomeActivity income = open(IncomeActivity.class);
        // The count is asserted straight after setup with no waitFor, so the income list must be
        // filled while the activity is created.
        assertEquals(20, ((RecyclerView) income.findViewById(R.id.rv_income)).getAdapter().getItemCount());
        income.findViewById(R.id.tv_add).performClick();
        // The explanation opens as an AlertDialog, and its title is read through the shadow.
        assertEquals("提现说明", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void withdrawAsksAndLeadsToExchangeAndAlipay() {
        WithDrawActivity withdraw = open(WithDrawActivity.class);
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // getLatestAlertDialog returning a WithDrawDialog shows that the withdraw dialog is an
        // AlertDialog subclass.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof WithDrawDialog);
        assertEquals(ExchangeActivity.class.getName(), click(withdraw, R.id.btn_exchange));
        assertEquals(ZhifuBaoActivity.class.getName(), click(withdraw, R.id.tv_overwrite));
    }

    @Test
    public void exchangeDropsLeadingZeros() {
        // The amount field rewrites its own text as it changes, so "007" set from code comes back
        // as "7".
        EditText input = open(ExchangeActivity.class).findViewById(R.id.et_input_money);
        input.setText("007");
        assertEquals("7", input.getText().toString());
    }

    @Test
    public void exchangeKeepsLongAmountsAndDecimalsAfterAZero() {
        EditText input = open(ExchangeActivity.class).findViewById(R.id.et_input_money);
        // An 11-digit amount keeps all its digits once the zero is dropped, and a zero before a
        // decimal point is kept. Only a zero in front of another digit is removed.
        input.setText("012345678901");
        assertEquals("12345678901", input.getText().toString());
        input.setText("0.5");
        assertEquals("0.5", input.getText().toString());
    }

    @Test
    public void alipayBindingOpens() {
        assertEquals("绑定", text(open(ZhifuBaoActivity.class), R.id.tv_title));
    }

    @Test
    public void rechargeSwitchesBetweenWeChatAndAlipay() {
        RechargeActivity recharge = open(RechargeActivity.class);
        // Tapping the second row checks rb_zfb and unchecks rb_wx, so the two buttons act as a
        // single choice.
        recharge.findViewById(R.id.rl2).performClick();
        assertTrue(((CompoundButton) recharge.findViewById(R.id.rb_zfb)).isChecked());
        assertFalse(((CompoundButton) recharge.findViewById(R.id.rb_wx)).isChecked());
    }

    @Test
    public void blacklistShowsTheBlockedUsersAndOpensTheirProfile() {
        // User 102's blacklist is expected to hold exactly one entry. The list fills from a
        // request, so its adapter is awaited before counting.
        AppConfig.userId = "102";
        RecyclerView list = open(StartedRemindActivity.class).findViewById(R.id.rv_start_remind);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null until the list has laid out its rows, so
        // layout runs first.
        WatchJobsTest.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PersonDetailActivity person = next(list, PersonDetailActivity.class);
        // settle runs before the profile fields are read, since they are filled from the backend's
        // answer after the screen opens.
        settle();
        assertEquals("老王", text(person, R.id.per_name));
        assertEquals("1", text(person, R.id.tv_fansnum));
        assertEquals("2", text(person, R.id.tv_sendnum));
    }

    @Test
    public void remindToggleFadesTheList() {
        RemindActivity remind = open(RemindActivity.class);
        ((CompoundButton) remind.findViewById(R.id.swich_remind_rl)).setChecked(true);
        // Only the presence of an animation on the list is asserted, not its kind or its end
        // state.
        assertTrue(remind.findViewById(R.id.rv_remind).getAnimation() != null);
    }

    @Test
    public void videoFinishShares() {
        VideoFinishActivity finish = open(VideoFinishActivity.class);
        // The key is checked right after setup, so sharing is set up when the activity is created.
        // Each share button then reports what it shared in a toast, with the text and link on
        // separate lines for ib_pengyou.
        assertEquals("YOUR_SHARE_APP_KEY", ShareSDK.appKey);
        finish.findViewById(R.id.ib_pengyou).performClick();
        assertEquals("我是分享文本\nhttp://www.sina.com", ShadowToast.getTextOfLatestToast());
        finish.findViewById(R.id.ib_qq).performClick();
        assertEquals("分享\n我是分享文本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void baiduMapShowsTheFix() {
        // The permission is granted and the GPS provider enabled before the activity is built, so
        // the request started by the btn click can listen on GPS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity map = open(BaiDuMapActivity.class);
        map.findViewById(R.id.btn).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.25);
        fix.setLongitude(108.5);
        // simulateLocation hands the fix to the registered listeners, and idling the main looper
        // runs the queued callback that writes latitude and status into tv.
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(map, R.id.tv).contains("latitude : 34.25"));
        assertTrue(text(map, R.id.tv).contains("gps定位成功"));
        map.findViewById(R.id.chuxing).performClick();
        // chuxing starts an intent with a fixed map-app URI. The marker URI's query is not pinned
        // down, so only its prefix is compared.
        assertEquals("baidumap://map/newsassistant", shadowOf(map).getNextStartedActivity().getDataString());
        map.findViewById(R.id.btn_mark).performClick();
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().startsWith("baidumap://map/marker?"));
    }

    @Test
    public void bigShowsTheBitmap() {
        Bitmap photo = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // The 3x2 bitmap travels as a Parcelable extra under "data". A width of 3 on the img
        // view's background proves the same bitmap arrived.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigActivity.class).putExtra("data", photo);
        BigActivity big = Robolectric.buildActivity(BigActivity.class, intent).setup().get();
        assertEquals(3, ((BitmapDrawable) big.findViewById(R.id.img).getBackground()).getBitmap().getWidth());
    }

    @Test
    public void chatHidesItsContent() {
        // rootView is a field of ChatActivity read directly; it must be GONE right after setup.
        assertEquals(View.GONE, open(ChatActivity.class).rootView.getVisibility());
    }

    @Test
    public void clientLiveEndOpens() {
        assertEquals("直播结束", text(open(ClientLiveEnd.class), R.id.tv_title));
    }

    @Test
    public void liveEndOpens() {
        assertTrue(open(LiveEndActivity.class).findViewById(R.id.rv_end) instanceof RecyclerView);
    }

    @Test
    public void moreLiveOpensWithSearch() {
        assertTrue(open(MoreLiveActivity.class).findViewById(R.id.edt_search) instanceof EditText);
    }

    @Test
    public void moreVideoListsInTwoColumns() {
        RecyclerView more = open(MoreVideoActivity.class).findViewById(R.id.rv_more);
        assertEquals(2, ((GridLayoutManager) more.getLayoutManager()).getSpanCount());
    }

    @Test
    public void guideKeepsOnlyThePagesNextToTheOneShown() {
        ViewPager pager = open(FristInActivity.class).findViewById(R.id.vp_1);
        // Jumping to page 4 and back to 0 without smooth scrolling leaves only page 0 and its
        // neighbour as children. ViewPager keeps one page on each side by default and destroys the
        // rest, so the count is 2.
        for (int page : new int[]{4, 0}) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void testActivityHasTwoProfileTabs() {
        assertEquals(2, ((TabLayout) open(TestActivity.class).findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void detailPlayerShowsTheTitle() {
        // The URL points at the test server's port so the player has a reachable source. Only the
        // title extra is asserted, through the detailPlayer field's title view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPlayer.class)
                .putExtra("url", "http://127.0.0.1:" + server.port() + "/media/video/1.mp4").putExtra("title", "标题");
        DetailPlayer player = Robolectric.buildActivity(DetailPlayer.class, intent).setup().get();
        assertEquals("标题", player.detailPlayer.getTitleTextView().getText().toString());
    }

    @Test
    public void pushIsSetUpAndTheAliasIsTheLoggedInUser() {
        // debugMode is preset to true and the Application's onCreate runs again. Finding it false
        // afterwards shows onCreate sets up push with debug turned off.
        JPushInterface.debugMode = true;
        PushGlobal.appContext = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(JPushInterface.debugMode);
        // appContext is cleared again, so only opening AppStart can set it back to the
        // application.
        PushGlobal.appContext = null;
        open(AppStart.class);
        assertEquals(RuntimeEnvironment.getApplication(), PushGlobal.appContext);
        // The alias is cleared so the final check sees only what this login sets.
        JPushInterface.alias = null;
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_acount)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The alias is set after the login request answers, so each poll first advances the main
        // looper one simulated second to run posted work, then compares it with user 101.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "101".equals(JPushInterface.alias);
        });
    }
}

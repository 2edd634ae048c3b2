/*
 * Drives the main screen under Robolectric against the Backend server: the drawer for guests and
 * logged-in users, the hot, live, square and nearby tabs, and leaving with the back key. launch
 * stores or skips a saved login in preferences, then builds MainActivity from the intent the start
 * screen sends. page selects a tab and returns its fragment's view, feed waits for that page's
 * first reply, and row lays a list out so a given position has a bound view holder. confirmLogin
 * accepts the login prompt that guest-only actions show and reports which screen it started.
 */
package com.prilavan.biaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import com.prilavan.biaoke.activity.LoginActivity;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.activity.SearchRecordActivity;
import com.prilavan.biaoke.activity.VideoDetalActivity;
import com.prilavan.biaoke.adapter.HotTestAdapter;
import com.prilavan.biaoke.adapter.NearRvAdapter;
import com.prilavan.biaoke.base.BaseViewPagerFragment;
import com.prilavan.biaoke.fragment.TestFragment;
import com.prilavan.biaoke.model.HotFraDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen: drawer, the four tabs and their feeds, and leaving with back. */
public class HomeJobsTest extends Backend {

    /**
     * With a null uid nothing is written and the app starts as a guest; otherwise success 200 and
     * the uid are committed synchronously, so they are stored before StartTest.start runs.
     */
    static MainActivity launch(String savedUid) {
        if (savedUid != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("savelogininformation", 0).edit()
                    .putInt("success", 200).putString("uid", savedUid).commit();
        }
        return Robolectric.buildActivity(MainActivity.class, shadowOf(StartTest.start()).getNextStartedActivity()).setup().get();
    }

    /** The list of a feed page, once its first reply has arrived. */
    static RecyclerView feed(View page) {
        RecyclerView rv = page.findViewById(R.id.rv_hot);
        // The adapter counts a trailing status row, so a count above one means at least one video
        // has arrived; the hot feed's seven items are six videos plus that row.
        waitFor(() -> rv.getAdapter().getItemCount() > 1);
        return rv;
    }

    static Fragment fragment(MainActivity main, int tab) {
        // Relies on getItem handing back the same fragment on every call; a fresh fragment would
        // never have a view, and page would keep waiting on it.
        return ((MainActivity.MainPagerAdapter) main.mViewPager.getAdapter()).getItem(tab);
    }

    static View page(MainActivity main, int tab) {
        main.mTab.getTabAt(tab).select();
        // One second of looper time lets the pager settle on the tab before the fragment's view is
        // checked.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> fragment(main, tab).getView() != null);
        return fragment(main, tab).getView();
    }

    static View row(RecyclerView rv, int pos) {
        // Scrolling first and then forcing a 1080 by 800 measure and layout makes the list bind a
        // holder for pos; without the layout pass findViewHolderForAdapterPosition returns null
        // and reading itemView throws.
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 800);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Confirms the login prompt last shown and returns the screen it opens. */
    static String confirmLogin(MainActivity main) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's follow-up runs on the main looper, which is idled before the started intent
        // is read.
        shadowOf(main.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    void addVideo(String title) throws Exception {
        // The new video belongs to user 102 and is added straight on the backend, so the app only
        // sees it after its next load.
        post("/api/video_add", "user_id", "102", "title", title, "remoteId", "r1");
    }

    @Test
    public void drawerLoggedOutShowsGuestAndAsksToLogIn() {
        MainActivity main = launch(null);
        main.findViewById(R.id.iv_logo).performClick();
        // The drawer opens by animation: the looper runs for a second, computeScroll pushes the
        // slide to its end, and a last idle settles the open state before it is checked.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.mDrawerLayout.computeScroll();
        shadowOf(main.getMainLooper()).idle();
        assertTrue(main.mDrawerLayout.isDrawerOpen(main.menu_container));
        assertEquals(R.mipmap.rentou_zhanweitu, shadowOf(main.portrait.getDrawable()).getCreatedFromResId());
        assertEquals("游客", main.tvName.getText().toString());
        assertEquals("这个人很懒，什么都没留下", main.tvSign.getText().toString());
        int[] entries = {R.id.lin_collect, R.id.lin_msg, R.id.lin_alive, R.id.tv_set, R.id.tv_aim, R.id.tv_fans,
                R.id.tv_send, R.id.portrait, R.id.ib_record, R.id.tv_acount};
        // Every guarded entry must show the login prompt, and accepting it has to start the login
        // screen.
        for (int id : entries) {
            main.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), confirmLogin(main));
        }
        // Search is the one entry that opens directly, with no login prompt.
        main.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerLoggedInShowsProfile() {
        MainActivity main = launch("101");
        // The profile loads asynchronously, so the test waits on the sent count before reading the
        // other fields.
        waitFor(() -> main.tvSend.getText().toString().equals("发布  2"));
        assertEquals("阿标", main.tvName.getText().toString());
        assertEquals("天天拍点小视频", main.tvSign.getText().toString());
        assertEquals("关注  2", main.tvAim.getText().toString());
        assertEquals("粉丝  2", main.tvFans.getText().toString());
    }

    @Test
    public void hotFeedListsRefreshesEndsAndOpens() throws Exception {
        MainActivity main = launch(null);
        View page = page(main, 0);
        RecyclerView rv = feed(page);
        assertEquals(7, rv.getAdapter().getItemCount());
        assertEquals("日出时分的江边风景", text(row(rv, 0), R.id.tv_des));
        // A scroll far past the end asks for the next page; the server has none, so a toast
        // appears, the count stays seven and the last row, position 6, is the end-of-list text.
        rv.scrollBy(0, 100000);
        waitFor(() -> "没有数据".equals(toast()));
        assertEquals(7, rv.getAdapter().getItemCount());
        assertEquals("没有更多数据了", ((TextView) row(rv, 6)).getText().toString());

        addVideo("新来的");
        ((TestFragment) fragment(main, 0)).onRefresh(); // what the pull-down calls
        // The count becomes eight after the refresh: the seven items from before plus the new
        // video.
        waitFor(() -> rv.getAdapter().getItemCount() == 8);

        // Tapping a row and its round avatar each start a screen; both are built from the started
        // intents to check which video and which person they were given.
        row(rv, 0).performClick();
        VideoDetalActivity video = Robolectric.buildActivity(VideoDetalActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("清晨的珠江", text(video.getWindow().getDecorView(), R.id.tv_title));
        row(rv, 0).findViewById(R.id.iv_round).performClick();
        PersonDetailActivity person = Robolectric.buildActivity(PersonDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> text(person.getWindow().getDecorView(), R.id.per_name).equals("阿标"));
    }

    @Test
    public void squareFeedLoadsMoreInAGrid() throws Exception {
        // Six seeded videos plus these fifteen make 21: the first page shows 20 in a two-column
        // grid with a load-more row at position 20, and loading more puts the 21st video at
        // position 20 and the end row at 21.
        for (int i = 1; i <= 15; i++) addVideo("新视频" + i);
        MainActivity main = launch(null);
        RecyclerView rv = feed(page(main, 2));
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(21, rv.getAdapter().getItemCount());
        assertEquals("上拉加载更多", ((TextView) row(rv, 20)).getText().toString());
        // Laying out row 0 brings the list back to its top, so the large scroll that follows runs
        // down to the footer and triggers loading.
        row(rv, 0);
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 22);
        assertEquals("日出时分的江边风景", text(row(rv, 20), R.id.tv_des));
        assertEquals("没有更多数据了", ((TextView) row(rv, 21)).getText().toString());
    }

    @Test
    public void feedRetriesFromTheErrorView() throws Exception {
        // Opening and closing a socket on port 0 yields a free port with nothing listening;
        // pointing http.proxyPort at it makes the feed request fail and the error view appear.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        MainActivity main = launch(null);
        View page = page(main, 0);
        // The error layout's second child is the message, which also serves as the retry button.
        TextView message = (TextView) ((ViewGroup) page.findViewById(R.id.error_layout)).getChildAt(1);
        waitFor(() -> message.isShown());
        assertEquals("网络错误，点击重试", message.getText().toString());
        // Pointing the proxy port back at the test server before tapping makes the retry succeed,
        // after which the list holds its seven items and the error layout is hidden.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        message.performClick();
        assertEquals(7, feed(page).getAdapter().getItemCount());
        assertFalse(page.findViewById(R.id.error_layout).isShown());
    }

    @Test
    public void nearbyLoggedOutAsksToLogIn() {
        MainActivity main = launch(null);
        View page = page(main, 3);
        // The retry button only exists once the page has set itself up, so the test waits for the
        // view before tapping it.
        waitFor(() -> page.findViewById(R.id.btnRetry) != null);
        page.findViewById(R.id.btnRetry).performClick();
        assertEquals(LoginActivity.class.getName(), confirmLogin(main));
    }

    @Test
    public void nearbyLoggedInListsTheVideosWithinRangeNearestFirstByGender() {
        // Location permission, an enabled network provider and a simulated fix give the nearby tab
        // a position to measure the videos' distances from.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.125);
        fix.setLongitude(113.25);
        shadowOf(locations).simulateLocation(fix);
        MainActivity main = launch("101");
        BaseViewPagerFragment near = (BaseViewPagerFragment) fragment(main, 3);
        page(main, 3);
        String[] names = {"全部", "男生", "女生"};
        // within 1000 m: 清晨的珠江 111 m, 猫咪日常 445 m, 水库钓鱼 612 m; 街头美食 (1.5 km) and the rest lie beyond
        String[] titles = {"[清晨的珠江, 猫咪日常, 水库钓鱼]", "[清晨的珠江, 水库钓鱼]", "[猫咪日常]"};
        for (int i = 0; i < 3; i++) {
            near.indicator.getTabAt(i).select();
            assertEquals(names[i], near.indicator.getTabAt(i).getText().toString());
            // instantiateItem gives the fragment for sub-tab i, so each gender list is read from
            // its own page; titles are compared as the list's string form, which also fixes their
            // order.
            View sub = ((Fragment) near.viewPager.getAdapter().instantiateItem(near.viewPager, i)).getView();
            assertEquals(titles[i], ((HotTestAdapter) feed(sub).getAdapter()).getData().stream()
                    .map(HotFraDataBean::getTitle).collect(Collectors.toList()).toString());
        }
    }

    @Test
    public void nearbyRowsShowTheImagesTheyAreGiven() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        // Two drawable ids serve as data; row 1 must show the second one, checked through the
        // resource id the drawable was created from.
        rv.setAdapter(new NearRvAdapter(a, Arrays.asList(R.mipmap.ic_guide_bg_02, R.mipmap.ic_guide_bg_03)));
        ImageView main = row(rv, 1).findViewById(R.id.iv_main);
        assertEquals(R.mipmap.ic_guide_bg_03, shadowOf(main.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void liveTabShowsItsPage() {
        MainActivity main = launch(null);
        View page = page(main, 1);
        assertTrue(page.isShown());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects the views showing the no-live text; the first of them must be
        // visible.
        page.findViewsWithText(found, "暂无直播", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        MainActivity main = launch(null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns with a toast and leaves the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // Sleeping 2100 ms lets the warning lapse, so the next press warns again instead of
        // exiting; only a press soon after a warning finishes the activity.
        Thread.sleep(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}

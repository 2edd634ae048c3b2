/*
 * Tests the social paths that start from another user's profile or from search. openProfile taps a
 * hot-feed avatar and returns the profile it opens once settled. report fills and sends the report
 * screen, checks the result page and returns the newest feedback the test server received; the
 * user report and the video report share it. Helpers imported from WatchJobsTest log in, build the
 * hot feed, lay out lists and find views in popup menus. Each screen change is followed with next,
 * which builds the activity the given view's screen started.
 */
package com.prilavan.biaoke;

import static com.prilavan.biaoke.WatchJobsTest.background;
import static com.prilavan.biaoke.WatchJobsTest.hotFeed;
import static com.prilavan.biaoke.WatchJobsTest.layout;
import static com.prilavan.biaoke.WatchJobsTest.login;
import static com.prilavan.biaoke.WatchJobsTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavan.biaoke.activity.FankuiActivity;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.activity.ReportActivity;
import com.prilavan.biaoke.activity.SearchRecordActivity;
import com.prilavan.biaoke.activity.SearchResultActivity;
import com.prilavan.biaoke.activity.VideoDetalActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A user's profile, following from a profile, blocking and reporting, and search. */
public class ProfileSearchJobsTest extends Backend {

    /** Taps the avatar of a hot feed row (row 0: 阿标's video, row 1: 老王's). */
    static PersonDetailActivity openProfile(int row) {
        RecyclerView feed = hotFeed();
        // The tap goes to the round avatar inside the row. The view holder must already exist, so
        // the list returned by hotFeed is expected to be laid out.
        feed.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_round).performClick();
        PersonDetailActivity person = next(feed, PersonDetailActivity.class);
        settle();
        return person;
    }

    /** Types a text into the report screen and sends it; the complaint result page follows. */
    Map<String, String> report(ReportActivity report) {
        ((EditText) report.findViewById(R.id.edt_reword)).setText("内容不实");
        report.findViewById(R.id.tv_commit).performClick();
        settle();
        // The commit button is passed as the view whose screen started the result page.
        FankuiActivity result = next(report.findViewById(R.id.tv_commit), FankuiActivity.class);
        assertEquals("投诉成功", text(result, R.id.tv_result));
        // Only the last feedback entry is returned, so earlier reports in the same test do not
        // affect what the caller checks.
        return server.feedback().get(server.feedback().size() - 1);
    }

    @Test
    public void profileShowsTappedUserAndTheirVideos() {
        login("13800000001", "123456");
        PersonDetailActivity person = openProfile(1);
        assertEquals("老王", text(person, R.id.per_name));
        assertEquals("钓鱼爱好者", text(person, R.id.tev_des));
        assertEquals("1", text(person, R.id.tv_fansnum));
        assertEquals("2", text(person, R.id.tv_sendnum));
        // major and sex are read only after waiting, while name, description and counts are
        // asserted at once; the tab fields fill later than the header.
        waitFor(() -> text(person, R.id.major).equals("工程师"));
        assertEquals("男", text(person, R.id.sex));
        RecyclerView videos = person.findViewById(R.id.rv_video);
        waitFor(() -> videos.getAdapter() != null);
        // This user has two videos. Tapping row 0's picture opens its detail, which must show the
        // first video's title and the same author.
        assertEquals(2, videos.getAdapter().getItemCount());
        layout(videos);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_main).performClick();
        VideoDetalActivity video = next(videos, VideoDetalActivity.class);
        assertEquals("外滩夜景", text(video, R.id.tv_title));
        assertEquals("老王", text(video, R.id.tv_name));
    }

    @Test
    public void profileTabsShowTheUserAgainWhenTheirViewsAreRebuilt() {
        login("13800000001", "123456");
        PersonDetailActivity person = openProfile(1);
        ViewPager pager = person.findViewById(R.id.viewpager);
        // Detaching and reattaching each of the two tabs destroys and rebuilds its views while
        // keeping the fragment. Both the major field and the two-item list must fill again, so
        // each tab refills its views every time they are created.
        for (int i = 0; i < 2; i++) {
            Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            person.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            person.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        }
        waitFor(() -> text(person, R.id.major).equals("工程师"));
        RecyclerView videos = person.findViewById(R.id.rv_video);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2);
    }

    @Test
    public void ownProfileOffersEditInsteadOfFollow() {
        login("13800000001", "123456");
        PersonDetailActivity person = openProfile(0);
        // Row 0 belongs to the logged-in user, so tv_add reads as an edit action and the follow
        // button iv_aim is hidden.
        assertEquals("阿标", text(person, R.id.per_name));
        assertEquals("编辑", text(person, R.id.tv_add));
        assertEquals(View.GONE, person.findViewById(R.id.iv_aim).getVisibility());
    }

    @Test
    public void followAndUnfollowFromProfile() {
        login("13800000001", "123456");
        PersonDetailActivity person = openProfile(1);
        // The logged-in user already follows this profile, so the button starts as aimed. One tap
        // unfollows.
        waitFor(() -> background(person, R.id.iv_aim) == R.mipmap.aimed);
        person.findViewById(R.id.iv_aim).performClick();
        waitFor(() -> "已取消关注".equals(toast()));
        PersonDetailActivity again = openProfile(1);
        // A freshly opened profile must read the unfollowed state from the server as add_aim. A
        // tap then follows again, and the toast is checked after the icon flips.
        waitFor(() -> background(again, R.id.iv_aim) == R.mipmap.add_aim);
        again.findViewById(R.id.iv_aim).performClick();
        waitFor(() -> background(again, R.id.iv_aim) == R.mipmap.aimed);
        assertEquals("关注成功", toast());
    }

    @Test
    public void blockAndReportUserAndReportVideo() {
        login("13800000001", "123456");
        PersonDetailActivity person = openProfile(1);
        person.findViewById(R.id.spinner).performClick();
        // The block entry's label is read before and after the tap. It only has to change, which
        // shows the block toggled without fixing either label.
        String before = ((TextView) menu(person, "popupWindow", R.id.tv_pingbi)).getText().toString();
        menu(person, "popupWindow", R.id.lin_pingbi).performClick();
        assertNotEquals(before, ((TextView) menu(person, "popupWindow", R.id.tv_pingbi)).getText().toString());
        menu(person, "popupWindow", R.id.linJubao).performClick();
        Map<String, String> sent = report(next(person.findViewById(R.id.spinner), ReportActivity.class));
        // A user report carries the profile owner's id, 103, as host_id.
        assertEquals("103", sent.get("host_id"));
        assertEquals("内容不实", sent.get("content"));

        VideoDetalActivity video = WatchJobsTest.openVideo(1);
        video.findViewById(R.id.showpop).performClick();
        menu(video, "morePopup", R.id.linJubao).performClick();
        sent = report(next(video.findViewById(R.id.showpop), ReportActivity.class));
        // A video report carries video_id 5 and no host_id, so the two kinds of report differ by
        // which key is sent.
        assertEquals("5", sent.get("video_id"));
        assertEquals(null, sent.get("host_id"));
    }

    @Test
    public void searchFindsVideosKeepsAndClearsHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        Intent recordIntent = shadowOf(main).getNextStartedActivity();
        // The controller is kept so the record screen can later be paused and resumed.
        ActivityController<SearchRecordActivity> records = Robolectric.buildActivity(SearchRecordActivity.class, recordIntent).setup();
        SearchRecordActivity record = records.get();
        ((EditText) record.findViewById(R.id.et_search)).setText("故宫");
        record.findViewById(R.id.tv_search).performClick();
        SearchResultActivity result = next(record.findViewById(R.id.tv_search), SearchResultActivity.class);
        RecyclerView videos = result.findViewById(R.id.rv_video);
        waitFor(() -> videos.getAdapter() != null);
        assertEquals(1, videos.getAdapter().getItemCount());
        RecyclerView authors = result.findViewById(R.id.rv_horizental);
        assertEquals(1, authors.getAdapter().getItemCount());
        assertTrue(videos.isShown() && authors.isShown());
        assertEquals("搜索结果", text(result, R.id.tv_tip));
        layout(videos);
        layout(authors);
        assertEquals("小雨", text(authors.findViewHolderForAdapterPosition(0).itemView, R.id.name));
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_main).performClick();
        assertEquals("故宫初雪", text(next(videos, VideoDetalActivity.class), R.id.tv_title));

        // The history is checked after pause and resume; it must then hold the one query searched
        // so far.
        records.pause().resume();
        ListView history = record.findViewById(R.id.listView);
        assertEquals(1, history.getAdapter().getCount());
        layout(history);
        // Tapping the history entry must start a search whose search_key extra is the saved query.
        history.performItemClick(history.getChildAt(0), 0, 0);
        assertEquals("故宫", shadowOf(record).getNextStartedActivity().getStringExtra("search_key"));

        ((EditText) record.findViewById(R.id.et_search)).setText("没有这个视频");
        record.findViewById(R.id.tv_search).performClick();
        next(record.findViewById(R.id.tv_search), SearchResultActivity.class);
        // A query with no match still opens the result screen, which then shows the no-result
        // toast.
        waitFor(() -> "找不到相关信息".equals(toast()));

        record.findViewById(R.id.tv_clear).performClick();
        // Clearing empties the history adapter at once, with no reload.
        assertEquals(0, history.getAdapter().getCount());
    }

    @Test
    public void typingClosesTheHistoryItReplaces() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search_key", "故宫");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // The history cursor is taken before typing. Typing swaps in a new cursor, and the old one
        // must have been closed.
        Cursor before = ((CursorAdapter) ((ListView) result.findViewById(R.id.listView)).getAdapter()).getCursor();
        ((EditText) result.findViewById(R.id.et_search)).setText("故");
        assertTrue(before.isClosed());
    }
}

/*
 * Drives the lists reached from the drawer and the message centre for a logged-in user, against
 * the Backend server. Each test logs in through ProfileJobsTest.login, builds MainActivity, clicks
 * a row and passes the started intent to ProfileJobsTest.start. checkList runs one sequence for
 * every drawer list: wait for the full list, search down to one row, follow its video and person
 * taps, then search for nothing and expect that list's empty toast. tap reads the id each opened
 * screen was sent from the sticky EventBus events, not from the intent.
 */
package com.prilavan.biaoke;

import static com.prilavan.biaoke.ProfileJobsTest.start;
import static com.prilavan.biaoke.WatchJobsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavan.biaoke.activity.ComentsMineActivity;
import com.prilavan.biaoke.activity.LikeClickActivity;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.activity.VideoDetalActivity;
import com.prilavan.biaoke.adapter.MsgAdapter;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.event.VideoEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** My lists from the drawer, the message centre, comments and likes received. */
public class MyListsJobsTest extends Backend {

    @Test
    public void collectionsListSearchAndOpen() {
        // Collections show two rows; the search keeps one whose big image opens video 3 and whose
        // small image opens user 102.
        checkList(R.id.lin_collect, R.id.rv_collect, 2, "故宫", R.id.iv_big, "3", R.id.iv_small, "102", "没有收藏的相关用户!");
    }

    @Test
    public void followingListSearchAndOpen() {
        // Following rows have no video target, so videoTap is 0 and the whole row is tapped to
        // open user 103.
        checkList(R.id.tv_aim, R.id.rv_collect, 2, "老王", 0, null, 0, "103", "没有关注的相关用户!");
    }

    @Test
    public void fansListSearchAndOpen() {
        checkList(R.id.tv_fans, R.id.rv_collect, 2, "小雨", 0, null, 0, "102", "没有粉丝！");
    }

    @Test
    public void myVideosListSearchAndOpen() {
        checkList(R.id.tv_send, R.id.rv_mysend, 2, "珠江", R.id.iv_main, "1", R.id.iv_round, "101", "没有发布的视频");
    }

    @Test
    public void dynamicsListSearchAndOpen() {
        // Dynamics show four rows for user 101; the search keeps one that opens video 5 by its
        // image and user 103 by its avatar.
        checkList(R.id.lin_alive, R.id.rv_alive, 4, "钓鱼", R.id.iv_main, "5", R.id.iv_round, "103", "没有动态信息！");
    }

    @Test
    public void dynamicsAndLikesRowsShowTheVideosCover() {
        Activity a = start(next(main("101"), R.id.lin_alive));
        ImageView main = row(list(a, R.id.rv_alive, 4), 0).findViewById(R.id.iv_main);
        // The cover source is read from the field named model on the object in the image view's
        // tag, so no real image has to load.
        assertEquals("http://203.0.113.10/media/cover/6.png", ReflectionHelpers.getField(main.getTag(), "model"));
        // Likes are checked as user 102, whose likes list holds one row.
        Activity likes = start(next(start(next(main("102"), R.id.lin_msg)), R.id.rlmid));
        ImageView big = row(list(likes, R.id.rv_like, 1), 0).findViewById(R.id.ivBig);
        assertEquals("http://203.0.113.10/media/cover/3.png", ReflectionHelpers.getField(big.getTag(), "model"));
    }

    @Test
    public void messageRowHandsItsValueToTheListener() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Integer[] tapped = new Integer[1];
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        // The listener receives the row's value from the list, so tapping row 1 of [7, 9] hands
        // over 9.
        rv.setAdapter(new MsgAdapter(a, Arrays.asList(7, 9), video -> tapped[0] = video));
        row(rv, 1).performClick();
        assertEquals(Integer.valueOf(9), tapped[0]);
    }

    @Test
    public void messageCentreShowsBadgesAndOpensBoth() throws Exception {
        // The extra like from user 104 is posted before the message centre opens, so its count
        // includes it.
        post("/api/good", "user_id", "104", "video_id", "2", "good", "1");
        Activity msg = start(next(main("101"), R.id.lin_msg));
        // Badges arrive after the counts load, when the container holding rl has three children.
        waitFor(() -> ((ViewGroup) msg.findViewById(R.id.rl).getParent()).getChildCount() == 3);
        ViewGroup badges = (ViewGroup) msg.findViewById(R.id.rl).getParent();
        layout(badges);
        // Badges are matched to rows by position rather than by id, so they are laid out first so
        // the tops and bottoms compared are set.
        assertEquals("2", badgeOn(badges, msg.findViewById(R.id.rl_top))); // comments
        assertEquals("3", badgeOn(badges, msg.findViewById(R.id.rlmid))); // likes
        assertEquals(ComentsMineActivity.class.getName(), next(msg, R.id.rl_top).getComponent().getClassName());
        assertEquals(LikeClickActivity.class.getName(), next(msg, R.id.rlmid).getComponent().getClassName());
    }

    @Test
    public void replyToCommentOnMyVideoShows() {
        Activity msg = start(next(main("101"), R.id.lin_msg));
        Activity mine = start(next(msg, R.id.rl_top));
        View row = row(list(mine, R.id.rv_coments, 1), 0);
        assertEquals("好美的日出！", text(row, R.id.tv_des));
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rv_comment)).getAdapter().getItemCount());
        // The reply popup is found through the application shadow; after sending, the reply must
        // show as the third nested comment.
        row.findViewById(R.id.tv_reward).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.edt)).setText("欢迎再来");
        popup.findViewById(R.id.send).performClick();
        waitFor(() -> "评论成功".equals(toast()));
        // The nested count is re-read through fresh layouts until it reaches three: the two
        // replies shown before plus the new one.
        RecyclerView rv = list(mine, R.id.rv_coments, 1);
        waitFor(() -> ((RecyclerView) row(rv, 0).findViewById(R.id.rv_comment)).getAdapter().getItemCount() == 3);
        View reply = row(row(rv, 0).findViewById(R.id.rv_comment), 2);
        assertEquals("欢迎再来", text(reply, R.id.tv_comments_des));
        assertEquals("小雨", text(reply, R.id.tv_author_name));
    }

    @Test
    public void recycledCommentRowWithoutRepliesShowsNone() throws Exception {
        post("/api/comment_add", "user_id", "103", "video_id", "2", "content", "江景不错");
        Activity msg = start(next(main("101"), R.id.lin_msg));
        RecyclerView rv = list(start(next(msg, R.id.rl_top)), R.id.rv_coments, 2);
        // Holder 1 shows a comment with two replies; binding position 0 into it, as recycling
        // would, must leave none of the earlier replies, and a null nested adapter counts as none.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(1);
        RecyclerView replies = holder.itemView.findViewById(R.id.rv_comment);
        assertEquals(2, replies.getAdapter().getItemCount());
        ((RecyclerView.Adapter) rv.getAdapter()).onBindViewHolder(holder, 0);
        assertEquals(0, replies.getAdapter() == null ? 0 : replies.getAdapter().getItemCount());
    }

    @Test
    public void likesReceivedAreTheLoggedInUsers() {
        Activity msg = start(next(main("102"), R.id.lin_msg));
        Activity likes = start(next(msg, R.id.rlmid));
        View row = row(list(likes, R.id.rv_like, 1), 0);
        assertEquals("阿标", text(row, R.id.tv_name));
        assertEquals("发布了视频《故宫初雪》", text(row, R.id.tv_other_des));
        // The tap results are the ids handed to the opened screens: video 3 for the cover and user
        // 101 for the avatar.
        assertEquals("3", tap(likes, row.findViewById(R.id.ivBig), VideoDetalActivity.class));
        assertEquals("101", tap(likes, row.findViewById(R.id.iv_user), PersonDetailActivity.class));
    }

    /** The text of the badge laid over a row of the message centre. */
    private static String badgeOn(ViewGroup badges, View row) {
        // Children from index 1 on are treated as badges; a badge belongs to the row whose
        // vertical span holds its centre, so one with top 100 and bottom 140 has centre 120 and
        // matches a row spanning 96 to 192. Null means no badge lies over the row.
        for (int i = 1; i < badges.getChildCount(); i++) {
            View badge = badges.getChildAt(i);
            int y = (badge.getTop() + badge.getBottom()) / 2;
            if (y >= row.getTop() && y < row.getBottom()) return ((TextView) badge).getText().toString();
        }
        return null;
    }

    /** Opens a drawer list as user 101: all rows, one found by the search, its taps, then an empty search. */
    private void checkList(int drawerRow, int rv, int all, String search, int videoTap, String video,
                           int personTap, String person, String notFound) {
        Activity a = start(next(main("101"), drawerRow));
        list(a, rv, all);
        search(a, search);
        View row = row(list(a, rv, 1), 0);
        // A zero videoTap skips the video check; a zero personTap taps the whole row instead of a
        // child view.
        if (videoTap != 0) assertEquals(video, tap(a, row.findViewById(videoTap), VideoDetalActivity.class));
        assertEquals(person, tap(a, personTap == 0 ? row : row.findViewById(personTap), PersonDetailActivity.class));
        // A search that matches nothing must empty the list and show the toast for that list.
        search(a, "火星");
        list(a, rv, 0);
        assertEquals(notFound, toast());
    }

    private static MainActivity main(String userId) {
        ProfileJobsTest.login(userId);
        // Built without an intent, after the login has been stored.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent next(Activity from, int id) {
        from.findViewById(id).performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    private static void search(Activity a, String text) {
        EditText et = a.findViewById(R.id.et_search);
        et.setText(text);
        // Focus is set on the field and Enter is dispatched to it, the key path a keyboard search
        // takes.
        shadowOf(a).setCurrentFocus(et);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static RecyclerView list(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Waits for an exact count, so an adapter that is still null or mid-load keeps the test
        // waiting.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    private static View row(View list, int position) {
        // ORing 4000 with EXACTLY gives the same spec as makeMeasureSpec(4000, EXACTLY), since the
        // mode sits in the top bits; a 4000-pixel height lays out every row of these short lists,
        // so any position has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 4000 | View.MeasureSpec.EXACTLY);
        list.layout(0, 0, 480, 4000);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view, checks the screen it opens, and gives the id that screen is sent. */
    private static String tap(Activity a, View v, Class<?> screen) {
        v.performClick();
        assertEquals(screen.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // getStickyEvent returns the event last posted for that type, so the id is the one the
        // tapped row sent with the screen it opened.
        return screen == VideoDetalActivity.class ? EventBus.getDefault().getStickyEvent(VideoEvent.class).getVideoId()
                : EventBus.getDefault().getStickyEvent(PersonDetailEvent.class).getHostId();
    }
}

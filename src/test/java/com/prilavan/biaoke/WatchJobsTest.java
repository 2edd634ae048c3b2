/*
 * Exercises the video detail screen: logging in, opening a video from the hot feed, playing it,
 * liking, commenting, listing all comments, collecting, sharing and following. The helpers chain
 * together. openVideo builds the home screen through hotFeed, lays the feed out, clicks a row and
 * takes the VideoDetalActivity that the click starts. login() leaves its result in
 * AppConfig.loginStatus, so tests that act as a user call it first. Each result is read back from
 * view texts, drawable resource ids or the latest toast, with a wait wherever the change comes
 * later.
 */
package com.prilavan.biaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.prilavan.biaoke.activity.AllComentsActivity;
import com.prilavan.biaoke.activity.LoginActivity;
import com.prilavan.biaoke.activity.VideoDetalActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The video screen: watch, like, comment, all comments, collect, share, follow. */
public class WatchJobsTest extends Backend {

    /** Logs in through the login screen. */
    static void login(String account, String password) {
        // A fresh login screen is filled through its own fields and button, so the same path a
        // user takes is exercised.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_acount)).setText(account);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Success is taken from AppConfig.loginStatus reaching 200. Later steps in the same test
        // depend on that state.
        waitFor(() -> AppConfig.loginStatus == 200);
    }

    /** The hot feed (most liked first: video 1, 5, 3 ...) on the home screen, laid out. */
    static RecyclerView hotFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.rv_hot);
        // At least four items must have loaded, because the tests open rows 0 to 2.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3);
        // RecyclerView creates no view holders until it is measured and laid out. Before that,
        // findViewHolderForAdapterPosition gives null.
        layout(feed);
        return feed;
    }

    static void layout(View view) {
        // A MeasureSpec of 0 is UNSPECIFIED with size 0, so the view measures to its content. The
        // layout then gives it 1080 by 5000 pixels, so many rows are bound at once.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 5000);
    }

    static VideoDetalActivity openVideo(int row) {
        RecyclerView feed = hotFeed();
        // Rows follow the feed's order 1, 5, 3. Row 0 is video 1, row 1 is video 5, and row 2 is
        // video 3, whose media url the play tests register.
        feed.findViewHolderForAdapterPosition(row).itemView.performClick();
        VideoDetalActivity video = next(feed, VideoDetalActivity.class);
        settle();
        return video;
    }

    static int background(Activity a, int id) {
        // Robolectric records which resource a drawable was loaded from, so a view's icon is
        // compared by resource id rather than by pixels.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void watchShowsTappedVideoAndPlaysIt() {
        login("13800000001", "123456");
        String url = "http://203.0.113.10/media/video/3.mp4";
        // Registers a 1000 ms clip with no preparation delay for video 3's url, the row opened
        // below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoDetalActivity video = openVideo(2);
        assertEquals("故宫初雪", text(video, R.id.tv_title));
        assertEquals("小雨", text(video, R.id.tv_name));
        assertEquals("下雪的故宫太美了", ((ExpandableTextView) video.findViewById(R.id.expand_text_view)).getText().toString());
        // This is video 3's starting state for this user: one comment, one like, followed and
        // liked. The like and follow tests begin from it.
        assertEquals("1", text(video, R.id.tv_coments));
        assertEquals("1", text(video, R.id.love_count));
        assertEquals(R.mipmap.aimed, background(video, R.id.iv_aim));
        assertEquals(R.mipmap.liked, background(video, R.id.iv_love));
        RecyclerView comments = video.findViewById(R.id.rv_vidio);
        assertEquals(1, comments.getAdapter().getItemCount());
        ViewGroup player = video.findViewById(R.id.detail_player);
        // The player's children are taken by index, so a change to the player view's child order
        // breaks these lines.
        player.getChildAt(3).performClick();
        waitFor(() -> player.getChildAt(1).getVisibility() == View.GONE);
    }

    /** The comment rows' texts, laid out. */
    static String rows(RecyclerView list) {
        // The list must be laid out before getChildAt returns rows. Each row's tv_contents text is
        // followed by '|', so two rows give "a|b|".
        layout(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_contents)).getText()).append('|');
        }
        return out.toString();
    }

    /** A row of the screen's popup menu (a field the screen keeps). */
    static View menu(Activity a, String popup, int row) {
        try {
            // getDeclaredField looks only at the activity's own class, not its superclasses. A
            // missing field surfaces as IllegalStateException.
            java.lang.reflect.Field f = a.getClass().getDeclaredField(popup);
            f.setAccessible(true);
            // The content view can be read before the popup is shown, as collectAndUncollect does
            // on a freshly opened screen.
            return ((PopupWindow) f.get(a)).getContentView().findViewById(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void videoActionsAskToLogInFirst() {
        // There is no login here, so every guarded action must stop at a dialog.
        VideoDetalActivity video = openVideo(2);
        for (int id : new int[]{R.id.iv_love, R.id.iv_aim, R.id.edttext, R.id.iv_coment, R.id.showpop}) {
            video.findViewById(id).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Each dialog is dismissed before the next click, so getLatestDialog always refers to
            // the one that click opened.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // While logged out, no guarded action may start a screen or change the like count.
        assertEquals(null, shadowOf(video).getNextStartedActivity());
        assertEquals("1", text(video, R.id.love_count));
    }

    @Test
    public void likeAndUnlike() {
        login("13800000001", "123456");
        VideoDetalActivity video = openVideo(2);
        // Video 3 starts liked with a count of 1. The first click unlikes (0) and the second likes
        // again (1).
        video.findViewById(R.id.iv_love).performClick();
        waitFor(() -> text(video, R.id.love_count).equals("0"));
        assertEquals(R.mipmap.like, background(video, R.id.iv_love));
        video.findViewById(R.id.iv_love).performClick();
        waitFor(() -> text(video, R.id.love_count).equals("1"));
        assertEquals(R.mipmap.liked, background(video, R.id.iv_love));
    }

    @Test
    public void commentShowsNewComment() {
        login("13800000001", "123456");
        VideoDetalActivity video = openVideo(2);
        // The click opens commentPopup. Its text field and send button live in the popup's content
        // view, not in the activity layout.
        video.findViewById(R.id.edttext).performClick();
        ((EditText) video.commentPopup.getContentView().findViewById(R.id.edt)).setText("雪景真好");
        video.commentPopup.getContentView().findViewById(R.id.send).performClick();
        // The count moving from 1 to 2 shows the post was applied. The list then shows the new
        // comment above the existing one.
        waitFor(() -> text(video, R.id.tv_coments).equals("2"));
        assertEquals("评论成功", toast());
        assertEquals("雪景真好|想去北京看雪|", rows(video.findViewById(R.id.rv_vidio)));
    }

    @Test
    public void allCommentsOfTheVideo() {
        login("13800000001", "123456");
        // Row 0 is video 1, whose comments the all-comments screen lists in the order asserted
        // below.
        VideoDetalActivity video = openVideo(0);
        video.findViewById(R.id.iv_coment).performClick();
        AllComentsActivity all = next(video.findViewById(R.id.iv_coment), AllComentsActivity.class);
        RecyclerView list = all.findViewById(R.id.rv_all_comment);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("在哪个位置拍的？|谢谢，早起值得|好美的日出！|", rows(list));
    }

    @Test
    public void videoPausesWhileCommentsShowAndClosedCommentsLetGo() {
        login("13800000001", "123456");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://203.0.113.10/media/video/3.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        RecyclerView feed = hotFeed();
        feed.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The controller is kept so the video screen can be paused and resumed by hand, which
        // openVideo does not allow.
        ActivityController<VideoDetalActivity> video = Robolectric.buildActivity(VideoDetalActivity.class,
                shadowOf((Activity) feed.getContext()).getNextStartedActivity()).setup();
        settle();
        ViewGroup player = video.get().findViewById(R.id.detail_player);
        player.getChildAt(3).performClick();
        waitFor(() -> player.getChildAt(1).getVisibility() == View.GONE);
        // The player view's MediaPlayer is read from its mediaPlayer field so playback can be
        // checked directly.
        MediaPlayer playing = ReflectionHelpers.getField(player, "mediaPlayer");
        video.get().findViewById(R.id.iv_coment).performClick();
        ActivityController<AllComentsActivity> all = Robolectric.buildActivity(AllComentsActivity.class,
                shadowOf(video.get()).getNextStartedActivity());
        // Android pauses the old screen before the new one is created, so the video is paused
        // first and the comments screen is set up after.
        video.pause();
        all.setup();
        assertFalse(playing.isPlaying());
        all.pause().stop().destroy();
        // Once destroyed, the comments screen must no longer be registered on the default
        // EventBus, or it would keep receiving events.
        assertFalse(EventBus.getDefault().isRegistered(all.get()));
        video.resume();
        // Resuming the video screen must restart the paused playback.
        assertTrue(playing.isPlaying());
    }

    @Test
    public void collectAndUncollect() {
        login("13800000001", "123456");
        VideoDetalActivity video = openVideo(1);
        video.findViewById(R.id.showpop).performClick();
        // morePopup is the field name read by reflection. The collect row toggles collection and
        // reports the result by toast.
        menu(video, "morePopup", R.id.lin_shouc).performClick();
        waitFor(() -> "收藏成功".equals(toast()));
        // Opening the video again shows that the collected state was kept, not just drawn on the
        // old screen.
        VideoDetalActivity again = openVideo(1);
        assertEquals(R.mipmap.yishoucang, shadowOf(menu(again, "morePopup", R.id.shoucang).getBackground()).getCreatedFromResId());
        again.findViewById(R.id.showpop).performClick();
        menu(again, "morePopup", R.id.lin_shouc).performClick();
        waitFor(() -> "已取消收藏".equals(toast()));
        assertEquals(R.mipmap.shoucang, shadowOf(menu(again, "morePopup", R.id.shoucang).getBackground()).getCreatedFromResId());
    }

    @Test
    public void shareHandsTitleUrlAndText() {
        login("13800000001", "123456");
        VideoDetalActivity video = openVideo(2);
        video.findViewById(R.id.showpop).performClick();
        menu(video, "morePopup", R.id.lin_share).performClick();
        // The expected text joins the title, the description, the url and two fixed lines, one per
        // line, which is what the share step hands on.
        assertEquals("故宫初雪\n下雪的故宫太美了\nhttp://203.0.113.10/media/video/3.mp4\n星影视频真好看！\n星影",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followAndUnfollowFromVideo() {
        login("13800000001", "123456");
        VideoDetalActivity video = openVideo(2);
        // Video 3 starts followed, so the first click unfollows. Reopening checks that the change
        // was kept, and a second click follows again.
        video.findViewById(R.id.iv_aim).performClick();
        waitFor(() -> "已取消关注".equals(toast()));
        assertEquals(R.mipmap.add_aim, background(video, R.id.iv_aim));
        VideoDetalActivity again = openVideo(2);
        assertEquals(R.mipmap.add_aim, background(again, R.id.iv_aim));
        again.findViewById(R.id.iv_aim).performClick();
        waitFor(() -> "关注成功".equals(toast()));
        assertEquals(R.mipmap.aimed, background(again, R.id.iv_aim));
    }
}

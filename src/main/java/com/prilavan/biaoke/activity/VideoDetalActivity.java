/*
 * Shows one video's detail screen. A sticky VideoEvent is delivered when the activity registers
 * with EventBus, and it fills the video, author and description fields; initView then starts the
 * player and the first comment-list request. The comment-list response is the one place that sets
 * the follow, like and collect flags, their icons and the two counters. So toggleLike refreshes
 * through it, while toggleFollow and toggleCollect update their own icon from the request they
 * sent. Follow, like, the comment list, the more-actions popup and comment input open only when
 * AppConfig.loginStatus is 200; otherwise the login dialog opens.
 */
package com.prilavan.biaoke.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import okhttp3.Response;
import okhttp3.Call;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;
import com.lzy.okhttputils.callback.StringCallback;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.CustomGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.EmptyVideoCallBack;
import com.prilavan.biaoke.MainActivity;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.VideoCoListAdapter;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.converter.GsonJsonParser;
import com.prilavan.biaoke.converter.JsonResponseConverter;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.event.VideoEvent;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.model.VideoCoListDataBean;
import com.prilavan.biaoke.model.VideoComBean;
import com.prilavan.biaoke.utils.InputTypeUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频详情页
 */
public class VideoDetalActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.rv_vidio)
    RecyclerView rvVidio;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.iv_author)
    ImageView ivAuthor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edttext)
    TextView edtText;
    @BindView(R.id.love_count)
    TextView loveCount;
    @BindView(R.id.tv_coments)
    TextView tvComents;
    @BindView(R.id.detail_player)
    CustomGSYVideoPlayer detailPlayer;
    @BindView(R.id.expand_text_view)
    ExpandableTextView tvDes;
    @BindView(R.id.tv_sendtime)
    TextView tvSendTime;
    @BindView(R.id.iv_aim)
    ImageView ivAim;
    @BindView(R.id.iv_coment)
    ImageView ivComent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.showpop)
    ImageView ivShowPop;

    /**
     * These are set only by onMessageEvent. onCreate registers with EventBus before initView, so
     * they hold the sticky event's values when the player and requests are built; without the
     * event they stay null and the requests carry nulls.
     */
    public String videoTitle;
    public String sendTime;
    public String authorName;
    public String authorAvatar;
    public String description;
    public String authorId;
    public String videoUrl;
    public String coverUrl;
    public String videoId;

    /**
     * Every non-empty comment-list response replaces this with a new adapter instead of updating
     * it in place.
     */
    private VideoCoListAdapter commentAdapter = null;
    /**
     * The collect icon inside the more-actions popup. ButterKnife does not bind it;
     * initPopupWindow assigns it.
     */
    ImageView ivCollect;
    private boolean isPrepared = false;
    /**
     * hasStarted becomes true on the player's first onPrepared, and isPaused follows
     * onPause/onResume. onConfigurationChanged reacts to rotation only when the first is true and
     * the second is false.
     */
    private boolean hasStarted;
    private boolean isPaused;
    /**
     * Local copies of server state. They choose "1" (set) or "2" (clear) for the next toggle
     * request, and loadComments overwrites all three from the server.
     */
    private boolean isLiked = false;
    private boolean isFollowed = false;
    private boolean isCollected = false;

    /**
     * Created empty in initView. Its content view, input field and send button are rebuilt each
     * time showCommentDialog runs.
     */
    public PopupWindow commentPopup;
    /**
     * Built once by initPopupWindow and shown below ivShowPop by showMorePopup.
     */
    PopupWindow morePopup;
    /**
     * Inflated separately from the content view and used only as the anchor passed to
     * showAtLocation for the comment popup.
     */
    View rootView;
    /**
     * Points to the EditText from the most recent showCommentDialog layout. postComment reads its
     * text, so it has a value only after the dialog has been shown once.
     */
    EditText commentInput;
    /**
     * Created in playVideo and null before that, which is why onBackPressed, onDestroy and the
     * player callbacks check it.
     */
    private OrientationUtils orientationUtils;

    /**
     * Sets up the player for url with the cover image and a hidden title bar, then wires rotation.
     * Orientation handling starts disabled, onPrepared enables it, the fullscreen lock disables it
     * again, and leaving fullscreen resets it to portrait.
     */
    private void playVideo(String url) {
        detailPlayer.setUp(url, true, null, videoTitle);
        //增加封面
        ImageView coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(coverUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImage);
        detailPlayer.setThumbImageView(coverImage);
        //设置返回键
        setupPlayerTitle();
        //设置旋转
        orientationUtils = new OrientationUtils(this, detailPlayer);
        // Kept off until playback is prepared, so the screen cannot rotate into fullscreen before
        // any video exists.
        orientationUtils.setEnable(false);
        detailPlayer.setIsTouchWiget(true);
        //设置手动横竖屏是否跟随系统
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        //是否播放动画
        detailPlayer.setShowFullAnimation(false);
        //是否需要全屏锁定屏幕功能
        detailPlayer.setNeedLockFull(true);

        // The fullscreen button asks orientationUtils to rotate as well as opening window
        // fullscreen, so the screen orientation matches the fullscreen view.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                //直接横屏
                detailPlayer.startWindowFullscreen(VideoDetalActivity.this, true, true);
            }
        });
        detailPlayer.setStandardVideoAllCallBack(new EmptyVideoCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                // Marks playback as started, so onConfigurationChanged begins handling rotations.
                hasStarted = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    // Leaving fullscreen returns the screen to portrait.
                    orientationUtils.backToProtVideo();
                }

            }
        });
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Orientation is held while the screen lock is on, and unlocking enables it
                    // again.
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }


    /**
     * Sends commentInput's text as a comment on this video, with replayId as replay_id; the
     * edttext click passes authorId. A 200 success code clears the input and reloads the list so
     * the counts refresh. Any other code shows the server's message, and a transport failure shows
     * a generic toast.
     */
    private void postComment(String replayId) {
        OkHttpUtils.post("http://203.0.113.10/api/comment_add")
                .params("author_id", authorId)
                .params("user_id", AppConfig.userId)
                .params("video_id", videoId)
                .params("content", commentInput.getText().toString())
                .params("replay_id", replayId)
                .execute(new JsonResponseConverter<VideoComBean>(new GsonJsonParser()) {
                    @Override
                    public void onResponse(VideoComBean response) {
                        if (response.getSuccess() == 200) {
                            BaseApplication.showToast("评论成功");
                            commentInput.setText("");
                            loadComments();
                        } else {
                            BaseApplication.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        BaseApplication.showToast("发送失败");
                    }
                });
    }

    /**
     * Asks the server to follow ("1") or unfollow ("2") the author. Only a 200 success updates the
     * icon and isFollowed and shows the message, so a failed or unparsable response leaves the UI
     * as it was. Any other follow value is still sent but changes nothing locally.
     */
    private void toggleFollow(final String follow) {
        OkHttpUtils.post("http://203.0.113.10/api/follow")
                .params("user_id", AppConfig.userId)
                .params("host_id", authorId)
                .params("follow", follow)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("success")) {
                                if (jsonObject.getInt("success") == 200) {
                                    if (follow.equals("1")) {
                                        ivAim.setBackgroundResource(R.mipmap.aimed);
                                        isFollowed = true;
                                        BaseApplication.showToast(jsonObject.getString("message"));
                                    } else if (follow.equals("2")) {
                                        ivAim.setBackgroundResource(R.mipmap.add_aim);
                                        isFollowed = false;
                                        BaseApplication.showToast(jsonObject.getString("message"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Sends like ("1") or unlike ("2"). Unlike follow and collect, it changes no local state
     * itself: on success it reloads the comment list, and that response sets isLiked, ivLove and
     * the like count.
     */
    private void toggleLike(String like) {
        OkHttpUtils.post("http://203.0.113.10/api/good")
                .params("user_id", AppConfig.userId)
                .params("host_id", authorId)
                .params("good", like)
                .params("video_id", videoId)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("success")) {
                                if (jsonObject.getInt("success") == 200) {
                                    loadComments();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Works like toggleFollow but for the collect state, updating the popup's ivCollect and
     * isCollected on success. "1" collects and "2" removes.
     */
    private void toggleCollect(final String state) {
        OkHttpUtils.post("http://203.0.113.10/api/collection")
                .params("user_id", AppConfig.userId)
                .params("host_id", authorId)
                .params("collection", state)
                .params("video_id", videoId)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("success")) {
                                if (jsonObject.getInt("success") == 200) {
                                    if (state.equals("1")) {
                                        ivCollect.setBackgroundResource(R.mipmap.yishoucang);
                                        isCollected = true;
                                        BaseApplication.showToast(jsonObject.getString("message"));
                                    } else if (state.equals("2")) {
                                        ivCollect.setBackgroundResource(R.mipmap.shoucang);
                                        isCollected = false;
                                        BaseApplication.showToast(jsonObject.getString("message"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Inflates a fresh comment layout into commentPopup on every call. Tapping the layout's outer
     * parent view dismisses the popup. Send posts the comment with the given replayId and
     * dismisses at once, without waiting for the response.
     */
    private void showCommentDialog(final String replayId) {
        View popupView = getLayoutInflater().inflate(R.layout.comentdialog, null);
        commentPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        commentPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that setOutsideTouchable can dismiss the popup on
        // outside touches.
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        commentPopup.setFocusable(true);
        commentPopup.setOutsideTouchable(true);
        commentPopup.setContentView(popupView);
        RelativeLayout parent = (RelativeLayout) popupView.findViewById(R.id.parent);
        commentInput = (EditText) popupView.findViewById(R.id.edt);
        Button send = (Button) popupView.findViewById(R.id.send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postComment(replayId);
                commentPopup.dismiss();
            }
        });
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentPopup.dismiss();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Requests the comment list before building the popups and the player. All three rely on
        // fields filled by the sticky VideoEvent during onCreate.
        loadComments();
        rootView = getLayoutInflater().inflate(R.layout.activity_video_detal, null);
        commentPopup = new PopupWindow(this);
        initPopupWindow();
        playVideo(videoUrl);
    }

    /**
     * Fetches the comment list together with this user's follow, like and collect state for the
     * author and video. Nothing changes when data is null. Otherwise it sets the counters and the
     * three flag/icon pairs, treating "1" as on and any other string as off. It replaces the list
     * only when the result is non-empty, so an empty result keeps whatever list is already shown.
     */
    private void loadComments() {
        OkHttpUtils.post("http://203.0.113.10/api/comment_list")
                .params("video_id", videoId)
                .params("user_id", AppConfig.userId)
                .params("host_id", authorId)
                .execute(new JsonCallBack<ResultBean<ArrayList<VideoCoListDataBean>>>() {
                    @Override
                    public void onResponse(ResultBean<ArrayList<VideoCoListDataBean>> response) {
                        if (response.getData() != null) {
                            tvComents.setText(response.getComment_count());
                            loveCount.setText(response.getGood_count());
                            if (response.getFollow().equals("1")) {
                                isFollowed = true;
                                ivAim.setBackgroundResource(R.mipmap.aimed);
                            } else {
                                isFollowed = false;
                                ivAim.setBackgroundResource(R.mipmap.add_aim);
                            }

                            if (response.getGood().equals("1")) {
                                isLiked = true;
                                ivLove.setBackgroundResource(R.mipmap.liked);
                            } else {
                                isLiked = false;
                                ivLove.setBackgroundResource(R.mipmap.like);
                            }

                            if (response.getCollection().equals("1")) {
                                isCollected = true;
                                ivCollect.setBackgroundResource(R.mipmap.yishoucang);
                            } else {
                                isCollected = false;
                                ivCollect.setBackgroundResource(R.mipmap.shoucang);
                            }

                            if (response.getData().size() != 0) {
                                rvVidio.setLayoutManager(new LinearLayoutManager(VideoDetalActivity.this));
                                commentAdapter = new VideoCoListAdapter(VideoDetalActivity.this, response.getData());
                                rvVidio.setAdapter(commentAdapter);
                            }
                        }
                    }
                });
    }

    /**
     * Sends every clickable header and toolbar view to onClick.
     */
    private void setClickListeners() {
        ivAuthor.setOnClickListener(this);
        tvName.setOnClickListener(this);
        edtText.setOnClickListener(this);
        ivLove.setOnClickListener(this);
        ivAim.setOnClickListener(this);
        ivAuthor.setOnClickListener(this);
        ivLove.setOnClickListener(this);
        ivComent.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivShowPop.setOnClickListener(this);
    }

    /**
     * Builds the more-actions popup. Collect chooses "1" or "2" from isCollected; report opens
     * ReportActivity with the video id and closes the popup; share opens the share sheet. The
     * final true argument makes the popup focusable.
     */
    private void initPopupWindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.videopopwindow, null);
        LinearLayout linshouc = (LinearLayout) popupView.findViewById(R.id.lin_shouc);//收藏
        LinearLayout linshare = (LinearLayout) popupView.findViewById(R.id.lin_share);
        LinearLayout linJuBao = (LinearLayout) popupView.findViewById(R.id.linJubao);
        ivCollect = (ImageView) popupView.findViewById(R.id.shoucang);
        linshouc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCollected) {
                    toggleCollect("2");
                } else {
                    toggleCollect("1");
                }
            }
        });
        linJuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoDetalActivity.this, ReportActivity.class);
                intent.putExtra("videoid", videoId);
                startActivity(intent);
                morePopup.dismiss();
            }
        });
        linshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo();
            }
        });
        //1.构造一个PopupWindow，参数依次是加载的View，宽高
        morePopup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        morePopup.setTouchable(true);
        morePopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // The background drawable gives the popup its look and, together with focusability, lets
        // outside taps dismiss it.
        morePopup.setBackgroundDrawable(getResources().getDrawable(R.mipmap.popbg));
    }

    /**
     * Initialises ShareSDK and opens the one-key share sheet. The video URL is used as the title
     * link, page link and site link, and the description as the body text.
     */
    private void shareVideo() {
        ShareSDK.initSDK(this);
        OnekeyShare sp = new OnekeyShare();
        sp.disableSSOWhenAuthorize();
        sp.setTitle(videoTitle);
        sp.setTitleUrl(videoUrl);
        sp.setText(description);
        sp.setUrl(videoUrl);
        sp.setComment("星影视频真好看！");
        sp.setSite("星影");
        sp.setSiteUrl(videoUrl);
        sp.show(this);
    }

    /**
     * Hides the player's own title and back button, so this activity's header supplies them. The
     * title text is still set even though the view is hidden.
     */
    private void setupPlayerTitle() {
        //增加title
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getTitleTextView().setText(videoTitle);
        //设置返回键
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Lets content draw under the status bar. API 23 and above use layout-fullscreen with dark
     * status-bar icons; older versions use a translucent status bar. The first child of the
     * content frame then fits system windows so its content is padded below the bar, which
     * requires setContentView to have run.
     */
    public void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup contentView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.setFitsSystemWindows(true);
        contentView.setClipToPadding(true);
    }

    /**
     * For a logged-in user (loginStatus 200), shows the comment popup at the bottom with the soft
     * keyboard; otherwise shows the login dialog. showCommentDialog must run first because it sets
     * the popup's content.
     */
    public void showCommentInput(String replayId) {
        if (AppConfig.loginStatus == 200) {
            showCommentDialog(replayId);
            commentPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            InputTypeUtils.autoShowOrHideSoftBoard(this);
        } else {
            MainActivity.showLoginDialog(this);
        }
    }

    /**
     * Drops the popup below ivShowPop, offset 15 px right and 10 px down.
     */
    public void showMorePopup() {
        morePopup.showAsDropDown(ivShowPop, 15, 10);
    }

    /**
     * Order matters. Views must be bound before EventBus registration, because the sticky
     * VideoEvent arrives during register and its handler writes to bound views. initView comes
     * after because it uses the fields that handler sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testactivity_main);
        setTransparentStatusBar(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        setClickListeners();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the comment popup and returns orientation to portrait. If the player
        // was fullscreen, backFromWindowFull restores the inline player and consumes the press;
        // otherwise normal back handling runs.
        if (commentPopup.isShowing()) {
            commentPopup.dismiss();
        }

        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Follow, like, more-actions and the comment list require login, and comment input checks
        // login itself. The author avatar opens PersonDetailActivity without a check, passing the
        // ids in a sticky PersonDetailEvent posted before the start so it stays available
        // afterwards.
        switch (v.getId()) {
            case R.id.iv_aim:
                if (AppConfig.loginStatus == 200) {
                    if (isFollowed) {
                        toggleFollow("2");
                    } else {
                        toggleFollow("1");
                    }
                } else {
                    MainActivity.showLoginDialog(this);
                }

                break;
            case R.id.iv_love:
                if (AppConfig.loginStatus == 200) {
                    if (isLiked) {
                        toggleLike("2");
                    } else {
                        toggleLike("1");
                    }
                } else {
                    MainActivity.showLoginDialog(this);
                }

                break;
            case R.id.back:
                finish();
                break;
            case R.id.showpop:
                if (AppConfig.loginStatus == 200) {
                    showMorePopup();
                } else {
                    MainActivity.showLoginDialog(this);
                }

                break;
            case R.id.edttext:
                // This entry point sends the author id as replay_id.
                showCommentInput(authorId);
                break;
            case R.id.iv_coment:
                if (AppConfig.loginStatus == 200) {
                    startActivity(new Intent(this, AllComentsActivity.class));
                } else {
                    MainActivity.showLoginDialog(this);
                }

                break;
            case R.id.iv_author:
                PersonDetailEvent event = new PersonDetailEvent();
                event.setAuthorId(authorId);
                event.setVideoId(videoId);
                EventBus.getDefault().postSticky(event);
                startActivity(new Intent(this, PersonDetailActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Rotation drives fullscreen only while playback has started and the activity is not paused.
     * Rotating to landscape while playing enters window fullscreen if it is not already on.
     * Rotating back to portrait leaves fullscreen and enables orientation handling again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (hasStarted && !isPaused) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!detailPlayer.isIfCurrentIsFullscreen()) {
                    detailPlayer.startWindowFullscreen(this, true, true);
                }
            } else {
                if (detailPlayer.isIfCurrentIsFullscreen()) {
                    StandardGSYVideoPlayer.backFromWindowFull(this);
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    /**
     * Unregisters from EventBus only if registered, releases every player and the preview media
     * player, and detaches orientationUtils' listener if playVideo created it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        isCollected = false;
        GSYVideoPlayer.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null)
            orientationUtils.releaseListener();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // isPaused stops onConfigurationChanged from toggling fullscreen while the activity is in
        // the background.
        detailPlayer.onVideoPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.onVideoResume();
        isPaused = false;
    }

    // 接收上一页发送的视频信息
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(VideoEvent event) {
        // With sticky and MAIN thread mode, an event posted before this activity existed is
        // delivered on register in onCreate. The handler writes both the fields initView uses and
        // the header views, so ButterKnife must have bound those views already.
        authorId = event.getAuthorId();
        videoId = event.getVideoId();
        authorName = event.getAuthorName();
        description = event.getDescription();
        authorAvatar = event.getAuthorAvatar();
        sendTime = event.getSendTime();
        coverUrl = event.getCoverUrl();
        videoUrl = event.getVideoUrl();
        videoTitle = event.getVideoTitle();
        tvTitle.setText(videoTitle);
        Glide.with(this).load(event.getAuthorAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAuthor);
        tvName.setText(authorName);
        tvDes.setText(event.getDescription());
        tvSendTime.setText(event.getSendTime());
    }
}

/*
 * Runs the main screen. It shows a four-page ViewPager tied to a TabLayout with custom tab views,
 * and a side drawer whose slide scales and shifts the content. The drawer menu's profile links
 * open other screens only when AppConfig.loginStatus is 200, and otherwise show the login dialog.
 * onCreate binds views, then wires clicks, pager and header. Profile data arrives later through
 * loadUserInfo and is cached in the count fields. Recording or picking a video comes back through
 * onActivityResult, which finds a video path and thumbnail and hands both to UploadActivity.
 */
package com.prilavan.biaoke;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.duanqu.qupai.sdk.android.QupaiManager;
import com.duanqu.qupai.sdk.android.QupaiService;
import com.duanqu.qupai.utils.AppGlobalSetting;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;
import com.nineoldandroids.view.ViewHelper;
import com.prilavan.biaoke.activity.AccountMsgActivity;
import com.prilavan.biaoke.activity.AliveActivity;
import com.prilavan.biaoke.activity.AttentionActivity;
import com.prilavan.biaoke.activity.CollectActivity;
import com.prilavan.biaoke.activity.FansActivity;
import com.prilavan.biaoke.activity.LoginActivity;
import com.prilavan.biaoke.activity.MsgActivity;
import com.prilavan.biaoke.activity.MySendActivity;
import com.prilavan.biaoke.activity.PersonDetailActivity;
import com.prilavan.biaoke.activity.SearchRecordActivity;
import com.prilavan.biaoke.activity.SetActivity;
import com.prilavan.biaoke.activity.UploadActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.event.PersonDetailEvent;
import com.prilavan.biaoke.fragment.HomePagerFragment;
import com.prilavan.biaoke.fragment.LiveFragment;
import com.prilavan.biaoke.fragment.TestFragment;
import com.prilavan.biaoke.model.PersonInfoBean;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.ui.LoginPromptDialog;
import com.prilavan.biaoke.ui.UserSession;
import com.prilavan.biaoke.ui.widget.WindowHelper;
import com.prilavan.biaoke.utils.CircleImageView;
import com.prilavan.biaoke.utils.Constants;
import com.prilavan.biaoke.utils.RecordResult;
import com.prilavan.biaoke.utils.RequestCode;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as its own click and drawer listener. Every view given setOnClickListener(this) lands in
 * onClick, and setDrawerListener(this) sends drawer events to the onDrawer methods below.
 */
public class MainActivity extends FragmentActivity
        implements DrawerLayout.DrawerListener, View.OnClickListener {
    private final static String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tablayout)
    TabLayout mTab;
    @BindView(R.id.ib_record)
    ImageButton record;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_logo)
    CircleImageView iv_logo;
    /**
     * Filled in initViewPager from a string array. createTabView indexes it by tab position, so it
     * needs an entry for each of the four tabs.
     */
    private String[] tabTitles;
    @BindView(R.id.menu_container)
    FrameLayout menu_container;
    /**
     * The same list instance the adapter holds; its order is the page and tab order 0 to 3.
     */
    private List<Fragment> fragments;
    private UserSession session;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_aim)
    TextView tvAim;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.lin_alive)
    LinearLayout linAlive;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.lin_msg)
    LinearLayout linMsg;
    @BindView(R.id.lin_collect)
    LinearLayout linCollect;
    @BindView(R.id.tv_set)
    TextView tvSet;
    //个人信息
    @BindView(R.id.portrait)
    CircleImageView portrait;  //头像
    @BindView(R.id.tv_name)
    TextView tvName;   //用户名
    @BindView(R.id.tv_sign)
    TextView tvSign;   //签名

    /**
     * Static, so it is shared by every instance of this activity. It is true only during the 2000
     * ms after a first back press.
     */
    private static Boolean exitPending = false;
    /**
     * Starting values only: the record button overwrites durationLimit, minDurationLimit, bitrate
     * and watermarkPath from Constants before opening the recorder.
     */
    private float durationLimit = 5.0F;
    private float minDurationLimit = 2.0F;
    private int bitrate = 2000000;
    private int selectedTab = -1;
    private String watermarkPath = "assets://Qupai/watermark/qupai-logo.png";
    private int watermarkGravity = Gravity.BOTTOM;
    /**
     * Counts kept as strings from the last profile response that had data, so refreshUserInfo can
     * show them; each is null until then.
     */
    String followingCount, fansCount, publishCount;

    /**
     * Set in onActivityResult and sent to UploadActivity together with thumbPath.
     */
    String videoPath;   //上传的视屏

    String thumbPath;  //视屏缩略图


    /**
     * 将缩略图保存到本地
     *
     * @param bitmap
     */
    public static String saveBitmap(Bitmap bitmap, String imageName) {
        // Writes the bitmap as <external storage>/<imageName>.jpg at JPEG quality 100; for
        // example, "video" gives ".../video.jpg". Returns the absolute path, or null if there is
        // no bitmap or writing throws IOException.
        if (bitmap == null) {
            return null;
        }
        String path = Environment.getExternalStorageDirectory() + File.separator;
        File mediaFile = new File(path + imageName + ".jpg");
        //删除旧图片
        if (mediaFile.exists()) {
            // With the same name, each call replaces the earlier image, as onActivityResult does
            // with "video".
            mediaFile.delete();
        }
        String result = null;
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(mediaFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // Set only after compress, flush and close all succeed, so any IOException leaves the
            // result null.
            result = mediaFile.getAbsolutePath();
        } catch (IOException e) {
        }
        return result;
    }

    /**
     * 显示登陆对话框
     *
     * @param context
     */
    public static void showLoginDialog(final Context context) {
        // The anonymous subclass overrides only onConfirm. Confirming starts LoginActivity from
        // the given context and then closes the dialog.
        new LoginPromptDialog(context) {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                dismissDialog();
            }
        }.show();
    }


    /**
     * 改变标签选中时的文字颜色
     * @param tab
     * @param color
     */
    private void setTabTextColor(TabLayout.Tab tab, int color) {
        ((TextView) tab.getCustomView().findViewById(R.id.tv_hot)).setTextColor(color);
    }

    /**
     * 创建参数包
     *
     * @param pageType
     * @return
     */
    private static Bundle createPageArgs(String pageType) {
        // Each TestFragment gets its own Bundle holding "page_type", which initViewPager sets to
        // "1" or "3".
        Bundle args = new Bundle();
        args.putString("page_type", pageType);
        return args;
    }

    /**
     * 创建标签布局
     *
     * @param position
     * @return
     */
    private View createTabView(int position) {
        // Inflated with no parent; setupTabIcons attaches it through setCustomView. Every tab
        // starts gray, and the selected one is turned black elsewhere.
        View v = LayoutInflater.from(MainActivity.this).inflate(R.layout.tab_content, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_hot);
        tv.setTextColor(Color.GRAY);
        // Needs tabTitles loaded, which initViewPager does before setupTabIcons calls this.
        tv.setText(tabTitles[position]);
        return v;
    }

    private void refreshUserInfo() {
        // The code treats status 200 as logged in. loadUserInfo completes later, so the counts
        // below come from fields set by an earlier response; on the call from onCreate they are
        // still null and display as 0 until its reply shows them.
        if (AppConfig.loginStatus == 200) {
            loadUserInfo();
            if (followingCount != null) {
                tvAim.setText("关注  " + followingCount);
            } else {
                tvAim.setText("关注  0");
            }
            if (fansCount != null) {
                tvFans.setText("粉丝  " + fansCount);
            } else {
                tvFans.setText("粉丝  0");
            }
            if (publishCount != null) {
                tvSend.setText("发布  " + publishCount);
            } else {
                tvSend.setText("发布  0");
            }

        } else {
            // The logged-out branch resets only portrait, name and signature. The three count
            // views keep whatever text they already had.
            portrait.setImageResource(R.mipmap.rentou_zhanweitu);
            tvName.setText(getResources().getString(R.string.youke));
            tvSign.setText(getResources().getString(R.string.zhegerenhenlan));
        }
    }

    /**
     * Requests the profile for AppConfig.userId. The callback fills portrait, name, signature and
     * the three counts.
     */
    private void loadUserInfo() {
        OkHttpUtils.post("http://203.0.113.10/userapi/personal")
                .tag(this)
                .params("userid", AppConfig.userId)
                .execute(new JsonCallBack<ResultBean<PersonInfoBean>>() {
                    // When the response carries no data, every view stays as it was.
                    public void showUserInfo(ResultBean<PersonInfoBean> data) {
                        if (data.getData() != null) {
                            Glide.with(MainActivity.this).load(data.getData().getIcon()).into(portrait);
                            tvName.setText(data.getData().getName());
                            tvSign.setText(data.getData().getAutograph());
                            // Stored as well as shown, so the next refreshUserInfo call can
                            // display them before its own request returns.
                            followingCount = data.getData().getUser_follow();
                            fansCount = data.getData().getFollow();
                            publishCount = data.getData().getPublish();
                            tvAim.setText("关注  " + followingCount);
                            tvFans.setText("粉丝  " + fansCount);
                            tvSend.setText("发布  " + publishCount);
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<PersonInfoBean> response) {
                        showUserInfo(response);
                    }
                });
    }

    /**
     * viewPager页面部分的初始化
     */
    private void initViewPager() {
        tabTitles = getResources().getStringArray(R.array.main_tab_names);
        // Page order fixes tab order. Positions 0 and 2 are TestFragments with page types "1" and
        // "3", 1 is LiveFragment and 3 is HomePagerFragment.
        fragments = new ArrayList<>();
        fragments.add(TestFragment.newInstance(createPageArgs("1")));
        //直播的fragment
        fragments.add(LiveFragment.newInstance());
        //广场的fragment
        fragments.add(TestFragment.newInstance(createPageArgs("3")));
        //首页的fragment
        fragments.add(HomePagerFragment.newInstance());
        //适配器，设置适配器
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        // The adapter is set before setupWithViewPager, which builds one tab per adapter page:
        // four here.
        mViewPager.setAdapter(adapter);
        //相当于设置适配器，使tableLayout 和viewPager之间建立联系，并随着一起配合滚动
        mTab.setupWithViewPager(mViewPager);
        //滑动时设置tab标签的颜色
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // setTabTextColor dereferences the tab's custom view, so it depends on
                // setupTabIcons having run, which happens later in this method.
                setTabTextColor(tab, Color.BLACK);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextColor(tab, Color.GRAY);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Sends drawer events to onDrawerSlide, onDrawerOpened and onDrawerClosed in this class.
        mDrawerLayout.setDrawerListener(this);

        setupTabIcons();
        // Tab 0 is already selected before the listener and the custom views exist, so its black
        // color is set directly here.
        setTabTextColor(mTab.getTabAt(0), Color.BLACK);

        // iv_logo has no case in onClick, so its clicks reach the drawer toggle after the switch.
        iv_logo.setOnClickListener(this);


    }

    /**
     * tab标签的初始化
     */
    private void setupTabIcons() {
        // Expects exactly four tabs at positions 0 to 3, matching the four pages added in
        // initViewPager.
        mTab.getTabAt(0).setCustomView(createTabView(0));
        mTab.getTabAt(1).setCustomView(createTabView(1));
        mTab.getTabAt(2).setCustomView(createTabView(2));
        mTab.getTabAt(3).setCustomView(createTabView(3));
    }


    /**
     * Every listener is this activity, so onClick picks the action by view id. tv_acount is looked
     * up directly because it has no bound field.
     */
    private void bindClickListeners(){
        linCollect.setOnClickListener(this);
        linMsg.setOnClickListener(this);
        linAlive.setOnClickListener(this);
        tvSet.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvAim.setOnClickListener(this);
        tvFans.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        portrait.setOnClickListener(this);
        record.setOnClickListener(this);
        findViewById(R.id.tv_acount).setOnClickListener(this);
    }

    /**
     * Opens a full-width dialog at the bottom of the screen with two choices. Each choice's result
     * returns to onActivityResult: RECORDE_SHOW for a new recording, RECORDE_CHOOSE for a picked
     * video.
     */
    private void showRecordDialog() {
        LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        View v = inflater.inflate(R.layout.activity_dialog_winds, null);
        final Dialog dialog = new Dialog(MainActivity.this, R.style.common_dialog);
        dialog.setContentView(v);
        dialog.show();

        ImageView recordButton = (ImageView) v.findViewById(R.id.im_live);
        ImageView pickButton = (ImageView) v.findViewById(R.id.share_icon);

        recordButton.setOnClickListener((v1) -> {
            QupaiService qupaiService = QupaiManager.getQupaiService(v1.getContext());
            // A null service only shows a toast and leaves the dialog open.
            if (qupaiService == null) {
                BaseApplication.showToast("插件没有初始化，无法获取 QupaiService");
                return;
            }
            durationLimit = Constants.DEFAULT_DURATION_LIMIT;
            minDurationLimit = Constants.DEFAULT_MIN_DURATION_LIMIT;
            bitrate = Constants.DEFAULT_BITRATE;

            watermarkPath = Constants.WATER_MARK_PATH;
            AppGlobalSetting config = new AppGlobalSetting(getApplicationContext());
            // The stored flag defaults to true and is passed to the recorder, then saved as false.
            // Later launches therefore pass false unless the stored value is set back to true.
            Boolean hasExist = config.getBooleanGlobalItem("Qupai_has_video_exist_in_user_list_pref", true);
            qupaiService.showRecordPage(MainActivity.this, RequestCode.RECORDE_SHOW, hasExist);
            // 保存启动后已经存在列表的标记
            config.saveGlobalConfigItem("Qupai_has_video_exist_in_user_list_pref", false);

            // The dialog is dismissed only after the recorder has been started.
            dialog.dismiss();
        });
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // Here the dialog closes before the picker starts.
                dialog.dismiss();
                Intent intent = new Intent();
                // 从本地视频中选择
                intent.setAction(Intent.ACTION_PICK);
                // Picks from the external video table. The content URI that comes back is turned
                // into a file path by getPathFromUri.
                intent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, RequestCode.RECORDE_CHOOSE);
            }
        });

        // Window attributes are changed after show(). They remove the decor padding, stretch the
        // dialog to full width and pin it to the bottom edge.
        Window window = dialog.getWindow();
        //去掉padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置窗口宽度为充满全屏
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口显示在最底
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.apply(this);
        // The order matters: requestWindowFeature must run before setContentView, ButterKnife.bind
        // needs the inflated layout, and every later step uses bound views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Reads the first child of the content view, so setContentView must already have run.
        setTransparentStatusBar(this);
        session = new UserSession(this);
        bindClickListeners();
        initViewPager();
        // Runs last because it writes into the bound header views.
        refreshUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes other than RESULT_OK and RESULT_CANCELED are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode.RECORDE_CHOOSE) {
                // For a picked video, the file path is resolved, a frame is grabbed and saved as
                // video.jpg, replacing any earlier one.
                videoPath = getPathFromUri(data.getData());
                thumbPath = saveBitmap(extractFrame(videoPath), "video");
                Log.e("ad", "asda");
            } else {
                // Every request code other than RECORDE_CHOOSE is read as a recorder result, and
                // its first thumbnail is used.
                RecordResult video = new RecordResult(data);
                videoPath = video.getPath();
                thumbPath = video.getThumbnail()[0];
                video.getDuration();
            }
            //跳转到上传页面
            Intent intent = new Intent(this, UploadActivity.class);
            // Both paths travel as string extras under "videoFile" and "thum".
            Bundle mBundle = new Bundle();
            // Either value may be null: getPathFromUri returns null when the query has no row, and
            // saveBitmap returns null when there is no frame or writing fails.
            mBundle.putString("videoFile", videoPath);   // video URI
            mBundle.putString("thum", thumbPath);   // video第一帧
            intent.putExtras(mBundle);
            startActivity(intent);
        } else if (resultCode == RESULT_CANCELED) {
            BaseApplication.showToast("取消上传!");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This case ends with break, not return, so after its branch the click also reaches
            // the drawer toggle below the switch.
            case R.id.tv_acount://账号信息
                // Status 200 is the logged-in check used by every case except search.
                if (AppConfig.loginStatus == 200)
                    startActivity(new Intent(this, AccountMsgActivity.class));
                else
                    showLoginDialog(this);
                break;
            case R.id.lin_collect://收藏
                if (AppConfig.loginStatus == 200)
                    startActivity(new Intent(this, CollectActivity.class));
                else
                    showLoginDialog(this);
                return;
            case R.id.tv_send://我的发布
                if (AppConfig.loginStatus == 200)
                    startActivity(new Intent(this, MySendActivity.class));
                else
                    showLoginDialog(this);
                return;
            case R.id.tv_aim://关注
                if (AppConfig.loginStatus == 200)
                    startActivity(new Intent(this, AttentionActivity.class));
                else
                    showLoginDialog(this);
                return;
            case R.id.tv_fans://粉丝
                if (AppConfig.loginStatus == 200)
                    startActivity(new Intent(this, FansActivity.class));
                else
                    showLoginDialog(this);
                return;
            case R.id.lin_alive://我的直播
                if (AppConfig.loginStatus == 200)
                    startActivity(new Intent(this, AliveActivity.class));
                else
                    showLoginDialog(this);
                return;
            case R.id.lin_msg://信息
                if (AppConfig.loginStatus == 200)
                    startActivity(new Intent(this, MsgActivity.class));
                else
                    showLoginDialog(this);
                return;
            case R.id.portrait://个人详情
                if (AppConfig.loginStatus == 200) {
                    // Posted sticky before the activity starts, so PersonDetailActivity can still
                    // receive the event when it registers later.
                    PersonDetailEvent event = new PersonDetailEvent();
                    event.setUserId(AppConfig.userId);
                    EventBus.getDefault().postSticky(event);
                    startActivity(new Intent(this, PersonDetailActivity.class));
                } else
                    showLoginDialog(this);
                return;
            case R.id.ib_record://拍摄页面
                if (AppConfig.loginStatus == 200)
                    showRecordDialog();
                else
                    showLoginDialog(this);
                return;

            case R.id.iv_search://搜索
                // Search is the only menu entry that works without login.
                startActivity(new Intent(this, SearchRecordActivity.class));
                return;
            case R.id.tv_set://设置页面
                if (AppConfig.loginStatus == 200)
                    startActivity(new Intent(this, SetActivity.class));
                else
                    showLoginDialog(this);
                return;
        }

        // 其它点击切换侧边菜单
        if (menuClosed)
            mDrawerLayout.openDrawer(menu_container);

        // Flipped on every click that falls through the switch. onDrawerOpened and onDrawerClosed
        // then overwrite it with the drawer's real state. Example: with the drawer closed, a click
        // opens it and sets false, and onDrawerOpened sets false again.
        menuClosed = !menuClosed;
    }

    /**
     * True means the drawer is treated as closed, so the first fall-through click opens it.
     */
    private boolean menuClosed = true;

    /**
     * 退出应用
     */
    private void handleBackPress() {
        // Two back presses within 2000 ms finish the activity. The reset runs on a new Timer
        // thread for each first press, which the reset then ends.
        if (exitPending == false) {
            // Set before the toast and timer, so a second press within 2000 ms finds it true and
            // finishes.
            exitPending = true;
            BaseApplication.showToast("再按一次退出程序");
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            // finish() closes this activity only.
            finish();
        }
    }

    /**
     * Returns the fragments already built in the list by index rather than creating them in
     * getItem. Page count and order come from that list.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // Four, given the list built in initViewPager.
            return fragments.size();
        }

        /**
         * 返回指定位置的fragment
         * @param position fragment在集合中的下标
         * @return
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }



    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Keeps menuClosed in line with the drawer after every open or close, including swipes, so
        // the toggle in onClick starts from the real state.
        menuClosed = false;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        menuClosed = true;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * Returns a frame picked by MediaMetadataRetriever from the file at path. If the path is
     * rejected or any runtime error occurs, it returns null. release runs in finally either way.
     */
    public Bitmap extractFrame(String path) {
        Bitmap bitmap = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            bitmap = mmr.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException ex) {
            // IllegalArgumentException is caught first; this catch takes every other runtime
            // error. Both only print the stack trace.
            ex.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (RuntimeException | IOException ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;

    }


    /**
     * On M and later, the layout draws under the status bar with dark status icons. Earlier
     * versions add the translucent-status flag to this activity's window.
     */
    public void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The first child of android.R.id.content is the root of the layout given to
        // setContentView. Making it fit system windows pads it below the status bar.
        ViewGroup rootView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        rootView.setFitsSystemWindows(true);
        rootView.setClipToPadding(true);
    }

    /**
     * Queries only the DATA column for the URI. With no row the result is null; the cursor is
     * closed in both cases.
     */
    public String getPathFromUri(Uri uri) {
        String path = null;
        String[] proj = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            path = cursor.getString(columnIndex);
        }

        cursor.close();
        return path;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // slideOffset runs from 0 (closed) to 1 (open) and scale is its complement. At 0.5:
        // content scale 0.9, drawer scale 0.85, drawer alpha 0.8, content shifted by half the
        // drawer width. Fully open gives content 0.8 and drawer 1.0 at full alpha. Closed gives
        // content 1.0 and drawer 0.7 at alpha 0.6.
        View mContent = mDrawerLayout.getChildAt(0);
        float scale = 1 - slideOffset;
        float rightScale = 0.8f + scale * 0.2f;
        float mContentScale = 1 - 0.3f * scale;

        ViewHelper.setScaleX(drawerView, mContentScale);
        ViewHelper.setScaleY(drawerView, mContentScale);
        ViewHelper.setAlpha(drawerView, 0.6f + 0.4f * (1 - scale));

        ViewHelper.setTranslationX(mContent, drawerView.getMeasuredWidth() * (1 - scale));
        // The pivot sits at the left edge at half height (integer division), so the content
        // shrinks toward its left middle while sliding right.
        ViewHelper.setPivotX(mContent, 0);
        ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight() / 2);
        mContent.invalidate();
        ViewHelper.setScaleX(mContent, rightScale);
        ViewHelper.setScaleY(mContent, rightScale);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on. The method returns false for every key and never calls
        // super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                break;
        }
        return false;
    }
}

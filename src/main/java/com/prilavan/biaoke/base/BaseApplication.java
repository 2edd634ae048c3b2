/*
 * Sets up process-wide services when the app starts. These include the Qupai recording SDK with
 * its encoding, project, thumbnail and UI settings plus a fixed list of background tracks, JPush,
 * OkHttpUtils timeouts with common headers and params, and the Qupai auth flow, whose token is
 * written to Constants.accessToken. onCreate also stores static handles to the application
 * context, its resources, a Handler and the creating thread's id, which the static getters return.
 * A static toast helper shows a custom-layout toast and suppresses repeats of the same text within
 * two seconds.
 */
package com.prilavan.biaoke.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.hardware.Camera;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.duanqu.qupai.auth.AuthService;
import com.duanqu.qupai.auth.QupaiAuthListener;
import com.duanqu.qupai.engine.session.MovieExportOptions;
import com.duanqu.qupai.engine.session.ProjectOptions;
import com.duanqu.qupai.engine.session.ThumbnailExportOptions;
import com.duanqu.qupai.engine.session.UISettings;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;
import com.duanqu.qupai.sdk.android.QupaiManager;
import com.duanqu.qupai.sdk.android.QupaiService;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.RequestHeaders;
import com.lzy.okhttputils.model.RequestParams;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.utils.Constants;

public class BaseApplication extends Application {

    /**
     * Text and time of the last toast actually shown; being static, they are shared by every
     * caller of the toast helpers.
     */
    private static String lastToastText = "";
    private static long lastToastTime = 0;

    /**
     * Assigned only partway through onCreate; until then getInstance and getAppResources return
     * null.
     */
    static Context context;
    static Resources resources;
    /**
     * Created in onCreate, which runs on the main thread, so posts through it run on the main
     * looper; tid holds that same thread's id.
     */
    private static Handler handler;
    private static int tid;
    public QupaiService qupaiService;

    /**
     * The stored context comes from getApplicationContext, which is this Application object, so
     * the cast back to BaseApplication holds.
     */
    public static synchronized BaseApplication getInstance() {
        return (BaseApplication) context;
    }

    public static void showToast(String text) {
        showToastWithOptions(text, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
    }

    public static void showToastWithOptions(String text, int duration, final int iconResId, final int gravity) {
        if (text == null || text.equalsIgnoreCase("")) return;
        // Null and empty text are ignored. A toast is shown when the text differs from the last
        // one (ignoring case) or when more than 2000 ms have passed since it. For example, "Saved"
        // at 0 ms and again at 1500 ms skips the second, while a repeat at 2100 ms is shown.
        long currentTimeMillis = System.currentTimeMillis();

        // 相同内容在2秒内不重复显示
        if (!text.equalsIgnoreCase(lastToastText) || Math.abs(currentTimeMillis - lastToastTime) > 2000) {
            LayoutInflater inflater = LayoutInflater.from(BaseApplication.getInstance());
            View v = inflater.inflate(R.layout.view_toast, null);
            ((TextView) v.findViewById(R.id.title_tv)).setText(text);
            // The icon view is made visible only when a nonzero resource id is passed; zero leaves
            // the layout's default state.
            if (iconResId != 0) {
                ((ImageView) v.findViewById(R.id.icon_iv)).setImageResource(iconResId);
                ((ImageView) v.findViewById(R.id.icon_iv)).setVisibility(View.VISIBLE);
            }
            Toast toast = new Toast(BaseApplication.getInstance());
            toast.setView(v);
            // Centered toasts get no offset, while any other gravity gets a 35-pixel vertical
            // offset from that edge.
            if (gravity == Gravity.CENTER) {
                toast.setGravity(gravity, 0, 0);
            } else {
                toast.setGravity(gravity, 0, 35);
            }
            toast.setDuration(duration);
            toast.show();
            // Both values are recorded only when a toast is shown, so suppressed calls do not
            // extend the two-second window.
            lastToastText = text;
            lastToastTime = System.currentTimeMillis();
        }
    }

    public static Handler getHandler() {
        return handler;
    }

    public static int getTid() {
        return tid;
    }

    public static Resources getAppResources() {
        return resources;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext makes classes from secondary dex files loadable
        // before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();


        //初始化趣拍sdk服务
        qupaiService = QupaiManager.getQupaiService(this);
        //UI相关设置
        UISettings uiSettings = new UISettings() {
            //是否显示编辑界面
            public boolean hasEditor() {
                return true;
            }

            //是否显示功能引导选项
            public boolean hasGuide() {
                return true;
            }

            //是否显示编辑界面的导入视频按钮
            public boolean hasImporter() {
                return super.hasImporter();
            }
        };
        //视频编码设置
        MovieExportOptions movieExportOptions = new MovieExportOptions.Builder()
                .setVideoBitrate(Constants.DEFAULT_BITRATE)
                .configureMuxer("movflags", "+faststart")
                .build();
        //项目相关设置
        ProjectOptions projectOptions = new ProjectOptions.Builder()
                .setVideoSize(480, 480)
                .setVideoFrameRate(30)
                .setDurationRange(Constants.DEFAULT_MIN_DURATION_LIMIT, Constants.DEFAULT_DURATION_LIMIT)
                .get();
        //编码封面设置
        ThumbnailExportOptions thumbnailOptions = new ThumbnailExportOptions.Builder()
                .setCount(1)//数量
                .get();
        //视频录制信息的设置、水印相关、封面相关等
        VideoSessionCreateInfo info = new VideoSessionCreateInfo.Builder()
                .setWaterMarkPath(Constants.WATER_MARK_PATH)//水印地址
                .setWaterMarkPosition(1)//水印位置
                .setCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK)//前后置摄像头
                .setBeautyProgress(80)//美颜程度
                .setBeautySkinOn(true)//美颜总开关
                .setMovieExportOptions(movieExportOptions)
                .setThumbnailExportOptions(thumbnailOptions)
                .build();
        //初始化sdk
        qupaiService.initRecord(info, projectOptions, uiSettings);
        //加入小视频的bgm
        int index = 0;
        // The post-increment gives the tracks consecutive indices 0 to 19 in listed order; each
        // name is the display label and each path points into the app's assets under Qupai/music.
        qupaiService.addMusic(index++, "Athena", "assets://Qupai/music/Athena");
        qupaiService.addMusic(index++, "Box Clever", "assets://Qupai/music/Box Clever");
        qupaiService.addMusic(index++, "Byebye love", "assets://Qupai/music/Byebye love");
        qupaiService.addMusic(index++, "chuangfeng", "assets://Qupai/music/chuangfeng");
        qupaiService.addMusic(index++, "Early days", "assets://Qupai/music/Early days");
        qupaiService.addMusic(index++, "Faraway", "assets://Qupai/music/Faraway");
        qupaiService.addMusic(index++, "Fly love", "assets://Qupai/music/Fly love");
        qupaiService.addMusic(index++, "Got it alone", "assets://Qupai/music/Got it alone");
        qupaiService.addMusic(index++, "High high", "assets://Qupai/music/High high");
        qupaiService.addMusic(index++, "Inside of Me", "assets://Qupai/music/Inside of Me");
        qupaiService.addMusic(index++, "Mine", "assets://Qupai/music/Mine");
        qupaiService.addMusic(index++, "Missing You", "assets://Qupai/music/Missing You");
        qupaiService.addMusic(index++, "Morning", "assets://Qupai/music/Morning");
        qupaiService.addMusic(index++, "motianlun", "assets://Qupai/music/motianlun");
        qupaiService.addMusic(index++, "Queen", "assets://Qupai/music/Queen");
        qupaiService.addMusic(index++, "Rabbit", "assets://Qupai/music/Rabbit");
        qupaiService.addMusic(index++, "Say Yes", "assets://Qupai/music/Say Yes");
        qupaiService.addMusic(index++, "String", "assets://Qupai/music/String");
        qupaiService.addMusic(index++, "Teenage dream", "assets://Qupai/music/Teenage dream");
        qupaiService.addMusic(index++, "Theory", "assets://Qupai/music/Theory");

        // 初始化极光推送，关闭调试模式
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        MultiDex.install(this);

        //加载类库
        OkHttpUtils.debug(false, "MyOkHttp");
        // The headers and params objects are registered empty. Any exception while configuring the
        // client is printed and startup continues.
        try {
            OkHttpUtils.getInstance().setConnectTimeout(5000).setReadTimeOut(5000).setWriteTimeOut(5000);
            //绑定到ok对象中
            RequestHeaders headers = new RequestHeaders();
            OkHttpUtils.getInstance().addCommonHeader(headers);
            //绑定到ok对象中
            RequestParams params = new RequestParams();
            OkHttpUtils.getInstance().addCommonParams(params);

        } catch (Exception e) {
            e.printStackTrace();
        }

        //一个是context, 另一个是主线程.
        context = this.getApplicationContext();
        // These statics are filled only here, after the SDK setup above; getInstance,
        // getAppResources, getHandler and the toast helpers depend on them.
        resources = context.getResources();
        handler = new Handler();
        tid = android.os.Process.myTid();

        //auth sdk
        AuthService mAuthService = AuthService.getInstance();
        /***
         * 设置监听
         */
        mAuthService.setQupaiAuthListener(new QupaiAuthListener() {
            @Override
            public void onAuthComplte(int code, String token) {
                // On success only the token is kept, in a static field for other code to read; the
                // code argument is not used.
                Constants.accessToken = token;

            }

            @Override
            public void onAuthError(int errorCode, String message) {
                // Failures are only logged, and accessToken keeps its previous value.
                Log.e("QupaiAuth", "ErrorCode" + errorCode + "message" + message);
            }
        });

        /***
         * 开始认证，参数1：上下文对象，2.开发者id，3.开发者秘钥，4.开发者space
         */
        mAuthService.startAuth(this.getBaseContext(), "YOUR_QUPAI_APP_KEY", "YOUR_QUPAI_APP_SECRET", Constants.space);
    }
}

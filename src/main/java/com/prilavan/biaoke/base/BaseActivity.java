/*
 * Provides a common activity shell. onCreate inflates a shared layout that holds a title bar and a
 * root LinearLayout, then asks the subclass for its content view and adds it under that root. The
 * order in onCreate matters: the title-bar fields are looked up before the subclass content is
 * attached, ButterKnife binding runs only after that content is in the hierarchy, and initData and
 * initListeners run last so they can use the bound views. Each created activity is pushed onto
 * ActivityStack and popped again in onDestroy. One lazily created progress dialog is shared by the
 * show and dismiss helpers.
 */
package com.prilavan.biaoke.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prilavan.biaoke.ActivityStack;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.utils.DialogHelp;

/**
 * Activity的基类
 */


public abstract class BaseActivity extends FragmentActivity {
    /**
     * 根View
     */
    public LinearLayout rootView;
    /**
     * 标题栏返回键
     */
    public ImageView backView;
    /**
     * 标题栏标题
     */
    public TextView titleView;
    /**
     * 标题栏右键
     */
    public TextView addTextView;
    /**
     * 标题栏logo图标
     */
    public ImageView logoView;
    /**
     * 标题栏spinner图标
     */
    public ImageView spinnerView;
    /**
     * 标题栏布局
     */
    public RelativeLayout titleLayout;


    /**
     * Gates both showProgressDialog and dismissProgressDialog; when false, show returns null and
     * dismiss does nothing.
     */
    private boolean dialogEnabled = true;

    /**
     * Created on the first showProgressDialog and reset to null after a successful dismiss, so the
     * next show builds a fresh dialog.
     */
    private ProgressDialog progressDialog;

    protected Gson gson = new Gson();


    /**
     * 添加子View到根View中
     */
    private void addContentView(View view) {

        // A view that already has a parent cannot be added again, so that parent is emptied first;
        // this removes every child of the old parent, not just this view.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        //设置子View的布局参数
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //将子View增加到根List中
        rootView.addView(view, layoutParams);
    }

    /**
     * 初始化绑定View
     */
    private void bindViews() {
        // These ids must exist in activity_base, which onCreate sets before calling this; if
        // iv_back is missing, backView is null and the listener call below throws.
        rootView = (LinearLayout) findViewById(R.id.rootView);
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        addTextView = (TextView) findViewById(R.id.tv_add);
        logoView = (ImageView) findViewById(R.id.logo);
        spinnerView = (ImageView) findViewById(R.id.spinner);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    // 创建内容对话框
    public ProgressDialog showProgressDialog(String message) {
        // The first call creates the dialog with the given message, and later calls only replace
        // the text and show it again; null is returned when dialogs are disabled or when
        // DialogHelp returns null.
        if (dialogEnabled) {
            if (progressDialog == null) {
                progressDialog = DialogHelp.getWaitDialog(this, message);
            }

            if (progressDialog != null) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }

            return progressDialog;
        }

        return null;
    }


    /**
     * 创建子view的接口
     */
    protected abstract View createContentView(LayoutInflater inflater, Bundle savedInstanceState);

    /**
     * 初始化数据的接口
     */
    protected abstract void initData();

    /**
     * 初始化监听
     */
    protected abstract void initListeners();


    // 跳转并获取结果
    public void jumpForResult(int requestCode, Class<?> cls) {
        // The outcome arrives in onActivityResult carrying this requestCode.
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    //设置沉浸式状态栏
    public void setTranslucentStatus(Activity activity) {

        // On API 23 and above the decor view of the passed activity is changed, but below that the
        // translucent flag goes on this activity's own window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0及以上：布局延伸到状态栏下，并使用浅色状态栏（深色文字/图标）
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // 低版本使用半透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Child 0 of the content frame is the layout given to setContentView, so this must run
        // after it; before that getChildAt(0) is null and the next call throws.
        ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ViewGroup childView = (ViewGroup) contentView.getChildAt(0);
        //当FitsSystemWindow=true时，Activity会为系统组件（如状态栏）预留自己显示的视图组件空间；
        // 这样即通过系统组件与Activity的FitsSystemWindow，可以从视觉上明确划分出系统组件与应用部分的边界。
        childView.setFitsSystemWindows(true);
        //当ClipToPadding=false时，绘制Padding区域的正常区域（去除衬垫的区域）；当为true时，就不绘制Padding区域。
        childView.setClipToPadding(true);
    }

    // 跳转
    public void startActivityTo(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * Resolves the string resource, then delegates to showProgressDialog.
     */
    public ProgressDialog showProgressDialogById(int strId) {
        return showProgressDialog(getString(strId));
    }


    public void dismissProgressDialog() {
        // If dismiss throws, the exception is only printed and the field keeps the old dialog, so
        // a later show reuses it.
        if (dialogEnabled && (progressDialog != null)) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        //设置沉浸式状态栏
        setTranslucentStatus(this);
        bindViews();
        // The subclass view goes under rootView only after the title bar is bound, and
        // ButterKnife.bind follows so that subclass bindings can find views inside this content.
        addContentView(createContentView(LayoutInflater.from(this), savedInstanceState));

        ButterKnife.bind(this);

        initData();
        initListeners();
        //添加该Activity到Activity数组中
        ActivityStack.getInstance().pushActivity(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the activity from the stack before the framework teardown, matching the push at
        // the end of onCreate.
        ActivityStack.getInstance().popActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}

/*
 * Gives fragments a reusable root view. The first onCreateView builds a BaseContentView whose
 * getData and createContentView call back into the subclass's abstract methods. Later calls detach
 * that same view from its old parent and return it again. Every onCreateView also builds a new
 * spinner ProgressDialog for subclasses to use.
 */
package com.prilavan.biaoke.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavan.biaoke.ui.BaseContentView;
import com.prilavan.biaoke.utils.CommonUtils;

/**
 * Fragment的基类
 */


public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public ProgressDialog progressDialog;
    public BaseContentView contentView;

    /**
     * 获取数据的方法
     */
    protected abstract Object getData();

    /**
     * 创建子View的接口
     */
    protected abstract View createContentView();

    /**
     * 创建根View，已存在时先从父布局中移除再复用
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Rebuilt on every onCreateView; the back key can cancel it, but a touch outside cannot.
        progressDialog = new ProgressDialog(getActivity()); // 创建进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条风格
        progressDialog.setMessage("请稍后");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);

        // Keeping the content view across view recreation preserves what it already shows. A view
        // still attached to the previous container must be removed first, since adding a view that
        // has a parent throws.
        if (contentView == null) {
            contentView = new BaseContentView(getActivity()) {
                @Override
                protected Object getData() {
                    return BaseFragment.this.getData();
                }

                @Override
                protected View createContentView() {
                    return BaseFragment.this.createContentView();
                }
            };
        } else {
            CommonUtils.removeSelfFromParent(contentView);
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

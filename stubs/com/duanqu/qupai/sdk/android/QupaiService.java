// Stand-in for the Qupai SDK recorder service: keeps the recorder settings and opens the stand-in recorder screen.
package com.duanqu.qupai.sdk.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.duanqu.qupai.engine.session.ProjectOptions;
import com.duanqu.qupai.engine.session.UISettings;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;

public class QupaiService {

    /** Intent extra of the recorder screen: whether the user already has videos in the list. */
    public static final String EXTRA_HAS_EXIST = "qupai.has_exist";

    private final Context mContext;
    private VideoSessionCreateInfo mCreateInfo;
    private ProjectOptions mProjectOptions;
    private UISettings mUISettings;
    private final SparseArray<String[]> mMusic = new SparseArray<>();

    QupaiService(Context context) {
        mContext = context;
    }

    public void initRecord(VideoSessionCreateInfo info, ProjectOptions projectOptions, UISettings uiSettings) {
        mCreateInfo = info;
        mProjectOptions = projectOptions;
        mUISettings = uiSettings;
    }

    public void addMusic(int id, String name, String path) {
        mMusic.put(id, new String[]{name, path});
    }

    public void showRecordPage(Activity activity, int requestCode, Boolean hasExist) {
        Intent intent = new Intent(activity, RecordActivity.class);
        intent.putExtra(EXTRA_HAS_EXIST, hasExist != null && hasExist);
        activity.startActivityForResult(intent, requestCode);
    }

    VideoSessionCreateInfo getCreateInfo() {
        return mCreateInfo;
    }

    ProjectOptions getProjectOptions() {
        return mProjectOptions;
    }
}

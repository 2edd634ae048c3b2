/*
 * Feedback screen: the user types a message and an optional contact phone, and can attach up to
 * PublicWay.num pictures kept in the static shared list Bimp.tempSelectBitmap. The grid shows one
 * cell per picture plus an add cell. The add cell opens a popup offering camera, album or cancel,
 * and a picture cell opens GalleryActivity at that index. Camera results are saved to a file and
 * appended to the shared list in onActivityResult. Submit posts the text, phone and one to three
 * image files, and a 200 result opens FankuiActivity and sets AppConfig.feedbackType to 1.
 */
package com.prilavan.biaoke.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;
import com.lzy.okhttputils.callback.StringCallback;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.model.ImageItem;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.utils.Bimp;
import com.prilavan.biaoke.utils.FileUtils;
import com.prilavan.biaoke.utils.NetUtil;
import com.prilavan.biaoke.utils.PublicWay;
import com.prilavan.biaoke.utils.Res;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionActivity extends FragmentActivity implements View.OnClickListener{

    private GridView gridView;
    private GridAdapter imageAdapter;
    /**
     * Static and public, so it is shared across instances and decoded again on each onCreate.
     */
    public static Bitmap addImageBitmap;

    private EditText rewordEdit, phoneEdit;  //反馈信息输入控件
    private LinearLayout popupLayout;
    /**
     * Built in initView with item_popupwindows as content, which holds the camera, album and
     * cancel buttons.
     */
    private PopupWindow popupWindow = null;
    RelativeLayout parentLayout;
    Button cameraButton, photoButton ,cancelButton;

    private TextView commitText;
    private ImageView backImage;

    /**
     * The root view set in onCreate, also used as the anchor for showAtLocation, so the popup
     * needs onCreate to have run first.
     */
    private View contentView;

    /**
     * Builds one of four requests by the number of selected pictures, from zero to three. Each
     * picture goes as image1, image2 or image3. With no pictures the text must be non-empty. With
     * pictures the text may be empty. A larger count matches no branch and sends nothing.
     */
    private void submitFeedback(){
        // 填了联系电话就发填的，否则发账号的手机号
        String typed = phoneEdit.getText().toString().trim();
        // For example, a blank or spaces-only phone field sends AppConfig.mobile, while " 12345 "
        // is sent as "12345".
        String mobile = typed.isEmpty() ? AppConfig.mobile : typed;
        if (Bimp.tempSelectBitmap.size() == 0){
            // The text is compared untrimmed, so a message of only spaces counts as content and is
            // sent.
            if (rewordEdit.getText().toString().equals("")){
                BaseApplication.showToast("请先输入文字或添加反馈截图");
            }else {
                // tag(this) labels the request with this activity so OkHttpUtils can find or
                // cancel it by tag.
                OkHttpUtils.post("http://203.0.113.10/api/opinions").params("user_id", AppConfig.userId)
                        .params("mobile", mobile)
                        .params("content", rewordEdit.getText().toString())
                        .tag(this).execute(new StringCallback() {
                    public void handleResult(String response) {
                        try {
                            // The body goes through NetUtil.removeBOM before parsing. A body that
                            // still fails to parse ends in the catch as a failed submit.
                            JSONObject jsonObject = new JSONObject(NetUtil.removeBOM(response));
                            // A missing or non-numeric "success" field makes getInt throw
                            // JSONException, which the catch below reports as a failed submit.
                            if (jsonObject.getInt("success")==200){
                                BaseApplication.showToast("提交成功!");
                                // FankuiActivity is started without finishing this activity, so
                                // this screen stays on the back stack and the shared selection is
                                // kept.
                                startActivity(new Intent(SuggestionActivity.this,FankuiActivity.class));
                                // feedbackType is set only after a 200. A failed submit leaves it
                                // as it was.
                                AppConfig.feedbackType = 1;
                            }else {
                                BaseApplication.showToast("提交失败！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            BaseApplication.showToast("提交失败！");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        handleResult(response);
                    }
                });
            }
        }else if (Bimp.tempSelectBitmap.size() == 1){
            // One picture, sent as image1 from its saved path. Unlike the other branches, this one
            // lets JsonCallBack parse the body into a ResultBean instead of stripping a BOM and
            // parsing the string by hand.
            File file1 = new File(Bimp.tempSelectBitmap.get(0).getImagePath());
            OkHttpUtils.post("http://203.0.113.10/api/opinions").params("user_id", AppConfig.userId)
                    .params("mobile", mobile)
                    .params("image1", file1)
                    .params("content", rewordEdit.getText().toString())
                    .tag(this).execute(new JsonCallBack<ResultBean>() {
                public void handleResult(ResultBean response) {
                    // getSuccess is checked against 200, the same test the string branches apply
                    // to the "success" field.
                    if (response.getSuccess()==200){
                        BaseApplication.showToast("提交成功");
                        startActivity(new Intent(SuggestionActivity.this,FankuiActivity.class));
                        AppConfig.feedbackType = 1;
                    }else {
                        BaseApplication.showToast("提交失败！");
                    }
                }

                @Override
                public void onResponse(ResultBean response) {
                    handleResult(response);
                }
            });
        }else if (Bimp.tempSelectBitmap.size() == 2){
            // Files follow list order, so the first selected picture is always image1.
            File file1 = new File(Bimp.tempSelectBitmap.get(0).getImagePath());
            File file2 = new File(Bimp.tempSelectBitmap.get(1).getImagePath());
            OkHttpUtils.post("http://203.0.113.10/api/opinions").params("user_id", AppConfig.userId)
                    .params("mobile", mobile)
                    .params("image1", file1)
                    .params("image2", file2)
                    .params("content", rewordEdit.getText().toString())
                    .tag(this).execute(new StringCallback() {
                public void handleResult(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(NetUtil.removeBOM(response));
                        if (jsonObject.getInt("success")==200){
                            BaseApplication.showToast("提交成功!");
                            startActivity(new Intent(SuggestionActivity.this,FankuiActivity.class));
                            AppConfig.feedbackType = 1;
                        }else {
                            BaseApplication.showToast("提交失败！");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        BaseApplication.showToast("提交失败！");
                    }
                }

                @Override
                public void onResponse(String response) {
                    handleResult(response);
                }
            });

        }else if (Bimp.tempSelectBitmap.size() == 3){
            File file1 = new File(Bimp.tempSelectBitmap.get(0).getImagePath());
            File file2 = new File(Bimp.tempSelectBitmap.get(1).getImagePath());
            File file3 = new File(Bimp.tempSelectBitmap.get(2).getImagePath());
            OkHttpUtils.post("http://203.0.113.10/api/opinions").params("user_id", AppConfig.userId)
                    .params("mobile", mobile)
                    .params("image1", file1)
                    .params("image2", file2)
                    .params("image3", file3)
                    .params("content", rewordEdit.getText().toString())
                    .tag(this).execute(new StringCallback() {
                public void handleResult(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(NetUtil.removeBOM(response));
                        if (jsonObject.getInt("success")==200){
                            BaseApplication.showToast("提交成功");
                            startActivity(new Intent(SuggestionActivity.this,FankuiActivity.class));
                            AppConfig.feedbackType = 1;
                        }else {
                            BaseApplication.showToast("提交失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        BaseApplication.showToast("提交失败");
                    }
                }

                @Override
                public void onResponse(String response) {
                    handleResult(response);
                }
            });
        }
    }

    /**
     * Looks up the form views, builds the picture-source popup and sets up the grid. Form views
     * come from the activity's content, which must already be set. The popup's buttons and root
     * come from the separately inflated item_popupwindows view.
     */
    public void initView() {
        rewordEdit = (EditText) findViewById(R.id.edt_reword);
        phoneEdit = (EditText) findViewById(R.id.edt_phone);
        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        commitText = (TextView) findViewById(R.id.tv_commit);

        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the popup react to outside touches and dismiss on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        //获取view中的控件
        parentLayout = (RelativeLayout) view.findViewById(R.id.parent);
        cameraButton = (Button) view.findViewById(R.id.item_popupwindows_camera);
        photoButton = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        cancelButton = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        //设置点击事件
        cameraButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        backImage = (ImageView) findViewById(R.id.iv_back);
        backImage.setOnClickListener(this);
        commitText.setOnClickListener(this);
        parentLayout.setOnClickListener(this);
        gridView = (GridView) findViewById(R.id.noScrollgridview);
        // A transparent selector removes the pressed highlight from grid cells.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        imageAdapter = new GridAdapter(this);
        // refresh starts the background catch-up of Bimp.max. Its notifyDataSetChanged calls reach
        // the main thread whenever the messages arrive.
        imageAdapter.refresh();
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // A position equal to the list size is the trailing add cell. With two pictures,
                // cells 0 and 1 open the gallery and cell 2 opens the popup. When the list is
                // full, getCount drops the add cell, so this branch is not reached.
                if (position == Bimp.tempSelectBitmap.size()) {
                    popupLayout.startAnimation(AnimationUtils.loadAnimation(SuggestionActivity.this, R.anim.activity_translate_in));
                    popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                }else{
                    Intent intent = new Intent(SuggestionActivity.this, GalleryActivity.class);
                    // The string "1" goes under "position", and the tapped index goes as the int
                    // extra "ID".
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Only request code 1 is handled. Other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Request code 1 comes from the camera intent in onClick. The
                // photo is kept only while the selection is below PublicWay.num.
                if (Bimp.tempSelectBitmap.size() < PublicWay.num && resultCode == RESULT_OK) {
                    // The current time in milliseconds is used as the file name passed to
                    // FileUtils.saveBitmap.
                    String fileName = String.valueOf(System.currentTimeMillis());
                    // An IMAGE_CAPTURE result started without an output location carries a small
                    // thumbnail bitmap in the "data" extra.
                    Bitmap bm = (Bitmap) data.getExtras().get("data");
                    String imagePath = FileUtils.saveBitmap(bm, fileName);
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setImagePath(imagePath);
                    takePhoto.setBitmap(bm);
                    // The grid shows the new item after onRestart calls refresh on return to this
                    // screen.
                    Bimp.tempSelectBitmap.add(takePhoto);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitFeedback();
                break;
            // R.id.parent is the popup's root, so a tap on it only closes the popup.
            case R.id.parent:
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                break;
            case R.id.item_popupwindows_camera:
                // This action string is the standard image-capture action. Its result comes back
                // to onActivityResult with request code 1.
                startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 1);
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                break;
            case R.id.item_popupwindows_Photo:
                Intent intent = new Intent(SuggestionActivity.this, AlbumActivity.class);
                // feedbackType is set to 1 before the album opens, the same value a successful
                // submit sets.
                AppConfig.feedbackType = 1;
                startActivity(intent);
                overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                popupWindow.dismiss();
                break;
            case R.id.item_popupwindows_cancel:
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * Res.init and the add bitmap are set up first. The activity registers in
     * PublicWay.activityList so onKeyDown can finish it. contentView must be set before initView,
     * which reads views from it and anchors the popup to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Res.init(this);
        addImageBitmap =BitmapFactory.decodeResource(getResources(), R.mipmap.add_image);
        PublicWay.activityList.add(this);
        contentView = getLayoutInflater().inflate(R.layout.activity_selectimg, null);
        setContentView(contentView);
        initView();
    }

    /**
     * Back empties the shared selection, resets Bimp.max and finishes every registered activity.
     * Other keys fall through to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so this screen closes only because onCreate added it to
        // PublicWay.activityList.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bimp.tempSelectBitmap.clear();
            Bimp.max = 0;
            for (int i = 0; i < PublicWay.activityList.size(); i++) {
                if (null != PublicWay.activityList.get(i)) {
                    PublicWay.activityList.get(i).finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Refreshes on return so changes made to the shared list while another screen was in front
        // show in the grid.
        imageAdapter.refresh();
        super.onRestart();
    }

    @SuppressLint("HandlerLeak")
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void refresh() {
            loadImages();
        }

        /**
         * A new thread raises Bimp.max by one per step until it equals the list size, posting a
         * message to the handler at each step and once more at the end. With max 0 and three
         * pictures, it posts four messages and leaves max at 3.
         */
        public void loadImages() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        if (Bimp.max == Bimp.tempSelectBitmap.size()) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            break;
                        } else {
                            Bimp.max += 1;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }
                }
            }).start();
        }

        /**
         * The no-argument Handler constructor ties it to the looper of the thread that builds the
         * adapter, here the main thread, so notifyDataSetChanged runs there and not on the worker
         * thread.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        imageAdapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        /**
         * Gives one cell per picture plus the add cell, capped at PublicWay.num. With num = 3 as
         * an example, two pictures give 3 cells, and three pictures give 3 cells with no add cell.
         */
        public int getCount() {
            return (Bimp.tempSelectBitmap.size() == PublicWay.num) ? PublicWay.num : (Bimp.tempSelectBitmap.size() + 1);
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses convertView through its ViewHolder. It then shows the picture at that index, or
         * the add image when the index equals the list size.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position == Bimp.tempSelectBitmap.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.add_image));
                if (position == PublicWay.num) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            }
            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }
    }
}

/*
 * Shows and edits the signed-in user's profile. initData fetches the profile from the server and
 * fills the TextViews. Row clicks open pickers, dialogs or child screens, and their results arrive
 * in onActivityResult keyed by request code; the title-bar 完成 text then posts every field back.
 * The avatar path is picker, then system crop (request 2), then uploadAvatarBitmap, which saves
 * the cropped bitmap to external storage and uploads it at once. Address data is read from an
 * asset by AddressLoadTask on a worker thread into the shared provinces list, which the address
 * picker then reads.
 */
package com.prilavan.biaoke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import okhttp3.Response;
import okhttp3.Call;

import com.bumptech.glide.Glide;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;
import com.lzy.okhttputils.callback.StringCallback;
import com.google.gson.Gson;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.MainActivity;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.address.City;
import com.prilavan.biaoke.address.County;
import com.prilavan.biaoke.address.Province;
import com.prilavan.biaoke.base.BaseActivity;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.dialog.AddressPickerDialog;
import com.prilavan.biaoke.model.PersonInfoBean;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.ui.widget.dialog.ActionSheetBuilder;
import com.prilavan.biaoke.utils.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 */
public class MyInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 地址
     */
    @BindView(R.id.myself_adress)
    TextView myselfadress;

    /**
     * Filled by AddressLoadTask on its worker thread and read by showAddressPicker. onClick starts
     * a load only while this list is empty, so provinces are never appended a second time.
     */
    private List<Province> provinces = new ArrayList<Province>();

    /**
     * The latest address load. onClick checks its status, so a second tap while it is running
     * starts nothing.
     */
    private AddressLoadTask addressTask;

    /**
     * 头像
     */
    @BindView(R.id.my_icon)
    ImageView myIcon;

    /**
     * 生日
     */
    @BindView(R.id.myself_date)
    TextView birthday;

    /**
     * 性别
     */
    @BindView(R.id.myself_gender)
    TextView sex;

    /**
     * 工作
     */
    @BindView(R.id.myself_work)
    TextView myselfwork;

    /**
     * 感情状态
     */
    @BindView(R.id.myself_state)
    TextView myselfstate;

    /**
     * 昵称
     */
    @BindView(R.id.myself_name)
    TextView myselfname;

    /**
     * 签名
     */
    @BindView(R.id.myself_signature)
    TextView myselfsignature;

    /**
     * 号码
     */
    @BindView(R.id.myself_phone)
    TextView myself_phone;

    /**
     * 头像
     */
    @BindView(R.id.rl_head)
    RelativeLayout rlhead;

    /**
     * 昵称
     */
    @BindView(R.id.rl_name)
    RelativeLayout rlname;

    /**
     * 号码
     */
    @BindView(R.id.rl_phone)
    RelativeLayout rlphone;

    /**
     * 性别
     */
    @BindView(R.id.rl_gender)
    RelativeLayout rlgender;

    /**
     * 生日
     */
    @BindView(R.id.rl_date)
    RelativeLayout rldate;

    /**
     * 状态
     */
    @BindView(R.id.rl_state)
    RelativeLayout rlstate;

    /**
     * 工作
     */
    @BindView(R.id.rl_jobs)
    RelativeLayout rljobs;

    /**
     * 地址
     */
    @BindView(R.id.rl_adress)
    RelativeLayout rladress;

    /**
     * 签名
     */
    @BindView(R.id.rl_signature)
    RelativeLayout rlsignature;

    /**
     * The last JPEG written by uploadAvatarBitmap; it is the file sent as the "icon" part of the
     * upload.
     */
    File avatarFile;

    private String pendingText = "";


    private String pendingTextAlt = "";

    /**
     * Latest values returned by the name, signature and job screens. The submit request reads the
     * TextViews, not these fields.
     */
    private String name;
    private String signature;
    private String job;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_information, null);
    }


    /**
     * 调用系统图片裁剪功能方法
     */
    public void cropAvatar(Uri uri) {
        // Asks an external crop activity for a 1:1 square scaled to 300×300 pixels. return-data
        // true makes it put the bitmap itself in the result's "data" extra, which
        // uploadAvatarBitmap reads under request code 2.
        Intent innerIntent = new Intent("com.android.camera.action.CROP");
        innerIntent.setDataAndType(uri, "image/*");
        innerIntent.putExtra("crop", "true");
        innerIntent.putExtra("aspectX", 1);
        innerIntent.putExtra("aspectY", 1);
        innerIntent.putExtra("outputX", 300);
        innerIntent.putExtra("outputY", 300);
        innerIntent.putExtra("return-data", true);
        startActivityForResult(innerIntent, 2);
    }

    @Override
    protected void initData() {

        // Sets up the title bar, then starts the profile fetch; the fields keep their layout text
        // until the response arrives.
        titleView.setText("个人信息");
        titleView.setVisibility(View.VISIBLE);

        addTextView.setVisibility(View.VISIBLE);
        addTextView.setText("完成");

        loadPersonalInfo();
    }


    @Override
    protected void initListeners() {
        // Every row and the title-bar text share this activity as listener, and onClick tells them
        // apart by view id.
        rladress.setOnClickListener(this);
        rlphone.setOnClickListener(this);
        rlhead.setOnClickListener(this);
        rldate.setOnClickListener(this);
        rlsignature.setOnClickListener(this);
        rljobs.setOnClickListener(this);
        rlstate.setOnClickListener(this);
        rlgender.setOnClickListener(this);
        rlname.setOnClickListener(this);
        addTextView.setOnClickListener(this);
    }

    public void showAddressPicker() {
        // 地址选择
        AddressPickerDialog picker = new AddressPickerDialog(this, provinces, null, null, null, new AddressPickerDialog.OnAddressSelectedListener() {

            @Override
            public void onAddressSelected(Province province, City city, County county) {
                // Joins the three names with no separator, using "" for any missing level. For
                // example, province "A", city "B" and no county give "AB"; this string is later
                // submitted as the address.
                StringBuilder sb = new StringBuilder();
                sb.append(province != null ? province.getAreaName() : "")
                        .append(city != null ? city.getAreaName() : "")
                        .append(county != null ? (county.getAreaName() != null ? county.getAreaName() : "") : "");
                myselfadress.setText(sb);
            }
        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes: 0 is a gallery pick, 1 a camera capture, 2 a crop result, and 3 to 5 the
        // name, signature and job screens.
        switch (requestCode) {
            case 0:
                // Gallery result. When the user backs out, data is null, the NullPointerException
                // is caught and no crop starts; resultCode is not checked here.
                try {
                    cropAvatar(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // The camera writes to the fixed avatarImage.jpg path set in showAvatarPicker, so
                // the crop reads that same file instead of the intent.
                if (resultCode == RESULT_OK)
                    cropAvatar(Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory() + "/avatarImage.jpg")));
                break;
            case 2:
                // A null data (crop cancelled) leaves the current avatar in place.
                if (data != null) {//获取裁剪后的图片 上传到服务器并显示到界面上

                    uploadAvatarBitmap(data);
                }
                break;

            case 3:
                if (data != null) {
                    // The returned extra updates the TextView right away, but nothing is sent to
                    // the server until the submit click.
                    name = data.getStringExtra("name");
                    myselfname.setText(name);
                }
                break;

            case 4:
                if (data != null) {
                    signature = data.getStringExtra("signature");
                    myselfsignature.setText(signature);
                }
                break;

            case 5:
                if (data != null) {
                    job = data.getStringExtra("job");
                    myselfwork.setText(job);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head:
                showAvatarPicker();
                break;

            case R.id.rl_gender:
                showGenderPicker();
                break;

            case R.id.rl_date:
                showBirthdayPicker();
                break;

            case R.id.rl_jobs:
                // Request code 5 pairs with case 5 in onActivityResult, which reads the "job"
                // extra; codes 4 and 3 below pair the same way with "signature" and "name".
                jumpForResult(5, JobsActivity.class);
                break;

            case R.id.rl_state:
                showStatePicker();
                break;

            case R.id.rl_adress:
                // Address data loads lazily on the first tap. If a load is already running, the
                // tap is ignored; when the load finishes, onAddressDataLoaded opens the picker.
                if (provinces.size() > 0) {
                    showAddressPicker();
                } else if (addressTask == null || addressTask.getStatus() == AsyncTask.Status.FINISHED) {
                    addressTask = new AddressLoadTask(this);
                    addressTask.execute(0);
                }
                break;

            case R.id.rl_phone:
                // Leaves this screen entirely instead of waiting for a result, so edits made here
                // and not yet submitted are dropped.
                startActivityTo(BingdingActivity.class);
                finish();
                break;

            case R.id.rl_signature:
                jumpForResult(4, SignatureActivity.class);
                break;

            case R.id.rl_name:
                jumpForResult(3, NameActivity.class);
                break;

            case R.id.tv_add:

                // The nickname and the gender must both be non-empty before anything is sent.
                if (!myselfname.getText().equals("") && !sex.getText().equals("")) {
                    // Maps the shown gender back to the server code that showPersonInfo reads. 男
                    // becomes "2", 女 becomes "1", and anything else, such as 保密 loaded from the
                    // server, becomes "0".
                    String sexCode;
                    if (sex.getText().toString().equals("男")) {
                        sexCode = "2";
                    } else if (sex.getText().toString().equals("女")) {
                        sexCode = "1";
                    } else {
                        sexCode = "0";
                    }

                    // Sends every field as its displayed text, so a field never loaded or chosen
                    // goes up as whatever its TextView currently holds.
                    OkHttpUtils.post("https://203.0.113.10/userapi/update")
                            .tag(this)
                            .params("userid", AppConfig.userId)
                            .params("account", AppConfig.account)
                            .params("name", myselfname.getText().toString())
                            .params("autograph", myselfsignature.getText().toString())
                            .params("birthday", birthday.getText().toString())
                            .params("sex", sexCode)
                            .params("vocation", myselfwork.getText().toString())
                            .params("feelstatus", myselfstate.getText().toString())
                            .params("address", myselfadress.getText().toString())
                            .execute(new StringCallback() {
                                public void handleResult(String s) {
                                    try {
                                        JSONObject json = new JSONObject(s);
                                        // Success requires a JSON body whose "success" equals 200;
                                        // MainActivity is then started and this screen closes. Any
                                        // other body, or one that is not JSON, shows the error
                                        // toast.
                                        if (json.has("success") && json.getInt("success") == 200) {
                                            BaseApplication.showToast("提交成功");
                                            Intent intent = new Intent(MyInformationActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            BaseApplication.showToast("出错啦！");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        BaseApplication.showToast("出错啦！");
                                    }
                                }

                                // The library delivers the body as a string, and handleResult does
                                // the parsing.
                                @Override
                                public void onResponse(String response) {
                                    handleResult(response);
                                }
                            });
                } else {
                    BaseApplication.showToast("昵称/性别不能为空!");
                }
                break;

            default:
                break;
        }
    }

    private void uploadAvatarBitmap(Intent data) {
        Bundle extras = data.getExtras();
        // Reads the bitmap the crop activity returned because return-data was set; if it is
        // absent, the method does nothing.
        if (extras != null && extras.getParcelable("data") != null) {
            Bitmap photo = extras.getParcelable("data");
            // The preview is set before saving and uploading, so it shows even if the upload later
            // fails.
            myIcon.setImageBitmap(photo);

            // 保存到本地并上传
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes JPEG at quality 100; the bytes go into a file because the upload sends a
            // File part.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] buffer = baos.toByteArray();
            try {
                // The file name embeds a 14-digit yyyyMMddHHmmss timestamp under DCIM/Camera on
                // external storage.
                avatarFile = new File(Environment
                        .getExternalStorageDirectory() + "/DCIM/Camera/IMG_+"
                        + new SimpleDateFormat("yyyyMMddHHmmss").format(
                        new Date()) + ".jpeg");

                // Either branch writes the whole buffer to avatarFile and closes the stream in
                // finally, even when the write throws.
                if (avatarFile.exists()) {
                    FileOutputStream fos = new FileOutputStream(avatarFile);
                    try {
                        fos.write(buffer);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } else {
                    avatarFile = new File(Environment
                            .getExternalStorageDirectory() + "/DCIM/Camera/IMG_+"
                            + new SimpleDateFormat("yyyyMMddHHmmss").format(
                            new Date()) + ".jpeg");
                    FileOutputStream fos = new FileOutputStream(avatarFile);
                    try {
                        fos.write(buffer);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                }

                // Multipart post of userid plus the saved file as "icon"; "success" equal to 200
                // in the reply means the server accepted it.
                OkHttpUtils.post("http://203.0.113.10/userapi/photo")
                    .params("userid", AppConfig.userId)
                    .tag(this)
                    .params("icon", avatarFile)
                    .execute(new StringCallback() {
                        public void handleResult(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // A body without "success" throws JSONException, which is only
                                // logged, so no toast appears in that case.
                                if (jsonObject.getInt("success") == 200) {
                                    BaseApplication.showToast("修改成功");
                                } else {
                                    BaseApplication.showToast("修改失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            BaseApplication.showToast("修改失败！");
                        }

                        @Override
                        public void onResponse(String response) {
                            handleResult(response);
                        }
                    });
            } catch (Exception e) {
                e.printStackTrace();
                BaseApplication.showToast("修改失败！");
            }

        }
    }

    private void loadPersonalInfo() {
        // Fetches the profile for AppConfig.userId. JsonCallBack turns the body into
        // ResultBean<PersonInfoBean>, and only success 200 fills the screen; otherwise the fields
        // keep their layout text.
        OkHttpUtils.post("http://203.0.113.10/userapi/personal")
                .tag(this)
                .params("userid", AppConfig.userId)
                .execute(new JsonCallBack<ResultBean<PersonInfoBean>>() {
                    public void handleResult(ResultBean<PersonInfoBean> response) {
                        if (response.getSuccess() == 200) {
                            showPersonInfo(response);
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<PersonInfoBean> response) {
                        handleResult(response);
                    }
                });

    }

    private void showPersonInfo(ResultBean<PersonInfoBean> response) {
        // Each field is set only when its server value is non-null, so absent values leave the
        // current text.
        if (response.getData().getIcon() != null)
            Glide.with(this)
                    .load(response.getData().getIcon())
                    .into(myIcon);
        if (response.getData().getName() != null)
            myselfname.setText(response.getData().getName());
        if (response.getData().getAddress() != null)
            myselfadress.setText(response.getData().getAddress());
        // Server codes "0", "1" and "2" show as 保密, 女 and 男; any other code leaves the gender text
        // as it was.
        if (response.getData().getSex() != null) {
            if (response.getData().getSex().equals("0")) {
                sex.setText("保密");
            }
            if (response.getData().getSex().equals("1")) {
                sex.setText("女");
            }
            if (response.getData().getSex().equals("2")) {
                sex.setText("男");
            }
        }

        if (response.getData().getVocation() != null)
            myselfwork.setText(response.getData().getVocation());
        if (response.getData().getFeelstatus() != null)
            myselfstate.setText(response.getData().getFeelstatus());
        if (response.getData().getBirthday() != null)
            birthday.setText(response.getData().getBirthday());
        if (response.getData().getAccount() != null)
            myself_phone.setText(response.getData().getAccount());
        if (response.getData().getAutograph() != null)
            myselfsignature.setText(response.getData().getAutograph());
    }

    /**
     * Offers only 男 and 女, so a loaded 保密 stays until one is picked and is submitted as code 0.
     * Tapping outside or pressing back dismisses the sheet without a change.
     */
    private void showGenderPicker() {
        //显示Dialog
        new ActionSheetBuilder(this)
            .configure()
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .addItem("男", ActionSheetBuilder.SheetColor.Blue, new ActionSheetBuilder.OnSheetItemClickListener() {
                @Override
                public void onItemClick(int which) {
                    MyInformationActivity.this.sex.setText("男");
                }
            })
            .addItem("女", ActionSheetBuilder.SheetColor.Blue, new ActionSheetBuilder.OnSheetItemClickListener() {
                @Override
                public void onItemClick(int which) {
                    MyInformationActivity.this.sex.setText("女");
                }
            })
            .show();
    }

    /**
     * 头像
     */
    private void showAvatarPicker() {

        //显示Dialog
        new ActionSheetBuilder(this)
                .configure()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addItem("拍照", ActionSheetBuilder.SheetColor.Blue, new ActionSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // The camera writes its output to avatarImage.jpg on external storage, and
                        // onActivityResult case 1 crops that file.
                        Intent intents = new Intent(
                                "android.media.action.IMAGE_CAPTURE");
                        intents.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment
                                        .getExternalStorageDirectory(), "avatarImage.jpg")));
                        startActivityForResult(intents, 1);
                    }
                })
                .addItem("相册", ActionSheetBuilder.SheetColor.Blue, new ActionSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // Gallery pick of any image; the chosen URI comes back under request code
                        // 0.
                        Intent intent = new Intent(
                                Intent.ACTION_PICK, null);
                        intent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(intent, 0);
                    }
                })
                .show();
    }

    /**
     * 感情状态
     */
    private void showStatePicker() {
        //显示Dialog
        new ActionSheetBuilder(this)
                .configure()
                .setTitle("情感选择")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addItem("保密", ActionSheetBuilder.SheetColor.Blue, new ActionSheetBuilder.OnSheetItemClickListener() {
                    // The sheet can be neither cancelled nor dismissed by an outside touch, so the
                    // user must pick one of the four states; the chosen label is later sent as
                    // feelstatus.
                    @Override
                    public void onItemClick(int which) {
                        MyInformationActivity.this.myselfstate.setText("保密");
                    }
                })
                .addItem("单身", ActionSheetBuilder.SheetColor.Blue, new ActionSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        MyInformationActivity.this.myselfstate.setText("单身");
                    }
                })
                .addItem("恋爱中", ActionSheetBuilder.SheetColor.Blue, new ActionSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        MyInformationActivity.this.myselfstate.setText("恋爱中");
                    }
                })
                .addItem("已婚", ActionSheetBuilder.SheetColor.Blue, new ActionSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        MyInformationActivity.this.myselfstate.setText("已婚");
                    }
                })
                .show();
    }

    /**
     * 生日
     */
    private void showBirthdayPicker() {

        // 显示生日选择
        DateUtils.showDatePikerAndSetDate(this, birthday, 0);
    }

    /**
     * 加载数据
     */
    private class AddressLoadTask extends AsyncTask<Integer, Integer, Boolean> {

        /**
         * The activity, used to open the asset and to show the failure toast.
         */
        Context context;

        public AddressLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            return loadAddressData(params);
        }

        /**
         * Runs back on the UI thread, so the dialog or toast can be shown here.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            onAddressDataLoaded(result);
        }

        /**
         * Reads the whole address.txt asset, decodes it as UTF-8 and parses it as a JSON array
         * whose elements Gson maps to Province. Elements that fail to map are skipped, while a
         * failure in reading or parsing the array returns false. The stream is closed in finally
         * either way.
         */
        private Boolean loadAddressData(Integer... params) {
            InputStream is = null;
            try {
                is = context.getResources().getAssets().open("address.txt");
                System.out.println("aa");
                // The buffer is sized from available() and filled by a single read call.
                int size = is.available();

                // Read the entire asset into a local byte buffer.
                byte[] buffer = new byte[size];
                is.read(buffer);
                String result = EncodingUtils.getString(buffer, "UTF-8");

                // Parse
                JSONArray array = new JSONArray(result);
                Gson gson = new Gson();
                // 数据填充
                Province province;
                for (int i = 0; i < array.length(); i++) {
                    try {
                        province = gson.fromJson(
                            array.getString(i), Province.class);
                        // Appends directly to the activity's provinces list from the worker
                        // thread.
                        provinces.add(province);
                    } catch (Exception e) {

                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            } finally {
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException e) {
                        // ignore
                    }
            }
        }

        /**
         * Decides by the list contents, not the returned flag. A partial load with at least one
         * province still opens the picker; an empty list shows the failure toast, and a later tap
         * starts a new load.
         */
        private void onAddressDataLoaded(Boolean result) {
            if (provinces.size() > 0) {
                showAddressPicker();
            } else {
                Toast.makeText(context, "数据初始化失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

}

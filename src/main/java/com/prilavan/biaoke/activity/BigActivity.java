/*
 * Full-screen activity that shows a Bitmap passed in the intent extras under the key "data" as the
 * background of its single ImageView.
 */
package com.prilavan.biaoke.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavan.biaoke.R;

/**
 * 全屏展示图片
 */
public class BigActivity extends AppCompatActivity {
    @BindView(R.id.img)
    ImageView img;
    protected void showBitmap(){
        Bundle extras=getIntent().getExtras();
        if(extras!=null){
            // Only the "data" extra is read, and it must hold a Bitmap for this cast to succeed.
            // With no extras at all, nothing is shown.
            Bitmap photo=(Bitmap) extras.getParcelable("data");
            BitmapDrawable drawable=new BitmapDrawable(photo);
            img.setBackgroundDrawable(drawable);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏显示
        setContentView(R.layout.activity_big);
        // Binding must come before showBitmap, because img is null until ButterKnife assigns it.
        ButterKnife.bind(this);
        showBitmap();
    }
}

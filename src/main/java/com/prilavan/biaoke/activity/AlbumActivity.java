/*
 * Trampoline screen: it starts ChooseImageFileActivity and closes itself right away.
 */
package com.prilavan.biaoke.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry of the image picker: it opens the folder grid (ChooseImageFileActivity) in its place.
 */
public class AlbumActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ChooseImageFileActivity.class));
        // Finishing right after startActivity keeps this blank screen out of the back stack.
        finish();
    }
}

/*
 * Builds a TestFragment whose arguments always carry page_type "2" plus the sex_type for the tab
 * position; position 1 gives "2". Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
 */
package com.prilavan.biaoke.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavan.biaoke.fragment.TestFragment;

/**
 * 附近页的频道fragment：全部/男生/女生
 */
public class ChannelFragmentFactory {

    // 与标签顺序一致：全部、男生（"2"）、女生（"1"）
    private static final String[] SEX_TYPES = {"0", "2", "1"};

    public static Fragment create(int position) {
        Bundle args = new Bundle();
        args.putString("page_type", "2");
        args.putString("sex_type", SEX_TYPES[position]);
        return TestFragment.newInstance(args);
    }
}

/*
 * Provides InputFilter instances for text fields. Two of them reject an insertion that holds
 * special characters or emoji, and two cap the length at 11 and 15. A filter that returns null
 * keeps the inserted text, and one that returns "" drops it, so one bad character discards the
 * whole insertion, such as a pasted "ab!c".
 */
package com.prilavan.biaoke.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入框的过滤器
 */
public class IllegalStringFilter {

    /**
     * The class also covers full-width punctuation, any whitespace and the hyphen, which sits last
     * so it is read literally.
     */
    private static final Pattern SPECIAL_PATTERN = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘’；：“”。，、？\\\\\"\\s-]");

    /**
     * 过滤特殊字符
     */
    public static InputFilter specialFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (SPECIAL_PATTERN.matcher(source.subSequence(start, end)).find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * 过滤表情
     */
    public static InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Characters outside the Basic Multilingual Plane arrive as surrogate pairs, so
                // any surrogate rejects them; OTHER_SYMBOL catches symbols that fit in one char.
                if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * 账号（手机号）最多11位
     */
    public static InputFilter length11Filter = new InputFilter.LengthFilter(11);

    /**
     * 密码最多15位
     */
    public static InputFilter length15Filter = new InputFilter.LengthFilter(15);
}

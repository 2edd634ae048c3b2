/*
 * Turns text into a Spannable in which each char or surrogate pair whose code point is in the
 * emoji table is drawn as a bitmap centred in the line. The table is two parallel static lists,
 * with index i pairing a code point with a drawable resource id. findEmojiResId walks them to map
 * one to the other, and getEmojiResIds slices the id list. The static context supplies the
 * Resources for decoding, and it is used only once a match is found.
 */
package com.prilavan.biaoke.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.List;

public class EmojiHelper {

    /**
     * Must keep the same length and order as emojiResIds, because lookups pair the two lists by
     * index.
     */
    private static ArrayList<Integer> emojiCodes = new ArrayList<>();
    private static ArrayList<Integer> emojiResIds = new ArrayList<>();

    private static Context context;


    /**
     * @return A number of the emojis.
     */
    public static int getEmojiCount() {
        return emojiCodes.size();
    }

    /**
     * @return A code of the emoji in the specific position.
     */
    public static int getEmojiCode( int position ) {
        return emojiCodes.get(position);
    }

    /**
     * Returns "" for null text. size sets both the width and height of each image in pixels,
     * truncated to int.
     */
    public static CharSequence getEmojiSpannable( String text, float size ) {
        if (text == null) {
            return "";
        }

        char[] chars = text.toCharArray();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int codePoint, index;
        boolean isPair;

        for (index = 0; index < chars.length; index++) {
            // A high surrogate is skipped here and handled when its low surrogate is reached, so
            // the span covers both chars. For "a" followed by a pair, index 2 builds the code
            // point from chars 1 and 2 and the span covers [1, 3).
            if (Character.isHighSurrogate(chars[index])) {
                continue;
            } else if (Character.isLowSurrogate(chars[index])) {
                // A low surrogate with no high surrogate before it stays plain text.
                if (index <= 0 || !Character.isSurrogatePair(chars[index - 1], chars[index])) {
                    continue;
                }
                codePoint = Character.toCodePoint(chars[index - 1], chars[index]);
                isPair = true;
            } else {
                codePoint = chars[index];
                isPair = false;
            }
            if (emojiCodes.contains(codePoint)) {
                // A new bitmap is decoded for every match, even when the same emoji repeats.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), findEmojiResId(codePoint));
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setBounds(0, 0, (int) size, (int) size);

                builder.setSpan(
                        new CenteredImageSpan(drawable),
                        isPair ? index - 1 : index,
                        index + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }

        return builder;
    }

    /**
     * @param position The starting position, include the position item.
     * @param count How many emoji resource id is taken.
     * @return A list of the emoji resource id.
     */
    public static List<Integer> getEmojiResIds( int position, int count ) {
        // Copies the slice so later changes to the result leave the table alone. If position +
        // count passes the end of the list, or either value is negative, IndexOutOfBoundsException
        // is thrown.
        return new ArrayList<>(emojiResIds.subList(position, position + count));
    }

    /**
     * @return the resource id of the specific emoji code; throws Resources.NotFoundException if not found.
     */
    private static int findEmojiResId( int emojiCode ) {
        for( int i = 0; i < emojiCodes.size(); i++ ) {
            if( emojiCodes.get(i) == emojiCode ) { return emojiResIds.get(i); }
        }
        throw new Resources.NotFoundException("Unsupported emoji code <" + emojiCode + ">, which is not in Emoji list.");
    }

    private static class CenteredImageSpan extends ImageSpan {

        public CenteredImageSpan( Drawable drawable ) {
            super(drawable);
        }

        @Override
        public void draw( Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint ) {
            Drawable d = getDrawable();
            paint.getFontMetricsInt();
            // Centres the image in the line box: with top 0, bottom 60 and image height 40, transY
            // is 10.
            int transY = (bottom - top - getDrawable().getBounds().bottom) / 2 + top;

            // Saving and restoring the canvas keeps the translation from shifting any text drawn
            // after the span.
            canvas.save();
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }
}

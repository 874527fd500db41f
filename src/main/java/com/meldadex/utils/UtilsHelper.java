/*
 * Logging, toasts, and a letter avatar drawn in code without image resources. showTextInImageView
 * picks the letter and the colour, then hands them to LetterDrawable. LetterDrawable draws the
 * circle and the letter at whatever bounds the ImageView gives it, so one drawable fits any view
 * size.
 */
package com.meldadex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

public class UtilsHelper {

    public static void printLog(Context context, String message) {
        // The tag is the context's simple class name; a null context falls back to "UtilsHelper"
        // instead of throwing.
        Log.d(context != null ? context.getClass().getSimpleName() : "UtilsHelper", message);
    }

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the first letter of text, upper-cased, in white on a circle whose colour is derived
     * from the text, so the same name always gets the same colour.
     */
    public static void showTextInImageView(Context context, String text, ImageView imageView) {
        // Blank or whitespace-only text gives an empty letter, so only the circle is drawn.
        String letter = text.trim().isEmpty() ? "" : text.trim().substring(0, 1).toUpperCase();
        // Masking clears the sign bit so the hash is never negative, and % 360 maps it to a hue
        // from 0 to 359: "A" hashes to 65 and gets hue 65. Saturation 0.55 and value 0.8 are
        // fixed.
        float[] hsv = {(text.hashCode() & 0x7fffffff) % 360, 0.55f, 0.8f};
        imageView.setImageDrawable(new LetterDrawable(letter, Color.HSVToColor(hsv)));
    }

    private static class LetterDrawable extends Drawable {
        private final String letter;
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LetterDrawable(String letter, int color) {
            this.letter = letter;
            circlePaint.setColor(color);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The radius is half the shorter side so the circle fits non-square bounds: 100×60
            // gives 30.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
            // The text size equals the radius, so the letter grows and shrinks with the view.
            textPaint.setTextSize(radius);
            // ascent is negative and descent positive, so subtracting their mean centres the glyph
            // vertically instead of sitting its baseline on the centre.
            float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(letter, bounds.exactCenterX(), baseline, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            circlePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circlePaint.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle are left transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}

/*
 * Draws a numeric badge onto a menu icon's LayerDrawable. setBadgeCount reuses the BadgeDrawable
 * already in the icon's top layer if there is one, updates its count and puts it back into that
 * layer; BadgeDrawable then paints a red circle with white centred text in the top-right of its
 * bounds, or nothing when the count is not positive.
 */
package com.meldadex.applopfeedapp.count;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class Utils {

    /**
     * Draws count as a red badge in the top-right corner of a menu icon. The badge replaces the
     * icon's top layer, which must have an id; a count of 0 or less hides the badge.
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, int count) {
        // The badge always occupies the last layer; both the lookup and the replacement below go
        // through that layer's id.
        int badgeLayerId = icon.getId(icon.getNumberOfLayers() - 1);
        Drawable reuse = icon.findDrawableByLayerId(badgeLayerId);
        BadgeDrawable badge;
        // Reusing the badge stops repeated calls from creating a new drawable each time; only the
        // first call replaces what the layer held.
        if (reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable();
        }
        badge.setCount(count);
        // mutate lets this icon change without affecting other drawables that share its constant
        // state.
        icon.mutate();
        icon.setDrawableByLayerId(badgeLayerId, badge);
    }

    private static class BadgeDrawable extends Drawable {
        private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect textRect = new Rect();
        private String count = "";
        private boolean willDraw;

        BadgeDrawable() {
            badgePaint.setColor(Color.RED);
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        void setCount(int count) {
            // Counts above 99 read 99+, so 150 gives 99+; a count of 0 or below still sets the
            // text but turns drawing off.
            this.count = count > 99 ? "99+" : Integer.toString(count);
            willDraw = count > 0;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (!willDraw) {
                return;
            }
            Rect bounds = getBounds();
            // The radius is a third of the smaller side: 48 by 48 bounds give radius 16, centred
            // 16 in from the right and top edges.
            float radius = Math.min(bounds.width(), bounds.height()) / 3f;
            float centerX = bounds.right - radius;
            float centerY = bounds.top + radius;
            canvas.drawCircle(centerX, centerY, radius, badgePaint);
            // Three-character text such as 99+ uses 0.9 of the radius (14.4 for radius 16) so it
            // fits; shorter text uses 1.2 (19.2).
            textPaint.setTextSize(radius * (count.length() > 2 ? 0.9f : 1.2f));
            textPaint.getTextBounds(count, 0, count.length(), textRect);
            // CENTER alignment centres the text horizontally, and lowering the baseline by half
            // the measured height centres it vertically on the circle.
            canvas.drawText(count, centerX, centerY + textRect.height() / 2f, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            badgePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            badgePaint.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

/*
 * A text view that sets its typeface from the android:textStyle value in its XML attributes,
 * loading each font through the shared FontCachePost cache. Both constructors need an AttributeSet
 * and pass it straight to applyCustomFont after the superclass has finished. The chosen font
 * therefore replaces whatever typeface the superclass set up.
 */
package com.meldadex.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

 public class CustomFontTextView extends AppCompatTextView
    {
        public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";


        public CustomFontTextView(Context context, AttributeSet attrs)
        {
            super(context, attrs);
            applyCustomFont(context, attrs);
        }


        public CustomFontTextView(Context context, AttributeSet attrs, int defStyle)
        {
            super(context, attrs, defStyle);
            applyCustomFont(context, attrs);
        }


        private void applyCustomFont(Context context, AttributeSet attrs)
        {
            // The attribute is read as a raw int from the android namespace. When the layout sets
            // no textStyle, Typeface.NORMAL is used, so a plain view gets the OpenSans-Regular
            // file.
            int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
            Typeface customFont = selectTypeface(context, textStyle);
            setTypeface(customFont);
        }


        private Typeface selectTypeface(Context context, int textStyle)
        {
            // Maps the style constant to a font file name relative to the assets root. Values
            // other than the four standard constants go to the default branch. If FontCachePost
            // cannot load the asset it returns null, and that null is passed on to setTypeface.
            switch (textStyle) {
            case(Typeface.NORMAL):
                return FontCachePost.getTypeface("OpenSans-Regular.ttf", context);
            case(Typeface.BOLD):
                return FontCachePost.getTypeface("SourceSansPro-Regular.ttf", context);
            case(Typeface.ITALIC):
                return FontCachePost.getTypeface("OpenSans-Regular.ttf", context);
            case(Typeface.BOLD_ITALIC):
                return FontCachePost.getTypeface("OpenSans-Bold.ttf", context);
            default:
                return FontCachePost.getTypeface("SourceSansPro-Regular.ttf", context);
            }
        }
}

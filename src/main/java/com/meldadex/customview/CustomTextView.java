/*
 * A text view that reads one integer from its CustomTextView styleable attributes and sets either
 * the regular or the bold Open Sans typeface from the fonts folder in assets. Only the
 * constructors that receive an AttributeSet apply a font. The Context-only constructor keeps the
 * superclass default.
 */
package com.meldadex.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meldadex.R;

public class CustomTextView extends AppCompatTextView {

    /**
     * These are the values expected at index 0 of the styleable array, where 0 selects regular and
     * 1 selects bold.
     */
    private static final int OPEN_SANS_REGULAR=0;
    private static final int OPEN_SANS_BOLD=1;


    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context,attrs);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context,attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs){
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        // Both typefaces are created directly from assets, not through FontCachePost, before the
        // switch decides which one to apply.
        Typeface typefacefinder = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");

        // Index 0 is the first attribute in the CustomTextView styleable. An unset attribute
        // yields the default 0, which selects the regular font.
        int typeFaceInt = values.getInt(0, 0);

        switch (typeFaceInt) {
            case OPEN_SANS_REGULAR: {
                this.setTypeface(typefacefinder);
            } break;
            case OPEN_SANS_BOLD: {
                this.setTypeface(typeface);
            } break;
            default: {
                // unknown values fall back to the regular font
                this.setTypeface(typefacefinder);
            }
        }
        // Returns the TypedArray to the framework so it can be reused. It must not be read after
        // this call.
        values.recycle();
    }
}

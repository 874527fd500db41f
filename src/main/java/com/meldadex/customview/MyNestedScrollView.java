/*
 * A plain subclass of NestedScrollView that adds no behaviour. Its three constructors let it be
 * created from code, from XML, and from XML with a default style attribute.
 */
package com.meldadex.customview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The app's NestedScrollView, inflated from layouts by its full class name.
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

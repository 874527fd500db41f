// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker): builds a dialog
// with a row of `density` colour swatches taken evenly around the hue wheel (full saturation and
// value, starting at red). Tapping a swatch selects it and calls the OnColorSelectedListener; the
// positive button passes the selected colour (the first swatch until another is tapped) and all
// swatch colours to the ColorPickerClickListener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {

    private static final int SWATCH_HEIGHT_DP = 48;
    private static final int SWATCH_MARGIN_DP = 2;
    private static final float UNSELECTED_ALPHA = 0.4f;

    private final Context context;
    private String title;
    private int density = 8;
    private OnColorSelectedListener onColorSelectedListener;
    private CharSequence positiveText;
    private ColorPickerClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The wheel type is ignored: this stub always draws a row of swatches, where the library draws
     * the chosen wheel.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.onColorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        // With the default density of 8 the hues run 0, 45, 90 up to 315 degrees; the library
        // instead uses density for how densely its drawn wheel is filled.
        final Integer[] colors = new Integer[density];
        for (int i = 0; i < density; i++) {
            colors[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        final int[] selectedColor = {colors[0]};

        float scale = context.getResources().getDisplayMetrics().density;
        int margin = Math.round(SWATCH_MARGIN_DP * scale);
        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(margin * 4, margin * 4, margin * 4, margin * 4);
        for (int i = 0; i < density; i++) {
            final int color = colors[i];
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setSelected(i == 0);
            swatch.setAlpha(i == 0 ? 1f : UNSELECTED_ALPHA);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Math.round(SWATCH_HEIGHT_DP * scale), 1f);
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < row.getChildCount(); j++) {
                        row.getChildAt(j).setSelected(false);
                        row.getChildAt(j).setAlpha(UNSELECTED_ALPHA);
                    }
                    v.setSelected(true);
                    v.setAlpha(1f);
                    selectedColor[0] = color;
                    if (onColorSelectedListener != null) {
                        onColorSelectedListener.onColorSelected(color);
                    }
                }
            });
            row.addView(swatch);
        }

        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, selectedColor[0], colors);
                        }
                    }
                })
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}

// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker): told when a colour is tapped.
package com.flask.colorpicker;

public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}

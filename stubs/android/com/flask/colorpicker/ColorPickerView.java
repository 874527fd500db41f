// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker): the wheel types.
package com.flask.colorpicker;

public class ColorPickerView {

    /**
     * Only FLOWER exists here; the library also has CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }
}

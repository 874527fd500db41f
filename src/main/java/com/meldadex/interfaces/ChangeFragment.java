/*
 * Single click callback that hands an int position to the implementer.
 */
package com.meldadex.interfaces;

public interface ChangeFragment {
    void onClick(int positin);
}

/*
 * A Resources wrapper that answers three theme color names and the banner ad id from runtime
 * settings instead of packaged values. Every other lookup goes to the normal resources.
 */
package com.meldadex.ISTApp.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.utils.AppPreference;

public class Res extends Resources {

    Context context;
    public Res(Resources res) {
        // Built from the given object's assets, metrics and configuration, so ids resolve as they
        // do in the original.
        super(res.getAssets(), res.getDisplayMetrics(),res.getConfiguration());
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        // Routes through the two-argument version so both overloads apply the same overrides.
        return getColor(id, null);
    }

    @Override
    public int getColor(int id, Theme theme) throws NotFoundException {
        String name = getResourceEntryName(id);
        switch (name) {
            case "colorPrimary":
                // Stored strings go through Color.parseColor, which throws on a malformed value.
                return Color.parseColor(AppPreference.getInstance().getColorPrimary(context));
            case "colorPrimaryDark":
                return Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context));
            case "colorAccent":
                return Color.parseColor(AppPreference.getInstance().getColorAccent(context));
            default:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    return super.getColor(id, theme);
                } else
                    return super.getColor(id);
        }
    }

    @NonNull
    @Override
    public String getString(int id) throws NotFoundException {
        String idString = getResourceEntryName(id);
        int n = -1;
        // n stays -1 unless the name's hash matches and the name equals banner_ad_unit_id, which
        // selects case 0.
        switch (idString.hashCode()) {
            case -1063863155:
                if (idString.equals("banner_ad_unit_id")) n = 0;
                break;
        }
        switch (n) {
            case 0:
                return DigitalDukaan.getInstance().getBannerid();
            default:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    return super.getString(id);
                } else
                    return super.getString(id);
        }
    }
}

/*
 * Keeps one Typeface per asset name in a static map, so repeated requests for the same font reuse
 * the first loaded object for the life of the process.
 */
package com.meldadex.customview;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCachePost
{
    private static HashMap<String,Typeface> fontCache = new HashMap<String, Typeface>();

    public static Typeface getTypeface(String fontname, Context context)
    {
        Typeface typeface = fontCache.get(fontname);
        if(typeface == null)
        {
            try
            {
                typeface = Typeface.createFromAsset(context.getAssets(),fontname);
            }catch (Exception e)
            {
                // A failed load returns null and caches nothing, so a later call with the same
                // name tries the asset again.
                return null;
            }
            fontCache.put(fontname,typeface);
        }
        return typeface;
    }
}

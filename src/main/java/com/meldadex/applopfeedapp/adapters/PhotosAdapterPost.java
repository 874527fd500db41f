/*
 * Supplies a ViewPager with one page per drawable, and each page pairs an image with the caption
 * at the same index in the features list. The pager calls instantiateItem to build and attach a
 * page. It uses isViewFromObject to match the returned key to its view, and calls destroyItem to
 * detach the page. The page view itself serves as the key.
 */
package com.meldadex.applopfeedapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.R;

import java.util.List;

public class PhotosAdapterPost extends PagerAdapter {

    private LayoutInflater layoutInflater;
    Activity activity;
    /**
     * These drawables set the page count, so features must hold at least as many entries, because
     * instantiateItem reads both lists at the same position.
     */
    List<Drawable> image_arraylist;
    List<String> features;

    public PhotosAdapterPost(Activity activity, List<Drawable> image_arraylist,List<String> feature) {
        this.activity = activity;
        this.image_arraylist = image_arraylist;
        this.features = feature;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater= (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_sliderpost,container,false);


        ImageView imageview = (ImageView) view.findViewById(R.id.image);
        TextView featurestext = (TextView) view.findViewById(R.id.features);
        featurestext.setText(features.get(position));
        imageview.setImageDrawable(image_arraylist.get(position));
        // The adapter must attach the page to the container itself, because returning the view
        // alone would leave the page blank.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {return image_arraylist.size();}

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the page key.
        return view == object;
    }
}

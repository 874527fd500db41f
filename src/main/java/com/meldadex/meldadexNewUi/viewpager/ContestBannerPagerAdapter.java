/*
 * Shows contest banners as ImageViews in a ViewPager that appears endless. getCount reports
 * Integer.MAX_VALUE, and each page position wraps onto a real banner by modulo. getRealCount gives
 * looping code the true number of banners. Tapping a page opens AppFeaturesActivityPost with the
 * contest's hash tag and a banner image URL as extras.
 */
package com.meldadex.meldadexNewUi.viewpager;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldadex.meldadexNewUi.models.ContestBannerModel;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ContestBannerPagerAdapter extends PagerAdapter implements LoopingPagerAdapter {
    Context mContext;
    private ArrayList<View> views = new ArrayList<View>();

    private List<ContestBannerModel> mSliderImageId;

    public ContestBannerPagerAdapter(Context context, List<ContestBannerModel> sliderImageId) {
        mContext = context;
        mSliderImageId = sliderImageId;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == ((ImageView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Wraps the position onto the list, for example 3 banners with position 7 gives 7 % 3 = 1.
        // The list must be non-empty, since modulo by zero throws ArithmeticException.
        final int fragmentPos = position % mSliderImageId.size();
        // Picasso loads the banner URL asynchronously, so the page can appear before its image.
        Picasso.with(mContext).load(mSliderImageId.get(fragmentPos).getContestBanner()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, AppFeaturesActivityPost.class);
                mIntent.putExtra("INTENT_APP_GUIDE_FRAGMENT", "VALUE_CONTEST_BANNER");
                // Concatenating with "" turns a null hash tag into the text "null" rather than a
                // missing extra.
                mIntent.putExtra("INTENT_CONTEST_HASH_TAG", "" + mSliderImageId.get(fragmentPos).getHashTag());
                // Prefer the big banner, fall back to the regular one
                if (mSliderImageId.get(fragmentPos).getContestBigBanner() != null
                        && !mSliderImageId.get(fragmentPos).getContestBigBanner().equalsIgnoreCase("")) {
                    // If both banner URLs are null or empty, no INTENT_CONTEST_BIG_BANNER extra is
                    // added at all.
                    mIntent.putExtra("INTENT_CONTEST_BIG_BANNER", ""
                            + mSliderImageId.get(fragmentPos).getContestBigBanner());
                } else if (mSliderImageId.get(fragmentPos).getContestBanner() != null
                        && !mSliderImageId.get(fragmentPos).getContestBanner().equalsIgnoreCase("")) {
                    mIntent.putExtra("INTENT_CONTEST_BIG_BANNER", ""
                            + mSliderImageId.get(fragmentPos).getContestBanner());
                }
                mContext.startActivity(mIntent);

            }
        });

        ((ViewPager) container).addView(imageView);
        // This view is the object later matched in isViewFromObject and removed in destroyItem.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    @Override
    public int getRealCount() {
        return mSliderImageId.size();
    }

    // Practically endless so the banners can loop
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no saved state for this adapter.
        return null;
    }

}

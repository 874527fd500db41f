/*
 * Shows parsed RSS items in a RecyclerView. Each row gets the item's title, its HTML description
 * turned into styled text and passed through Utils.getText, and its image. The image is first
 * requested from Picasso with the offline policy, so only local caches are used. If that fails,
 * the error callback issues the same request without that policy so it can come from the network.
 * Both requests use the same placeholder and target height, so the fallback path looks the same as
 * the cached one.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.model.rssreader.RssFeedModel;
import com.meldadex.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RssFeedDataListAdapter extends RecyclerView.Adapter<RssFeedDataListAdapter.FeedModelViewHolder> {

private List<RssFeedModel> mRssFeedModels;
private Context context;

public RssFeedDataListAdapter(List<RssFeedModel> rssFeedModels, Context context) {
        mRssFeedModels = rssFeedModels;
        this.context = context;
        }

@Override
public FeedModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_rss_feed, parent, false);
        return new FeedModelViewHolder(itemView);
        }

@Override
public void onBindViewHolder(final FeedModelViewHolder holder, int position) {

final RssFeedModel rssFeedModel = mRssFeedModels.get(position);


try {
        // A null image field throws here, and the catch hides the image view. An empty string
        // neither loads an image nor changes the view's visibility.
        if (rssFeedModel.image.length() > 0) {
        // resize(0, height) with a zero width makes Picasso scale the image to the dp_200 height
        // while keeping its aspect ratio.
        holder.image.setVisibility(View.VISIBLE);

        // try the cached copy first, fall back to the network
        Picasso.with(context)
        .load(rssFeedModel.image)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
        .resize(0, (int) context.getResources().getDimension(R.dimen.dp_200))
        .networkPolicy(NetworkPolicy.OFFLINE)
        .into(holder.image
        , new Callback() {
@Override
public void onSuccess() {

        }

// Runs when no cached copy could be used. The second request uses Picasso's default policy, which
// checks the caches and then the network.
@Override
public void onError() {
        Picasso.with(context)
        .load(rssFeedModel.image)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
        .resize(0, (int) context.getResources().getDimension(R.dimen.dp_200))
        .into(holder.image, new Callback() {
@Override
public void onSuccess() {

        }

@Override
public void onError() {
        // Nothing further is tried after the network request fails; the failure is only logged
        // under the "Picasso" tag.
        Log.v("Picasso", "Could not fetch image");
        }
        });
        }
        });
        }
        } catch (NullPointerException error) {
        holder.image.setVisibility(View.GONE);
        error.printStackTrace();
        }

        holder.title.setText(rssFeedModel.title);
        // Html.fromHtml converts the description's HTML markup into styled text before
        // Utils.getText processes it.
        SpannableStringBuilder truncatedS = new SpannableStringBuilder(Html.fromHtml(rssFeedModel.description));

        // substring(0) returns the whole string, so the text shown is exactly what Utils.getText
        // produced, converted with String.valueOf.
        holder.description.setText(String.valueOf(Utils.getText(truncatedS)).substring(0));

}

@Override
public int getItemCount() {
        return mRssFeedModels.size();
        }

public static class FeedModelViewHolder extends RecyclerView.ViewHolder {
                private TextView title;
                private TextView description;
                ImageView image;
                public FeedModelViewHolder(View itemView) {
                        super(itemView);
                        title = (TextView) itemView.findViewById(R.id.titleText);
                        description = (TextView) itemView.findViewById(R.id.descriptionText);
                        image = (ImageView) itemView.findViewById(R.id.image);
                        }
                }
        }

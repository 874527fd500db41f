/*
 * Shows one offer or product passed in through intent extras: a title, a description and an image,
 * in a layout that also holds a YouTube player view. onCreate first hides every content view, then
 * shows each one only when its extra can be read, so a missing or failing extra hides just that
 * part. The isOffer extra chooses between two image-loading variants that differ only in center
 * cropping. Video goes through youtube(), which initializes the player with this activity as
 * listener. On success the player cues link, and a recoverable failure opens an error dialog whose
 * result retries initialization.
 */
package com.meldadex.ISTApp.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldadex.ISTApp.adapters.OffersAdapter;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class OffersDetailsActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
  TextView title, description;
  ImageView imageView;
  private YouTubePlayerView youTubeView;
  YouTubePlayerView youtubeimageview;
  RelativeLayout relativeLayout;
  boolean status = true;
  String title1, link;
  Toolbar toolbar, toolbar1;
  /**
   * True only when the isOffer extra is exactly "no". A missing extra throws inside the try below
   * and leaves this false, so the offer variant is used.
   */
  boolean isProduct = false;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context)));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    setContentView(R.layout.offers_details);
    try {
      if (getIntent().getExtras().getString("isOffer").equals("no")) {
        isProduct = true;
      } else {
        isProduct = false;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    progressBaroffers = (ProgressBar) findViewById(R.id.progressBaroffers);
    descriptiontext = (TextView) findViewById(R.id.description);
    title = (TextView) findViewById(R.id.title);
    try {
      title.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
      descriptiontext.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
    } catch (Exception e) {
      e.printStackTrace();
    }
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar1 = (Toolbar) findViewById(R.id.toolbar1);
    relativeLayout = (RelativeLayout) findViewById(R.id.rel);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    description = (TextView) findViewById(R.id.details);
    imageView = (ImageView) findViewById(R.id.image);
    youtubeimageview = (YouTubePlayerView) findViewById(R.id.youtube_view);
    // Everything starts hidden, and each block below shows its view only if reading its extra
    // succeeds.
    title.setVisibility(View.GONE);
    description.setVisibility(View.GONE);
    imageView.setVisibility(View.GONE);
    youtubeimageview.setVisibility(View.GONE);
    relativeLayout.setVisibility(View.GONE);
    // An exception here, for example when the intent has no extras, is caught and keeps the
    // description hidden.
    try {
      String description1 = getIntent().getExtras().getString("description");
      Log.d("description", description1);
      description.setVisibility(View.VISIBLE);

      description.setText(description1);
    } catch (Exception ex) {
      description.setVisibility(View.GONE);
      ex.printStackTrace();
    }
    try {
      // getStringExtra returns null for an absent key instead of throwing. Any exception from the
      // lines that follow still ends with the title hidden.
      title1 = getIntent().getStringExtra("title");
      Log.d("title", title1);
      title.setVisibility(View.VISIBLE);
      title.setText(title1);
    } catch (Exception ex) {
      title.setVisibility(View.GONE);
      ex.printStackTrace();
    }
    if (status) {
      try {
        if(!isProduct) {
          // A null image extra makes equals throw, and the outer catch then hides the image view.
          // An empty string leaves the view visible without starting a load.
          final String image = getIntent().getExtras().getString("image");
          imageView.setVisibility(View.VISIBLE);
          if(!image.equals(""))
          {
            try
            {
              // First tries Picasso's offline policy, which reads only cached copies. On a miss,
              // onError repeats the request without that policy so it may reach the network. Both
              // requests resize to width 0 with a dp_300 height and center-crop.
              Picasso.with(context).load(image).placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2)).resize(0,(int)context.getResources().getDimension(R.dimen.dp_300)).centerCrop()
                .networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                  Picasso.with(context).load(image).placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2)).resize(0,(int)context.getResources().getDimension(R.dimen.dp_300))
                    .centerCrop().into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                      Log.v("Picasso", "Could not fetch image");
                    }
                  });
                }
              });
            }
            catch (Exception ex){ex.printStackTrace();}
          }
        } else {
          // The product branch keeps the same cache-then-network order but skips centerCrop.
          final String image = getIntent().getExtras().getString("image");
          imageView.setVisibility(View.VISIBLE);
          if(!image.equals("")) {
            try {
              Picasso.with(context).load(image).placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2)).resize(0,(int)context.getResources().getDimension(R.dimen.dp_300))
                .networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                  Picasso.with(context).load(image).placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                    .resize(0,(int)context.getResources().getDimension(R.dimen.dp_300)).into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                      Log.v("Picasso", "Could not fetch image");
                    }
                  });
                }
              });
            } catch (Exception ex) {ex.printStackTrace();}
          }
        }
      } catch (Exception ex) {
        imageView.setVisibility(View.GONE);
        ex.printStackTrace();
      }
    }

  }

  public void youtube() {
    // Must run before onActivityResult can retry, since getYouTubePlayerProvider returns this
    // field.
    youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);

    youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
  }

  @Override
  public void onInitializationSuccess(Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
    // A restored player keeps its own state, so the video is cued only on a fresh start. cueVideo
    // loads the video without starting playback.
    if (!wasRestored) {
      youTubePlayer.cueVideo(link);
    }
  }

  @Override
  public void onInitializationFailure(Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
    // Recoverable errors show the library's own dialog, started with RECOVERY_REQUEST so
    // onActivityResult can recognise its return.
    if (youTubeInitializationResult.isUserRecoverableError()) {
      youTubeInitializationResult.getErrorDialog(this, RECOVERY_REQUEST).show();
    } else {
      Toast.makeText(this, "Cannot play video", Toast.LENGTH_LONG).show();
    }
  }

  private static final int RECOVERY_REQUEST = 1;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results with any other request code are ignored.
    if (requestCode == RECOVERY_REQUEST) {
      // Retry initialization if user performed a recovery action
      getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);


    }
  }

  RecyclerView recyclerView;

  TextView descriptiontext;
  ProgressBar progressBaroffers;
  OffersAdapter eventsAdapter;

  /**
   * Returns the view set in youtube(); the player view itself serves as the Provider.
   */
  protected Provider getYouTubePlayerProvider() {
    return youTubeView;
  }

  private Context context = this;
}

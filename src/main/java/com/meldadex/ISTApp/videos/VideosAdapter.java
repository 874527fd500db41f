/*
 * Binds a list of VideoData into rows that show a title, a YouTube thumbnail and an optional
 * delete icon. The card layout and the icon both depend on the shared check value read at create
 * and bind time: 8 selects the home-screen card and allows the icon, and any other value uses the
 * plain card with the icon hidden. Pressing the icon hands the position and item to the
 * CheckDeleteListener and raises the shared delete flag, which VideoFragment's item-click handler
 * uses to skip opening the item. Tapping the row body opens YoutubeActivity with the extracted
 * video id.
 */
package com.meldadex.ISTApp.videos;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.main.CheckDeleteListener;
import com.meldadex.ISTApp.main.YoutubeActivity;
import com.meldadex.ISTApp.models.videos.VideoData;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.MyViewHolder> {

    /**
     * A static map shared by every instance. Each constructor call replaces it with a new empty
     * map.
     */
    public static HashMap<Integer, Integer> list = new HashMap<Integer, Integer>();
    private List<VideoData> VideoDatalist;
    Context context;
    HashMap<Integer, Integer> quantity_data;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    Integer total = 0;
    Integer total_quantity = 0;
    private Random mRandom = new Random();
    /**
     * Receives delete requests. VideoFragment passes itself here.
     */
    CheckDeleteListener checkDeleteListener;
    Integer count = 0;

    /**
     * Only productname, delete_video, product_image and rel_videos are looked up; the other
     * TextView fields stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout frameLayout;
        public TextView productname, details, cost, date, quantity, time, link, increment, decrement;
        ImageView delete_video;
        YouTubeThumbnailView product_image;
        RelativeLayout rel_videos;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            productname = (TextView) view.findViewById(R.id.textView2);
            delete_video = (ImageView) view.findViewById(R.id.delete_product);
            product_image = (YouTubeThumbnailView) view.findViewById(R.id.imageyoutube);
            rel_videos = (RelativeLayout)view.findViewById(R.id.rel_videos);
        }
    }

    @DebugLog
    public VideosAdapter(Context context, List<VideoData> newfeedslist, CheckDeleteListener checkDeleteListener) {
        this.VideoDatalist = newfeedslist;
        this.context = context;
        this.checkDeleteListener=checkDeleteListener;
        list = new HashMap<>();
        products = new HashMap<>();
    }

    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The layout is chosen per holder at creation time. Holders created before the check value
        // changes keep their earlier layout when they are recycled.
        if(DigitalDukaan.getInstance().getCheck()==8)
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_card_home_screen, parent, false);
        }
        else
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.videos_card, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @DebugLog
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final VideoData offerData = VideoDatalist.get(position);
        // Admin preference decides visibility first. A check value other than 8 then hides the
        // icon anyway, so it appears only for admins on the home-screen card.
        if (AppPreference.getInstance().getAdmin(context)) {
            holder.delete_video.setVisibility(View.VISIBLE);
        } else {
            holder.delete_video.setVisibility(View.GONE);
        }
        if(DigitalDukaan.getInstance().getCheck()!=8)
        {
            holder.delete_video.setVisibility(View.GONE);
        }
        // The work happens on ACTION_DOWN, which returns true to claim the gesture. Position and
        // offerData are captured at bind time, so they describe the row as it was last bound.
        holder.delete_video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        checkDeleteListener.deleteAlertDialog(position, offerData);
                        // Raising the delete flag lets VideoFragment's item-click handler clear it
                        // and ignore the tap that reaches the same row.
                        DigitalDukaan.getInstance().setDeletepos(position);
                        DigitalDukaan.getInstance().setDelete(true);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        return false;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        return false;
                    }
                }
                return true;
            }
        });
        try {

            // On success this listener makes the thumbnail visible, and on error it does nothing.
            // The loader below wraps it so that it is released after either outcome.
            YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {

                @Override
                public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

                }

                @Override
                public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String videoId) {
                    thumbnailView.setVisibility(View.VISIBLE);
                    holder.product_image.setVisibility(View.VISIBLE);
                }
            };
            // Each bind starts a fresh initialisation. Because the loader is released after a
            // single load, a recycled holder gets a new loader every time it is bound.
            holder.product_image.initialize("YOUR_GOOGLE_API_KEY",
                    new YouTubeThumbnailView.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, final YouTubeThumbnailLoader youTubeThumbnailLoader) {
                            try {
                                // setVideo gets its id from youtube(), which returns a fixed
                                // fallback string when no id is found. If setVideo throws, the
                                // loader is released and no listener is attached.
                                youTubeThumbnailLoader.setVideo(youtube(offerData.getVideoUrl()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                youTubeThumbnailLoader.release();
                                return;
                            }
                            youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                                @Override
                                public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                                    onThumbnailLoadedListener.onThumbnailError(thumbnailView, errorReason);
                                    youTubeThumbnailLoader.release();
                                }

                                @Override
                                public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String videoId) {
                                    onThumbnailLoadedListener.onThumbnailLoaded(thumbnailView, videoId);
                                    youTubeThumbnailLoader.release();
                                }
                            });
                        }

                        @Override
                        public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
        // A tap on the row body opens YoutubeActivity with the extracted id. If the URL matches no
        // known form, that id is null.
        holder.rel_videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(context, YoutubeActivity.class);
                    intent.putExtra("youtube_link", videoid(offerData.getVideoUrl()));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            // Catches NullPointerException, for example when the inflated layout has no textView2
            // and productname is null.
            holder.productname.setVisibility(View.VISIBLE);
            holder.productname.setText(offerData.getTitle());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
    @DebugLog
    @Override
    public int getItemCount() {
        // Sized from the list passed to the constructor, so a null list throws here.
        return VideoDatalist.size();
    }

    // Extracts the YouTube video id from a link, or null if none is found.
    public String videoid(String url) {
        String videoid = null;
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);

        if(matcher.find()) {
            videoid = matcher.group();
        }
        return videoid;
    }

    /**
     * Runs the same extraction as videoid, but logs the id and catches any exception, including a
     * null url. It returns a fixed fallback string instead of null, so setVideo always receives a
     * non-null argument.
     */
    public String youtube(String url){
        try {
            String videoid = null;
            String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
            Pattern compiledPattern = Pattern.compile(pattern);
            Matcher matcher = compiledPattern.matcher(url);

            if (matcher.find()) {
                videoid = matcher.group();
                Log.d("videoid", videoid);
                return videoid;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return "vhgh";
    }
}

/*
 * Shows either a list of videos or a list of YouTube channels in a RecyclerView, chosen by a
 * shared check value read when the view is created. onCreateView builds the layout, optionally
 * adds a bottom banner ad, wires item taps and starts one of two server fetches. Each fetch
 * callback stores its model, installs an adapter and sets the shared check to 8, so that taps can
 * look items up by position. The video flag tells the tap handler which stored list those
 * positions refer to. Deletion starts when VideosAdapter calls deleteAlertDialog; on confirmation
 * a delete request is posted, and its success removes the remembered position locally.
 */
package com.meldadex.ISTApp.videos;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.EventBus.LoadMoreOffersFromServer;
import com.meldadex.ISTApp.UpdateYoutubeActivity;
import com.meldadex.ISTApp.adapters.ChannelAdapter;
import com.meldadex.ISTApp.main.ChannelVideos;
import com.meldadex.ISTApp.main.CheckDeleteListener;
import com.meldadex.ISTApp.main.RecyclerItemClickListeners;
import com.meldadex.ISTApp.models.videos.VideoData;
import com.meldadex.ISTApp.models.videos.VideosModel;
import com.meldadex.ISTApp.models.youtubechannel.ChannelData;
import com.meldadex.ISTApp.models.youtubechannel.ChannelModel;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CheckDeleteListener so that VideosAdapter, which receives this fragment in its
 * constructor, can hand delete requests back here.
 */
public class VideoFragment extends Fragment implements CheckDeleteListener {

    View view;
    RecyclerView recyclerView;
    RelativeLayout layout;

    /**
     * Holds the last non-empty video response. Tap positions and the remembered delete position
     * index into its data list.
     */
    VideosModel videoList;
    /**
     * Holds the last non-empty channel response. It is read only when video is true.
     */
    ChannelModel channelList;
    VideosAdapter videosadapter;
    ProgressBar progressBaroffers;
    /**
     * False while the list shows videos and true while it shows channels. It is set in
     * onCreateView together with the choice of fetch.
     */
    boolean video = false;
    /**
     * Position of the item awaiting deletion. deleteAlertDialog writes it and the delete success
     * callback reads it, so it holds only the most recently opened dialog's position.
     */
    int pos = 0;
    Button novideos;
    AdView adView;
    ProgressDialog mProgressDialog;
    int page = 1;
    @DebugLog
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.video_layout, container, false);
        layout = (RelativeLayout) view.findViewById(R.id.main);
        // The banner is built only when preferences enable ads. It is added in code with layout
        // rules that pin it to the bottom centre of the main RelativeLayout, and the ads SDK is
        // initialised with the stored app id before the request loads.
        if (AppPreference.getInstance().getAds(getActivity())) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Align it to bottom and center horizontally.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            MobileAds.initialize(getActivity(), AppPreference.getInstance().getAppId(getActivity()));
            adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppPreference.getInstance().getAdUnitId(getActivity()));
            adView.setLayoutParams(params);
            // Add the AdView to the view hierarchy.
            layout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        progressBaroffers = (ProgressBar) view.findViewById(R.id.progressBaroffers);
        // Tints the spinner with the configured primary colour. Color.parseColor throws
        // IllegalArgumentException if the stored value is not a valid colour string.
        progressBaroffers.getIndeterminateDrawable().setColorFilter(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())), PorterDuff.Mode.MULTIPLY);
        novideos = (Button) view.findViewById(R.id.button);
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setTitle("Please wait...");
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewoffers);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListeners(getActivity(), recyclerView, new RecyclerItemClickListeners.OnItemClickListener() {

            @Override
            public void onLongItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // VideosAdapter sets the shared delete flag when its delete icon is pressed. While
                // the flag is set, the click is consumed by clearing it, and nothing opens.
                if (DigitalDukaan.getInstance().isDelete()) {
                    DigitalDukaan.getInstance().setDelete(false);
                } else {
                    // In video mode, positions index videoList. The try block absorbs a null list
                    // before the first response arrives and any out-of-range position.
                    if (!video)
                    {
                        try {
                            Intent intent = new Intent(getActivity(), UpdateYoutubeActivity.class);
                            // Only the extracted id is passed. It is null when the URL matches
                            // none of the link forms in videoid.
                            intent.putExtra("youtube_link", videoid(videoList.getData().get(position).getVideoUrl()));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try{
                            // In channel mode the tapped position indexes channelList, and the
                            // channel id travels in a Bundle under youtubechannelId.
                            Intent intent = new Intent(getActivity(), ChannelVideos.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("youtubechannelId", channelList.getData().get(position).getChannelId());
                            intent.putExtras(bundle);
                            Log.d("youtubechannelId", channelList.getData().get(position).getChannelId());
                            startActivity(intent);
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

            }

        }));
        recyclerView.setHasFixedSize(true);
        // The shared check value selects the mode: 25 loads videos and any other value loads
        // channels. Both success callbacks later set it to 8, which VideosAdapter reads to pick
        // its card layout and to allow delete icons.
        if(DigitalDukaan.getInstance().getCheck()==25) {
            getVideosFromServer();
            video = false;
        }
        else
        {
            getyoutubeChannelFromServer();
            video = true;
        }
        return view;
    }

    @DebugLog
    public void getVideosFromServer() {
        // The spinner shows until either callback runs, and both callbacks hide it again.
        progressBaroffers.setVisibility(View.VISIBLE);
        MeldadexApplication.restClient.mGetVideosData(getActivity(), "http://videos-backend.example/api/videos",new RequestCallback<VideosModel>() {
            @DebugLog
            @Override
            public void onSuccessRestResponse(Exception e, VideosModel model) {
                progressBaroffers.setVisibility(View.GONE);
                // An empty list shows the no-videos button in the primary colour. It leaves
                // videoList and the current adapter untouched, so taps still resolve against any
                // earlier list.
                if (model.getData().size() > 0) {
                    novideos.setVisibility(View.GONE);
                    // The check must be 8 before the adapter lays out rows, because
                    // onCreateViewHolder and onBindViewHolder read it to choose the home-screen
                    // card and to allow the delete icon.
                    DigitalDukaan.getInstance().setCheck(8);
                    videoList = model;
                    Log.d("list_products", model.getData().toString());
                    // The adapter receives this fragment as its CheckDeleteListener. It is kept in
                    // videosadapter so the delete callback can refresh it.
                    videosadapter = new VideosAdapter(getActivity(), model.getData(), VideoFragment.this);
                    recyclerView.setAdapter(videosadapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    videosadapter.notifyDataSetChanged();
                    page++;
                } else {
                    novideos.setVisibility(View.VISIBLE);
                    novideos.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                Log.d("Videos ", "onErrorRestResponse entered ");
                progressBaroffers.setVisibility(View.GONE);
                // A network failure leaves the previous list and adapter in place and only shows a
                // message.
                Utility.showMessage(getActivity(), "Check your internet connection");
            }
        }, null);

    }

    @DebugLog
    public void getyoutubeChannelFromServer() {
        progressBaroffers.setVisibility(View.VISIBLE);
        // Mirrors getVideosFromServer for channels: it stores channelList, shows a ChannelAdapter
        // and sets the same check value 8.
        MeldadexApplication.restClient.mGetChannelData(getActivity(), "http://videos-backend.example/api/channels",new RequestCallback<ChannelModel>() {
            @DebugLog
            @Override
            public void onSuccessRestResponse(Exception e, ChannelModel model) {
                progressBaroffers.setVisibility(View.GONE);
                if (model.getData().size() > 0) {
                    novideos.setVisibility(View.GONE);
                    DigitalDukaan.getInstance().setCheck(8);
                    channelList = model;
                    Log.d("list_products", model.getData().toString());
                    ChannelAdapter channeladapter = new ChannelAdapter(getActivity(), model.getData());
                    recyclerView.setAdapter(channeladapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    channeladapter.notifyDataSetChanged();
                    page++;
                } else {
                    novideos.setVisibility(View.VISIBLE);
                    novideos.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                Log.d("Videos ", "onErrorRestResponse entered ");
                progressBaroffers.setVisibility(View.GONE);
                // As in the video fetch, an error keeps whatever list is already shown.
                Utility.showMessage(getActivity(), "Check your internet connection");
            }
        }, null);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregister in onStop, so LoadMoreOffersFromServer events reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the fetch can touch views directly. A false value is ignored,
     * and a true value refetches the video list, which replaces the adapter when the response is
     * non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @DebugLog
    public void onLoadOffers(LoadMoreOffersFromServer offers) {

        if (offers.value){
            getVideosFromServer();
        }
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

    private void deleteVideos(int id) {

        HashMap<String, String> jsonBody = new HashMap<>();
        try {
            // The numeric id is sent as a string field named video_id.
            jsonBody.put("video_id", "" + id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("Productfragment", "JSON output: " + jsonBody.toString());
        // The progress dialog is shown before the request and hidden on both the success and the
        // error path.
        mProgressDialog.show();
        MeldadexApplication.restClient.deleteProduct(getActivity(), "http://videos-backend.example/api/deleteVideo",new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String successResponse) {

                mProgressDialog.hide();
                // When the success callback carries a non-null exception, nothing happens, and the
                // list stays as it is.
                if (e == null) {
                    {
                        try {
                            JSONObject responseBody = new JSONObject(successResponse.toString());
                            // The entry is removed locally only when the JSON body has success set
                            // to true. A body without a boolean success field throws JSONException
                            // and lands in the catch.
                            if (responseBody.getBoolean("success")) {

                                Utility.showMessage(getActivity(), "Video deleted successfully.");
                                // Removes by the position remembered in deleteAlertDialog, which
                                // assumes videoList still has the order it had when the dialog
                                // opened. An emptied list brings back the no-videos button.
                                videoList.getData().remove(pos);
                                if(videoList.getData().isEmpty()) {
                                    novideos.setVisibility(View.VISIBLE);
                                }
                                videosadapter.notifyDataSetChanged();
                            } else {
                                mProgressDialog.dismiss();
                            }
                        } catch (JSONException e1) {
                            mProgressDialog.dismiss();
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                mProgressDialog.hide();
                Utility.showMessage(getActivity(), "Check your internet connection");
                Log.d("Videos", "Error: " + error.getMessage());
            }
        }, jsonBody);

    }
    @Override
    public void deleteAlertDialog(int position, final Object object) {
        pos = position;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.delete_item, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.show();
        // The window background is replaced on the dialog returned by show(), so the custom
        // drawable applies to the dialog already on screen.
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.alertdialog_bg);
        TextView yes= (TextView) dialogView.findViewById(R.id.yes);
        TextView no= (TextView) dialogView.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteVideos(((VideoData)object).getId());
                alertDialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}

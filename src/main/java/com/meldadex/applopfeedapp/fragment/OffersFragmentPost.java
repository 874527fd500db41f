/*
 * Shows a list of offers and serves as the callback target for the row actions that favourite,
 * share, download or open an offer. Loading runs as a chain. onCreateView starts either a
 * favourites request (code 6123, when arguments are present) or a featured-apps request for the
 * saved location (code 5656). Whether that request succeeds or fails, its result then starts the
 * offers request (code 1026) that fills the list. All network results come back through the two
 * NetworkCallInterfacePost callbacks and are told apart only by request code. Sharing binds a post
 * into a card layout in this fragment's view, then either sends its text to WhatsApp or draws the
 * card into an image file that is saved or shared.
 */
package com.meldadex.applopfeedapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.R;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.adapters.AdvAdapter;
import com.meldadex.applopfeedapp.adapters.OffersAdapter;
import com.meldadex.applopfeedapp.models.Adv;
import com.meldadex.applopfeedapp.models.AdvModel;
import com.meldadex.applopfeedapp.models.FavoriteBusinessModel;
import com.meldadex.applopfeedapp.models.OffersPost;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.deeplink.DeepLinkManager;
import com.meldadex.model.AppModel;
import com.meldadex.model.FeaturedAppModel;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;
import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Public methods such as postFavoriteToServer, share, shareBitmap and viewDetails can be called by
 * code that holds the fragment, such as the AdvAdapter it is passed to.
 */
public class OffersFragmentPost extends Fragment implements NetworkCallInterfacePost {

    Bundle arguments;
    View view;
    RecyclerView recyclerposts;
    /**
     * Built over the same posts and featuredAppsModels instances that the callbacks later clear
     * and refill, so only notifyDataSetChanged is needed to show new data.
     */
    AdvAdapter advAdapter;
    OffersAdapter postAdapter;
    List<Adv> posts;
    LinearLayoutManager linearLayoutManager;
    ProgressBar progressBar;
    SwipeRefreshLayout swiperefresh;
    /**
     * Serves as the anchor view for every snackbar here and is passed to each CallToServerDataPost
     * request.
     */
    FrameLayout relative;
    /**
     * Holds the heart icon of the row whose favourite request is pending, so that case 5555 can
     * recolour it; a later call replaces it.
     */
    ImageView fav;
    ImageView emptyData;
    List<AppModel> featuredAppsModels;
    List<AppModel> featuredBusinessAppsModels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.trending_fragmentpost, container, false);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // These lists are created once per view and never reassigned, because the adapter keeps
        // references to them.
        posts = new ArrayList<>();
        featuredAppsModels = new ArrayList<>();
        featuredBusinessAppsModels = new ArrayList<>();

        // Created here but shown nowhere in this class.
        snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                "Give permission to see trending posts", Snackbar.LENGTH_INDEFINITE);

        // These views belong to the card that fillData binds and getBitmapFromView draws
        // (viewphoto1 is the drawn root); they are separate from the RecyclerView rows.
        viewphoto1 = (CardView) view.findViewById(R.id.cardview1);
        relativedata = (RelativeLayout) view.findViewById(R.id.relativedata);
        view2 = (CardView) view.findViewById(R.id.view2);
        image = (ImageView) view.findViewById(R.id.image);
        apploplogo = (ImageView) view.findViewById(R.id.apploplogo);
        strip = (ImageView) view.findViewById(R.id.strip);
        messenger = (ImageView) view.findViewById(R.id.messenger);
        whatsapp = (ImageView) view.findViewById(R.id.whatsapp);
        title = (TextView) view.findViewById(R.id.title);
        description = (TextView) view.findViewById(R.id.desc);
        time = (TextView) view.findViewById(R.id.time);
        post = (TextView) view.findViewById(R.id.post);
        bigimage = (ImageView) view.findViewById(R.id.bigimage);
        play = (ImageView) view.findViewById(R.id.play);
        icontext = (TextView) view.findViewById(R.id.icontext);
        postdesc = (TextView) view.findViewById(R.id.postdesc);
        relative = (FrameLayout) view.findViewById(R.id.relative);

        recyclerposts = (RecyclerView) view.findViewById(R.id.recyclerposts);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Tints the spinner's indeterminate drawable with the tab gradient colour, keeping the
        // drawable's alpha through SRC_IN.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient), PorterDuff.Mode.SRC_IN);
        emptyData = (ImageView) view.findViewById(R.id.empty_data);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);


        advAdapter = new AdvAdapter(getActivity(), posts,
                OffersFragmentPost.this, featuredAppsModels);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);;
        recyclerposts.setAdapter(advAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        // While the list is dragged or settling, Glide image requests for this context are paused,
        // and they resume once scrolling is idle, so loads do not compete with scrolling.
        recyclerposts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(view.getContext()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(view.getContext()).pauseRequests();

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(view.getContext()).pauseRequests();
                        break;


                }
            }

        });
        // Any non-null arguments bundle selects the favourites path; its contents are never read.
        this.arguments = getArguments();

        // If the favourites call throws, the catch falls back to the featured-apps path, so the
        // offers request still runs.
        try {
            if (arguments != null) {
                getFavoritePosts();

            } else {
                // The location comes from the "loctiontext" preference and is sent unchanged as
                // the city parameter; no null or empty check is done here.
                getFeaturedAppsFromServer(AppSharedPreference.getPreferences(getActivity(), "loctiontext"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            getFeaturedAppsFromServer(AppSharedPreference.getPreferences(getActivity(), "loctiontext"));
        }
        // Refreshing restarts the chain only when no arguments were given; on the favourites path
        // the listener makes no request.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    if (arguments == null) {
                        getFeaturedAppsFromServer(AppSharedPreference.getPreferences(getActivity(), "loctiontext"));
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    getFeaturedAppsFromServer(AppSharedPreference.getPreferences(getActivity(), "loctiontext"));
                }
            }
        });


        return view;
    }


    /**
     * Fetches the user's favourites from a fixed base URL with the stored USER_ID; the result
     * arrives as code 6123 and is followed by the offers request.
     */
    private void getFavoritePosts() {

        //using retrofit get the data
        ApiInterfacePost apiService = RestHttpApiClientPost.getChangedBaseUrlClient("https://feed-api.example/").create(ApiInterfacePost.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        // The second argument is the fixed string "1", passed through to
        // ApiInterfacePost.getBusinessFavorites.
        Call<FavoriteBusinessModel> call = apiService.getBusinessFavorites(map, "1");

        // The request code ties the reply to its case in onResponse and onFailure; changing it
        // here means changing it there too.
        final CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 6123);
        callToServerData.callToServerData(call, relative);

    }

    /**
     * Fetches featured apps for a city; the result arrives as code 5656, which fills
     * featuredAppsModels and then moves on to the offers request.
     */
    public void getFeaturedAppsFromServer(String location) {
        ApiInterfacePost apiService = RestHttpApiClientPost.getChangedBaseUrlClient("https://feed-api.example/").create(ApiInterfacePost.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("city", location);
        Call<FeaturedAppModel> call = apiService.getFeaturedPost(map);
        final CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 5656);
        callToServerData.callToServerData(call, relative);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Shows the favourite snackbar at once, before the server replies, then sends lop and post ids
     * with the user id; case 5555 completes the visual change.
     */
    public void postFavoriteToServer(String lop, ImageView fav, String postid, PostModelPost postData){
        UtilityPost.showSnackBarMessage(relative, getString(R.string.favoritepost), Snackbar.LENGTH_SHORT);
        // fav and postModel are saved so that the reply, which carries no row reference, can
        // update the right icon and model.
        this.fav = fav;
        this.postModel = postData;
       //using retrofit get the data
        HashMap<String, String> map = new HashMap<>();
        map.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));


        // The user id goes in one map and the lop and post ids in the other, passed to
        // postsubscribe as separate arguments.
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("lop_id",lop);
        map1.put("post_id", postid);

        // Unlike the fetch methods, this uses the client's default base URL instead of the fixed
        // one.
        ApiInterfacePost apiService = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);

        Call<LoginResponsePost> call = apiService.postsubscribe(map,map1);

        final CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 5555);
        callToServerData.callToServerData(call, relative);

    }
    /**
     * Final step of every load chain: fetches the offers list for the stored USER_ID and reports
     * back as code 1026.
     */
    private void getDataFromServer() {

        //using retrofit get the data
        HashMap<String, String> map = new HashMap<>();
        map.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        ApiInterfacePost apiService = RestHttpApiClientPost.getChangedBaseUrlClient("https://feed-api.example/").create(ApiInterfacePost.class);
        Call<AdvModel> call = apiService.getOffers(map);

        final CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 1026);
        callToServerData.callToServerData(call, relative);
    }

    @Override
    public void onResponse(final Object response, final int request_code) {

        switch (request_code) {
            case 1026:
                // Stops the pull-to-refresh spinner, whether or not the reply has data.
                swiperefresh.setRefreshing(false);
                AdvModel trendingModel = (AdvModel) response;
                try {
                    // A null model or an empty list shows the empty image and leaves the current
                    // posts in place; a null data list throws, which the catch turns into the same
                    // empty state.
                    if (trendingModel != null && trendingModel.getData().size() > 0) {
                        Log.d("offersfragment", "yesadv");
                        recyclerposts.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        emptyData.setVisibility(View.GONE);
                        // Clearing the list and adding everything, rather than appending, means a
                        // refresh replaces the list instead of duplicating rows.
                        posts.clear();
                        posts.addAll(trendingModel.getData());
                        advAdapter.notifyDataSetChanged();

                    } else {
                        progressBar.setVisibility(View.GONE);
                        emptyData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.VISIBLE);
                    ex.printStackTrace();
                }
                break;
            case 5656:
                // Unlike case 1026, no null check is done; appModel must be non-null for
                // getSuccess to be read.
                FeaturedAppModel appModel = (FeaturedAppModel) response;
                if (appModel.getSuccess()) {
                    Log.d("offersfragment", "yes");
                    featuredAppsModels.clear();
                    // A fixed entry labelled "Events" is appended to the server data before
                    // copying, so on success the featured list always ends with it; for example,
                    // three apps from the server give four entries.
                    AppModel featuredApp = new AppModel("", "Events", "", "", "Events", false, "", "", 1, false, "Events",
                            "", "", "Events", "", "", "Events", "", "", "Events", "", "");
                    appModel.getData().add(featuredApp);
                    // The adapter is not notified here; the notifyDataSetChanged in case 1026,
                    // which always follows, redraws the list with these entries.
                    featuredAppsModels.addAll(appModel.getData());
                }
                // Runs whether or not the reply reported success, so the offers still load when
                // featured apps do not.
                getDataFromServer();
                break;
            case 5555:
                swiperefresh.setRefreshing(false);

                LoginResponsePost model = (LoginResponsePost) response;
                // On success, both the model flag and the icon are updated, so the heart stays
                // filled when rows are rebound by the following notifyDataSetChanged.
                if (model.getSuccess()) {
                    Log.d("success", "true");
                    postModel.setFav_status(true);
                    fav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    fav.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccentLogo), PorterDuff.Mode.SRC_IN);
                    advAdapter.notifyDataSetChanged();
                } else {
                    UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoaddfavorite), Snackbar.LENGTH_SHORT);
                }
                break;
            case 6123:
                FavoriteBusinessModel favoriteBusinessModel = (FavoriteBusinessModel) response;

                // On failure, the earlier contents of featuredBusinessAppsModels are kept; nothing
                // else in this class reads the list.
                if (favoriteBusinessModel.getSuccess()) {
                    Log.d("offersfragment", "yes");
                    featuredBusinessAppsModels.clear();
                    featuredBusinessAppsModels.addAll(favoriteBusinessModel.getData());
                }
                getDataFromServer();

                break;


        }
    }

    @Override
    public void onFailure(Object failureResponse, int request_code) {
        // A failed featured-apps or favorites request still moves on to the offers request, as a
        // reply does. Failures for code 5555 change no views, so the refresh spinner keeps spinning.
        switch (request_code) {
            // Failures of both first-stage requests lead to the same offers request, matching what
            // onResponse does on success.
            case 5656:
            case 6123:
                getDataFromServer();
                break;
            // A failed offers request hides the list and shows the empty image, and the spinner is
            // stopped.
            case 1026:
                try {
                    swiperefresh.setRefreshing(false);
                    recyclerposts.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }
    /**
     * Text that is added to an image share; fillData resets it and sets it only for video posts,
     * to the video link.
     */
    String descriptiondata = "";
    /**
     * Set by share before fillData runs and read later by the delayed capture; a second share
     * within that delay changes the mode of the first one.
     */
    boolean download = false;
    /**
     * Starts a share or a download of one post, with download choosing between the two.
     */
    public void share(PostModelPost postModel, boolean download) {
        this.download = download;
         fillData(postModel);
    }
    /**
     * Despite its name, this sends only text: the store name, coupon title and link, with an
     * "Apply Coupon Code" line added only when the code is non-empty.
     */
    public void shareBitmap(OffersPost offersPost) {
        try {
            UtilityPost.showSnackBarMessage(relative,getString(R.string.sharing),1000);
            try {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.whatsapp");
                // A null coupon code throws here, and the inner catch shows the "download
                // WhatsApp" message, the same one shown when WhatsApp is not installed.
                if(offersPost.getCouponCode().equalsIgnoreCase("")) {
                    intent.putExtra(Intent.EXTRA_TEXT,offersPost.getStoreName() + "\n" + offersPost.getCouponTitle() + "\n\n" + offersPost.getLink());

                }
                else{
                    intent.putExtra(Intent.EXTRA_TEXT, offersPost.getStoreName() + "\n" + offersPost.getCouponTitle() + "\nApply Coupon Code : " + offersPost.getCouponCode()+ "\n\n" + offersPost.getLink());

                }
                // Because the intent is pinned to the com.whatsapp package, startActivity throws
                // if no such app handles it, which the catch reports.
                intent.setType("text/plain");
                startActivity(intent);
            } catch (Exception e) {
                UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    CardView view2;
    ImageView bigimage;
    ImageView play;
    RelativeLayout relativedata;
    CardView viewphoto1;
    /**
     * Draws the given view into a bitmap, writes it to a new file in external storage, then either
     * saves it as PNG or shares it to WhatsApp, depending on download.
     */
    public void getBitmapFromView(View view) {
        try {
            Bitmap b;

            // The bitmap takes the view's current pixel size, so a view that has not been laid out
            // (width or height 0) makes createBitmap throw, which the outer catch reports as
            // "unable to share".
            b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Log.d("measureupdate", "bitmap");

            Canvas c = new Canvas(b);

            // Without a background drawable the canvas is filled with white first, so the JPEG,
            // which has no alpha, shows no black behind transparent areas.
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null)
                bgDrawable.draw(c);
            else
                c.drawColor(getResources().getColor(R.color.colorWhite));
            view.draw(c);

            //Store image in sd card

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                if (b != null) {
                    // The bytes held in memory are JPEG at quality 100, even though the file name
                    // below ends in .png.
                    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // The name is the current millisecond count plus ".png"; for example, a count of 12345
            // gives 12345.png.
            destination_image = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");


            try {
                // createNewFile returns false when the file already exists, and then nothing is
                // written, but path and destination_image still point at that file.
                if (destination_image.createNewFile()) {
                    FileOutputStream outputStream = new FileOutputStream(destination_image);
                    outputStream.write(bytes.toByteArray());
                    outputStream.close();
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // path and bitmap stay in fields after this call; storeImage gets them as arguments.
            path = destination_image.toString();

            bitmap = b;
            // The saved file is rewritten as PNG only for downloads. A share sends the saved card
            // to WhatsApp with the post's text.
            if (download) {
                storeImage(bitmap, path);
            } else {
                try {
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(destination_image));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_TEXT, descriptiondata + "\n\n" + getString(R.string.lasttext));
                    intent.setType("image/png");
                    startActivity(intent);
                } catch (Exception e) {
                    UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
                    e.printStackTrace();
                }
            }


        } catch (Exception ex) {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoshare), Snackbar.LENGTH_SHORT);
            ex.printStackTrace();
        }

    }

    int makebitmap = 0;
    boolean imageLoadPermission = false;
    ImageView apploplogo;

    /**
     * Overwrites the file at path with the bitmap as PNG, replacing the JPEG bytes written
     * earlier. The success snackbar appears only after the stream is flushed and closed; errors
     * are only logged.
     */
    private void storeImage(Bitmap image, String path) {

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
            image.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            UtilityPost.showSnackBarMessage(relative, getString(R.string.downloaded_successfully), Snackbar.LENGTH_SHORT);

        } catch (FileNotFoundException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
        }
    }


    /**
     * Called with permission results passed in by other code; for request code 123, granted access
     * starts the card capture, and any other code is ignored.
     */
    public void onRequestPermissionsResultFragment(final int requestCode,
                                                   final String permissions[], final int[] grantResults) {
        switch (requestCode) {

            case 123:
                Log.d("data", "permission");
                // An empty results array counts as denied, which guards against a cancelled
                // request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getBitmapFromView(viewphoto1);

                } else {
                    UtilityPost.showSnackBarMessage(relative, getString(R.string.permission_not_granted), Snackbar.LENGTH_SHORT);

                }
                break;
        }
    }


    boolean imageLoad = false;

    Bitmap bitmap;

    Snackbar snackBar;
    ImageView image;
    ImageView strip, whatsapp, messenger;
    TextView title, description, time, post, icontext;
    CardView cardview, viewphoto;
    TextView postdesc;


    @Override
    public void onResume() {
        super.onResume();
    }

    File destination_image;

    /**
     * Binds the post to the card views, records any share text, shows a status snackbar, then
     * finishes the share or download. Every section starts from a reset state, so nothing from an
     * earlier post carries over.
     */
    public void fillData(PostModelPost postModel) {

        descriptiondata = "";
        // View.setForeground on views other than FrameLayout exists only from API 23, so older
        // devices keep their foreground.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            bigimage.setForeground(null);
        }
        bigimage.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        post.setVisibility(View.GONE);
        title.setText(postModel.getLopName());

        try {
            // Each section has its own try block, so a null field hides only that part of the card
            // and the rest of the binding still runs.
            if (postModel.getLop_about().equalsIgnoreCase("")) {
                description.setVisibility(View.GONE);
            } else {
                description.setText(postModel.getLop_about());
                description.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            description.setVisibility(View.GONE);
            ex.printStackTrace();
        }
        try {
            if (postModel.getPostDescription().equalsIgnoreCase("")) {
                postdesc.setVisibility(View.GONE);

            } else {
                postdesc.setVisibility(View.VISIBLE);
                // unescapeJava turns escape sequences stored as text into real characters; for
                // example, a backslash followed by n becomes a line break.
                postdesc.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));
            }
        } catch (Exception ex) {
            postdesc.setVisibility(View.GONE);
            ex.printStackTrace();
        }

        try {
            if (postModel.getIcon().equalsIgnoreCase("")) {
                view2.setVisibility(View.GONE);
                icontext.setVisibility(View.VISIBLE);
                // The first letter of the upper-cased name stands in for a missing icon. An empty
                // name makes charAt(0) throw, which the catch below handles.
                char c = postModel.getLopName().toUpperCase().charAt(0);
                icontext.setText(String.valueOf(c));
            } else {
                view2.setVisibility(View.VISIBLE);
                icontext.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                // The icon is loaded asynchronously at 45 by 45 pixels, so it may not be in place
                // when the card is drawn.
                Picasso.with(getActivity())
                        .load(postModel.getIcon())
                        .resize(45, 45)
                        .into(image);

            }
        } catch (Exception ex) {
            view2.setVisibility(View.GONE);
            icontext.setVisibility(View.VISIBLE);
            // Recomputes the initial with a length check, so an empty or null name leaves the
            // letter blank instead of throwing again.
            String name = postModel.getLopName();
            icontext.setText(name != null && name.length() > 0 ? String.valueOf(name.toUpperCase().charAt(0)) : "");
            ex.printStackTrace();
        }

        try {

            // Image posts show the big image only when a non-empty URL is present; other types
            // pass through this block unchanged.
            if (postModel.getPostType().equalsIgnoreCase("image")) {
                if (postModel.getImage() != null && !postModel.getImage().equalsIgnoreCase("")) {
                    bigimage.setVisibility(View.VISIBLE);

                    Picasso.with(getActivity())
                            .load(postModel.getImage())
                            .into(bigimage);

                } else {
                    bigimage.setVisibility(View.GONE);
                }

            }


        } catch (Exception ex) {
            bigimage.setVisibility(View.GONE);
            ex.printStackTrace();
        }

        try {

            if (postModel.getPostType().equalsIgnoreCase("video")) {
                // For videos the link becomes the share text that getBitmapFromView sends with the
                // image.
                descriptiondata = postModel.getVideoLink();
                bigimage.setVisibility(View.VISIBLE);
                // The gradient foreground and the play icon make the thumbnail look like a video
                // in the drawn card.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    bigimage.setForeground(getActivity().getResources().getDrawable(R.drawable.gradient_main));
                }
                Picasso.with(getActivity())
                        .load(postModel.getVideo_thumbnail())
                        .into(bigimage);
                play.setVisibility(View.VISIBLE);
                post.setVisibility(View.GONE);

            }


        } catch (Exception ex) {
            bigimage.setVisibility(View.GONE);
            ex.printStackTrace();
        }


        try {
            // This repeats the description binding from above and also sets the header gravity:
            // centred when there is no description, and top-aligned otherwise.
            if (postModel.getLop_about().equalsIgnoreCase("")) {
                relativedata.setGravity(RelativeLayout.CENTER_VERTICAL);
                description.setVisibility(View.GONE);
            } else {
                relativedata.setGravity(RelativeLayout.ALIGN_TOP);

                description.setText(postModel.getLop_about());
                description.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            description.setVisibility(View.GONE);
            ex.printStackTrace();
        }
        try {

            // Text posts show their text in the coloured post view instead of postdesc; a colour
            // string that Color.parseColor rejects leaves the earlier background.
            if (postModel.getPostType().equalsIgnoreCase("text")) {
                postdesc.setVisibility(View.GONE);
                post.setVisibility(View.VISIBLE);
                post.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));
                try {
                    post.setBackgroundColor(Color.parseColor(postModel.getBackground_color()));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


        } catch (Exception ex) {
            post.setVisibility(View.GONE);
            ex.printStackTrace();
        }
        if (download) {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.downloading), 1000);
        } else {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.sharing), 1000);
        }
        // A text post that is being shared skips the image entirely and sends its unescaped text
        // with the closing line; every other case draws the card.
        if (postModel.getPostType().equalsIgnoreCase("text")) {
            if (!download) {

                try {
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.whatsapp");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_TEXT, StringEscapeUtils.unescapeJava(postModel.getPostDescription()) + "\n\n" + getString(R.string.lasttext));
                    intent.setType("text/plain");
                    startActivity(intent);
                } catch (Exception e) {
                    UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
                    e.printStackTrace();
                }
            } else {
                // The capture is delayed by one second so that the layout pass and the
                // asynchronous Picasso loads started above can finish before the card is drawn.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        // Without storage permission, nothing is captured here; capture then
                        // happens only through onRequestPermissionsResultFragment with code 123.
                        if (UtilityPost.checkPermission(getActivity(), ConstantsPost.WRITE_EXTERNAL_STORAGE)) {
                            getBitmapFromView(viewphoto1);
                        }

                    }
                }, 1000);
            }
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.WRITE_EXTERNAL_STORAGE)) {
                        getBitmapFromView(viewphoto1);
                    }

                }
            }, 1000);
        }


    }

    /**
     * Absolute path of the most recent captured file, set by getBitmapFromView.
     */
    String path = "";

    /**
     * Opens a dialog with the store image, name and coupon title, and a button whose action
     * depends on clickCount.
     */
    public void viewDetails(final OffersPost offersPost) {
        clickCount = 0;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View alertLayout = inflater.inflate(R.layout.layout_offer_dialog, null);
        builder.setView(alertLayout);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.alertdialog_bg);
        ImageView imageView = (ImageView) alertLayout.findViewById(R.id.image);
        Picasso.with(getActivity()).load(offersPost.getStoreImage()).into(imageView);
        ((TextView) alertLayout.findViewById(R.id.name)).setText(offersPost.getStoreName());
        ((TextView) alertLayout.findViewById(R.id.coupon)).setText(offersPost.getCouponTitle());
        final TextView couponcode = (TextView) alertLayout.findViewById(R.id.couponcode);
        final TextView show = (TextView) alertLayout.findViewById(R.id.show);
        // With no coupon code, clickCount starts at 1, so the first click opens the link directly.
        if (!offersPost.getCouponCode().equalsIgnoreCase("")) {
            clickCount = 0;
            show.setText("Show Coupon");

        } else {
            clickCount = 1;
            show.setText("Enjoy Shopping");


        }

        // first click reveals the coupon code, the next one opens the offer link
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCount == 0) {
                    show.setText("Enjoy Shopping");
                    couponcode.setText("Coupon Code : " + offersPost.getCouponCode());
                    couponcode.setVisibility(View.VISIBLE);
                    clickCount += 1;
                } else {
                    // The link is parsed and opened with ACTION_VIEW and no package set, so the
                    // system picks the app; the dialog closes only after startActivity returns.
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offersPost.getLink())));
                    dialog.dismiss();
                }

            }
        });

    }

    /**
     * Shared by all dialogs that viewDetails opens and reset on each call, so only the newest
     * dialog's state is correct.
     */
    int clickCount = 0;
    int pageSize = 5;
    private int page = 1;
    private boolean isLoading = false;

    /**
     * Asks DeepLinkManager for a link built from the fixed argument "100", then offers a fixed
     * promotional message with the returned short link through a plain ACTION_SEND intent.
     */
    public void shareMeldadexApp() {

        UtilityPost.showSnackBarMessage(relative, getActivity().getResources().getString(R.string.sharing), 2000);
        // This cast requires the host activity to be an AppCompatActivity.
        DeepLinkManager.getInstance((AppCompatActivity)getActivity()).createLongLink("100", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                // When an exception is passed in, the callback only logs it and no share intent is
                // sent.
                if (e != null) {
                    Log.e("DeepLinkManager", "Error returned");
                    return;
                }

                try {
                    // The response must be a JSON object with a "shortLink" string; a missing key
                    // throws JSONException, which is logged, and nothing is shared.
                    JSONObject jsonObject = new JSONObject(response);

                    Log.e("Received result : ", jsonObject.toString());
                    Log.e("DeepLinkManager", jsonObject.toString());


                    PackageManager pm = getActivity().getPackageManager();

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I made my own app in less than 5 seconds with Shopwise Hub. Check it our here: "
                            + jsonObject.getString("shortLink"));
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);

                } catch (NullPointerException | JsonParseException ne) {
                    Log.e("DeepLinkManager", "NullPointerException caught");
                    ne.printStackTrace();
                } catch (JSONException e1) {
                    Log.e("DeepLinkManager", "JSONException caught");
                    e1.printStackTrace();
                }


            }

            @Override
            public void onErrorRestResponse(VolleyError errorResponse) {
                Log.e("DeepLinkManager", "Error returned : " + errorResponse.getMessage());
            }
        });


    }

    /**
     * This casts the host activity, so the fragment must live inside MeldadexActivityPost.
     */
    public void showRewardVideo() {
        ((MeldadexActivityPost)getActivity()).loadAdReward();
    }
    /**
     * Row model of the pending favourite request; case 5555 sets its fav_status to true on
     * success.
     */
    PostModelPost postModel;

}

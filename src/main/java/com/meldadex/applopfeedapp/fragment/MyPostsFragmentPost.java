/*
 * Shows the posts for the user id held in shared preferences as a paged, pull-to-refresh list, and
 * renders any single post into a card that is either sent to a messaging app or saved as an image
 * file. onCreateView wires the list, a scroll listener that asks for the next page and a refresh
 * listener, and every page request goes through getDataFromServer with request code 1026, so
 * onResponse and onFailure can tell the replies apart by that code. share sets the download flag
 * and calls fillData, which fills the card views from one post. Text posts are sent at once as a
 * text intent; every other post type is captured one second later by getBitmapFromView, which
 * writes a file and passes it on to storeImage or shareBitmap. The fields page, isLoading,
 * download, share and descriptiondata carry state between these calls.
 */
package com.meldadex.applopfeedapp.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.UpdatesActivityPost;
import com.meldadex.applopfeedapp.adapters.PostAdapterPost;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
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

import okhttp3.MultipartBody;

import org.apache.commons.lang3.StringEscapeUtils;

import retrofit2.Call;

/**
 * Implements NetworkCallInterfacePost so that CallToServerDataPost can hand each reply back
 * through onResponse or onFailure, together with the request code it was built with.
 */
public class MyPostsFragmentPost extends Fragment implements NetworkCallInterfacePost {
    View view;
    TextView post, postdesc, addpostdata, descriptioncard, title, time, icontext, namelop, aboutlop;
    TextView firstletter, getapk;
    ImageView bigimage, whatsapp, messenger, fav, play, strip, apploplogo, imageView, image1, imagecard;
    Button addpost;
    ImageView logout, logoutregister;
    ScrollView register;
    CoordinatorLayout postlist;
    /**
     * Read by postFavoriteToServer for the lop id, so it must hold a post before that method runs.
     */
    PostModelPost postModel;
    TextView textdata1;
    Bitmap thumb;
    MultipartBody.Part filePart;
    //permissions
    String userChoosenTask = "";
    String imagepath = "";
    String background = "#2e2e5e";
    int REQUEST_CAMERA = 122;
    int SELECT_FILE = 123;
    String IMAGE_PATH = "";
    String extension = "";
    String mCurrentPhotoPath = "";
    // Registration Parameters
    EditText name, about;
    Bitmap bitmap;
    String description = "";
    String path = "";
    /**
     * Set to true by share only after fillData returns; onRequestPermissionsResultFragment reads
     * it to decide whether a granted permission should capture the card.
     */
    boolean share = false;
    CardView cardview, viewphoto, viewphoto1, view2;
    FrameLayout relative;
    ProgressBar progressbarsubmit, progressBar;
    RecyclerView recyclerposts;
    List<PostModelPost> posts;
    PostAdapterPost postAdapter;
    TextView emptyData;
    SwipeRefreshLayout swiperefresh;
    LinearLayoutManager linearLayoutManager;
    /**
     * One-based page number. The scroll listener raises it before each further request, and
     * pull-to-refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Set to true when a next-page request starts. onResponse sets it back to false only while the
     * server reports a next page, so after the last page scrolling sends no more requests.
     */
    private boolean isLoading = false;
    FrameLayout parentnested;
    View viewline;

    boolean text = true, video = false, image = false;
    boolean PRODUCT_IMAGE_STATUS = false;

    /**
     * Extra text for image shares. fillData clears it and fills it with the video link only for
     * video posts, so image posts send just the closing string resource.
     */
    String descriptiondata = "";
    /**
     * Chooses the outcome of a capture in getBitmapFromView: true saves the image through
     * storeImage, false sends it through shareBitmap.
     */
    boolean download = false;
    NestedScrollView nestedScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mypostfragment_layoutpost, container, false);

        viewphoto1 = view.findViewById(R.id.cardview1);
        view2 = view.findViewById(R.id.view2);
        imagecard = view.findViewById(R.id.imagecard);
        apploplogo = view.findViewById(R.id.apploplogo);
        strip = view.findViewById(R.id.strip);
        messenger = view.findViewById(R.id.messenger);
        whatsapp = view.findViewById(R.id.whatsapp);
        title = view.findViewById(R.id.title);
        descriptioncard = view.findViewById(R.id.desccard);
        time = view.findViewById(R.id.time);
        post = view.findViewById(R.id.post);
        bigimage = view.findViewById(R.id.bigimage);
        play = view.findViewById(R.id.play);
        icontext = view.findViewById(R.id.icontext);
        postdesc = view.findViewById(R.id.postdesc);
        addpostdata = view.findViewById(R.id.addpostdata);
        relative = view.findViewById(R.id.relative);
        imageView = view.findViewById(R.id.image);
        image1 = view.findViewById(R.id.image1);
        namelop = view.findViewById(R.id.namelop);
        aboutlop = view.findViewById(R.id.aboutlop);
        textdata1 = view.findViewById(R.id.imagetext);
        postlist = view.findViewById(R.id.scroll);

        posts = new ArrayList<>();
        recyclerposts = view.findViewById(R.id.recyclerview);
        progressBar = view.findViewById(R.id.progress_bar);
        // Tints the spinner drawable with the tab gradient colour; SRC_IN keeps the drawable's
        // shape and replaces its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient), android.graphics.PorterDuff.Mode.SRC_IN);

        emptyData = view.findViewById(R.id.empty_data);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        // The fragment itself is passed to the adapter along with the activity, so rows can reach
        // the fragment's methods.
        postAdapter = new PostAdapterPost(getActivity(), posts, getActivity(), this);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);


        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        recyclerposts.setNestedScrollingEnabled(true);

        // Infinite scroll: the next page is requested when the user scrolls down, no request is in
        // flight, and the last row is fully on screen.
        recyclerposts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward motion counts, so scrolling up at the end of the list does not
                // load more.
                if (dy > 0) {
                    if (!isLoading) {
                        // With 10 rows the adapter count is 10, so index 9 must be fully visible;
                        // this then raises page, for example from 1 to 2, and requests it.
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == postAdapter.getItemCount() - 1) {
                            page = page + 1;
                            // Set before the request goes out, so further scroll events that
                            // arrive before the reply do not ask for the same page again.
                            isLoading = true;
                            getDataFromServer(page);
                        }
                    }
                }
            }
        });

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and the adapter told before page 1 is requested, so the
                // reply rebuilds the list from scratch instead of adding to the old rows.
                posts.clear();
                postAdapter.notifyDataSetChanged();
                page = 1;
                getDataFromServer(page);
            }
        });

        // The first page is loaded as soon as the view is built, using the field's starting value
        // of 1.
        getDataFromServer(page);

        return view;
    }

    /**
     * Shows a snackbar before the request is sent, then posts the current postModel's lop id with
     * the stored user id as a header. The reply comes back to onResponse under request code 5555.
     */
    public void postFavoriteToServer() {
        UtilityPost.showSnackBarMessage(relative, getString(R.string.favoritepost), Snackbar.LENGTH_SHORT);
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));

        HashMap<String, String> favoriteparametersparam = new HashMap<String, String>();
        favoriteparametersparam.put("lop_id", postModel.getLop_id());

        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).
                postsubscribe(headerMap, favoriteparametersparam);
        CallToServerDataPost callToServerData = new CallToServerDataPost
                (getActivity(), this, 5555);
        callToServerData.callToServerData(call, relative);
    }


    /**
     * The parameter hides the field page; the page number is sent as a string, with the stored
     * user id in the header.
     */
    private void getDataFromServer(int page) {
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));

        Call<PostResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).
                getUserPost(headerMap, String.valueOf(page));

        CallToServerDataPost callToServerData = new CallToServerDataPost
                (getActivity(), this, 1026);
        callToServerData.callToServerData(call, relative);
    }

    @Override
    public void onResponse(Object response, int requestcode) {
        switch (requestcode) {

            case 2323:
                LoginResponsePost loginResponse = (LoginResponsePost) response;
                if (loginResponse != null && loginResponse.getSuccess()) {
                    AppSharedPreference.setPreferences(getActivity(), "about", loginResponse.getData().getProfile_about_lop());
                    try {
                        AppSharedPreference.setPreferences(getActivity(), "profile_icon", loginResponse.getData().getProfile_icon());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AppSharedPreference.setPreferences(getActivity(), "lopname", loginResponse.getData().getProfile_lop_name());
                    startActivity(new Intent(getActivity(), UpdatesActivityPost.class));
                }
                break;
            case 1026:
                // The refresh spinner is stopped before parsing, so it also stops when the reply
                // turns out to be empty or throws.
                swiperefresh.setRefreshing(false);
                PostResponsePost getResponse = (PostResponsePost) response;
                try {
                    // An empty data list is treated like no reply at all: the list is hidden and
                    // the empty-data text is shown, unless earlier pages already loaded posts.
                    if (getResponse != null && getResponse.getData().size() > 0) {
                        recyclerposts.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        emptyData.setVisibility(View.GONE);
                        // Starting at 0 appends every post in the reply to the shared list that
                        // the adapter reads.
                        int startIndex = 0;

                        for (int i = 0; i < getResponse.getData().size(); i++) {
                            // String.valueOf keeps a post without an image from passing a null
                            // message to Log.d.
                            Log.d("dataupdates", String.valueOf(getResponse.getData().get(i).getImage()));
                        }

                        for (int i = startIndex; i < getResponse.getData().size(); i++) {
                            posts.add(getResponse.getData().get(i));
                        }

                        // This reads the field page. Page 1 follows a refresh or the first load,
                        // so the whole list is redrawn; later pages announce only the new range.
                        if (page == 1) {
                            postAdapter.notifyDataSetChanged();
                        } else {
                            // The insert is announced at the first position of the new items,
                            // with the number of posts this page returned.
                            postAdapter.notifyItemRangeInserted(posts.size() - getResponse.getData().size(), getResponse.getData().size());
                        }

                        // The has-next flag is also written to shared preferences under the key
                        // loading, besides driving isLoading here.
                        AppSharedPreference.setBooleanPreferences(getActivity(), "loading", getResponse.isHasNext());
                        if (getResponse.isHasNext()) {
                            isLoading = false;
                        } else {
                            isLoading = true;
                        }
                    } else {
                        // An empty later page keeps the posts already shown visible; only an empty
                        // first load shows the empty-data text.
                        recyclerposts.setVisibility(posts.isEmpty() ? View.GONE : View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        emptyData.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                    recyclerposts.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
                break;
            case 5555:
                swiperefresh.setRefreshing(false);
                // Favourite reply: on success the fav icon is swapped to the filled drawable and
                // tinted with the accent colour; otherwise a snackbar reports it.
                LoginResponsePost favoriteResponse = (LoginResponsePost) response;
                if (favoriteResponse.getSuccess()) {
                    Log.d("success", "true");
                    fav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    fav.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccentLogo), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoaddfavorite), Snackbar.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public void onFailure(Object response, int requestcode) {
        switch (requestcode) {
            case 1026:
                swiperefresh.setRefreshing(false);
                recyclerposts.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                emptyData.setVisibility(View.VISIBLE);
                break;
        }
    }

    private boolean isValidate() {
        if (name.getText().toString().equalsIgnoreCase("")) {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.entername), Snackbar.LENGTH_SHORT);
            return false;
        } else if (about.getText().toString().equalsIgnoreCase("")) {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.aboutlop), Snackbar.LENGTH_SHORT);
            return false;
        } else {

            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Not an override of the framework callback, so it only acts when something passes the results
     * to it. For code 123 it captures the card only when the first result is granted and share is
     * true.
     */
    public void onRequestPermissionsResultFragment(int requestCode, String permissions[], int[] grantResults) {
        Log.d("checkpermission", "userChoosenTask:" + userChoosenTask);
        switch (requestCode) {
            case 123:
                // A result array with no entries counts as not granted, so no capture happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("checkpermission", "onRequestPermissionsResult: true");
                    if (share) {
                        getBitmapFromView(viewphoto1);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * download is set before fillData because fillData reads it for the snackbar text and for the
     * delayed capture; share becomes true only after fillData returns.
     */
    public void share(PostModelPost postModel, boolean download) {
        this.download = download;
        fillData(postModel);
        share = true;
    }

    /**
     * Sends the file as a stream with the post text plus a closing string resource, aimed at one
     * fixed package. If that app cannot take the intent, startActivity throws and the catch shows
     * a snackbar.
     */
    private void shareBitmap(Bitmap bitmap, File file) {
        try {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareIntent.putExtra(Intent.EXTRA_TEXT, descriptiondata + "\n\n" + getString(R.string.lasttext));
            shareIntent.setType("image/png");
            startActivity(shareIntent);
        } catch (Exception e) {
            try {
                UtilityPost.showSnackBarMessage(relative, getString(R.string.whatsapp), Snackbar.LENGTH_SHORT);

                e.printStackTrace();
            } catch (Exception z) {
                z.printStackTrace();
            }
        }
    }


    File destination_image;

    /**
     * Draws the view onto a new ARGB bitmap of the same size, writes it to a new file named by the
     * current milliseconds in external storage, then stores or shares it according to download.
     */
    public void getBitmapFromView(View view) {
        try {
            //Define a bitmap with the same size as the view
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Log.d("measureupdate", "bitmap");
            //Bind a canvas to it
            Canvas canvas = new Canvas(returnedBitmap);
            //Get the view's background
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null)
                //has background drawable, then draw it on the canvas
                bgDrawable.draw(canvas);
            else
                //does not have background drawable, then draw white background on the canvas
                canvas.drawColor(getResources().getColor(R.color.colorWhite));
            // draw the view on the canvas
            view.draw(canvas);
            ByteArrayOutputStream bytesTM = new ByteArrayOutputStream();

            if (returnedBitmap != null) {
                try
                {
                    // Compressed at quality 100 into memory first; these bytes are what the new
                    // file gets below.
                    returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytesTM);
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }

            }
            destination_image =
                    new File(Environment.getExternalStorageDirectory(),
                            System.currentTimeMillis() + ".png");

            try {
                // createNewFile returns false when the name already exists, and then nothing is
                // written, though path and destination_image are still used afterwards.
                if (destination_image.createNewFile()) {
                    FileOutputStream fo = new FileOutputStream(destination_image);
                    fo.write(bytesTM.toByteArray());
                    fo.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            path = destination_image.toString();
            bitmap = returnedBitmap;


            // In the download case storeImage opens the same path again and overwrites it with a
            // PNG encoding of the bitmap; in the share case the file written above is sent as it
            // is.
            if (download)
                storeImage(bitmap, path);
            else
                shareBitmap(bitmap, destination_image);
        } catch (Exception e) {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoshare), Snackbar.LENGTH_SHORT);
            e.printStackTrace();
        }

    }

    /**
     * Writes the bitmap as PNG to the given path and shows the download snackbar only on success;
     * an I/O failure is only logged, so the user sees no message.
     */
    private void storeImage(Bitmap image, String pathfile) {
        String filename = pathfile;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filename);
            BufferedOutputStream bos = new BufferedOutputStream(out);
            // Compress the bitmap and save in png format
            image.compress(Bitmap.CompressFormat.PNG, 100, bos);
            // write the compressed bitmap at the destination specified by filename.
            bos.flush();
            // Closing the buffered stream also closes the file stream beneath it.
            bos.close();
            UtilityPost.showSnackBarMessage(relative, getString(R.string.download), Snackbar.LENGTH_SHORT);

        } catch (FileNotFoundException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
        }
    }

    String id = "";

    /**
     * Fills the share card from one post and then starts the share or download. The card views are
     * reused for every post, so the first steps reset the foreground, image, play icon, text block
     * and descriptiondata from the previous post.
     */
    public void fillData(final PostModelPost postModel) {
        descriptiondata = "";
        {
            // setForeground exists on ImageView only from API 23, so older devices skip both the
            // reset here and the gradient for video posts below.
            if (Build.VERSION.SDK_INT >= 23)
                bigimage.setForeground(null);
        }
        bigimage.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        post.setVisibility(View.GONE);

        title.setText(postModel.getLopName());
        try {
            // A null about string makes equalsIgnoreCase throw, and the catch hides the
            // description line as it does for an empty one.
            if (postModel.getLop_about().equalsIgnoreCase("")) {
                descriptioncard.setVisibility(View.GONE);
            } else {
                descriptioncard.setText(postModel.getLop_about());
                descriptioncard.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            descriptioncard.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try {
            if (postModel.getPostDescription().equalsIgnoreCase("")) {
                postdesc.setVisibility(View.GONE);
            } else {
                postdesc.setVisibility(View.VISIBLE);
                // unescapeJava turns escape sequences stored in the text, such as a backslash
                // followed by n, into the real characters before display.
                postdesc.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));
            }
        } catch (Exception e) {
            postdesc.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            // With no icon, the first letter of the lop name is shown instead, so a lop named bob
            // shows B.
            if (postModel.getIcon().equalsIgnoreCase("")) {
                view2.setVisibility(View.GONE);
                icontext.setVisibility(View.VISIBLE);
                // charAt(0) throws on an empty lop name. In the catch block below, the same line
                // runs only when a lop name is present.
                char c = postModel.getLopName().toUpperCase().charAt(0);
                icontext.setText(String.valueOf(c));
            } else {
                view2.setVisibility(View.VISIBLE);
                icontext.setVisibility(View.GONE);
                imagecard.setVisibility(View.VISIBLE);
                // The icon is loaded asynchronously and resized to 45 by 45 pixels before it is
                // shown.
                Picasso.with(getActivity())
                        .load(postModel.getIcon())
                        .resize(45, 45)
                        .into(imagecard);
            }
        } catch (Exception e) {
            view2.setVisibility(View.GONE);
            icontext.setVisibility(View.VISIBLE);
            String lopName = postModel.getLopName();
            if (lopName != null && !lopName.isEmpty()) {
                char c = lopName.toUpperCase().charAt(0);
                icontext.setText(String.valueOf(c));
            }

            e.printStackTrace();
        }

        try {

            // An image post with a null or empty image URL keeps the big image hidden; otherwise
            // the image is loaded into it.
            if (postModel.getPostType().equalsIgnoreCase("image")) {

                if (postModel.getImage() == null || postModel.getImage().equalsIgnoreCase("")) {
                    bigimage.setVisibility(View.GONE);
                } else {
                    bigimage.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity())
                            .load(postModel.getImage())
                            .into(bigimage);
                }
            }
        } catch (Exception e) {
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try {

            if (postModel.getPostType().equalsIgnoreCase("video")) {
                // For video posts the link becomes the share text, so shareBitmap sends it along
                // with the captured card.
                descriptiondata = postModel.getVideoLink();

                // The thumbnail is shown with the gradient foreground and the play icon, so the
                // captured card shows a video preview.
                bigimage.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= 23)
                    bigimage.setForeground(getActivity().getResources().getDrawable(R.drawable.gradient_main));
                Picasso.with(getActivity())
                        .load(postModel.getVideo_thumbnail())
                        .into(bigimage);
                play.setVisibility(View.VISIBLE);
                post.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {

            if (postModel.getPostType().equalsIgnoreCase("text")) {
                // Text posts show the description in the coloured text block instead of the normal
                // description line.
                postdesc.setVisibility(View.GONE);
                post.setVisibility(View.VISIBLE);
                post.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));

                try {
                    // parseColor throws on a value it cannot read, such as null or an unknown
                    // name; the inner catch then keeps the current background and the text stays
                    // visible.
                    post.setBackgroundColor(Color.parseColor(postModel.getBackground_color()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception r) {
            post.setVisibility(View.GONE);
            r.printStackTrace();
        }
        if (download) {
            // The duration is passed as 1000 ms instead of a Snackbar length constant.
            UtilityPost.showSnackBarMessage(relative, getString(R.string.downloading), 1000);
        } else {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.sharing), 1000);
        }
        // Text posts are shared as plain text with no image, so no capture, file or permission
        // check is involved.
        if (postModel.getPostType().equalsIgnoreCase("text")) {
            try {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setPackage("com.whatsapp");

                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_TEXT, StringEscapeUtils.unescapeJava(postModel.getPostDescription()) + "\n\n" + getString(R.string.lasttext));
                shareIntent.setType("text/plain");

                startActivity(shareIntent);
            } catch (Exception e) {
                UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
                e.printStackTrace();
            }
        } else {
            // The handler runs the capture one second later on the thread that created it, by
            // which time the image loads started above have had time to fill the card.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // capture the card after 1000ms
                    Boolean permission = UtilityPost.checkPermission(getActivity(), ConstantsPost.WRITE_EXTERNAL_STORAGE);
                    if (permission) {
                        getBitmapFromView(viewphoto1);
                    }

                }
            }, 1000);

        }
    }


}

/*
 * Shows a paged feed of posts for the language id kept in shared preferences, and lets a post be
 * favorited, shared or saved as an image. onCreateView wires the list, a scroll listener that
 * loads the next page and a swipe refresh that restarts at page 1. Replies return through
 * onResponse or onFailure, told apart by request code 1026 for feed pages and 5555 for favorites.
 * share fills the card views through fillData, then sends text directly or, after a delay, renders
 * the card in getBitmapFromView, which ends in storeImage or shareBitmap according to the download
 * flag. The fields page and isLoading link the scroll listener to onResponse, and fav and
 * postModel link postFavoriteToServer to its reply.
 */
package com.meldadex.applopfeedapp.fragment;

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
import android.widget.TextView;

import com.meldadex.R;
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

import org.apache.commons.lang3.StringEscapeUtils;

import retrofit2.Call;

public class LanguagePostFragmentPost extends Fragment implements NetworkCallInterfacePost {

    RecyclerView recyclerposts;
    FrameLayout relative;
    ImageView emptyData;
    View view;
    ImageView bigimage;
    ImageView play;
    TextView postdesc;
    ImageView strip;
    ImageView apploplogo;
    TextView title;
    ImageView image;
    TextView icontext;
    CardView cardview;
    ImageView messenger;
    ImageView whatsapp;
    TextView description;
    TextView time;
    CardView viewphoto1;
    CardView view2;
    TextView post;
    ProgressBar progressBar;
    SwipeRefreshLayout swiperefresh;

    List<PostModelPost> posts;
    PostAdapterPost postAdapter;
    LinearLayoutManager linearLayoutManager;

    int makebitmap = 0;
    /**
     * Last page requested: it starts at 1, the scroll listener raises it and swipe refresh resets
     * it to 1. onResponse reads this field, not the page of the request that answered, to choose
     * between a full redraw and a range insert.
     */
    private int page = 1;
    /**
     * True while a page request is pending, or once the server reports no more pages; while it is
     * true the scroll listener requests nothing.
     */
    private boolean isLoading = false;
    /**
     * Extra text sent with a shared image. fillData clears it and sets it to the video link only
     * for video posts, so image posts share just the closing string.
     */
    String descriptiondata = "";
    String path = "";
    /**
     * File that getBitmapFromView writes the rendered card to; path holds the same location as a
     * string for storeImage.
     */
    File destination_image;
    Bitmap bitmap;
    CardView viewphoto;
    /**
     * fav and postModel hold the icon and post from the latest postFavoriteToServer call, so the
     * 5555 reply can update them later.
     */
    ImageView fav;
    /**
     * Set by share: true sends the rendered card to storeImage and false to shareBitmap; it also
     * picks the downloading or sharing snackbar in fillData.
     */
    boolean download = false;
    PostModelPost postModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){

        view = inflater.inflate(R.layout.trending_fragmentpost, container, false);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        posts = new ArrayList<>();
        viewphoto1 = view.findViewById(R.id.cardview1);
        view2 = view.findViewById(R.id.view2);
        image = view.findViewById(R.id.image);
        apploplogo = view.findViewById(R.id.apploplogo);
        strip = view.findViewById(R.id.strip);
        messenger = view.findViewById(R.id.messenger);
        whatsapp = view.findViewById(R.id.whatsapp);
        title = view.findViewById(R.id.title);
        description = view.findViewById(R.id.desc);
        time = view.findViewById(R.id.time);
        post = view.findViewById(R.id.post);
        bigimage = view.findViewById(R.id.bigimage);
        play = view.findViewById(R.id.play);
        icontext = view.findViewById(R.id.icontext);
        postdesc = view.findViewById(R.id.postdesc);
        relative = view.findViewById(R.id.relative);
        recyclerposts = view.findViewById(R.id.recyclerposts);
        progressBar = view.findViewById(R.id.progress_bar);
        emptyData = view.findViewById(R.id.empty_data);
        swiperefresh = view.findViewById(R.id.swiperefresh);


        // The adapter gets this same posts list, so every append or clear below must be followed
        // by a notify call on the adapter.
        postAdapter = new PostAdapterPost(getActivity(), posts, getActivity(), this);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        recyclerposts.setNestedScrollingEnabled(true);
        recyclerposts.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                  @Override
                                                  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                      super.onScrolled(recyclerView, dx, dy);
                                                  }
                                              }

        );
        recyclerposts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page only on a downward scroll, when no request is pending and
                // the last row is fully visible. For example, with 10 rows, index 9 fully shown
                // moves page from 1 to 2. isLoading is set before the call so that further scroll
                // events do not request the same page again.
                if (dy > 0) {
                    //check for scroll down
                    if (!isLoading) {
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == postAdapter.getItemCount() - 1) {
                            page = page + 1;
                            isLoading = true;
                            getDataFromServer(page);
                        }
                    }
                }
            }
        });
        // First request for page 1; its reply decides whether the list or the empty image is
        // shown.
        getDataFromServer(1);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list before page 1 is reloaded and tells the adapter straight away.
                posts.clear();
                postAdapter.notifyDataSetChanged();
                page = 1;
                getDataFromServer(page);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Shows a snackbar at once, then posts lop_id and post_id with the stored user id as the
     * USERID header. The icon and model are kept in fields because the result arrives later in
     * onResponse under code 5555.
     */
    public void postFavoriteToServer(String id, ImageView favorite, String postid, PostModelPost postModel) {
        UtilityPost.showSnackBarMessage(relative, getString(R.string.favoritepost), Snackbar.LENGTH_SHORT);
        this.fav = favorite;
        this.postModel = postModel;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        HashMap<String, String> params = new HashMap<>();
        params.put("lop_id", id);
        params.put("post_id", postid);
        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).postsubscribe(headers, params);
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 5555);
        callToServerData.callToServerData(call, relative);
    }

    /**
     * Requests one feed page with the user id header, the page number as a string and the language
     * id from shared preferences; the reply returns in onResponse, and any failure in onFailure,
     * both with code 1026.
     */
    private void getDataFromServer(int page) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        Call<PostResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getLanguagePost(headers, String.valueOf(page), AppSharedPreference.getPreferences(getActivity(), "languageid"));
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 1026);
        callToServerData.callToServerData(call, relative);
    }

    @Override
    public void onResponse(Object responseObject, int requestCode) {
        if (requestCode == 1026) {
            // Stops the refresh spinner for every feed reply, whether or not it carries data.
            swiperefresh.setRefreshing(false);
            PostResponsePost responseModel=(PostResponsePost)responseObject;

            try {
                // A null data list throws inside the try and reaches the catch, which shows the
                // empty image just as an empty page does.
                if (responseModel != null&& responseModel.getData().size() > 0) {

                    recyclerposts.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.GONE);
                    for(int i=0;i<responseModel.getData().size();i++){
                        // Logs each image URL; a null image is logged as "null".
                        Log.d("dataupdates",String.valueOf(responseModel.getData().get(i).getImage()));
                    }
                    // start is the size before appending. For example, 10 existing rows plus 10
                    // new ones gives notifyItemRangeInserted(10, 10).
                    int start = posts.size();
                    for(int i=0;i<responseModel.getData().size();i++){
                        posts.add(responseModel.getData().get(i));
                    }
                    // Page 1 redraws everything; later pages report the range of newly added rows.
                    if(page==1)
                        postAdapter.notifyDataSetChanged();
                    else
                        postAdapter.notifyItemRangeInserted(start, responseModel.getData().size());

                    // Stores the has-next flag under "loading" and sets isLoading to its inverse.
                    // After the last page, scroll loading stays blocked until a later reply
                    // reports more pages.
                    AppSharedPreference.setBooleanPreferences(getActivity(), "loading", responseModel.isHasNext());
                    if (responseModel.isHasNext()) {
                        isLoading = false;
                    } else {
                        isLoading = true;
                    }
                } else {
                    recyclerposts.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                recyclerposts.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                emptyData.setVisibility(View.VISIBLE);
                ex.printStackTrace();
            }
        } else if (requestCode == 5555) {
            swiperefresh.setRefreshing(false);
            LoginResponsePost loginResponse = (LoginResponsePost) responseObject;
            // Success marks the post saved by postFavoriteToServer as a favorite, swaps the stored
            // icon to the filled heart tinted with the accent color, and redraws the whole list.
            if (loginResponse.getSuccess()) {
                postModel.setFav_status(true);
                fav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                fav.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);
                postAdapter.notifyDataSetChanged();
            } else {
                UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoaddfavorite), Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFailure(Object responseObject, int requestCode) {
        // Only feed failures are handled here; a failed favorite request changes nothing on
        // screen.
        if (requestCode == 1026) {
            try {
                swiperefresh.setRefreshing(false);
                recyclerposts.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                emptyData.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Entry point for sharing or saving a post. The flag must be stored before fillData runs,
     * because fillData and the later capture both read it.
     */
    public void share(PostModelPost postModel1, boolean shouldDownload) {
        download = shouldDownload;
        fillData(postModel1);
    }

    /**
     * Sends the image file with descriptiondata and the closing string to the package set on the
     * intent. If no activity can take it, startActivity throws ActivityNotFoundException and the
     * catch shows a fallback snackbar.
     */
    private void shareBitmap(Bitmap bitmap, File fileLocation) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileLocation));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_TEXT, descriptiondata + "\n\n" + getString(R.string.lasttext));
            intent.setType("image/png");
            startActivity(intent);

        } catch (Exception ex) {
            try {
                UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
                ex.printStackTrace();
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }
    }


    /**
     * Renders a laid-out view into an ARGB bitmap of its current size. The view's background is
     * drawn first, or white if it has none, and then the view itself. A view with zero width or
     * height makes createBitmap throw, and the outer catch shows the unabletoshare snackbar.
     */
    public void getBitmapFromView(View mainView) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(mainView.getWidth(), mainView.getHeight(), Bitmap.Config.ARGB_8888);
            Log.d("measureupdate", "bitmap");
            Canvas canvas = new Canvas(bitmap);
            Drawable bgDrawable = mainView.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(getResources().getColor(R.color.colorWhite));
            }
            mainView.draw(canvas);
            // The bitmap is compressed as JPEG at quality 100 into memory, then written to a new
            // file in the external storage root named with the current time in milliseconds plus
            // .png.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (bitmap != null) {
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            destination_image = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + ".png");
            try {
                // Bytes are written only when createNewFile creates the file, so a file that
                // already has the same name is left as it was.
                if (destination_image.createNewFile()) {
                    FileOutputStream fos = new FileOutputStream(destination_image);
                    fos.write(bytes.toByteArray());
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The download branch compresses the same bitmap again as PNG over this file, while
            // the share branch sends the file as written above.
            path = destination_image.toString();
            this.bitmap = bitmap;
            if (download)
                storeImage(this.bitmap, path);
            else
                shareBitmap(this.bitmap, destination_image);
        } catch (Exception e) {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoshare), Snackbar.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    /**
     * Opening path for writing truncates it, and the bitmap is then written as PNG. The success
     * snackbar appears only if no IO error occurs; otherwise a warning is logged and the user sees
     * nothing.
     */
    private void storeImage(Bitmap image, String path) {
        try {
            FileOutputStream fos = new FileOutputStream(path);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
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
     * Acts only on request code 123. When the first result is granted it captures viewphoto1 using
     * the current download flag; an empty results array counts as refused.
     */
    public void onRequestPermissionsResultFragment(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Captures viewphoto1, as the delayed path below does.
                getBitmapFromView(viewphoto1);
            } else {
                UtilityPost.showSnackBarMessage(relative, getString(R.string.permission_not_granted), Snackbar.LENGTH_SHORT);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Copies one post into the card views. It first resets the foreground, big image, play button
     * and text block, so nothing from the previous post stays visible. Each section has its own
     * try, so a null field hides only that section. It ends by sending text posts straight away,
     * or by scheduling a capture of the card for other post types.
     */
    public void fillData(PostModelPost postModel) {
        descriptiondata = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bigimage.setForeground(null);
        }
        bigimage.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        post.setVisibility(View.GONE);
        title.setText(postModel.getLopName());
        try {
            // A null lop_about throws here, and the catch hides the description, the same result
            // as an empty value.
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
                // unescapeJava turns escape sequences stored in the text, such as a backslash
                // followed by n, into the real characters before display.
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
                // Falls back to the first letter of the name; an empty name throws here, and the
                // catch then leaves the letter blank.
                String str = postModel.getLopName().toUpperCase();
                char first = str.charAt(0);
                icontext.setText(String.valueOf(first));
            } else {
                view2.setVisibility(View.VISIBLE);
                icontext.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load(postModel.getIcon()).resize(45, 45).into(image);
            }
        } catch (Exception ex) {
            // A null icon lands here. The letter fallback checks the name for null and empty, so
            // this path cannot throw again.
            view2.setVisibility(View.GONE);
            icontext.setVisibility(View.VISIBLE);
            String lopName = postModel.getLopName();
            icontext.setText(lopName == null || lopName.isEmpty() ? "" : String.valueOf(lopName.toUpperCase().charAt(0)));
            ex.printStackTrace();
        }
        try {
            if (postModel.getPostType().equalsIgnoreCase("image")) {
                // Image posts with a null or empty image URL keep the big image hidden.
                if (postModel.getImage() == null || postModel.getImage().equalsIgnoreCase("")) {
                    bigimage.setVisibility(View.GONE);

                } else {
                    bigimage.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity()).load(postModel.getImage()).into(bigimage);
                }
            }
        } catch (Exception ex) {
            bigimage.setVisibility(View.GONE);
            ex.printStackTrace();
        }
        try {
            if (postModel.getPostType().equalsIgnoreCase("video")) {
                // The video link becomes descriptiondata, which shareBitmap sends with the
                // thumbnail. The gradient overlay is applied only on API 23 and up, where View
                // gained setForeground.
                descriptiondata = postModel.getVideoLink();
                bigimage.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    bigimage.setForeground(getActivity().getResources().getDrawable(R.drawable.gradient_main));
                }
                Picasso.with(getActivity()).load(postModel.getVideo_thumbnail()).into(bigimage);
                play.setVisibility(View.VISIBLE);
                post.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            bigimage.setVisibility(View.GONE);
            ex.printStackTrace();
        }
        try {
            if (postModel.getPostType().equalsIgnoreCase("text")) {
                postdesc.setVisibility(View.GONE);
                post.setVisibility(View.VISIBLE);
                post.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));
                try {
                    // Color.parseColor throws on a null or unparsable value; the inner catch keeps
                    // the text visible and leaves its background unchanged.
                    post.setBackgroundColor(Color.parseColor(postModel.getBackground_color()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            post.setVisibility(View.GONE);
            ex.printStackTrace();
        }
        if (download)
            UtilityPost.showSnackBarMessage(relative, getString(R.string.downloading), 1000);
        else
            UtilityPost.showSnackBarMessage(relative, getString(R.string.sharing), 1000);

        // Text posts skip the bitmap. The unescaped description plus the closing string is sent as
        // plain text to the same package, with the same fallback snackbar if no app handles it.
        if (postModel.getPostType().equalsIgnoreCase("text")) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.whatsapp");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_TEXT, (StringEscapeUtils.unescapeJava(postModel.getPostDescription())) + "\n\n" + getString(R.string.lasttext));
                intent.setType("text/plain");
                startActivity(intent);
            } catch (Exception e) {
                UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
                e.printStackTrace();
            }
        } else {
            // Give the filled card time to lay out before capturing it
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // When the permission check fails nothing is captured here;
                    // onRequestPermissionsResultFragment is the other path that captures
                    // viewphoto1.
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.WRITE_EXTERNAL_STORAGE)) {
                        getBitmapFromView(viewphoto1);
                    }
                }
            }, 1000);
        }


    }

}

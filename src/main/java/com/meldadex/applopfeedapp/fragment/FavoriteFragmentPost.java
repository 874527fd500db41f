/*
 * Shows a paged list of posts fetched from the server, and turns a chosen post into an image that
 * is either shared or saved. onCreateView wires the list, an infinite-scroll listener and
 * pull-to-refresh, and all three call getDataFromServer. Server results come back through
 * onResponse and onFailure, keyed by a request code: 1026 for a page of posts, 5555 for marking a
 * favorite and 6123 for favorite businesses. Sharing runs share, then fillData, which fills a card
 * layout from the post. Text posts are sent at once; other posts are captured by getBitmapFromView
 * after a one-second delay and a storage-permission check. The fields download, descriptiondata
 * and path carry state between these steps, so fillData must run before the capture reads them.
 */
package com.meldadex.applopfeedapp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.meldadex.adapter.FeaturedAppAdapter;
import com.meldadex.applopfeedapp.adapters.FavoritesBusinessAdapter;
import com.meldadex.applopfeedapp.models.FavoriteBusinessModel;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.model.AppModel;
import com.meldadex.utils.AppSharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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

/**
 * Receives every network result through NetworkCallInterfacePost. The integer passed to
 * CallToServerDataPost decides which case of onResponse handles the reply.
 */
public class FavoriteFragmentPost extends Fragment implements NetworkCallInterfacePost {
    View view;
    /**
     * viewphoto1 is the card that getBitmapFromView renders to an image. view2 wraps the round
     * icon, which fillData hides when it shows a first letter instead.
     */
    CardView viewphoto, view2, viewphoto1;
    RecyclerView recyclerposts;
    ProgressBar progressBar;
    Snackbar snackBar;
    SwipeRefreshLayout swiperefresh;
    ImageView emptyData, image, apploplogo, strip, messenger, whatsapp, bigimage, play;
    TextView title, description, time, post, icontext, postdesc;
    FrameLayout relative;
    Bitmap bitmap;
    LinearLayoutManager linearLayoutManager;
    int makebitmap = 0;
    /**
     * Chooses which branch onRequestPermissionsResultFragment takes for request 123. That branch
     * clears it after it runs.
     */
    boolean imageLoad = false;
    List<PostModelPost> posts;
    /**
     * Extra text that shareBitmap puts before the closing string. fillData resets it to empty for
     * every post and sets it to the video URL for the two video post types.
     */
    String descriptiondata = "";
    /**
     * Absolute path of the last captured image. getBitmapFromView sets it, and storeImage
     * overwrites the file at that path.
     */
    String path = "";
    File destination_image;
    /**
     * When true, the captured card is saved to storage; when false, it is sent to another app.
     * Only share sets it.
     */
    boolean download = false;
    FavoritesBusinessAdapter postAdapter;
    ImageView fav;
    /**
     * One-based page number sent to the server. onResponse and onFailure compare it with 1 to tell
     * a first load or refresh from an appended page.
     */
    private int page = 1;
    /**
     * Blocks the scroll listener from firing again. It is true while a page request is pending and
     * stays true once the server reports there is no next page.
     */
    private boolean isLoading = false;
    FeaturedAppAdapter featuredAppAdapter;
    /**
     * This list is shared with the adapter. Case 6123 refills it in place, so the adapter keeps
     * the same reference.
     */
    List<AppModel> featuredBusinessAppsModels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.trending_fragmentpost, container, false);
        // Empty VM policy so file:// URIs can be handed to other apps when sharing
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Both lists are created before the adapter because the adapter is built with these
        // references. Later responses change the lists rather than replace them.
        posts = new ArrayList<>();
        featuredBusinessAppsModels=new ArrayList<>();
        // Built here but shown only when the storage permission is denied while imageLoad is set.
        snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content), "Give permission to see favorite posts", Snackbar.LENGTH_INDEFINITE);
        viewphoto1 = (CardView) view.findViewById(R.id.cardview1);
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
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient), PorterDuff.Mode.SRC_IN);
        emptyData = (ImageView) view.findViewById(R.id.empty_data);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        postAdapter = new FavoritesBusinessAdapter(getActivity(), posts, getActivity(), this,featuredBusinessAppsModels);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        recyclerposts.setNestedScrollingEnabled(true);
        recyclerposts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause while the list is dragged or flinging and resume when it
                // goes idle, so image decoding does not compete with scrolling.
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

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A page request starts only when the user scrolls down, no request is pending,
                // and the last adapter position is fully visible. For example, when getItemCount()
                // is 21, the request fires once position 20 is fully visible.
                if (dy > 0 && !isLoading && (linearLayoutManager.findLastCompletelyVisibleItemPosition() == postAdapter.getItemCount() - 1)) {
                    // The page number is raised before the request, so the response sees page > 1
                    // and takes the range-insert branch.
                    page++;
                    isLoading = true;
                    getDataFromServer(page);
                }
            }
        });
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list and resetting to page 1 makes the response take the
                // full-refresh branch in onResponse.
                posts.clear();
                postAdapter.notifyDataSetChanged();
                page = 1;
                getDataFromServer(page);
            }
        });
        // First load, always page 1.
        getDataFromServer(page);
        return view;
    }
    /**
     * Asks for favorite businesses of the stored user at the current page, using a client with a
     * fixed base URL. The reply is handled by case 6123, which refills featuredBusinessAppsModels.
     */
    private void getFavoritePosts() {
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getChangedBaseUrlClient("http://feedserver.example/").create(ApiInterfacePost.class);
        HashMap<String, String> userid = new HashMap<>();
        userid.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        Call<FavoriteBusinessModel> call = apiInterface.getBusinessFavorites(userid, "" + page);
        new CallToServerDataPost(getActivity(), this, 6123).callToServerData(call, relative);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Shows a confirmation snackbar right away and sends the business id and post id. It stores
     * the tapped heart icon in fav so that case 5555 can recolor it when the server reports
     * success.
     */
    public void postFavoriteToServer(String lopid, ImageView fav, String postid) {
        UtilityPost.showSnackBarMessage(relative, getString(R.string.favoritepost), Snackbar.LENGTH_SHORT);
        // Only the most recent icon is kept, so a reply recolors whichever icon was tapped last.
        this.fav=fav;
        HashMap<String, String> userid = new HashMap<>();
        userid.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        HashMap<String, String> postlop = new HashMap<>();
        postlop.put("lop_id", lopid);
        postlop.put("post_id", postid);
        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).postsubscribe(userid, postlop);
        new CallToServerDataPost(getActivity(), this, 5555).callToServerData(call, relative);
    }

    /**
     * Sends the stored user id in a map and the page as a decimal string. The reply lands in case
     * 1026 of onResponse.
     */
    private void getDataFromServer(int page) {
        HashMap<String, String> userid = new HashMap<>();
        userid.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        Call<PostResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getSubscibe(userid, String.valueOf(page));
        new CallToServerDataPost(getActivity(), this, 1026).callToServerData(call, relative);
    }

    @Override
    public void onResponse(Object object, int callType) {
        switch (callType) {
            case 6123:
                FavoriteBusinessModel responseModel = (FavoriteBusinessModel) object;
                // Only a successful reply replaces the list contents. The list is cleared and
                // refilled in place, so the adapter still holds the same object.
                if (responseModel.getSuccess()) {
                    Log.d("offersfragment", "yes");
                    featuredBusinessAppsModels.clear();
                    featuredBusinessAppsModels.addAll(responseModel.getData());
                }
                break;
            case 5555:
                // Also stops the refresh spinner, though this request is not started by
                // pull-to-refresh.
                swiperefresh.setRefreshing(false);
                LoginResponsePost loginResponse = (LoginResponsePost) object;
                if (loginResponse.getSuccess()) {
                    fav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    fav.setColorFilter(ContextCompat.getColor(getActivity(),R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);
                    // Redraws all rows so they show the new favorite state from the data.
                    postAdapter.notifyDataSetChanged();
                } else {
                    UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoaddfavorite), Snackbar.LENGTH_SHORT);
                }
                break;
            case 1026:
                swiperefresh.setRefreshing(false);
                PostResponsePost responseModel1 = (PostResponsePost) object;
                try {

                    // A null reply or an empty page hides the spinner and shows the empty-state
                    // image instead of the list.
                    if (responseModel1 != null) {
                        if (responseModel1.getData().size() > 0) {
                            recyclerposts.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            emptyData.setVisibility(View.GONE);
                            for (int i = 0; i < responseModel1.getData().size(); i++) {
                                Log.d("dataupdates", String.valueOf(responseModel1.getData().get(i).getImage()));
                            }
                            // Each incoming post has its status set to false before it is
                            // appended, so new rows start in that state whatever the server sent.
                            for (int i = 0; i < responseModel1.getData().size(); i++) {
                                responseModel1.getData().get(i).setStatus(false);
                                posts.add(responseModel1.getData().get(i));
                            }
                            // Page 1 redraws the whole list, which matches onRefresh having
                            // cleared posts just before.
                            if (page == 1) {
                                postAdapter.notifyDataSetChanged();
                            } else {
                                // By this point the new rows are already in posts. They start at
                                // posts.size() minus the rows that arrived; getItemCount() would
                                // also count the loading footer.
                                postAdapter.notifyItemRangeInserted(posts.size() - responseModel1.getData().size(), responseModel1.getData().size());
                            }
                            // The server's has-next flag is also stored in shared preferences
                            // under the key "loading".
                            AppSharedPreference.setBooleanPreferences(getActivity(), "loading", responseModel1.isHasNext());
                            // When there is no next page, isLoading stays true, so the scroll
                            // listener never asks again until a refresh.
                            if (responseModel1.isHasNext()) {
                                isLoading = false;
                            } else {
                                isLoading = true;
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            emptyData.setVisibility(View.VISIBLE);
                        }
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
        }
    }

    @Override
    public void onFailure(Object object, int callType) {
        // Only failures of the post-page request change the UI. Failed favorite requests leave the
        // screen as it is.
        if (callType == 1026) {
            try {
                swiperefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                // The empty-state image appears only when the first page fails. A failed later
                // page keeps the rows already shown.
                if (page == 1) {
                    emptyData.setVisibility(View.VISIBLE);
                } else {
                    emptyData.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sets whether the result is saved or sent, then hands off to fillData. fillData finishes by
     * sending text at once or by scheduling the image capture.
     */
    public void share(PostModelPost postModel, boolean in) {
        download = in;
        fillData(postModel);
    }

    private void shareBitmap(Bitmap bitmap, File file) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Limits the intent to one fixed app package, so no app chooser is shown.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_TEXT, descriptiondata + "\n\n" + getString(R.string.lasttext));
            shareIntent.setType("image/png");
            startActivity(shareIntent);
        } catch (Exception ex) {
            try {
                UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
                ex.printStackTrace();
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }

    }

    /**
     * Renders the view into a bitmap of the same size. It then writes the bitmap to a new
     * timestamped file in external storage, and either saves it again as PNG or shares it,
     * depending on download.
     */
    public void getBitmapFromView(View view) {
        try {
            // If the view has not been laid out, its width or height is 0, createBitmap throws,
            // and the outer catch shows the "unable to share" snackbar.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Log.d("measureupdate", "bitmap");
            Canvas canvas = new Canvas(bitmap);
            // The background is painted first, or filled with white when there is none, so
            // transparent areas do not turn black once compressed to JPEG.
            Drawable drawable = view.getBackground();
            if (drawable != null)
                drawable.draw(canvas);
            else
                canvas.drawColor(getResources().getColor(R.color.colorWhite));
            view.draw(canvas);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                if (bitmap != null) {
                    // JPEG at quality 100, encoded in memory before any file is created.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
            // The file name comes from the current time in milliseconds, for example
            // 1700000000000.png in the storage root. Writing there needs the permission checked
            // before this method is called.
            destination_image = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");
            FileOutputStream destination;
            try {
                // createNewFile returns false if the file already exists. The bytes are then not
                // written, but path still points to that file.
                if (destination_image.createNewFile()) {
                    destination = new FileOutputStream(destination_image);
                    destination.write(stream.toByteArray());
                    destination.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            path = destination_image.toString();
            this.bitmap = bitmap;
            // In download mode, storeImage rewrites the same file as PNG from the bitmap.
            if (download) {
                storeImage(this.bitmap, path);
            } else {
                shareBitmap(this.bitmap, destination_image);
            }
        } catch (Exception ex1) {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoshare), Snackbar.LENGTH_SHORT);
            ex1.printStackTrace();
        }
    }

    /**
     * Replaces the file contents with a full-quality PNG through a buffered stream. The success
     * snackbar appears only when no IOException occurs; failures are only logged.
     */
    private void storeImage(Bitmap image, String filename) {
        try {
            FileOutputStream fout = new FileOutputStream(filename);
            BufferedOutputStream bos = new BufferedOutputStream(fout);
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


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills the share card from one post. It first resets the foreground, large image, play icon
     * and text-post view, so the previous post's state does not remain. Each field sits in its own
     * try, so a null value hides only that part of the card. It ends by sending the post or
     * scheduling the capture.
     */
    public void fillData(PostModelPost postModel) {
        descriptiondata = "";
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            bigimage.setForeground(null);
        }
        bigimage.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        post.setVisibility(View.GONE);
        title.setText(postModel.getLopName());
        try {
            // A null value makes equalsIgnoreCase throw, and the catch hides the description.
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
                // unescapeJava turns escape sequences stored in the text, such as \n or \t, into
                // the real characters before display.
                postdesc.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));
            }
        } catch (Exception ex) {
            postdesc.setVisibility(View.GONE);
            ex.printStackTrace();
        }
        try {
            // With no icon URL, the card shows the uppercase first letter of the name instead; for
            // example, "shop" shows "S".
            if (postModel.getIcon().equalsIgnoreCase("")) {
                view2.setVisibility(View.GONE);
                icontext.setVisibility(View.VISIBLE);
                // If the name is empty, charAt(0) throws; the catch below then leaves the letter
                // blank.
                char letter = postModel.getLopName().toUpperCase().charAt(0);
                icontext.setText(String.valueOf(letter));
            } else {
                view2.setVisibility(View.VISIBLE);
                icontext.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                // The icon is loaded through Picasso, scaled to 45 by 45 pixels.
                Picasso.with(getActivity()).load(postModel.getIcon()).resize(45, 45).into(image);
            }

        } catch (Exception ex) {
            view2.setVisibility(View.GONE);
            icontext.setVisibility(View.VISIBLE);
            String lopName = postModel.getLopName();
            // The same first letter, but computed so that a null or empty name gives an empty
            // label instead of throwing again.
            icontext.setText(lopName == null || lopName.isEmpty() ? "" : String.valueOf(lopName.toUpperCase().charAt(0)));
            ex.printStackTrace();
        }
        try {
            // Post types are compared without regard to case. Each type has its own block, so a
            // post fills only the block whose type matches.
            if (postModel.getPostType().equalsIgnoreCase("image")) {
                if (postModel.getImage() != null && !postModel.getImage().equalsIgnoreCase("")) {
                    bigimage.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity()).load(postModel.getImage()).into(bigimage);
                } else {
                    bigimage.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            if (postModel.getPostType().equalsIgnoreCase("video")) {
                // For linked videos, the video URL becomes the text shared with the image, and the
                // thumbnail gets a gradient overlay and a play icon.
                descriptiondata=postModel.getVideoLink();
                bigimage.setVisibility(View.VISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    bigimage.setForeground(getActivity().getResources().getDrawable(R.drawable.gradient_main));
                }
                Picasso.with(getActivity()).load(postModel.getVideo_thumbnail()).into(bigimage);
                play.setVisibility(View.VISIBLE);
                post.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            if (postModel.getPostType().equalsIgnoreCase("text")) {
                postdesc.setVisibility(View.GONE);
                post.setVisibility(View.VISIBLE);
                post.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB". A missing or invalid value
                    // throws, and the card keeps its previous background.
                    post.setBackgroundColor(Color.parseColor(postModel.getBackground_color()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            post.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            if (postModel.getPostType().equalsIgnoreCase("video_upload")) {
                // For uploaded videos, the video value becomes the shared text, and video_image is
                // used as the thumbnail.
                descriptiondata = postModel.getVideo();
                bigimage.setVisibility(View.VISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    bigimage.setForeground(getActivity().getResources().getDrawable(R.drawable.gradient_main));
                }
                Picasso.with(getActivity()).load(postModel.getVideo_image()).into(bigimage);
                post.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
            }
        } catch (Exception | OutOfMemoryError e) {
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }
        // The snackbar shown depends on download and is given a duration value of 1000.
        if (download) {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.downloading), 1000);
        } else {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.sharing), 1000);
        }
        // Text posts skip the image entirely and are always sent as plain text to the fixed
        // package, even in download mode.
        if (postModel.getPostType().equalsIgnoreCase("text")) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setPackage("com.whatsapp");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_TEXT, StringEscapeUtils.unescapeJava(postModel.getPostDescription()) + "\n\n" + getString(R.string.lasttext));
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            } catch (Exception ex) {
                UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
                ex.printStackTrace();
            }
        } else {
            // Give the images a moment to load before capturing the card
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runs after the one-second delay. If the check returns false, nothing is
                    // captured here; the capture can still happen in
                    // onRequestPermissionsResultFragment once a grant for request 123 is forwarded
                    // to it.
                    Boolean permission = UtilityPost.checkPermission(getActivity(), ConstantsPost.WRITE_EXTERNAL_STORAGE);
                    if (permission) {
                        getBitmapFromView(viewphoto1);
                    }
                }
            }, 1000);
        }
    }

    /**
     * This is not an override, so the host must forward permission results to it. Only request
     * code 123 is handled.
     */
    public void onRequestPermissionsResultFragment(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 123: {
                Log.d("data", "permission");
                if (imageLoad) {
                    // When imageLoad is set, a denial shows the empty-state image and the
                    // indefinite snackbar with an action.
                    if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                        emptyData.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        snackBar.setAction("ALLOW", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                    }
                    imageLoad = false;
                } else {
                    // Outside the imageLoad case, a grant captures the card using whatever
                    // download mode share last set.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The share card is captured once the permission is granted.
                        getBitmapFromView(viewphoto1);

                    } else {
                        UtilityPost.showSnackBarMessage(relative, getString(R.string.permission_not_granted), Snackbar.LENGTH_SHORT);
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds a dialog with a close button and loads the URL as a bitmap through Glide, with a 10%
     * thumbnail first. The dialog opens only after a bitmap arrives, so a failed load shows
     * nothing.
     */
    public void showImage(final String url, final String desc) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_image, null);
        dialog.setView(dialogView);
        final ImageView imageView = (ImageView) dialogView.findViewById(R.id.goProDialogImage);
        ImageView cancel = (ImageView) dialogView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Glide.with(getActivity()).load(url).asBitmap().thumbnail(0.1f).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                imageView.setImageBitmap(resource);
                dialog.show();
                Log.e("GalleryAdapter", "Glide getMedium ");
            }
        });
    }
}

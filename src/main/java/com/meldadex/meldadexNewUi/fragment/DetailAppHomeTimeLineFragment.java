/*
 * Shows a paged timeline of posts for one package name, and lets the user start a new post or
 * share an existing post as an image. onActivityCreated picks the package name, wires up the list
 * and requests page 1. getDataFromServer sends each page request with code 1026, and onResponse or
 * onFailure add the rows and adjust page and isLoading, which the scroll listener reads before it
 * asks for more. The add-post header opens NewPostDialog, whose options start camera, gallery or
 * video activities from this fragment. onActivityResult then hands the returned Intent to
 * MeldadexBotPost and opens UpdatesActivityPost. share fills a card in this layout with one post
 * and then either sends a deep link, or draws the card to a bitmap, writes it to external storage
 * and sends it through a share Intent.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.R;
import com.meldadex.meldadexNewUi.MeldadexNewUiUserOwnAppDetailActivity;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.UpdatesActivityPost;
import com.meldadex.applopfeedapp.adapters.MeldadexBotPost;
import com.meldadex.applopfeedapp.adapters.SharePostAdapter;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.deeplink.DeepLinkManager;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements NetworkCallInterfacePost so CallToServerDataPost can report back through onResponse
 * and onFailure. Both methods act only on request code 1026, which is the code getDataFromServer
 * sends.
 */
public class DetailAppHomeTimeLineFragment extends Fragment implements NetworkCallInterfacePost {
    @BindView(R.id.relative_root)
    protected RelativeLayout relative;
    @BindView(R.id.rv_list)
    protected RecyclerView recyclerposts;
    LinearLayoutManager linearLayoutManager;
    /**
     * posts is created once in onActivityCreated and given to SharePostAdapter. Every later change
     * is made in place on this list and is followed by a notify call on the adapter.
     */
    ArrayList<PostModelPost> posts;
    @BindView(R.id.swiperefresh)
    protected SwipeRefreshLayout swiperefresh;
    /**
     * These card views are looked up in onViewCreated and filled by fillData for the post being
     * shared. viewphoto1 is the view drawn into the shared bitmap.
     */
    ImageView imagecard;
    ImageView apploplogo;
    ImageView strip;
    TextView title;
    TextView descriptioncard;
    TextView time;
    TextView icontext;
    TextView post;
    TextView postdesc;
    ImageView bigimage;
    CardView cardview;
    ImageView messenger;
    ImageView whatsapp;
    ImageView play;
    CardView viewphoto1;
    CardView view2;
    SharePostAdapter postAdapter;
    @BindView(R.id.empty_text)
    protected TextView emptyData;
    @BindView(R.id.add_post_header_layout)
    protected CardView add_post_header_layout;
    @BindView(R.id.app_icon_add_post)
    protected ImageView app_icon_add_post;
    NewPostDialog newPostDialog;
    /**
     * dialog is set true when NewPostDialog builds its content, and false whenever this code
     * dismisses the dialog.
     */
    boolean dialog = false;
    /**
     * Set by NewPostDialog: true for the two video options, false for camera, gif and image.
     */
    boolean selectvideo = true;
    /**
     * Request codes passed to startActivityForResult. onActivityResult tells the results apart by
     * them.
     */
    int REQUEST_CAMERA = 122;
    int SELECT_FILE = 123;
    /**
     * Absolute path of the file createImageFile makes for the camera. onActivityResult forwards it
     * as the currentpath extra.
     */
    String mCurrentPhotoPath = "";
    private Activity mActivity;
    private static final int REQUEST_VIDEO_CAPTURE = 0x01;
    private static final int SELECT_VIDEO = 4345;
    /**
     * page is the last page requested. isLoading stops the scroll listener from asking for another
     * page while one is pending, or after the server reports no next page.
     */
    private int page = 1;
    private boolean isLoading = false;
    /**
     * Package name sent with every timeline request. It is set in onActivityCreated from the
     * arguments or from the USER_APP_PACKAGE_NAME preference.
     */
    String packageName = "";
    String appIcon = "";
    /**
     * download, share and postModelData are set by share(). download decides whether fillData
     * announces downloading or sharing, and whether a text post is sent as a link or captured as
     * an image.
     */
    boolean download = false;
    boolean share = false;
    PostModelPost postModelData;
    /**
     * Holds the video link or uploaded video of the post fillData last handled. It is reset to
     * empty at the start of every call.
     */
    String descriptiondata = "";
    /**
     * Keeps the shortLink value from the last deep-link response.
     */
    String shortlink = "";
    /**
     * bitmap, destination_image and path describe the last image made by getBitmapFromView.
     */
    Bitmap bitmap;
    File destination_image;
    String path = "";
    /**
     * Caches the inflated layout so it is inflated at most once per fragment instance.
     */
    View mView;

    public DetailAppHomeTimeLineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so attaching to a non-Activity context throws
        // ClassCastException. mActivity is later tested with instanceof to set the header's
        // visibility, and is used to read preferences.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens only when no view is cached. ButterKnife.bind still runs on every
        // call, so the bound fields point into the returned view.
        if (mView == null)
            mView = inflater.inflate(R.layout.fragment_detailed_app_home_timeline, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These lookups use plain findViewById rather than ButterKnife, and they fill the card
        // fields that fillData writes to. fillData needs them set, so share should run only after
        // this method.
        viewphoto1 = (CardView) view.findViewById(R.id.cardview1);
        view2 = (CardView) view.findViewById(R.id.view2);
        imagecard = (ImageView) view.findViewById(R.id.imagecard);
        apploplogo = (ImageView) view.findViewById(R.id.apploplogo);
        strip = (ImageView) view.findViewById(R.id.strip);
        messenger = (ImageView) view.findViewById(R.id.messenger);
        whatsapp = (ImageView) view.findViewById(R.id.whatsapp);
        title = (TextView) view.findViewById(R.id.title);
        descriptioncard = (TextView) view.findViewById(R.id.desccard);
        time = (TextView) view.findViewById(R.id.time);
        post = (TextView) view.findViewById(R.id.post);
        bigimage = (ImageView) view.findViewById(R.id.bigimage);
        play = (ImageView) view.findViewById(R.id.play);
        icontext = (TextView) view.findViewById(R.id.icontext);
        postdesc = (TextView) view.findViewById(R.id.postdesc);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The add-post header shows only when the host is MeldadexNewUiUserOwnAppDetailActivity or
        // MeldadexActivityPost. Any other host hides it.
        if (mActivity instanceof MeldadexNewUiUserOwnAppDetailActivity)
            add_post_header_layout.setVisibility(View.VISIBLE);
        else if (mActivity instanceof MeldadexActivityPost) {
            add_post_header_layout.setVisibility(View.VISIBLE);

        } else {
            add_post_header_layout.setVisibility(View.GONE);
        }

        posts = new ArrayList<>();

        // A non-empty package_name argument wins. A missing bundle, or a null or empty argument,
        // falls back to the USER_APP_PACKAGE_NAME preference.
        if (getArguments() != null) {
            if (getArguments().getString("package_name") != null && !getArguments().getString("package_name").equalsIgnoreCase("")) {
                packageName = getArguments().getString("package_name");

            } else {
                packageName = AppSharedPreference.getPreferences(mActivity, "USER_APP_PACKAGE_NAME");

            }
        } else {
            packageName = AppSharedPreference.getPreferences(mActivity, "USER_APP_PACKAGE_NAME");
        }

        postAdapter = new SharePostAdapter(getActivity(), posts, getActivity(), this, false, false);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        recyclerposts.setNestedScrollingEnabled(true);
        recyclerposts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is loaded only on a downward scroll (dy > 0), when no request is
                // pending, and when the last row is fully visible. For example, with 10 rows and
                // row 9 fully shown, page goes from 1 to 2 and page 2 is requested.
                if (dy > 0) {
                    if (!isLoading) {
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == postAdapter.getItemCount() - 1) {
                            // page is advanced before the request is sent. onFailure steps it back
                            // and clears isLoading, so a failed page is requested on the next scroll.
                            page = page + 1;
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
                // A refresh clears the list, tells the adapter at once, and restarts from page 1,
                // which keeps the adapter in step with the emptied list.
                swiperefresh.setRefreshing(true);
                posts.clear();
                postAdapter.notifyDataSetChanged();
                page = 1;
                getDataFromServer(page);
            }
        });

        // First load: page 1 is requested as soon as the list and its listeners are ready.
        page = 1;
        getDataFromServer(page);
        add_post_header_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The useridcreate preference is cleared to empty before the dialog opens.
                AppSharedPreference.setPreferences(getActivity(), "useridcreate", "");
                newPostDialog = new NewPostDialog(getActivity());
                newPostDialog.show();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A set IS_SELF_POST_FRAG_REFRESHED_ON_NEW_POST_ADDED flag causes the same reset as a
        // pull-to-refresh. The flag is cleared before the reload, so one set flag yields one
        // reload.
        if (mActivity != null && AppSharedPreference.getBooleanPreferences(mActivity, "IS_SELF_POST_FRAG_REFRESHED_ON_NEW_POST_ADDED")) {
            AppSharedPreference.setBooleanPreferences(mActivity, "IS_SELF_POST_FRAG_REFRESHED_ON_NEW_POST_ADDED", false);
            swiperefresh.setRefreshing(true);
            posts.clear();
            postAdapter.notifyDataSetChanged();
            page = 1;
            getDataFromServer(page);
        }

    }

    /**
     * The page parameter shadows the page field. Every caller passes the field, so the request and
     * the field agree. The page goes into the call as a string next to the packagename map, and
     * the result comes back with code 1026.
     */
    private void getDataFromServer(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("packagename", packageName);
        ApiInterfacePost request = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        Call<PostResponsePost> userPost = request.getUserPostMyTimeline(map, String.valueOf(page));

        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 1026);
        callToServerData.callToServerData(userPost, relative);


    }

    @Override
    public void onResponse(Object object, int requestCode) {
        // Only results tagged 1026 are handled; any other code is ignored.
        if (requestCode == 1026) {
            swiperefresh.setRefreshing(false);
            PostResponsePost postResponse = (PostResponsePost) object;
            try {
                // A null response or an empty data list shows the empty text. A null data list
                // throws inside the try and is handled the same way by the catch.
                if (postResponse != null && postResponse.getData().size() > 0) {
                    // Page 1 replaces the list; later pages are appended to it.
                    if (page == 1)
                        posts.clear();
                    recyclerposts.setVisibility(View.VISIBLE);
                    emptyData.setVisibility(View.GONE);

                    ArrayList<PostModelPost> datas = new ArrayList<>();
                    for (int l = 0; l < postResponse.getData().size(); l++)
                        datas.add(postResponse.getData().get(l));
                    // start is the list size before appending, so a later page notifies only its
                    // new range. For example, 10 rows plus a page of 10 inserts positions 10 to
                    // 19.
                    int start = posts.size();
                    posts.addAll(datas);
                    if (page == 1)
                        postAdapter.notifyDataSetChanged();
                    else
                        postAdapter.notifyItemRangeInserted(start, datas.size());
                    // hasNext is copied into the loading preference and decides isLoading. With a
                    // next page the scroll listener may ask again. Without one, isLoading stays
                    // true and paging stops.
                    AppSharedPreference.setBooleanPreferences(getActivity(), "loading", postResponse.isHasNext());
                    if (postResponse.isHasNext())
                        isLoading = false;
                    else
                        isLoading = true;
                } else {
                    // An empty page also leaves isLoading as the scroll listener set it, which is
                    // true, so no further page is requested.
                    emptyData.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                emptyData.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Object object, int requestCode) {
        if (requestCode == 1026) {
            swiperefresh.setRefreshing(false);
            // A failed next-page request steps page back and clears isLoading, so scrolling asks
            // for it again. The empty text is shown only when the list holds nothing.
            if (page > 1) {
                page = page - 1;
                isLoading = false;
            }
            if (posts.isEmpty())
                emptyData.setVisibility(View.VISIBLE);
        }
    }

    private void cameraIntent() {
        // The camera writes into a file this fragment creates, so the full-size image is at
        // mCurrentPhotoPath when the result arrives.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file is exposed through FileProvider under the authority in
                // images_file_provider, and the content Uri goes in EXTRA_OUTPUT. If
                // createImageFile failed, nothing is launched and no result comes back.
                Uri photoURI = FileProvider.getUriForFile(getActivity(), getString(R.string.images_file_provider), photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external storage. If getExternalFilesDir returns null, createTempFile falls
        // back to the default temporary directory.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // mCurrentPhotoPath is set here, before the camera starts, and is read later in
        // onActivityResult.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void galleryIntent() {
        // Uses ACTION_PICK on the external images collection, limited to image types and shown
        // through a chooser. The result returns with SELECT_FILE.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(galleryIntent, "Select File"), SELECT_FILE);

    }

    protected boolean isAppInstalled(String packageName) {
        // An app counts as installed only if the package manager returns a launch Intent for it.
        // An installed package with no launcher entry returns false.
        Intent mIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
        if (mIntent != null) {
            return true;
        } else {
            return false;
        }
    }

    private void dispatchTakeVideoIntent() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_SIZE_LIMIT is a byte limit the recording app is asked to respect. The request is
        // sent only if some activity resolves the Intent.
        takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 20971520L);
        if (takeVideoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);

        }
    }


    private void dispatchTakeVideo() {
        // Picks an existing video from the external video collection. The result returns with
        // SELECT_VIDEO.
        Intent takeVideoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(takeVideoIntent, SELECT_VIDEO);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dialog is dismissed before any result is handled. If newPostDialog was never
        // created, the NullPointerException is caught and logged, and handling goes on.
        try {
            dialog = false;
            newPostDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resultCode == Activity.RESULT_OK) {
            // The returned Intent is passed to UpdatesActivityPost through the MeldadexBotPost
            // singleton, not as an extra. Only the kind of media travels in "select".
            MeldadexBotPost.getInstance().setIntent(data);
            // A result with code 120 only stores the Intent. SELECT_FILE and REQUEST_CAMERA open
            // UpdatesActivityPost here, and the camera case also passes the saved photo path.
            if (requestCode != 120) {
                if (requestCode == SELECT_FILE) {
                    Intent in = new Intent(getActivity(), UpdatesActivityPost.class);
                    in.putExtra("select", "image");
                    startActivity(in);
                } else if (requestCode == REQUEST_CAMERA) {
                    Intent in = new Intent(getActivity(), UpdatesActivityPost.class);
                    in.putExtra("select", "camera");
                    in.putExtra("currentpath", mCurrentPhotoPath);
                    startActivity(in);
                }
            }

        }
        // Video results are handled by separate checks after the block above.
        // REQUEST_VIDEO_CAPTURE matches neither image code, so the block above only stores the
        // Intent, and this check opens UpdatesActivityPost with select set to recordvideo.
        if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK) {
            Intent in = new Intent(getActivity(), UpdatesActivityPost.class);
            in.putExtra("select", "recordvideo");
            startActivity(in);

        }
        if (requestCode == SELECT_VIDEO && resultCode == Activity.RESULT_OK) {
            Intent in = new Intent(getActivity(), UpdatesActivityPost.class);
            in.putExtra("select", "video");
            startActivity(in);

        }

    }

    /**
     * An inner class, so it reads and writes the fragment's dialog and selectvideo fields and
     * calls the fragment's intent helpers. Those helpers call startActivityForResult on the
     * fragment, so every result reaches the fragment's onActivityResult.
     */
    public class NewPostDialog extends Dialog implements
            android.view.View.OnClickListener {

        public Dialog d;
        public LinearLayout uploadrecord, uploadvideo, youtube, gif, camera, text, uploadimage, textlayout_jokes, textlayout_shayari;

        public NewPostDialog(@NonNull Context context) {
            super(context);

        }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The title feature is removed before setContentView, because the window requires
            // features to be requested first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.updatepostlayout);
            dialog = true;
            youtube = (LinearLayout) findViewById(R.id.youtube);
            gif = (LinearLayout) findViewById(R.id.gif);
            camera = (LinearLayout) findViewById(R.id.camera);
            text = (LinearLayout) findViewById(R.id.textlayout);
            textlayout_shayari = (LinearLayout) findViewById(R.id.textlayout_shayari);
            textlayout_jokes = (LinearLayout) findViewById(R.id.textlayout_jokes);
            uploadimage = (LinearLayout) findViewById(R.id.uploadimage);
            uploadvideo = (LinearLayout) findViewById(R.id.uploadvideo);
            uploadrecord = (LinearLayout) findViewById(R.id.uploadrecord);
            youtube.setOnClickListener(this);
            gif.setOnClickListener(this);
            camera.setOnClickListener(this);
            text.setOnClickListener(this);
            textlayout_shayari.setOnClickListener(this);
            textlayout_jokes.setOnClickListener(this);
            uploadimage.setOnClickListener(this);
            uploadrecord.setOnClickListener(this);
            uploadvideo.setOnClickListener(this);
            uploadimage.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // Options that leave without waiting for a result (youtube and the three text options)
            // dismiss the dialog at once. The media options leave it open, and onActivityResult
            // dismisses it.
            switch (v.getId()) {
                case R.id.youtube:
                    try {
                        dialog = false;
                        dismiss();
                        AppSharedPreference.setBooleanPreferences(getActivity(), "videoist", false);
                        // isAppInstalled is only logged here; the launch below is tried either
                        // way.
                        Log.d("youtube installed", isAppInstalled("com.google.android.youtube") + "");

                        // Setting the package makes the view Intent resolve only to that app. If
                        // the app is absent, startActivity throws ActivityNotFoundException, which
                        // the catch turns into a toast.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://www.youtube.com"));
                        intent.setPackage("com.google.android.youtube");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Youtube is not installed on your device", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                case R.id.gif:
                    selectvideo = false;

                    // If checkPermission returns false, nothing is launched from this tap.
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.CHOOSE_FROM_GALLERY)) {
                        galleryIntent();
                    }
                    break;
                // The three text options share one path: each opens UpdatesActivityPost with no
                // select extra.
                case R.id.textlayout:
                case R.id.textlayout_shayari:
                case R.id.textlayout_jokes:
                    dialog = false;
                    dismiss();
                    Intent inj = new Intent(getActivity(), UpdatesActivityPost.class);
                    startActivity(inj);
                    break;
                case R.id.camera:
                    selectvideo = false;

                    // The camera and recording options check permission under the key qrcode. The
                    // gallery and video-pick options use CHOOSE_FROM_GALLERY.
                    if (UtilityPost.checkPermission(getActivity(), "qrcode")) {
                        cameraIntent();
                    }
                    break;
                case R.id.uploadimage:
                    selectvideo = false;

                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.CHOOSE_FROM_GALLERY)) {
                        galleryIntent();
                    }
                    break;
                case R.id.uploadrecord:
                    try {
                        selectvideo = true;

                        if (UtilityPost.checkPermission(getActivity(), "qrcode")) {
                            dispatchTakeVideoIntent();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.uploadvideo:
                    selectvideo = true;
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.CHOOSE_FROM_GALLERY)) {
                        dispatchTakeVideo();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * download and postModelData are stored before fillData runs. fillData reads the download
     * field to choose its message and, for text posts, whether to send a link, and its deep-link
     * call reads this.postModelData.
     */
    public void share(final PostModelPost postModelData, boolean download) {

        this.download = download;
        this.postModelData = postModelData;
        fillData(postModelData);
        share = true;

    }

    /**
     * Resets the card, fills it from postModelData and then starts the share or download step.
     * Each section sits in its own try, so a null field hides only that part of the card.
     */
    public void fillData(PostModelPost postModelData) {
        descriptiondata = "";
        // The same card views are reused for every post, so the foreground is cleared and the
        // image, play and text views are hidden first. Each type branch below then shows only what
        // its post needs. setForeground needs API 23, hence the version checks.
        if (Build.VERSION.SDK_INT >= 23) {
            bigimage.setForeground(null);
        }

        bigimage.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        post.setVisibility(View.GONE);
        title.setText(postModelData.getLopName());
        try {
            // A null about text throws in equalsIgnoreCase and is caught, which hides the
            // description just as an empty one would.
            if (postModelData.getLop_about().equalsIgnoreCase("")) {
                descriptioncard.setVisibility(View.GONE);

            } else {
                descriptioncard.setText(postModelData.getLop_about());
                descriptioncard.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            descriptioncard.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            if (postModelData.getPostDescription().equalsIgnoreCase("")) {
                postdesc.setVisibility(View.GONE);

            } else {
                postdesc.setVisibility(View.VISIBLE);
                // The description passes through unescapeJava, so escape sequences stored in the
                // text, such as \n, are shown as the characters they stand for.
                postdesc.setText(StringEscapeUtils.unescapeJava(postModelData.getPostDescription()));
            }
        } catch (Exception e) {
            postdesc.setVisibility(View.GONE);
            e.printStackTrace();

        }
        try {
            if (postModelData.getIcon().equalsIgnoreCase("")) {
                view2.setVisibility(View.GONE);

                icontext.setVisibility(View.VISIBLE);
                // With no icon, the card shows the upper-cased first letter of the name instead.
                // For example, "shop" shows "S". An empty or null name falls to the catch, which leaves it blank.
                char c = postModelData.getLopName().toUpperCase().charAt(0);
                icontext.setText(c + "");
            } else {
                view2.setVisibility(View.VISIBLE);

                icontext.setVisibility(View.GONE);
                imagecard.setVisibility(View.VISIBLE);
                // The icon is loaded into imagecard, resized to 45 by 45 pixels.
                Picasso.with(getActivity()).load(postModelData.getIcon()).resize(45, 45).into(imagecard);
            }
        } catch (Exception e) {
            // A failure above, such as a null icon, falls back to the letter badge. The
            // null-and-empty check keeps this fallback from throwing again.
            view2.setVisibility(View.GONE);
            icontext.setVisibility(View.VISIBLE);
            String name = postModelData.getLopName();
            icontext.setText(name == null || name.isEmpty() ? "" : name.toUpperCase().charAt(0) + "");
            e.printStackTrace();
        }

        try {
            // Post types are tested one at a time: image, video, text and video_upload. A type
            // that matches none leaves the card with only its title, description and icon.
            if (postModelData.getPostType().equalsIgnoreCase("image")) {
                if (postModelData.getImage() != null && !postModelData.getImage().equalsIgnoreCase("")) {
                    bigimage.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity()).load(postModelData.getImage()).into(bigimage);
                } else {
                    bigimage.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            if (postModelData.getPostType().equalsIgnoreCase("video")) {
                // For video posts, descriptiondata keeps the video link, and the thumbnail is
                // shown under the gradient_main foreground with the play mark.
                descriptiondata = postModelData.getVideoLink();
                bigimage.setVisibility(View.VISIBLE);

                if (Build.VERSION.SDK_INT >= 23) {
                    bigimage.setForeground(getActivity().getResources().getDrawable(R.drawable.gradient_main));
                }
                Picasso.with(getActivity()).load(postModelData.getVideo_thumbnail()).into(bigimage);
                play.setVisibility(View.VISIBLE);
                post.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            if (postModelData.getPostType().equalsIgnoreCase("text")) {
                // Text posts show their body in the post view instead of postdesc, on the parsed
                // background_color. If the color is null or cannot be parsed, the exception is
                // caught and the view keeps its current background.
                postdesc.setVisibility(View.GONE);
                post.setVisibility(View.VISIBLE);
                post.setText(StringEscapeUtils.unescapeJava(postModelData.getPostDescription()));
                try {
                    post.setBackgroundColor(Color.parseColor(postModelData.getBackground_color()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            post.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            if (postModelData.getPostType().equalsIgnoreCase("video_upload")) {
                // video_upload posts keep the uploaded video in descriptiondata and show
                // video_image. OutOfMemoryError is caught here too, so a failed load only hides
                // the image.
                descriptiondata = postModelData.getVideo();
                bigimage.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= 23) {
                    bigimage.setForeground(getActivity().getResources().getDrawable(R.drawable.gradient_main));
                }
                Picasso.with(getActivity()).load(postModelData.getVideo_image()).into(bigimage);
                post.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);

            }
        } catch (Exception | OutOfMemoryError e) {
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // The message lasts 1000 ms, and the download field set in share decides which message is
        // shown.
        if (download) {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.downloading), 1000);
        } else {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.sharing), 1000);
        }

        // Only a text post that is being shared, not downloaded, goes through the deep link. Every
        // other case captures the card as an image.
        if (postModelData.getPostType().equalsIgnoreCase("text")) {
            if (!download) {

                // createLongLinkSharePost receives the post's user slug, name, post id and
                // package, plus the USER_ID preference, and answers through this callback.
                DeepLinkManager.getInstance((AppCompatActivity) getActivity()).createLongLinkSharePost(this.postModelData.
                        getUser_slug(), this.postModelData.getLopName(), AppSharedPreference.getPreferences(getActivity(),
                        "USER_ID"), this.postModelData.getPost_id(), this.postModelData.getPackage_name(), new RequestCallback<String>() {
                    @Override
                    public void onSuccessRestResponse(Exception e, String longLink) {
                        if (e != null) {
                            Log.e("DeepLinkManager", "Error returned");

                        } else {
                            try {
                                // The response text is parsed as JSON and its shortLink value is
                                // stored. A missing key throws JSONException, which shows the
                                // try-again message.
                                JSONObject jsonObject = new JSONObject(longLink);
                                Log.e("Received result : ", jsonObject.toString());
                                Log.e("DeepLinkManager", jsonObject.toString());
                                shortlink = jsonObject.getString("shortLink");

                                try {
                                    // The share Intent targets one package and carries
                                    // FLAG_ACTIVITY_NEW_TASK. If that package cannot handle it,
                                    // startActivity throws and the downloadwhatsapp string is
                                    // shown.
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    share.setPackage("com.whatsapp");
                                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    share.setType("text/plain");
                                    startActivity(share);

                                } catch (Exception e1) {
                                    UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
                                    e1.printStackTrace();
                                }
                            } catch (NullPointerException | JsonParseException e1) {
                                UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                                Log.e("DeepLinkManager", "Try again later");
                                e1.printStackTrace();
                            } catch (JSONException e1) {
                                UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                                Log.e("DeepLinkManager", "Try again later");
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onErrorRestResponse(VolleyError result) {
                        // Network errors are only logged; the user sees no message.
                        Log.e("DeepLinkManager", "Error returned : " + result.getMessage());
                    }
                });
            } else {


                // The capture runs one second later through a Handler on the current thread's
                // Looper. It runs only if checkPermission allows WRITE_EXTERNAL_STORAGE; otherwise
                // nothing is saved or shared.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        if (UtilityPost.checkPermission(getActivity(), ConstantsPost.WRITE_EXTERNAL_STORAGE)) {
                            getBitmapFromView(viewphoto1);

                        }
                    }
                }, 1000);
            }
        } else {

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.WRITE_EXTERNAL_STORAGE)) {
                        getBitmapFromView(viewphoto1);

                    }


                }
            }, 1000);
        }
    }

    /**
     * Draws v into a new ARGB_8888 bitmap of its current size, writes it to a new file in the
     * external storage root and hands it to storeImage. A view with zero width or height makes
     * createBitmap throw IllegalArgumentException, which the outer catch shows as the
     * unabletoshare message.
     */
    public void getBitmapFromView(View v) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Log.d("measureupdate", "bitmap");
            Canvas canvas = new Canvas(bitmap);

            Drawable bgDrawable = v.getBackground();
            // The background is drawn first so the view paints over it. A view without a
            // background gets a white fill.
            if (bgDrawable != null)
                //has background drawable, then draw it on the canvas
                bgDrawable.draw(canvas);
            else
                //does not have background drawable, then draw white background on
                // the canvas
                canvas.drawColor(getResources().getColor(R.color.colorWhite));
            v.draw(canvas);
            // Encode the bitmap and write it to external storage
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (bitmap != null) {
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // The file name is the current time in milliseconds plus .png. createNewFile returns
            // false if that name already exists, and then nothing is written at this step.
            destination_image = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");
            FileOutputStream fo;
            try {

                if (destination_image.createNewFile()) {
                    fo = new FileOutputStream(destination_image);
                    fo.write(bytes.toByteArray());
                    fo.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // path and this.bitmap keep the result. storeImage receives the same file both as a
            // path string and as a File.
            path = destination_image.toString();
            this.bitmap = bitmap;
            storeImage(this.bitmap, path, destination_image);
        } catch (Exception e) {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoshare), Snackbar.LENGTH_SHORT);

            e.printStackTrace();
        }

    }

    //share bitmap to other applications.
    private void storeImage(Bitmap image, String imagepath, File imageFile) {
        try {

            // The bitmap is written as PNG through a buffered stream. For PNG the platform ignores
            // the quality value of 100.
            FileOutputStream fos = new FileOutputStream(imagepath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            image.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            UtilityPost.showSnackBarMessage(relative, getString(R.string.download), Snackbar.LENGTH_SHORT);

            //create a new intent
            Intent share = new Intent(Intent.ACTION_SEND);
            // The image is sent as a FileProvider content Uri with a read grant, so the receiving
            // app can open it. If the provider refuses the file, or no activity handles the
            // Intent, the runtime exception is not caught here and reaches the catch in
            // getBitmapFromView.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), getString(R.string.images_file_provider), imageFile));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType("image/png");
            startActivity(share);
        } catch (FileNotFoundException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
        }
    }

    private void shareBitmap(final Bitmap bitmap, final File imagepath) {
        try {
            // Builds a deep link for the postModelData field and, once it arrives, shares
            // imagepath as a PNG stream to one package.
            DeepLinkManager.getInstance((AppCompatActivity) getActivity()).createLongLinkSharePost(postModelData.
                    getUser_slug(), postModelData.getLopName(), AppSharedPreference.getPreferences(getActivity(),
                    "USER_ID"), postModelData.getPost_id(), postModelData.getPackage_name(), new RequestCallback<String>() {
                @Override
                public void onSuccessRestResponse(Exception e, String longLink) {
                    // Same handling as the deep link in fillData: an error is only logged, a bad
                    // or missing shortLink shows the try-again message, and an unhandled Intent
                    // shows the downloadwhatsapp string.
                    if (e != null) {
                        Log.e("DeepLinkManager", "Error returned");

                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(longLink);
                            Log.e("Received result : ", jsonObject.toString());
                            Log.e("DeepLinkManager", jsonObject.toString());
                            shortlink = jsonObject.getString("shortLink");
                            try {
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                share.setPackage("com.whatsapp");
                                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), getString(R.string.images_file_provider), imagepath));
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                share.setType("image/png");
                                startActivity(share);

                            } catch (Exception e4) {
                                UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
                                e4.printStackTrace();
                            }
                        } catch (NullPointerException | JsonParseException e2) {
                            UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                            Log.e("DeepLinkManager", "Try again later");
                            e2.printStackTrace();
                        } catch (JSONException e2) {
                            UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                            Log.e("DeepLinkManager", "Try again later");
                            e2.printStackTrace();
                        }
                    }
                }

                @Override
                public void onErrorRestResponse(VolleyError result) {
                    Log.e("DeepLinkManager", "Error returned : " + result.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the bound root layout, or null before ButterKnife has bound it.
     */
    public View getRootLayout() {
        if (relative != null)
            return relative;
        else
            return null;
    }


}

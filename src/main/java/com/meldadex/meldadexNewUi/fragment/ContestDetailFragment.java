/*
 * Shows a two-column grid of posts for one contest hashtag under a banner image, loading the posts
 * from the server one page at a time. onActivityCreated reads the hashtag and banner from the
 * arguments, sets up the post button, the adapter, the scroll listener and pull-to-refresh, then
 * requests page 1. getDataFromServer tags each request with flag 1026, and the reply comes back to
 * onResponse or onFailure. The shared fields page and isLoading control paging: reaching the last
 * item raises page and sets isLoading, and a reply that reports a next page clears it. The post
 * button opens NewPostDialog, whose choices lead to the gallery, the camera or
 * ContestUpdatesActivityPost, and onActivityResult forwards a picked image to that same screen
 * along with the hashtag.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.adapter.ContestPostRvAdapter;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.ContestUpdatesActivityPost;
import com.meldadex.applopfeedapp.adapters.MeldadexBotPost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LoadingForPagination;
import com.meldadex.utils.UtilsHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;

public class ContestDetailFragment extends Fragment implements NetworkCallInterfacePost {
    View mView;
    ArrayList<PostModelPost> mFeedModelList;
    private ContestPostRvAdapter verticalAdapter;
    @BindView(R.id.swiperefresh)
    protected SwipeRefreshLayout swiperefresh;
    @BindView(R.id.rv_list)
    protected RecyclerView rv_list;
    @BindView(R.id.empty_text)
    protected TextView emptyData;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    StaggeredGridLayoutManager linearLayoutManager;
    @BindView(R.id.banner_image)
    protected ImageView banner_image;
    @BindView(R.id.start_posting_now_button)
    protected TextView start_posting_now_button;
    @BindView(R.id.relative_root)
    protected RelativeLayout relative_root;

    private Activity mActivity;
    private PostModelPost mPostModelPost;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity. mActivity is then used for
        // Picasso, the adapter, preferences and starting activities.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once per fragment instance. When the view is recreated, the
        // same tree is returned and bound again, so its widgets keep their earlier state.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_contest_detail, container, false);
        }

        ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Get Bundle values
        if (getArguments() != null) {
            if (getArguments().get("INTENT_CONTEST_HASH_TAG") != null) {
                // The hashtag is reused as the button label, the empty-state text, the search_text
                // request field and the text_hash_tag extra for the post screen.
                hasTagSearchText = "" + getArguments().get("INTENT_CONTEST_HASH_TAG").toString();
                start_posting_now_button.setText("Post With " + hasTagSearchText);
                emptyData.setText("No " + hasTagSearchText + " Posts");
            }
            if (getArguments().get("INTENT_CONTEST_BIG_BANNER") != null) {
                bannerImgUrl = "" + getArguments().get("INTENT_CONTEST_BIG_BANNER").toString();
                // Picasso loads the banner URL into banner_image in the background.
                Picasso.with(mActivity).load(bannerImgUrl).into(banner_image);
            }
        }
        start_posting_now_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the RANDOM_LOP_NAME preference is false, this clears useridcreate and shows
                // the post-type dialog. Otherwise it opens AppFeaturesActivityPost with the Update
                // Profile guide instead.
                if (!AppSharedPreference.getBooleanPreferences(mActivity, "RANDOM_LOP_NAME")) {
                    AppSharedPreference.setPreferences(getActivity(), "useridcreate", "");
                    // The dialog is kept in a field so that onActivityResult can dismiss it once a
                    // gallery or camera result arrives.
                    newPostDialog = new NewPostDialog(getActivity());
                    newPostDialog.show();
                } else {
                    Intent intent = new Intent(mActivity, AppFeaturesActivityPost.class);
                    intent.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Update Profile");
                    mActivity.startActivity(intent);
                }
            }
        });


        mFeedModelList = new ArrayList<>();
        verticalAdapter = new ContestPostRvAdapter(mActivity, this, mFeedModelList);
        // Despite the field name, this is a staggered grid with two vertical columns. The scroll
        // listener below depends on there being exactly two spans.
        linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setAdapter(verticalAdapter);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setNestedScrollingEnabled(true);


        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger loading the next page.
                if (dy > 0) {
                    if (lastPositions == null)
                        lastPositions = new int[linearLayoutManager.getSpanCount()];

                    lastPositions = linearLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions);

                    // This takes the larger of the two column positions. For example, last
                    // positions {8, 9} with 10 items give 9, which equals 10 - 1, so the next page
                    // is requested.
                    lastVisibleItem = Math.max(lastPositions[0], lastPositions[1]);

                    // isLoading blocks a second request while one is still pending. It also blocks
                    // further requests after a reply says there is no next page.
                    if (!isLoading && lastVisibleItem == verticalAdapter.getItemCount() - 1) {
                        page++;
                        isLoading = true;
                        getDataFromServer(page);
                    }
                }
            }
        });

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefresh.setRefreshing(true);
                // Resetting page to 1 also makes onResponse clear the list again and use a full
                // notifyDataSetChanged.
                mFeedModelList.clear();
                verticalAdapter.notifyDataSetChanged();
                page = 1;
                getDataFromServer(page);
            }
        });
        // Initial load always starts again from page 1, since the list above is new.
        page = 1;
        isLoading = false;
        getDataFromServer(page);
    }

    //Get Data from Server
    private void getDataFromServer(int page) {
        // The refresh spinner stays on until onResponse or onFailure turns it off for flag 1026.
        swiperefresh.setRefreshing(true);
        HashMap<String, String> mHeaderMap = new HashMap<>();
        mHeaderMap.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        HashMap<String, String> mDataMap = new HashMap<>();
        // This parameter shadows the field page, but onResponse reads the field. Callers therefore
        // set the field before calling.
        mDataMap.put("page", "" + page);
        mDataMap.put("search_text", "" + hasTagSearchText);
        Call<PostResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getContestPost(mHeaderMap, mDataMap);
        // Flag 1026 is how onResponse and onFailure recognise this reply. relative_root is passed
        // to the helper along with the call.
        new CallToServerDataPost(getActivity(), this, 1026).callToServerData(call, relative_root);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(Object data, int flag) {

        if (flag == 1026) {
            PostResponsePost postResponsePost = (PostResponsePost) data;
            swiperefresh.setRefreshing(false);
            try {
                // Reads getData() before the null check below, so a null response or null data
                // throws here and is handled by the catch.
                UtilsHelper.printLog(mActivity, "HOME_SCREEN_HOME : " + postResponsePost.getData().size());
                // Rows are added only for a successful reply with at least one post. Any other
                // reply goes to the empty branch below.
                if (postResponsePost != null && postResponsePost.getSuccess() && postResponsePost.getData().size() > 0) {
                    if (page == 1)
                        mFeedModelList.clear();
                    rv_list.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.GONE);
                    // The old size is recorded before addAll so the insert notice covers exactly
                    // the new rows. For example, 20 existing rows plus 10 new ones notify an
                    // insert at 20 with count 10.
                    int insertStart = mFeedModelList.size();
                    mFeedModelList.addAll(postResponsePost.getData());

                    if (page == 1)
                        verticalAdapter.notifyDataSetChanged();
                    else
                        verticalAdapter.notifyItemRangeInserted(insertStart, postResponsePost.getData().size());

                    // The hasNext value is published to the LoadingForPagination singleton under
                    // the key CONTEST_POST_PAGINATION.
                    LoadingForPagination.getInstance().setLoadingValue(LoadingForPagination.getInstance(),"CONTEST_POST_PAGINATION",postResponsePost.isHasNext());

                    // Paging reopens only when the server reports another page. Otherwise
                    // isLoading stays true until a later reply reports one.
                    if (postResponsePost.isHasNext()) {
                        isLoading = false;
                    } else {
                        isLoading = true;
                    }
                } else {
                    // An empty or unsuccessful reply shows the empty text only on page 1 and keeps
                    // existing rows on later pages. isLoading keeps its value, so after an empty
                    // later page no further page is requested.
                    progressBar.setVisibility(View.GONE);
                    if (page == 1) {
                        emptyData.setVisibility(View.VISIBLE);
                        verticalAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // This handles an exception the same way as an empty reply.
                progressBar.setVisibility(View.GONE);
                if (page == 1) {
                    emptyData.setVisibility(View.VISIBLE);
                    verticalAdapter.notifyDataSetChanged();
                }
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onFailure(Object data, int flag) {
        if (flag == 1026) {
            // A failure stops the spinner and shows the empty text only when the first page
            // failed.
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            if (page == 1) {
                emptyData.setVisibility(View.VISIBLE);
                verticalAdapter.notifyDataSetChanged();
            }
        }
    }

    protected boolean isAppInstalled(String uri) {
        // Returns true when the package manager has a launch intent for the given package name.
        return getActivity().getPackageManager().getLaunchIntentForPackage(uri) != null;
    }

    /**
     * This is an inner, non-static class so it can use the fragment's hashtag, galleryIntent,
     * cameraIntent and startActivity. Requests it starts therefore return to the fragment's
     * onActivityResult.
     */
    public class NewPostDialog extends Dialog implements
            android.view.View.OnClickListener {

        public Dialog d;
        public LinearLayout gif, text, camera, textlayout_shayari, textlayout_jokes, uploadimage;

        public NewPostDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The no-title feature has to be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_add_new_contest_post);

            // The dialog flag is true while this dialog is shown. It is set back to false when a
            // text choice or onActivityResult dismisses the dialog.
            dialog = true;
            gif = (LinearLayout) findViewById(R.id.gif);
            camera = (LinearLayout) findViewById(R.id.camera);
            text = (LinearLayout) findViewById(R.id.textlayout);
            textlayout_shayari = (LinearLayout) findViewById(R.id.textlayout_shayari);
            textlayout_jokes = (LinearLayout) findViewById(R.id.textlayout_jokes);
            uploadimage = (LinearLayout) findViewById(R.id.uploadimage);
            gif.setOnClickListener(this);
            camera.setOnClickListener(this);
            text.setOnClickListener(this);
            textlayout_shayari.setOnClickListener(this);
            textlayout_jokes.setOnClickListener(this);
            uploadimage.setOnClickListener(this);
            uploadimage.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Both gif and uploadimage open the gallery behind the CHOOSE_FROM_GALLERY permission
            // check. camera uses the qrcode permission key. If a check returns false, nothing
            // opens from here.
            switch (v.getId()) {
                case R.id.gif:
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.CHOOSE_FROM_GALLERY))
                        galleryIntent();

                    break;

                case R.id.camera:
                    if (UtilityPost.checkPermission(getActivity(), "qrcode"))
                        cameraIntent();

                    break;

                case R.id.textlayout:
                case R.id.textlayout_shayari:
                case R.id.textlayout_jokes:
                    // The text choices close the dialog first and open the post screen with only
                    // the hashtag, without the select extra that image results carry.
                    dialog = false;
                    dismiss();
                    Intent intent = new Intent(getActivity(), ContestUpdatesActivityPost.class);
                    intent.putExtra("text_hash_tag",""+hasTagSearchText);
                    startActivity(intent);
                    break;

                case R.id.uploadimage:
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.CHOOSE_FROM_GALLERY))
                        galleryIntent();

                    break;

                default:
                    break;


            }
        }
    }

    /**
     * The hashtag defaults to empty, so requests without that argument send an empty search_text.
     */
    String hasTagSearchText = "";
    NewPostDialog newPostDialog;
    String bannerImgUrl = "";
    boolean dialog = false;
    /**
     * page is the 1-based page last requested. onResponse uses page == 1 to decide between
     * replacing the list and appending to it.
     */
    private int page = 1;
    private boolean isLoading = false;
    int[] lastPositions = null;
    int lastVisibleItem = 0;
    /**
     * These request codes tell camera and gallery results apart in onActivityResult.
     */
    int REQUEST_CAMERA = 122, SELECT_FILE = 123;
    /**
     * This is set by createImageFile and forwarded as currentpath after a camera result.
     */
    String mCurrentPhotoPath = "";

    private void galleryIntent() {
        // ACTION_PICK over external images, wrapped in a chooser. The result returns under
        // SELECT_FILE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // An IOException leaves photoFile null, so the camera is not launched.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app writes the full image to this FileProvider URI through
                // EXTRA_OUTPUT. That is why the file path, not the result data, is forwarded
                // afterwards.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        getString(R.string.images_file_provider),
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a unique part between the prefix and the suffix, so two photos
        // taken in the same second get different names. The file goes in the app-specific external
        // Pictures directory.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // The path is stored before returning so that onActivityResult can hand it to the post
        // screen.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The try block covers the case where newPostDialog was never created, for example a
        // result that arrives without the dialog having been shown.
        try {
            dialog = false;
            newPostDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancelled or failed results only close the dialog and forward nothing.
        if (resultCode == Activity.RESULT_OK) {
            // The result intent is handed over through the MeldadexBotPost singleton rather than the
            // extras.
            MeldadexBotPost.getInstance().setIntent(data);
            if (requestCode != 120) {
                // A gallery result is forwarded with select=image. A camera result is forwarded
                // with select=camera plus the photo path.
                if (requestCode == SELECT_FILE) {
                    Intent intent = new Intent(getActivity(), ContestUpdatesActivityPost.class);
                    intent.putExtra("text_hash_tag",""+hasTagSearchText);
                    intent.putExtra("select", "image");
                    startActivity(intent);
                } else if (requestCode == REQUEST_CAMERA) {
                    Intent intent = new Intent(getActivity(), ContestUpdatesActivityPost.class);
                    intent.putExtra("text_hash_tag",""+hasTagSearchText);
                    intent.putExtra("select", "camera");
                    intent.putExtra("currentpath",mCurrentPhotoPath);
                    startActivity(intent);
                }
            }
        }
    }
}

/*
 * Lets the user choose an app id, ask the server whether it can be used, and then submit it
 * together with the stored mobile number. Editing the id shows the check icon, and tapping that
 * icon runs checkSlug; its reply in onResponse sets slugexists and shows a toast. The submit
 * button runs isValidateAboutData, which requires a checked, non-empty id, and then postdata. A
 * successful submit saves the slug the server returns and closes the host activity. After a failed
 * call, onFailure brings back the control that started it.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.accounts.Account;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.SelectCategoriesAdapterPost;
import com.meldadex.applopfeedapp.adapters.VasAppFragmentAdapterPost;
import com.meldadex.applopfeedapp.models.CategoriesDataPost;
import com.meldadex.applopfeedapp.models.customer.model.DatumPost;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;

/**
 * Both server replies arrive through the NetworkCallInterfacePost callbacks and are told apart
 * only by the request code given to CallToServerDataPost: 8988 for the id check and 4876 for the
 * submit.
 */
public class UpdateMeldadexAppIdFragment extends Fragment implements NetworkCallInterfacePost {

    View fragment;
    Bitmap thumb;
    boolean PRODUCT_IMAGE_STATUS = false;
    String userChoosenTask = "";
    String imagepath = "";
    String background = "#2e2e5e";
    int REQUEST_CAMERA = 122;
    int SELECT_FILE = 123;

    String IMAGE_PATH = "";
    String extension = "";
    String mCurrentPhotoPath = "";
    String status = "";
    boolean isProduct = false;
    String toastMessage = "";
    String message = "";
    boolean isVerified = true;
    boolean isAppUrl = false;
    String productid = "0";
    String mobileno = "";
    String[] colors = {"#49c9af", "#ffc837", "#fe5c57", "#a788ae", "#0072ff"};
    private static final int APP_REQUEST_CODE = 1001;
    protected RecyclerView recycler_vas;
    List<CategoriesDataPost> categoryTitleList;
    SelectCategoriesAdapterPost selectCategoriesAdapter;

    View mView;
    SwipeRefreshLayout swipeRefreshLayout;

    ProgressDialog mProgressDialog;
    AutoCompleteTextView selectcategory;
    EditText slug, about;
    EditText name, mobile;

    ScrollView scrollregister, register, scrollregistername;
    Account accountdata;

    CoordinatorLayout postlist;
    CardView cardview, view2, viewphoto1;
    TextView title, descriptioncard, postdesc, post, time, verifyno, textdata1, firstletter, addpostdata,
            icontext, aboutlop, namelop;
    ImageView imageView, image1, bigimage, logout, logoutregister, strip,
            check, whatsapp, play, imagecard, apploplogo, messenger, reload;
    Button addpost, pay, adddata;
    protected ProgressBar progressBarstatus;

    ProgressBar progressbardata, progressbarmaster, progressbardataslug, progressbarsubmit, progressreload;
    RelativeLayout relativeLayout, relativeclaimed, relativenotpaid, relativeunclaimed;

    private Activity mActivity;

    CategoriesDataPost mCurrentGstProductModel;
    VasAppFragmentAdapterPost mGstCustomerRvAdapter;
    private List<DatumPost> vasList;

    MultipartBody.Part filePart;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, which throws if the fragment is attached to something
        // else; mActivity is later used for the failed-submit toast.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated on the first call only, and the same view instance is returned on
        // every later call.
        if (mView == null) {
            mView = inflater.inflate(R.layout.layout_update_slug, container, false);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        check = (ImageView) view.findViewById(R.id.check);
        progressbardataslug = (ProgressBar) view.findViewById(R.id.progressbardataslug);
        slug = (EditText) view.findViewById(R.id.applopid);
        // Only afterTextChanged acts. Any edit to the id, even one that restores a value already
        // checked, shows the check icon again and clears slugexists, so the new text must be
        // checked before it can be submitted.
        slug.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                check.setVisibility(View.VISIBLE);
                slugexists = false;
            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id gets a toast and no request is sent.
                if (!slug.getText().toString().equalsIgnoreCase("")) {
                    checkSlug();
                } else {
                    Toast.makeText(getActivity(), "Enter Meldadex Locals App Id", Toast.LENGTH_LONG).show();
                }
            }
        });

        setUpViewToRegister(view);
    }

    /**
     * True only after the server answered the id check with success for the current text. The text
     * watcher and a failed check set it false, and isValidateAboutData refuses to submit while it
     * is false.
     */
    boolean slugexists = false;

    private void checkSlug() {
        // Hiding the keyboard is best effort: when no view has focus, getCurrentFocus returns
        // null, and the resulting exception is swallowed so the check still goes out.
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ee) {
        }
        // The spinner replaces the check icon until a reply or failure arrives, so the check
        // cannot be tapped twice in the meantime.
        progressbardataslug.setVisibility(View.VISIBLE);
        check.setVisibility(View.GONE);
        Call<ServerResponsePost> call =
                RestHttpApiClientPost.getClient().create(ApiInterfacePost.class)
                        .checkSlug(slug.getText().toString());
        // Code 8988 routes the reply to the id-check branches of onResponse and onFailure.
        CallToServerDataPost mCallToServer =
                new CallToServerDataPost(getActivity(), this, 8988);
        mCallToServer.callToServerData(call);
    }

    private void setUpViewToRegister(View view) {
        progressbardata = (ProgressBar) view.findViewById(R.id.progressbardata);
        adddata = (Button) view.findViewById(R.id.adddata);
        adddata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidateAboutData()) {
                    postdata();
                }
            }
        });


    }

    /**
     * Returns true only for a non-empty id that has passed the server check. Otherwise it shows
     * the toast for the first rule that fails, testing emptiness first.
     */
    private boolean isValidateAboutData() {
        if (slug.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), R.string.applopiderror, Toast.LENGTH_SHORT).show();
        } else if (!slugexists) {
            Toast.makeText(getActivity(), R.string.checkappid, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }


    @Override
    public void onResponse(Object body, int requestCode) {
        // 4876 is the reply to the submit sent by postdata.
        if (requestCode == 4876) {
            LoginResponsePost successResponse = (LoginResponsePost) body;
            // On a null or unsuccessful reply the progress bar is hidden, the submit button is
            // shown again and an error toast appears.
            if (successResponse != null && successResponse.getSuccess()) {
                progressbardata.setVisibility(View.GONE);
                // The profile slug returned by the server, not the typed text, is stored under the
                // key slug, and only then is the host activity closed.
                AppSharedPreference.setPreferences(getActivity(), "slug",
                        successResponse.getData().getProfile_slug());
                getActivity().finish();
            } else {
                progressbardata.setVisibility(View.GONE);
                adddata.setVisibility(View.VISIBLE);
                Toast.makeText(mActivity,
                        "Could not update Meldadex Locals App Id. Try again", Toast.LENGTH_LONG).show();
            }

        } else if (requestCode == 8988) {
            // The spinner is hidden for every id-check reply before its body is examined.
            progressbardataslug.setVisibility(View.GONE);
            ServerResponsePost successResponse = (ServerResponsePost) body;
            if (successResponse != null && successResponse.isSuccess()) {
                // Success enables submitting. The check icon stays hidden until the text changes,
                // when the watcher shows it again and resets this flag.
                slugexists = true;
                check.setVisibility(View.GONE);
                Toast.makeText(getActivity(),
                        "Your Meldadex Locals App Id is " + slug.getText().toString(), Toast.LENGTH_LONG).show();


            } else {
                // Any other reply, including a null body, counts as the id being taken, and the
                // icon comes back for another try.
                slugexists = false;
                check.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(),
                        "This Meldadex Locals App Id already exists. Try another Meldadex Locals App Id",
                        Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * After a failed call the spinner is hidden and the button for that step is shown again so
     * the user can retry.
     */
    @Override
    public void onFailure(Object body, int requestCode) {
        // Request 4876 restores the submit button and 8988 restores the check icon. slugexists and
        // the stored preferences are left unchanged, and any other code does nothing.
        if (requestCode == 4876) {
            progressbardata.setVisibility(View.GONE);
            adddata.setVisibility(View.VISIBLE);
        } else if (requestCode == 8988) {
            progressbardataslug.setVisibility(View.GONE);
            check.setVisibility(View.VISIBLE);
        }
    }

    private void postdata() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        progressbardata.setVisibility(View.VISIBLE);
        // The submit button is hidden while the request runs, which stops a second submit; it is
        // shown again when the request fails.
        adddata.setVisibility(View.GONE);
        // The body holds the trimmed id, so " shop " is sent as "shop", together with the mobile
        // number stored in shared preferences under USER_MOBILE_NO.
        HashMap<String, String> loginDetailsPost = new HashMap<>();
        loginDetailsPost.put("slug", slug.getText().toString().trim());
        loginDetailsPost.put("mobile",
                AppSharedPreference.getPreferences(getActivity(), "USER_MOBILE_NO"));

        Call<LoginResponsePost> call =
                RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).postdata(loginDetailsPost);
        // Code 4876 sends the reply to the submit branches of onResponse and onFailure, where
        // success saves the slug and finishes the activity.
        CallToServerDataPost mCallToServer =
                new CallToServerDataPost(getActivity(), this, 4876);
        mCallToServer.callToServerData(call);
    }

}

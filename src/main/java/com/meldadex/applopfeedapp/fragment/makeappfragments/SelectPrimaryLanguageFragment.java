/*
 * Lets the user pick a primary language from a list fetched from the server, then moves on to the
 * next step of the app-making flow. onCreateView binds the views, wires the toolbar and confirm
 * button, and starts the language request. The answer arrives in onResponse, which fills languages
 * and builds the dropdown through getSpinnerData. Picking an item stores its id in languageid,
 * which validate checks before sendData adds it to the fragment's arguments and opens
 * GetAppFragment. Request code 1111 ties the request to its response.
 */
package com.meldadex.applopfeedapp.fragment.makeappfragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.MakeAppActivity;
import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.LanguageTypeAdapter;
import com.meldadex.applopfeedapp.models.languagemodel.LanguageModelPost;
import com.meldadex.applopfeedapp.models.languagemodel.LanguagePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.UtilityPost;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SelectPrimaryLanguageFragment extends Fragment implements NetworkCallInterfacePost {
    EditText name, about;
    TextView namelop, aboutlop, textdata1, firstletter;
    boolean isProduct = false;
    boolean PRODUCT_IMAGE_STATUS = false;
    Bundle bundle;
    boolean slugexists = false;
    Bitmap thumb;
    String userChoosenTask = "";
    ImageView image1, imageView;
    String imagepath = "";
    String background = "#2e2e5e";
    LanguageTypeAdapter languageTypeAdapter;
    CardView cardview, view2, viewphoto1;
    int REQUEST_CAMERA = 122, SELECT_FILE = 123;
    String IMAGE_PATH = "", extension = "", mCurrentPhotoPath = "", lat = "", longitude = "";
    int REQUEST_PLACE_PICKER = 1002;
    /**
     * Empty until the user picks a dropdown item. validate treats empty as no selection, and
     * sendData passes the id on under the key "id".
     */
    String languageid ="";
    LanguagePost languagePost;
    /**
     * Backing list for the dropdown adapter; onResponse replaces its contents instead of appending
     * to them.
     */
    List<LanguagePost> languages = new ArrayList<>();
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.language)
    AutoCompleteTextView language;
    @BindView(R.id.progress_bar)
    protected ProgressBar progress_bar;
    @BindView(R.id.relative)
    protected RelativeLayout relative;
    @BindView(R.id.progress_bar_languages)
    protected ProgressBar progress_bar_languages;
    @BindView(R.id.scrolllanguage)
    protected ScrollView scrolllanguage;

    @BindView(R.id.confirm)
    protected TextView confirm;
    private Activity mActivity;
    /**
     * Kept across onCreateView calls, so the layout is inflated once per fragment instance and
     * later calls rebind the same view tree.
     */
    View mView;
    String[] data = new String[]{
    };

    protected RecyclerView recycler_vas;

    public SelectPrimaryLanguageFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored on attach. The cast assumes the host Context is an Activity.
        mActivity = (Activity) context;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null)
            mView = inflater.inflate(R.layout.selectprimarylanguage_fragment, container, false);
        // Binding runs on every call, including when mView is reused, so the annotated fields
        // always point into mView.
        ButterKnife.bind(this, mView);
        // sendData writes into this same bundle, so the fragment must have been given arguments by
        // whoever created it. Any values they carry are passed on to the next screen.
        bundle = getArguments();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    sendData();
                }

            }
        });
        getLanguages();
        return mView;
    }

    /**
     * Adds the chosen id to the incoming arguments and hands the whole bundle to GetAppFragment,
     * so data from earlier steps reaches it too. The cast requires the host to be a
     * MakeAppActivity.
     */
    private void sendData() {
        bundle.putString("id", languageid);
        GetAppFragment getAppFragment = new GetAppFragment();
        getAppFragment.setArguments(bundle);
        ((MakeAppActivity) getActivity()).bringFragment((AppCompatActivity) getActivity(), getAppFragment, true, "GetAppFragment");
    }

    /**
     * Shows a short snackbar and returns false while no language has been chosen, for example when
     * languageid is still "". Otherwise it returns true.
     */
    private boolean validate() {
        if(languageid.equalsIgnoreCase("")){
            UtilityPost.showSnackBarMessage(relative, "Select Language", Snackbar.LENGTH_SHORT);
            return false;
        }

        return true;
    }

    public void hidekeyboard() {
        // First sets the window to keep the keyboard hidden, then closes the keyboard for the
        // focused view. If no view has focus, getCurrentFocus returns null and the resulting
        // exception is caught and printed, so only the first step takes effect.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            InputMethodManager inputManager =
                    (InputMethodManager) getActivity().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder binder = getActivity().getCurrentFocus().getWindowToken();
            inputManager.hideSoftInputFromWindow(binder, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get languages
     */
    private void getLanguages() {
        // Builds the Retrofit call from the shared client. CallToServerDataPost runs it and
        // reports back through onResponse or onFailure with code 1111.
        Call<LanguageModelPost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getLanguages();
        new CallToServerDataPost(getActivity(), this, 1111).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int responseCode) {
        if (responseCode == 1111) {
            LanguageModelPost languageModel = (LanguageModelPost) response;
            try {
                // On success the loader is replaced by the language section. On an unsuccessful
                // reply only the loader is hidden. A null or empty data list leaves the dropdown
                // unbuilt.
                if (languageModel.getSuccess()) {
                    progress_bar_languages.setVisibility(View.GONE);
                    scrolllanguage.setVisibility(View.VISIBLE);
                    if (languageModel.getData() != null) {
                        if (languageModel.getData().size() > 0) {
                            // Replaces the list contents, so a repeated response does not add the
                            // same languages to the list again.
                            languages.clear();
                            languages.addAll(languageModel.getData());
                            getSpinnerData(languages);
                        }
                    }
                } else {
                    progress_bar_languages.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Errors such as a null success value are printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Object response, int responseCode) {
        // Hides the loader for any failed request, whatever its code.
        progress_bar_languages.setVisibility(View.GONE);
    }

    /**
     * set up the language dropdown
     */
    private void getSpinnerData(final List<LanguagePost> languages) {
        // Removing the key listener stops typing into the field, so its text changes only by
        // picking from the list or from code.
        language.setKeyListener(null);
        languageTypeAdapter = new LanguageTypeAdapter(getActivity(), this, languages);
        languageTypeAdapter.notifyDataSetChanged();
        // The adapter is attached and the list shown on each touch. Returning false lets the field
        // handle the touch normally as well. isProduct records that the list has been opened.
        language.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isProduct = true;
                language.setAdapter(languageTypeAdapter);
                language.showDropDown();
                return false;
            }
        });

        language.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (isProduct) {
                    // After the list has been opened, a focus change while languageid is "0"
                    // restores the placeholder text and clears isProduct.
                    if (languageid.equals("0")) {
                        language.setText("Select your language");
                        isProduct = false;
                    }
                }
            }
        });

        language.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                language.dismissDropDown();
                languagePost = (LanguagePost) parent.getItemAtPosition(position);
                // Converts the picked item's numeric id to text; this is the value validate and
                // sendData read.
                languageid = String.valueOf(languagePost.getLanguage_id());
            }
        });
    }
}

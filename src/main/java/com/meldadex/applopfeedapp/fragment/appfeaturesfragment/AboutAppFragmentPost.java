/*
 * Lets the user edit a short text about their app, prefilled from the "about" preference, and
 * submits it through two server calls in sequence. Either the submit button (via onClick) or
 * floatingnotify starts postAboutusFromServer when the text is non-empty, which shows a progress
 * overlay and posts the text as about_us. Only when that reply carries success true does postdata
 * send it again as about_lop with the stored mobile number, tagged with service id 4876.
 * onResponse then writes the returned profile fields back to preferences.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AboutAppFragmentPost extends Fragment implements View.OnClickListener, NetworkCallInterfacePost {

  @BindView(R.id.rel)
  protected RelativeLayout rel;
  @BindView(R.id.text)
  protected TextView text;
  @BindView(R.id.image)
  protected ImageView image;
  @BindView(R.id.nameapp)
  protected EditText nameapp;
  @BindView(R.id.progresbar)
  ProgressBar progresbar;
  @BindView(R.id.text1)
  protected TextView text1;
  @BindView(R.id.text2)
  protected TextView text2;
  @BindView(R.id.text3)
  protected TextView text3;
  @BindView(R.id.floatingnotify)
  protected TextView floatingnotify;
  @BindView(R.id.update_submit_button)
  protected TextView updateSubmitButton;


  @BindView(R.id.rel_progress)
  RelativeLayout rel_progress;

  boolean addContent = false;
  /**
   * Root view kept across onCreateView calls, so the layout is inflated once per fragment instance
   * and later calls rebind the same hierarchy.
   */
  View mView;
  private Activity mActivity;

  @Override
  public void onAttach(Context context) {

    super.onAttach(context);
    // The cast throws ClassCastException if the fragment is attached to a context that is not an
    // Activity.
    mActivity = (Activity) context;

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (mView == null) {
      mView = inflater.inflate(R.layout.layout_app_name_fragment_post, container, false);
    }
    // Binding must precede every use of the annotated fields below; before it they are null.
    ButterKnife.bind(this, mView);
    updateSubmitButton.setOnClickListener(this);
    updateSubmitButton.setVisibility(View.VISIBLE);

    nameapp.setFocusable(true);
    image.setVisibility(View.GONE);
    text1.setText("About app");
    text2.setText("Write information about your app to reach " +
        "right people");
    text3.setVisibility(View.VISIBLE);
    // SRC_IN keeps the spinner's shape but paints it in the tabgradient color.
    progresbar.getIndeterminateDrawable().setColorFilter(getResources().
        getColor(R.color.tabgradient), PorterDuff.Mode.SRC_IN);

    rel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @Override
      public void onGlobalLayout() {

        //r will be populated with the coordinates of your view that area still visible.
        Rect r = new Rect();
        rel.getWindowVisibleDisplayFrame(r);

        // Root height minus the visible frame height; for example a 1920-pixel root with a visible
        // frame from 0 to 1100 gives 820, which passes the 500 check.
        int heightDiff = rel.getRootView().getHeight() - (r.bottom - r.top);
        if (heightDiff > 500) { // if more than 500 pixels, its probably a keyboard...
          image.setVisibility(View.GONE);
        } else {
          image.setVisibility(View.GONE);

        }
      }
    });
    text.setText("Tell us about your app !!!");
    nameapp.setHint("About App");
    // region [nameapp - Content shown corresponding to key --> "about"].
    nameapp.setText(AppSharedPreference.getPreferences(getActivity(), "about"));
    // endregion

    updateSubmitButton.setOnClickListener(this);
    // An empty titlebg preference keeps the button's layout color; a non-empty value must be a
    // color string that Color.parseColor accepts, or it throws IllegalArgumentException.
    if (!AppSharedPreference.getPreferences(getActivity(), "titlebg").equalsIgnoreCase("")) {
      updateSubmitButton.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlebg")));
    }



    // The text is saved under aboutappguide before the emptiness check, so even an empty value
    // overwrites that preference.
    floatingnotify.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // region [this statement is for meldadex guide.]
        AppSharedPreference.setPreferences(getActivity(), "aboutappguide", nameapp.getText().toString());
        // endregion
        //region [Actual Implementation Starts from here.]
        if (!nameapp.getText().toString().isEmpty())
          postAboutusFromServer();
        else
          Toast.makeText(getActivity(), "Write something about app", Toast.LENGTH_SHORT).show();
        // endregion
      }
    });

    return mView;


  }

  @Override
  public void onClick(View v) {
    // Only update_submit_button is handled; clicks from any other view routed here do nothing.
    switch (v.getId()) {

      case R.id.update_submit_button:

        // region [Post About US API HIT].
        if (!nameapp.getText().toString().isEmpty())
          postAboutusFromServer();
        else
          Toast.makeText(getActivity(), "Write something about app", Toast.LENGTH_SHORT).show();

        break;
    }
  }

  public void postAboutusFromServer() {
    // The overlay shown here is hidden by both the success and the error callback.
    rel_progress.setVisibility(View.VISIBLE);

    HashMap<String, String> jsonParams = new HashMap<>();
    try {
      jsonParams.put("about_us", nameapp.getText().toString());
      Log.d("aboutusdata", jsonParams.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }

    Log.d("MainActivityFragment", "JSON output: " + jsonParams.toString());
    // The params map, holding only about_us, is passed after the callback.
    MeldadexApplication.restClient.mPostAboutUS(getActivity(), "http://api.feedservice.example/api/addDetailsAdmin", new RequestCallback<String>() {

      @Override
      public void onSuccessRestResponse(Exception error, String response) {

        // Hidden before parsing so the overlay goes away whether or not the body parses.
        rel_progress.setVisibility(View.GONE);

        try {
          JSONObject jsonObject = new JSONObject(response);
          // getBoolean throws JSONException if success is missing or not a boolean, which lands in
          // the catch with the same message as a false value.
          boolean success = jsonObject.getBoolean("success");
          if (success) {
            // The second request runs only after the first reports success, so a failed first call
            // leaves the stored profile untouched.
            postdata();
          } else {
            UtilityPost.showMessage(getActivity(), "Unable to add about app");
          }

        } catch (JSONException e) {
          e.printStackTrace();
          UtilityPost.showMessage(getActivity(), "Unable to add about app");
        }
      }

      @Override
      public void onErrorRestResponse(VolleyError error) {
        rel_progress.setVisibility(View.GONE);
        Log.d("MAinActivityFragment: ", "onErrorRestResponse entered ");

      }

    }, jsonParams);
  }


  private void postdata() {
    try {
      // Hides the keyboard; getCurrentFocus returns null when no view has focus, and the broad
      // catch absorbs the resulting exception so the request still goes out.
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
    HashMap<String, String> jsonParams = new HashMap<>();
    try {
      // getBytes with a named charset declares UnsupportedEncodingException, which is what forces
      // this catch around both puts.
      jsonParams.put("about_lop", new String(nameapp.getText().toString().getBytes("UTF-8")));
      jsonParams.put("mobile", AppSharedPreference.getPreferences(getActivity(), "USER_MOBILE_NO"));
    } catch (UnsupportedEncodingException e1) {
      e1.printStackTrace();
    }

    // A client for a different base URL than the first request; service id 4876, passed with this
    // fragment as callback, is what onResponse checks.
    ApiInterfacePost vendorUpdateProfile = RestHttpApiClientPost.getChangedBaseUrlClient("http://feedservice.example/").create(ApiInterfacePost.class);
    Call<LoginResponsePost> call = vendorUpdateProfile.postdata(jsonParams);
    new CallToServerDataPost(getActivity(), this, 4876).callToServerData(call);

  }

  @Override
  public void onResponse(Object model, int serviceid) {
    if (serviceid == 4876) {
      LoginResponsePost response = (LoginResponsePost) model;
      // A null model or success false leaves every preference as it was.
      if (response != null) {
        if (response.getSuccess()) {
          // Storing the returned about text under "about" is what makes onCreateView show the
          // server's version next time.
          AppSharedPreference.setPreferences(getActivity(), "about", response.getData().getProfile_about_lop());
          AppSharedPreference.setPreferences(getActivity(), "lopname", response.getData().getProfile_lop_name());
          AppSharedPreference.setBooleanPreferences(getActivity(), "event", response.getData().isIs_event());
          // Set to true on any successful update, regardless of its previous value.
          AppSharedPreference.setBooleanPreferences(getActivity(), "IS_USER_REGISTERED", true);
          UtilityPost.showSnackBarMessage(rel, "About us updated successfully", Snackbar.LENGTH_SHORT);
        }
      }
    }
  }

  @Override
  public void onFailure(Object model, int serviceid) {

  }

  private boolean isValidate() {


    return true;
  }
}

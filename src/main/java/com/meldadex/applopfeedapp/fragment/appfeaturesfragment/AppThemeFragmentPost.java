/*
 * Lets the user choose four theme colours (primary, primary dark, accent and toolbar title) in a
 * colour-wheel dialog, previews them on a mock app screen and saves them to a remote colour-theme
 * endpoint. On view creation the hex fields get defaults, load() fills the shop text and maps each
 * swatch and label to a picker type, and getColorThemeFromServer() loads the saved theme into
 * AppPreferencePost and the preview. Picks from coloursettings() overwrite the hex fields and
 * recolour the preview. Any of three buttons calls postColorToServer(), which sends the four hex
 * fields; if the reply's success flag is true, it stores them in preferences and closes the host
 * activity.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.models.ColorThemeModel;
import com.meldadex.R;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AppThemeFragmentPost extends Fragment implements View.OnClickListener {
    /**
     * Host activity captured in onAttach; the save callbacks use it for toasts and messages and to
     * finish the screen once the theme is stored.
     */
    private Activity mActivity;
    /**
     * Inflated only while null, so a later onCreateView returns the same view tree and binds and
     * wires it again.
     */
    View mView;
    ImageView imageguide;
    ProgressBar progressBar;
    TextView description;
    TextView shopname;
    Button submit;
    ImageView image;
    ImageView titleimage;
    ImageView themeimage;
    ImageView toolbarimage, accentimage;
    TextView appname;
    @BindView(R.id.update_submit_button)
    protected TextView updateSubmitButton;
    TextView floatingnotify;
    TextView merchantname;
    TextView back_icon;
    LinearLayout titlebar;
    LinearLayout toolbarcolour, toolbarlinear;
    TextView skip;
    TextView address;
    TextView accentcolour;
    boolean color = false;
    /**
     * Hex strings for the four colours, posted exactly as held; a pick stores "#" plus
     * Integer.toHexString of the colour int, so 0xFF336699 becomes "#ff336699".
     */
    String colorprimaryhex, accentcolourhex, colorprimarydarkhex, toolbartitlehex;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.theme)
    protected TextView theme;
    @BindView(R.id.accent)
    protected TextView accent;
    @BindView(R.id.toolbartext)
    protected TextView toolbartext;
    boolean addContent = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
            mView = inflater.inflate(R.layout.layout_theme_fragmentpost, container, false);
        }
        // Binding must come before the next line uses updateSubmitButton; it fills the five
        // annotated fields from mView.
        ButterKnife.bind(this, mView);
        updateSubmitButton.setOnClickListener(this);
        floatingnotify = (TextView) mView.findViewById(R.id.floatingnotify);
        // Defaults sent if the user picks nothing and no saved theme arrives; they are reset on
        // every view creation, discarding earlier picks.
        colorprimaryhex = "#2e2e5e";
        colorprimarydarkhex = "#2e2e5e";
        accentcolourhex = "#2e2e5e";
        toolbartitlehex = "#ffffff";
        imageguide = (ImageView) mView.findViewById(R.id.image);
        imageguide.setVisibility(View.GONE);
        updateSubmitButton = (TextView) mView.findViewById(R.id.update_submit_button);
        updateSubmitButton.setVisibility(View.VISIBLE);
        updateSubmitButton.setOnClickListener(this);
        shopname = (TextView) mView.findViewById(R.id.shopname1);
        floatingnotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before saving, this trigger copies the stored USER_APP_PACKAGE_NAME preference
                // into "packagename"; the submit button and update_submit_button skip that step.
                AppSharedPreference.setPreferences(getActivity(), "packagename", AppSharedPreference.getPreferences(mActivity, "USER_APP_PACKAGE_NAME"));
                postColorToServer();

            }
        });

        progressBar = (ProgressBar) mView.findViewById(R.id.progressbar);
        image = (ImageView) mView.findViewById(R.id.imagecolour);
        // Tints the indeterminate spinner with the tabgradient colour through a MULTIPLY filter.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient), PorterDuff.Mode.MULTIPLY);
        appname = (TextView) mView.findViewById(R.id.appnamecolor);
        submit = (Button) mView.findViewById(R.id.submit);
        // An empty "titlebg" preference keeps the layout's own submit colour; otherwise the stored
        // string must be a form Color.parseColor accepts, such as "#rrggbb".
        if (!AppSharedPreference.getPreferences(getActivity(), "titlebg").equalsIgnoreCase("")) {
            submit.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlebg")));
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postColorToServer();

            }
        });
        merchantname = (TextView) mView.findViewById(R.id.merchant_name1);
        address = (TextView) mView.findViewById(R.id.business_address1);
        back_icon = (TextView) mView.findViewById(R.id.back_icon);
        description = (TextView) mView.findViewById(R.id.description);
        titleimage = (ImageView) mView.findViewById(R.id.titleimage);
        themeimage = (ImageView)
                mView.findViewById(R.id.themeimage);
        toolbarimage = (ImageView) mView.findViewById(R.id.toolbartitleimage);
        accentimage = (ImageView) mView.findViewById(R.id.accentimage);
        titlebar = (LinearLayout) mView.findViewById(R.id.titlebar);
        toolbarcolour = (LinearLayout) mView.findViewById(R.id.toolbarcolour);
        accentcolour = (TextView) mView.findViewById(R.id.accentcolour);
        // load() wires the picker taps that overwrite the defaults, and the server fetch
        // afterwards repaints the preview and loads the saved values into the hex fields that get
        // posted, except fields already picked.
        load();
        getColorThemeFromServer();

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


    /**
     * Each preview swatch and its text label open the picker with the same type: 1 primary dark
     * (title bar), 2 primary (toolbar), 3 accent, 4 toolbar title text.
     */
    private void load() {
        // A failure reading "lopname" leaves the shop name blank, while a failure reading "about"
        // hides the merchant line instead.
        try {
            shopname.setText(AppSharedPreference.getPreferences(getActivity(), "lopname"));

        } catch (Exception e) {
            shopname.setText("");
        }
        try {
            merchantname.setText(AppSharedPreference.getPreferences(getActivity(), "about"));
        } catch (Exception e) {
            e.printStackTrace();
            merchantname.setVisibility(View.GONE);
        }
        titleimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coloursettings(1);
            }
        });
        themeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coloursettings(2);
            }
        });
        accentimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coloursettings(3);
            }
        });
        toolbarimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coloursettings(4);
            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coloursettings(1);
            }
        });
        theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coloursettings(2);
            }
        });
        accent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coloursettings(3);
            }
        });
        toolbartext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coloursettings(4);
            }
        });


    }

    /**
     * Requests the saved theme. A reply with success true stores the four colours in
     * AppPreferencePost, seeds the hex fields still at their defaults and paints the preview from
     * the stored values. A false flag or an error reply changes nothing, so the defaults and any
     * picks stay.
     */
    public void getColorThemeFromServer() {
        MeldadexApplication.restClient.mGetColorTheme(getActivity(), "http://theme-service.example/api/colortheme", new RequestCallback<ColorThemeModel>() {

            @Override
            public void onSuccessRestResponse(Exception error, ColorThemeModel response) {


                if (response.getSuccess()) {
                    try {

                        //call preferences to store
                        AppPreferencePost.getInstance().setColorPrimary(response.getData().getColorPrimary(), getActivity());
                        AppPreferencePost.getInstance().setColorPrimaryDark(response.getData().getColorPrimaryDark(), getActivity());
                        AppPreferencePost.getInstance().setColorAccent(response.getData().getAccentColor(), getActivity());
                        AppPreferencePost.getInstance().setColortoolbar(response.getData().getToolbarTitle(), getActivity());
                        // Only fields still holding the defaults take the saved value; a pick is
                        // always an 8-digit "#aarrggbb" string, so it is never overwritten here.
                        if ("#2e2e5e".equals(colorprimaryhex)) colorprimaryhex = response.getData().getColorPrimary();
                        if ("#2e2e5e".equals(colorprimarydarkhex)) colorprimarydarkhex = response.getData().getColorPrimaryDark();
                        if ("#2e2e5e".equals(accentcolourhex)) accentcolourhex = response.getData().getAccentColor();
                        if ("#ffffff".equals(toolbartitlehex)) toolbartitlehex = response.getData().getToolbarTitle();

                        // Kept in its own try so that a string Color.parseColor rejects stops the
                        // repaint at that view and leaves the remaining views unchanged.
                        try {
                            // Title bar shows primary dark, toolbar and submit show primary, the
                            // accent strip shows accent, and the app name and back icon take the
                            // toolbar title colour.
                            titlebar.setBackgroundColor(Color.parseColor(AppPreferencePost.getInstance().getColorPrimaryDark(getActivity())));
                            toolbarcolour.setBackgroundColor(Color.parseColor(AppPreferencePost.getInstance().getColorPrimary(getActivity())));
                            accentcolour.setBackgroundColor(Color.parseColor(AppPreferencePost.getInstance().getColorAccent(getActivity())));
                            submit.setBackgroundColor(Color.parseColor(AppPreferencePost.getInstance().getColorPrimary(getActivity())));
                            appname.setTextColor(Color.parseColor(AppPreferencePost.getInstance().getColortoolbar(getActivity())));
                            back_icon.setTextColor(Color.parseColor(AppPreferencePost.getInstance().getColortoolbar(getActivity())));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onErrorRestResponse(VolleyError error) {

                Log.d("onErrorRestResponse : ", "got error");

            }

        }, null);
    }


    /**
     * Opens a flower-style colour wheel with density 12. Only its OK button applies a choice, and
     * type decides which hex field and which preview views change. Cancel, or a type outside 1 to
     * 4, leaves every field as it was.
     */
    public void coloursettings(final int type) {


        try {
            ColorPickerDialogBuilder
                    .with(getActivity())

                    .setTitle("Choose color")
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)

                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                        }
                    })
                    .setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                            if (type == 1) {
                                colorprimarydarkhex = "#" + Integer.toHexString(selectedColor);
                                Log.d("colorprimarydarkhex", "#" + Integer.toHexString(selectedColor));
                                titlebar.setBackgroundColor(selectedColor);
                                color = true;
                            } else if (type == 2) {
                                color = true;
                                colorprimaryhex = "#" + Integer.toHexString(selectedColor);
                                toolbarcolour.setBackgroundColor(selectedColor);

                            } else if (type == 3) {
                                color = true;
                                accentcolourhex = "#" + Integer.toHexString(selectedColor);

                                accentcolour.setBackgroundColor(selectedColor);
                                // An accent pick also recolours the submit button, which the
                                // server load paints with the primary colour instead.
                                submit.setBackgroundColor(selectedColor);
                            } else if (type == 4) {
                                color = true;
                                toolbartitlehex = "#" + Integer.toHexString(selectedColor);

                                // Only the app name takes a picked title colour; the back icon
                                // keeps the colour from the server load.
                                appname.setTextColor(selectedColor);
                            }
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show();
        } catch (Exception e) {
            // A failure while building or showing the dialog is only printed, and no field
            // changes.
            e.printStackTrace();
        }

    }

    /**
     * Sends the four current hex fields, whether defaults, saved values or picks, as form data
     * under the keys below, with the spinner shown while waiting. Only a JSON reply whose
     * "success" is true stores the colours locally and finishes the activity. A false, unparsable
     * or failed reply shows the same retry toast and keeps the screen open.
     */
    public void postColorToServer() {
        HashMap<String, String> data = new HashMap<String, String>();
        try {
            data.put("color_primary", colorprimaryhex);
            data.put("color_primary_dark", colorprimarydarkhex);
            data.put("accent_color", accentcolourhex);
            data.put("toolbar_title", toolbartitlehex);
            Log.d("datacolor",data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("MainActivityFragment", "JSON output: " + data.toString());
        progressBar.setVisibility(View.VISIBLE);
        MeldadexApplication.restClient.mPostAboutUS(getActivity(), "http://theme-service.example/api/colortheme", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception error, String response) {
                // The spinner is hidden on a response and on an error.
                progressBar.setVisibility(View.GONE);
                try {
                    // getBoolean throws JSONException when "success" is missing or not
                    // boolean-like, and that path ends in the retry toast below.
                    JSONObject mJsonObject = new JSONObject(response);
                    if (mJsonObject.getBoolean("success")) {
                        UtilityPost.showMessage(mActivity, "App theme saved successfully.");
                        // The posted values are saved, so later readers of AppPreferencePost see
                        // the theme just sent.
                        AppPreferencePost.getInstance().setColorPrimary(colorprimaryhex, mActivity);
                        AppPreferencePost.getInstance().setColorPrimaryDark(colorprimarydarkhex, mActivity);
                        AppPreferencePost.getInstance().setColorAccent(accentcolourhex, mActivity);
                        AppPreferencePost.getInstance().setColortoolbar(toolbartitlehex, mActivity);
                        // Closing the host activity takes this fragment with it, so a successful
                        // save ends the screen.
                        mActivity.finish();
                    } else {
                        Toast.makeText(mActivity, "Colour theme cannot be saved successfully.Try again", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(mActivity, "Colour theme cannot be saved successfully.Try again", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                Log.d("color: ", "onErrorRestResponse entered ");
                progressBar.setVisibility(View.GONE);
                Toast.makeText(mActivity, "Colour theme cannot be saved successfully.Try again", Toast.LENGTH_SHORT).show();
            }
        }, data);

    }

    @Override
    public void onClick(View view) {
        // Only update_submit_button is routed here; the other two save triggers have their own
        // listeners.
        if (view.getId() == R.id.update_submit_button) {

            postColorToServer();
        }
    }
}

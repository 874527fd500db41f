/*
 * Lets the user pick four theme colours, preview them on a mock header, and save them to the
 * server. onCreate seeds four hex strings from AppPreference, fills the header from ServerManager
 * in load, then fetches the server theme, which repaints the preview and replaces the stored
 * colours. Each colour confirmed in coloursettings updates one hex field, paints the matching
 * preview views and sets the color flag. Submit posts the four hex strings only when that flag is
 * set, and a successful save writes them to AppPreference and closes the screen.
 */
package com.meldadex.ISTApp.main;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.ServerManager;
import com.meldadex.ISTApp.models.ColorThemeModel;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeThemeActivity extends AppCompatActivity {
    TextView shopname, back_icon, merchantname, address,description;
    ImageView image;

    ProgressBar progressBar;
    LinearLayout titlebar, toolbarcolour, toolbarlinear;
    ImageView titleimage, themeimage, toolbarimage, accentimage;
    TextView accentcolour, appname;
    Button submit;
    /**
     * Colour strings in "#..." form that are posted on submit; each holds the stored or server
     * value until the user confirms a replacement in coloursettings.
     */
    String colorprimaryhex, colorprimarydarkhex, accentcolourhex, toolbartitlehex;
    /**
     * Becomes true after any confirmed pick and is never reset, so a later cancelled pick does not
     * block submit.
     */
    boolean color = false;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chnage_theme);

        // Start from the stored colours; once the server theme arrives, every field not picked
        // locally takes the server value.
        colorprimaryhex = AppPreference.getInstance().getColorPrimary(context);
        colorprimarydarkhex = AppPreference.getInstance().getColorPrimaryDark(context);
        accentcolourhex = AppPreference.getInstance().getColorAccent(context);
        toolbartitlehex = AppPreference.getInstance().getColortoolbar(context);


        image = (ImageView) findViewById(R.id.image);
        shopname = (TextView) findViewById(R.id.shopname1);

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // Tints the spinner with the resource primary colour, not the stored theme colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary),
                PorterDuff.Mode.MULTIPLY);

        appname = (TextView) findViewById(R.id.appnamecolor);

        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a confirmed pick nothing is sent, and the user is prompted to change a
                // colour instead.
                if (color) {
                    postColorToServer();
                } else {
                    Toast.makeText(context, "Change theme colour", Toast.LENGTH_SHORT).show();
                }
            }
        });

        merchantname = (TextView) findViewById(R.id.merchant_name1);
        address = (TextView) findViewById(R.id.business_address1);
        back_icon = (TextView) findViewById(R.id.back_icon);
        description =(TextView)findViewById(R.id.description);

        titleimage = (ImageView) findViewById(R.id.titleimage);
        themeimage = (ImageView) findViewById(R.id.themeimage);
        toolbarimage = (ImageView) findViewById(R.id.toolbartitleimage);
        accentimage = (ImageView) findViewById(R.id.accentimage);

        titlebar = (LinearLayout) findViewById(R.id.titlebar);
        toolbarcolour = (LinearLayout) findViewById(R.id.toolbarcolour);
        toolbarlinear = (LinearLayout) findViewById(R.id.toolbarlinear);
        accentcolour = (TextView) findViewById(R.id.accentcolour);


        load();
        // Must run after the hex fields are seeded above, because its callback decides which
        // fields to overwrite by comparing them with the stored colours.
        getColorThemeFromServer();

    }

    /**
     * Fills the shop header from ServerManager and wires the four swatch images and the back icon.
     * Each optional field is hidden when its value is empty, or when reading it throws, for
     * instance when a getter yields null and equals is then called on it.
     */
    private void load() {
        try {
            shopname.setText(ServerManager.getInstance().getApp_name());
        } catch (Exception e) {
            shopname.setText("");
        }
        try {


            if (ServerManager.getInstance().getImage().equals("")) {
                image.setVisibility(View.GONE);

            } else {
                Picasso.with(context)
                        .load(ServerManager.getInstance().getImage())
                        .placeholder(getResources().getDrawable(R.drawable.placeholder2))
                        .into(image);
                image.setVisibility(View.VISIBLE);

            }


        } catch (Exception e) {
            e.printStackTrace();
            image.setVisibility(View.GONE);

        }
        try {


            if (ServerManager.getInstance().getBusiness_address().equals("")) {
                address.setVisibility(View.GONE);

            } else {
                address.setVisibility(View.VISIBLE);
                // Address and city are joined by one space, so "A" and "B" display as "A B".
                address.setText(ServerManager.getInstance().getBusiness_address() + ' ' + ServerManager.getInstance().getCity());

            }

        } catch (Exception e) {
            e.printStackTrace();
            address.setVisibility(View.GONE);

        }
        merchantname.setText(ServerManager.getInstance().getName());

        try {


            if (ServerManager.getInstance().getAboutus().equals("")) {
                description.setVisibility(View.GONE);

            } else {
                description.setVisibility(View.VISIBLE);
                description.setText(ServerManager.getInstance().getAboutus());

            }

        } catch (Exception e) {
            e.printStackTrace();

            description.setVisibility(View.GONE);

        }


        // Each swatch passes its slot number to coloursettings: title bar 1, toolbar title 4,
        // theme 2, accent 3.
        titleimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coloursettings(1);
            }
        });
        toolbarimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coloursettings(4);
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
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // type: 1 = primary dark, 2 = primary, 3 = accent, 4 = toolbar title
    public void coloursettings(final int type) {

        // Shows a flower-style wheel picker. Nothing changes until OK is pressed, since the live
        // selection listener is empty and cancel only dismisses the dialog.
        ColorPickerDialogBuilder
                .with(context)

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
                        if (type ==1) {
                            // selectedColor is an ARGB int, so an opaque colour gives eight hex
                            // digits with alpha first: 0xFF3366CC becomes "#ff3366cc", a form
                            // Color.parseColor reads back.
                            colorprimarydarkhex ="#"+Integer.toHexString(selectedColor);
                            Log.d("colorprimarydarkhex","#"+Integer.toHexString(selectedColor));
                            titlebar.setBackgroundColor(selectedColor);
                            color = true;
                            // setStatusBarColor exists only from API 21, so on older devices the
                            // pick shows on the title bar alone.
                            if (Build.VERSION.SDK_INT >= 21) {
                                getWindow().setStatusBarColor(selectedColor);

                            }
                        }

                        if (type == 2) {
                            color = true;
                            colorprimaryhex ="#"+Integer.toHexString(selectedColor);
                            toolbarcolour.setBackgroundColor(selectedColor);
                            toolbarlinear.setBackgroundColor(selectedColor);
                        }
                        if(type == 3) {
                            color = true;
                            accentcolourhex ="#"+Integer.toHexString(selectedColor);
                            accentcolour.setBackgroundColor(selectedColor);
                            // The accent pick also recolours the submit button here, while the
                            // server theme callback paints submit with the primary colour.
                            submit.setBackgroundColor(selectedColor);
                        }
                        if (type ==4) {
                            color = true;
                            toolbartitlehex ="#"+Integer.toHexString(selectedColor);
                            appname.setTextColor(selectedColor);
                            back_icon.setTextColor(selectedColor);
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



    }

    @DebugLog
    public void getColorThemeFromServer() {

        RequestCallback<ColorThemeModel> callback = new RequestCallback<ColorThemeModel>() {
            @DebugLog
            @Override
            public void onSuccessRestResponse(Exception error, ColorThemeModel colorThemeModel) {

                // A server theme overwrites the stored colours and every hex field not picked
                // locally. Local picks are still kept in the hex fields and are the ones posted.
                if (colorThemeModel.getSuccess()) {
                    // Any exception in this block, such as getData returning null, skips the rest
                    // of the update.
                    try {
                        // These comparisons must come before the setters below: once the stored
                        // colours are replaced, an unpicked field would no longer match and would
                        // miss the server value. A pick equal to the stored colour is also treated
                        // as unpicked.
                        if (TextUtils.equals(colorprimaryhex, AppPreference.getInstance().getColorPrimary(context))) colorprimaryhex = colorThemeModel.getData().getColorPrimary();
                        if (TextUtils.equals(colorprimarydarkhex, AppPreference.getInstance().getColorPrimaryDark(context))) colorprimarydarkhex = colorThemeModel.getData().getColorPrimaryDark();
                        if (TextUtils.equals(accentcolourhex, AppPreference.getInstance().getColorAccent(context))) accentcolourhex = colorThemeModel.getData().getAccentColor();
                        if (TextUtils.equals(toolbartitlehex, AppPreference.getInstance().getColortoolbar(context))) toolbartitlehex = colorThemeModel.getData().getToolbarTitle();
                        AppPreference.getInstance().setColorPrimary(colorThemeModel.getData().getColorPrimary(), context);
                        AppPreference.getInstance().setColorPrimaryDark(colorThemeModel.getData().getColorPrimaryDark(), context);
                        AppPreference.getInstance().setColorAccent(colorThemeModel.getData().getAccentColor(), context);
                        AppPreference.getInstance().setColortoolbar(colorThemeModel.getData().getToolbarTitle(), context);
                        // All four slots are painted from the newly stored values, so a colour
                        // picked before the reply shows in the server colour while its hex field
                        // still holds the pick. The first colour that fails to parse throws and
                        // leaves the later views in this block unchanged.
                        try {
                            toolbarlinear.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                            titlebar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context)));
                            toolbarcolour.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                            accentcolour.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorAccent(context)));
                            submit.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                            appname.setTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(context)));
                            back_icon.setTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(context)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Kept in its own try, so a bad value in the block above does not stop the
                        // status bar update.
                        try {
                            if (Build.VERSION.SDK_INT >= 21) {
                                getWindow().setStatusBarColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context)));

                            }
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
        };

        // Sent with no request parameters; the callback above handles the reply.
        MeldadexApplication.restClient.mGetColorTheme(this, "http://api.themeapp.example/api/colortheme", callback, null);
    }

    /**
     * Sends the four hex strings through the rest client's mPostAboutUS. Only a reply whose
     * success flag is true updates the stored colours and closes the screen.
     */
    @DebugLog
    public void postColorToServer() {

        // Form fields are color_primary, color_primary_dark, accent_color and toolbar_title, one
        // per hex field.
        HashMap<String, String> data = new HashMap<>();
        try {
            data.put("color_primary", colorprimaryhex);
            data.put("color_primary_dark", colorprimarydarkhex);
            data.put("accent_color", accentcolourhex);
            data.put("toolbar_title", toolbartitlehex);


            Log.d("datacolor", data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("MainActivityFragment", "JSON output: " + data.toString());
        // Every response path hides the spinner again: success, JSON failure and network error.
        progressBar.setVisibility(View.VISIBLE);
        RequestCallback<String> callback = new RequestCallback<String>() {

            @Override
            public void onSuccessRestResponse(Exception error, String s) {
                progressBar.setVisibility(View.GONE);

                try {

                    JSONObject jO = new JSONObject(s);
                    // getBoolean throws JSONException when the reply has no success key, which
                    // lands in the catch below.
                    if (jO.getBoolean("success")) {

                        Utility.showMessage(context, "Color theme saved successfully.");
                        // Stored colours change only after the server confirms, so screens that
                        // read AppPreference, such as the channel video toolbar, get the new theme
                        // only from then on.
                        AppPreference.getInstance().setColorPrimary(colorprimaryhex,context);
                        AppPreference.getInstance().setColorPrimaryDark(colorprimarydarkhex,context);
                        AppPreference.getInstance().setColorAccent(accentcolourhex,context);
                        AppPreference.getInstance().setColortoolbar(toolbartitlehex,context);
                        finish();
                    } else {
                        Toast.makeText(context, "Colour theme cannot be saved successfully.Try again", Toast.LENGTH_SHORT).show();


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(context, "Colour theme cannot be saved successfully.Try again", Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Log.d("color: ", "onErrorRestResponse entered ");
            }
        };

        MeldadexApplication.restClient.mPostAboutUS(context, "http://api.themeapp.example/api/colortheme", callback, data);


    }

}

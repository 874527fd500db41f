/*
 * Runs the screen where a user pays for one value-added service held in vasModel and sends the
 * details it needs to the server. onCreate reads the service from the MeldadexBot singleton and
 * shows inputs based on its receive type. It also starts the price lookup, whose reply lands in
 * onResponse under tag 3213. Submitting opens a tax dialog, refreshes the wallet (tag 2323), then
 * either pays from the wallet through sendVasOnServer or starts RazorPayActivity, whose result
 * codes 100/101 come back to onActivityResult. A successful apply refreshes the wallet again (tag
 * 4322) and closes the screen.
 */
package com.meldadex.applopfeedapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.meldadex.adapter.MeldadexBot;
import com.meldadex.applopfeedapp.models.customer.model.DatumPost;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.razorpay.RazorPayActivity;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Constants;
import com.meldadex.utils.FileUtils;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * All three Retrofit-style calls report to onResponse with an int tag, so each tag must stay
 * unique: 2323 is the wallet refresh before paying, 3213 the price lookup and 4322 the final
 * wallet update.
 */
public class PayVasActivity extends AppCompatActivity implements NetworkCallInterfacePost {
    private Context context = this;
    /**
     * Grand total formatted with two decimals by viewDetails, for example "590.00"; it is sent as
     * the payment amount when no wallet cash is applied.
     */
    String totalstring = "";
    /**
     * Amount left to pay after the wallet balance is subtracted, set only in viewDetails when the
     * wallet does not cover the total; it is distinct from the local TextView of the same name in
     * viewDetails.
     */
    Integer amountdata = 0;
    /**
     * Mirrors the checkbox state; when true, viewDetails tries to cover the total from the wallet
     * balance.
     */
    boolean isCash = false;
    /**
     * File path of the chosen or captured picture, sent as the "image" parameter only while
     * PRODUCT_IMAGE_STATUS is true.
     */
    String IMAGE_PATH = "";

    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.relative)
    RelativeLayout relative;
    ProgressDialog mProgressDialog;
    /**
     * Set by createImageFile before the camera starts and read back in onCaptureImageResult,
     * because the camera writes the full photo to this file rather than returning it in the result
     * intent.
     */
    String mCurrentPhotoPath = "";
    /**
     * True when viewDetails found the wallet enough for the whole total; onResponse and the
     * disclaimer dialog then skip the payment screen and call sendVasOnServer directly.
     */
    boolean isMeldadexCash = false;
    /**
     * Request codes passed to startActivityForResult for the camera and the gallery picker;
     * onActivityResult routes on them.
     */
    int REQUEST_CAMERA = 122;
    int SELECT_FILE = 123;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Becomes true once a picture is captured or picked, and is reset after a successful apply;
     * image-type services are only sent while it is true.
     */
    public Boolean PRODUCT_IMAGE_STATUS = false;
    /**
     * Holds whichever dialog was shown last, either from viewDetails or deleteAlertDialog;
     * sendVasOnServer dismisses it, so one of those dialogs must have been shown first.
     */
    AlertDialog dialog;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.edittext1)
    EditText edittext1;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.misscalltext)
    TextView misscalltext;
    @BindView(R.id.app_type_image)
    ImageView app_type_image;
    @BindView(R.id.app_type_name)
    TextView appTypeName;
    @BindView(R.id.app_type_detail)
    TextView appTypeDetail;

    @BindView(R.id.totalamountvas)
    TextView totalamountvas;
    /**
     * Price string read from vasModel in onCreate, used as the payment amount by the disclaimer
     * dialog's Agree button.
     */
    String amount = "";
    @BindView(R.id.amounttobepaid)
    TextView amounttobepaid;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.addimage)
    TextView addimage;
    DecimalFormat df;
    /**
     * Assigned in viewDetails and read in onResponse to build the payment description, so
     * viewDetails must run before the tag 2323 reply arrives.
     */
    TextView total;
    @BindView(R.id.submitamount)
    Button submitamount;
    @BindView(R.id.totalcashamountrel)
    RelativeLayout totalcashamountrel;
    TextView totalcashamountdata;
    @BindView(R.id.totalcashamount)
    TextView totalcashamount;

    @BindView(R.id.remainingCash)
    TextView remainingCash;
    @BindView(R.id.view2)
    View view2;

    /**
     * The service being bought, taken from the MeldadexBot singleton; almost every branch in this
     * screen switches on its receive and receivingName values.
     */
    DatumPost vasModel;

    /**
     * Binds views, reads the service, sets which inputs are visible and starts the price lookup;
     * the pay button stays inert in practice until the user taps it, which opens viewDetails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // setStatusBarColor exists only from API 21, so older devices keep the default bar
            // colour.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.setStatusBarColor(getResources().getColor(R.color.login));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_pay_vas);
        df = new DecimalFormat("#.00");
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The "titlebg" preference holds a colour string; if it is missing or does not parse,
        // Color.parseColor throws and the toolbar falls back to R.color.login.
        try {
            toolbar.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlebg")));
        } catch (Exception e) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.login));

            e.printStackTrace();
        }

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });

        // Price, title and description are read inside separate try blocks so one missing value
        // does not stop the rest of the setup.
        vasModel = MeldadexBot.getInstance().getVasdata();

        try {
            amount = vasModel.getPrice();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            appTypeName.setText(vasModel.getTitle());
            appTypeDetail.setText(vasModel.getDescription());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the "misscall" service shows the message its users will receive; the same name
        // later routes the wallet reply to the disclaimer dialog.
        if (vasModel.getReceivingName().equals("misscall")) {
            misscalltext.setVisibility(View.VISIBLE);
            misscalltext.setText("This message will be sent to your users" + "\n\n" + vasModel.getMessage());
        } else {
            misscalltext.setVisibility(View.GONE);
        }
        // For "text" services the receivingName picks the hint, and only "adscode" shows the
        // second field, because its value is sent as two ids joined by a comma.
        if (vasModel.getReceive().equals("text")) {
            if (vasModel.getReceivingName().equalsIgnoreCase("appnamMoree")) {
                edittext.setHint("Enter your app name");
                edittext1.setVisibility(View.GONE);
                edittext.setVisibility(View.VISIBLE);
            } else if (vasModel.getReceivingName().equalsIgnoreCase("payment")) {
                edittext.setHint("Enter Razor pay live key");
                edittext1.setVisibility(View.GONE);
                edittext.setVisibility(View.VISIBLE);

            } else if (vasModel.getReceivingName().equalsIgnoreCase("applive")) {
                edittext.setHint("Enter app name");
                edittext1.setVisibility(View.GONE);
                edittext.setVisibility(View.VISIBLE);
            } else if (vasModel.getReceivingName().equalsIgnoreCase("getapk")) {
                edittext.setHint("Enter package name");
                edittext1.setVisibility(View.GONE);
                edittext.setVisibility(View.VISIBLE);
            } else if (vasModel.getReceivingName().equalsIgnoreCase("appdescription")) {
                edittext.setHint("Enter your app description");
                edittext1.setVisibility(View.GONE);
                edittext.setVisibility(View.VISIBLE);
            } else if (vasModel.getReceivingName().equalsIgnoreCase("adscode")) {
                // Both fields stay visible here; sendVasOnServer later receives "appId,bannerId",
                // for example "ca-app,unit1".
                edittext1.setVisibility(View.VISIBLE);
                edittext.setVisibility(View.VISIBLE);
                edittext.setHint("Enter Ads App Id");
                edittext1.setHint("Enter Banner Unit Id");

            }
        } else if (vasModel.getReceive().equals("image")) {
            image.setVisibility(View.VISIBLE);
            addimage.setVisibility(View.VISIBLE);

        } else {
            image.setVisibility(View.GONE);
            addimage.setVisibility(View.GONE);
            edittext1.setVisibility(View.GONE);
            edittext.setVisibility(View.GONE);
        }


        // Checks for an empty preference before parsing, so the checkbox and button keep their
        // layout colours when no theme colour is stored.
        if (!AppSharedPreference.getPreferences(context, "titlebg").equalsIgnoreCase("")) {
            checkBox.setHighlightColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlebg")));
            submitamount.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlebg")));
        }
        // Only records the choice; the wallet is not checked until viewDetails computes the total.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {

                    isCash = true;


                } else {
                    isCash = false;


                }
            }
        });

        submitamount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDetails();
            }
        });

        // Fetches the base price, which onResponse stores as "appamount"; viewDetails parses that
        // preference, so tapping submit before it arrives depends on an older stored value.
        getAppAmount();


    }

    /**
     * Loads the service icon at 80dp square from Picasso's cache only; if that misses, onError
     * repeats the load with network access allowed.
     */
    private void setImage() {
        try {
            Picasso.with(context)
                    .load(vasModel.getIcon())
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.bg))
                    .resize((int) context.getResources().getDimension(R.dimen.dp_80),
                            (int) context.getResources().getDimension(R.dimen.dp_80))
                    .networkPolicy(NetworkPolicy.OFFLINE).into(app_type_image, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                // Second attempt without the offline policy; a failure here only logs, leaving the
                // placeholder shown.
                @Override
                public void onError() {
                    //Try again online if cache failed
                    Picasso.with(context)
                            .load(vasModel.getIcon())
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.bg))
                            .resize((int) context.getResources().getDimension(R.dimen.dp_80),
                                    (int) context.getResources().getDimension(R.dimen.dp_80)).into(app_type_image, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            Log.v("Picasso", "Could not fetch image");
                        }
                    });

                }
            });
        } catch (Exception e) {
            app_type_image.setVisibility(View.GONE);
            e.printStackTrace();
        }

    }

    /**
     * Logs the stored wallet balance each time the screen returns to the foreground, for example
     * after the payment screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("userwallet", AppPreference.getInstance().getWalletBalance(context));
    }

    /**
     * Posts the apply request for service id with the user's text, then on success stores the new
     * wallet balance, marks the purchase in MeldadexBot and chains updatewalletfromapp.
     */
    private void sendVasOnServer(final String id, String text) {

        // getCurrentFocus may be null when no view has focus; the resulting exception is swallowed
        // so the request still goes out.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        // params carries form fields ("vas", "text") and params1 carries the picture path; both
        // maps are handed to addVas separately.
        HashMap<String, String> params = new HashMap();
        HashMap<String, String> params1 = new HashMap();

        try {
            params.put("vas", id);
            // Text is attached only for "text" services; image and plain services send just the
            // id.
            if (vasModel.getReceive().equals("text")) {
                params.put("text", text);
                Log.d("textdata", "" + text);
            }
        } catch (Exception e) {
            Log.d("textdatanull", "" + text);
            e.printStackTrace();
        }

        try {

            if (PRODUCT_IMAGE_STATUS) {
                params1.put("image", IMAGE_PATH);
            }
            Log.d("vasupdate", "JSON output: " + params.toString());


        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("Offers", "JSON output: " + params.toString());
        Log.d("Offers", "JSON output: " + params1.toString());
        // Closes the tax or disclaimer dialog before the request, which relies on dialog having
        // been assigned by one of them.
        dialog.dismiss();

        MeldadexApplication.restClient.addVas(context, "http://api.example/bot/applyVas", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception error, String response) {
                if (error == null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A true "success" means the server deducted the price; the response must
                        // also carry "wallet_balance" and "receiving_name", or the JSONException
                        // path runs.
                        if (jsonObject.getBoolean("success")) {


                            JSONObject jsonObject1 = new JSONObject(response);
                            AppPreference.getInstance().setWalletBalance(jsonObject1.getString("wallet_balance"), context);
                            Log.d("walletbalance", "" + jsonObject1.getString("wallet_balance"));
                            MeldadexBot.getInstance().setPayVas(true);
                            PRODUCT_IMAGE_STATUS = false;
                            // Remembers a purchased missed-call service in preferences, keyed off
                            // the server's receiving_name rather than vasModel.
                            if (jsonObject.getString("receiving_name").equals("misscall")) {
                                AppPreference.getInstance().setMissCall(true, context);
                            }
                            try {
                                // Resets the picture slot to its default drawable, matching
                                // PRODUCT_IMAGE_STATUS being cleared just above.
                                image.setImageResource(R.drawable.imageview);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Final step of a successful purchase; its tag 4322 reply closes the
                            // screen.
                            updatewalletfromapp(jsonObject1.getString("wallet_balance"));


                        } else {
                            // Any false "success" is reported to the user as low balance, while
                            // the server's "error" text only goes to the log.
                            dialog.dismiss();
                            UtilityPost.showMessage(context, "You dont have enough balance");
                            Log.e("message", jsonObject.getString("error"));
                        }


                    } catch (JSONException e) {

                        e.printStackTrace();
                        dialog.dismiss();

                    }


                }
            }

            // Network failures only show a message; the dialog was already dismissed and no state
            // is reset.
            @Override
            public void onErrorRestResponse(VolleyError error) {
                UtilityPost.showMessage(context, "Check your internet connection");
                Log.d("AddOffers", "Error: " + error.getMessage());
            }
        }, params, params1);

    }

    /**
     * Offers camera, gallery or cancel; the choice is saved in userChoosenTask so a later
     * permission grant can resume the same action.
     */
    private void selectImage() {
        final CharSequence[] items = {Constants.TAKE_PHOTO, Constants.CHOOSE_FROM_GALLERY,
                Constants.CANCEL};

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("ADD PICTURE");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(Constants.TAKE_PHOTO)) {
                    userChoosenTask = Constants.TAKE_PHOTO;
                    // Utility.checkPermission decides whether to start at once; when it returns
                    // false, onRequestPermissionsResult restarts the action after the user
                    // answers.
                    if (Utility.checkPermission(context, Constants.TAKE_PHOTO))
                        cameraIntent();
                } else if (items[item].equals(Constants.CHOOSE_FROM_GALLERY)) {
                    userChoosenTask = Constants.CHOOSE_FROM_GALLERY;
                    if (Utility.checkPermission(context, Constants.CHOOSE_FROM_GALLERY))
                        galleryIntent();
                } else if (items[item].equals(Constants.CANCEL)) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Last picture source chosen, read by onRequestPermissionsResult; it is only set by
     * selectImage.
     */
    String userChoosenTask;


    /**
     * Opens the media store picker wrapped in a chooser; the result comes back under SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);

    }

    /**
     * Starts the camera only if some app can handle the capture intent and a target file was
     * created; otherwise the tap does nothing.
     */
    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app gets a content URI from the FileProvider whose authority is
                // R.string.images_file_provider, so that authority must match the manifest.
                Uri photoURI = FileProvider.getUriForFile(context, getString(R.string.images_file_provider), photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);

            }
        }
    }

    /**
     * Creates a uniquely named file such as JPEG_yyyyMMdd_HHmmss_<random>.jpg in the app's
     * external Pictures directory; createTempFile appends the random part so repeated captures in
     * one second do not collide.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new
                SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Saved for onCaptureImageResult, which decodes this path instead of the result intent.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Image results arrive with RESULT_OK; the payment screen's outcomes arrive as custom
        // result codes, checked below whatever the request code is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 120) {
                // picker results are not handled here
            } else if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            }


        } else if (resultCode == 100) {
            // Result code 100 is handled as a failed payment: the dialog closes and no apply
            // request is sent.
            dialog.dismiss();
            Utility.showMessage(context,"Payment cannot be done");
        } else if (resultCode == 101) {
            // Result code 101 is handled as a paid order, so the same input checks used for wallet
            // payment run again before sending.
            try {
                Utility.showMessage(context,"Payment done successfully");

                if (vasModel.getReceive().equals("text")) {
                    if (!edittext.getText().toString().isEmpty()) {
                        // "adscode" joins both fields with a comma, for example "id1,id2"; other
                        // text services send the first field only.
                        if (vasModel.getReceivingName().equals("adscode")) {
                            sendVasOnServer(String.valueOf(vasModel.getId()), edittext.getText().toString() + "," + edittext1.getText().toString());

                        } else {
                            sendVasOnServer(String.valueOf(vasModel.getId()), edittext.getText().toString());
                        }

                    } else {
                        Toast.makeText(context, "Enter details", Toast.LENGTH_SHORT).show();
                    }

                } else if (vasModel.getReceive().equals("image")) {
                    // Image services need a picture chosen before sending; otherwise the user is
                    // asked to select one and nothing is sent.
                    if (PRODUCT_IMAGE_STATUS) {
                        sendVasOnServer(String.valueOf(vasModel.getId()), edittext.getText().toString());
                    } else {
                        Toast.makeText(context, "Select image", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    sendVasOnServer(String.valueOf(vasModel.getId()), edittext.getText().toString());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @DebugLog
    private void onCaptureImageResult(Intent data) {
        // Downsamples the captured photo to the picture view's size, saves a JPEG copy and marks
        // the image as ready.
        int targetW = image.getWidth();
        int targetH = image.getHeight();

        // Get the dimensions of the bitmap
        Log.d("pathimage", mCurrentPhotoPath);

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight without
        // allocating pixels.
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        // The sample size is the smaller whole ratio of photo to view size; for a 4000x3000 photo
        // in a 400x300 view both ratios are 10, so the bitmap is decoded at 400x300.
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (bitmap != null) {
            try {
                // Quality 100 keeps the JPEG at its highest quality; the stream stays empty if
                // decoding returned null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        }
        // The copy is named by the current millisecond time at the root of external storage, which
        // is the path later uploaded.
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        try {

            // createNewFile returns false if the name already exists, and then nothing is written.
            if (destination.createNewFile()) {
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // IMAGE_PATH now points at the saved copy, and the status flags enable the image branch of
        // sendVasOnServer.
        IMAGE_PATH = destination.toString();
        image.setImageBitmap(bitmap);
        MeldadexBot.getInstance().setImage(true);
        PRODUCT_IMAGE_STATUS = true;
    }

    String extension = "";

    @DebugLog
    private void onSelectFromGalleryResult(Intent data) {


        Bitmap bm = null;
        if (data != null) {
            try {
                // The bitmap and MIME-based extension are read first; a failure leaves bm null,
                // and the view is cleared.
                bm = MediaStore.Images.Media.getBitmap(context.getApplicationContext().getContentResolver(), data.getData());
                extension = getMimeType(context, data.getData());
                AppPreference.getInstance().setExtension(extension, context);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The upload path comes from FileUtils, not from the bitmap, so the picture shown and the
        // path sent can fail independently.
        IMAGE_PATH = getPathString(data);

        Log.d("VendorReceipt", "path " + IMAGE_PATH);
        // Overwrites the extension found from the MIME type, so "jpg" is always what this method
        // leaves stored.
        extension = "jpg";
        AppPreference.getInstance().setExtension(extension, context);
        image.setVisibility(View.VISIBLE);

        image.setImageBitmap(bm);
        PRODUCT_IMAGE_STATUS = true;
        MeldadexBot.getInstance().setImage(true);

    }

    @DebugLog
    private String getPathString(Intent otherActivityData) {
        // FileUtils.getPath may yield null for some URIs; passing that to Log.d throws
        // NullPointerException, which this method turns into an empty path.
        String path = FileUtils.getPath(context, otherActivityData.getData());
        try {
            Log.d("imagepath", path);

        } catch (NullPointerException ex) {
            path = "";
            ex.printStackTrace();
        }
        return path;
    }


    /**
     * @param context The context.
     * @param uri     The Uri to query.
     */
    public static String getMimeType(Context context, Uri uri) {
        // For content URIs the resolver's MIME type is mapped back to an extension, for example
        // "image/png" gives "png"; for other schemes the extension is read from the file path.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));
        } else {
            return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
        }
    }


    /**
     * Shows a disclaimer dialog for the missed-call service before payment; it reuses the
     * delete_item layout with its buttons relabelled.
     */
    public void deleteAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.delete_item, null);
        alertDialogBuilder.setView(customView);
        dialog = alertDialogBuilder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.alertdialog_bg);


        final TextView disclaimer = (TextView) customView.findViewById(R.id.disclaimer);
        disclaimer.setVisibility(View.VISIBLE);
        final TextView deletetext = (TextView) customView.findViewById(R.id.deletetext);
        deletetext.setText(context.getResources().getString(R.string.disclaimer));

        final TextView yes = (TextView) customView.findViewById(R.id.yes);
        // The view with id yes is labelled Cancel and only closes the dialog, while the view with
        // id no is labelled Agree and proceeds.
        yes.setText("Cancel");
        final TextView no = (TextView) customView.findViewById(R.id.no);
        no.setText("Agree");
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree either applies at once when the wallet covered the total, or opens
                // RazorPayActivity under request code 7 with the price read from vasModel.
                if (isMeldadexCash) {
                    sendVasOnServer(String.valueOf(vasModel.getId()), "");

                } else {
                    Intent intent = new Intent(context, RazorPayActivity.class);
                    intent.putExtra("merchant_amount", "" + amount);
                    intent.putExtra("merchant_description", "Pay" + amount);
                    MeldadexBot.getInstance().setPayApp(3);
                    startActivityForResult(intent, 7);
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Both request codes resume the action remembered in userChoosenTask once the first permission
     * is granted; a denial only logs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Log.d("checkpermission", "userChoosenTask:" + userChoosenTask);
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("checkpermission", "onRequestPermissionsResult: true");
                    if (userChoosenTask.equals(Constants.TAKE_PHOTO))
                        cameraIntent();
                    else if (userChoosenTask.equals(Constants.CHOOSE_FROM_GALLERY))
                        galleryIntent();
                } else {
                    Log.d("checkpermission", "onRequestPermissionsResult: false");

                }
                break;

            // Same as the case above, without logging.
            case 124:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals(Constants.TAKE_PHOTO))
                        cameraIntent();
                    else if (userChoosenTask.equals(Constants.CHOOSE_FROM_GALLERY))
                        galleryIntent();
                }
                break;
        }
    }

    /**
     * Shows the price breakdown from the "appamount" preference, decides whether the wallet covers
     * it, and on confirm starts the wallet refresh that drives payment.
     */
    public void viewDetails() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.tax_rate_layout, null);
        alertDialogBuilder.setView(customView);
        dialog = alertDialogBuilder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.alertdialog_bg);

        final TextView yes = (TextView) customView.findViewById(R.id.yes);
        // These locals shadow the bound fields of the same names, so the dialog's own views are
        // the ones updated here.
        final RelativeLayout totalcashamountrel = (RelativeLayout) customView.findViewById(R.id.totalcashamountrel);
        final TextView remainingCash = (TextView) customView.findViewById(R.id.remainingCash);
        totalcashamountdata = (TextView) customView.findViewById(R.id.totalcashamount);
        final ProgressBar progressbardialogpay = customView.findViewById(R.id.progressbardialogpay);
        // This TextView shadows the Integer field amountdata, which is why the wallet shortfall
        // below is written through this.amountdata.
        TextView amountdata = customView.findViewById(R.id.amountdata);
        TextView cgst = customView.findViewById(R.id.cgst);
        TextView sgst = customView.findViewById(R.id.sgst);

        total = customView.findViewById(R.id.payable);
        amountdata.setText(getResources().getString(R.string.rupee_text) + AppSharedPreference.getPreferences(context, "appamount"));
        // Each of CGST and SGST is 9 percent of the base; for "appamount" 500 each is 45.00, and
        // for 499 each is 44.91.
        double data = ((double) (Double.parseDouble(AppSharedPreference.getPreferences(context, "appamount"))) * 9) / (double) 100;
        Log.d("anountvalue", "");
        String stringdata = String.format("%.2f", data);
        cgst.setText(getResources().getString(R.string.rupee_text) + stringdata);
        sgst.setText(getResources().getString(R.string.rupee_text) + stringdata);

        // Total is the base plus both taxes, for example 500 + 90 = "590.00", or 499 + 89.82 =
        // "588.82".
        totalstring = String.format("%.2f", (double) (Double.parseDouble(AppSharedPreference.getPreferences(context, "appamount")) + (data * 2)));
        // Rounds the total to whole rupees, so "588.82" becomes 589; that integer is shown and
        // compared with the wallet.
        long value = Math.round(Double.valueOf(totalstring));

        total.setText(getResources().getString(R.string.rupee_text) + Integer.parseInt(String.valueOf(value)));

        if (!AppSharedPreference.getPreferences(context, "titlebg").equalsIgnoreCase("")) {
            yes.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlebg")));
        }

        // Without the checkbox, isMeldadexCash keeps its previous value and the cash rows keep
        // their layout visibility.
        if (isCash) {
            // The wallet balance must be stored as a whole-number string, since Integer.parseInt
            // throws on values such as "12.50".
            if (Integer.parseInt(String.valueOf(value)) <= Integer.parseInt(AppPreference.getInstance().getWalletBalance(context))) {
                totalcashamountrel.setVisibility(View.GONE);
                yes.setText("Pay Using Meldadex Locals Cash");
                isMeldadexCash = true;
            } else {
                totalcashamountrel.setVisibility(View.VISIBLE);
                yes.setText("Proceed To Pay");
                isMeldadexCash = false;
                // Shows the wallet amount being used and the rest still to pay; for a 589 total
                // and a 200 wallet, 389 remains.
                remainingCash.setText("- " + getResources().getString(R.string.rupee_text) + Integer.parseInt(AppPreference.getInstance().getWalletBalance(context)));
                totalcashamountdata.setText(getResources().getString(R.string.rupee_text) + (Integer.parseInt(String.valueOf(value)) - Integer.parseInt(AppPreference.getInstance().getWalletBalance(context))));
                // This shortfall is later sent as the payment amount when isCash is set and the
                // service has no text or image input.
                this.amountdata = Integer.parseInt(String.valueOf(value)) - Integer.parseInt(AppPreference.getInstance().getWalletBalance(context));
            }
        }
        // Hides the button and shows progress so the wallet refresh is not started twice; the tag
        // 2323 reply continues the flow.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbardialogpay.setVisibility(View.VISIBLE);
                yes.setVisibility(View.GONE);
                updatewalletfromio();

            }
        });

    }

    /**
     * Asks the server for the user's wallet with the stored "USER_ID"; only a successful reply
     * moves on to payment.
     */
    private void updatewalletfromio() {

        HashMap<String, String> params = new HashMap();
        params.put("userid", AppSharedPreference.getPreferences(context, "USER_ID"));

        Call<ServerResponsePost> commonCall = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class).updatewalletfromio(params);
        new CallToServerDataPost(context, PayVasActivity.this, 2323).callToServerData(commonCall);
    }

    /**
     * Fetches the service price; onResponse hides the progress bar and shows the form only on
     * success.
     */
    private void getAppAmount() {
        progressbar.setVisibility(View.VISIBLE);

        Call<ServerResponsePost> commonCall = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class).getAmount();
        new CallToServerDataPost(context, PayVasActivity.this, 3213).callToServerData(commonCall);
    }

    /**
     * Sends the "meldadex" preference value as APPLOPID; the wallet argument is not part of the
     * request.
     */
    private void updatewalletfromapp(String wallet) {
        HashMap<String, String> params = new HashMap();
        params.put("APPLOPID", AppSharedPreference.getPreferences(context, "meldadex"));
        Call<ServerResponsePost> commonCall = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class).updatewalletfromapp(params);
        new CallToServerDataPost(context, PayVasActivity.this, 4322).callToServerData(commonCall);
    }

    /**
     * Every call's reply arrives here; the tag tells which request it answers and the result
     * object is cast to ServerResponsePost.
     */
    @Override
    public void onResponse(Object resultObject, int tag) {
        switch (tag) {
            case 2323:
                ServerResponsePost serverresponse = (ServerResponsePost) resultObject;

                if (serverresponse.isSuccess()) {
                    // For the missed-call service a successful wallet refresh first shows the
                    // disclaimer, which then pays or opens payment itself.
                    if (vasModel.getReceivingName().equals("misscall")) {
                        deleteAlertDialog();
                    } else if (isMeldadexCash) {
                        if (vasModel.getReceive().equals("text")) {
                            if (!edittext.getText().toString().isEmpty()) {
                                if (vasModel.getReceivingName().equals("adscode")) {
                                    sendVasOnServer(String.valueOf(vasModel.getId()), edittext.getText().toString() + "," + edittext1.getText().toString());

                                } else {
                                    sendVasOnServer(String.valueOf(vasModel.getId()), edittext.getText().toString());
                                }
                            } else {
                                Toast.makeText(context, "Enter details", Toast.LENGTH_SHORT).show();
                            }

                        } else if (vasModel.getReceive().equals("image")) {
                            if (PRODUCT_IMAGE_STATUS) {
                                sendVasOnServer(String.valueOf(vasModel.getId()), edittext.getText().toString());
                            } else {
                                Toast.makeText(context, "Select image", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            sendVasOnServer(String.valueOf(vasModel.getId()), edittext.getText().toString());
                        }

                    } else {
                        // Otherwise RazorPayActivity is started under request code 7 after the
                        // input checks, so users are not charged for a request they cannot yet
                        // submit.
                        if (vasModel.getReceive().equals("text")) {
                            if (!edittext.getText().toString().isEmpty()) {
                                Intent intent = new Intent(context, RazorPayActivity.class);
                                // Clears the "razorpay" preference flag before each payment screen
                                // launch, along with setPayApp(3) below.
                                AppSharedPreference.setBooleanPreferences(context, "razorpay", false);

                                intent.putExtra("merchant_amount", "" + totalstring);
                                intent.putExtra("merchant_description", "Pay " + total.getText().toString());
                                MeldadexBot.getInstance().setPayApp(3);
                                startActivityForResult(intent, 7);
                            } else {
                                Toast.makeText(context, "Enter details", Toast.LENGTH_SHORT).show();
                            }

                        } else if (vasModel.getReceive().equals("image")) {
                            if (PRODUCT_IMAGE_STATUS) {

                                Intent intent = new Intent(context, RazorPayActivity.class);
                                AppSharedPreference.setBooleanPreferences(context, "razorpay", false);

                                intent.putExtra("merchant_amount", "" + totalstring);
                                intent.putExtra("merchant_description", "Pay" + total.getText().toString());
                                MeldadexBot.getInstance().setPayApp(3);
                                startActivityForResult(intent, 7);
                            } else {
                                Toast.makeText(context, "Select image", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // Services with no input charge the full total normally, but with the
                            // checkbox set they charge only the wallet shortfall computed in
                            // viewDetails.
                            Intent intent = new Intent(context, RazorPayActivity.class);
                            AppSharedPreference.setBooleanPreferences(context, "razorpay", false);
                            Log.d("totalstring", "" + totalstring);
                            if(!isCash) {
                                intent.putExtra("merchant_amount", "" + totalstring);
                                intent.putExtra("merchant_description", "Pay " + total.getText().toString());
                            }else{
                                intent.putExtra("merchant_amount", "" + amountdata);
                                intent.putExtra("merchant_description", "Pay " + totalcashamountdata.getText().toString());

                            }
                            MeldadexBot.getInstance().setPayApp(3);
                            startActivityForResult(intent, 7);
                        }
                    }
                }

                break;
            // The price message is stored as "appamount" before display, because viewDetails reads
            // it from preferences rather than from this response.
            case 3213:
                serverresponse = (ServerResponsePost) resultObject;
                if (serverresponse.isSuccess()) {
                    progressbar.setVisibility(View.GONE);
                    relative.setVisibility(View.VISIBLE);
                    AppSharedPreference.setPreferences(context, "appamount", serverresponse.getMessage());
                    totalamountvas.setText(getResources().getString(R.string.rupee_text) + AppSharedPreference.getPreferences(context, "appamount"));


                }
                break;
            // The last step after a successful apply: the screen finishes and confirms the update.
            case 4322:
                serverresponse = (ServerResponsePost) resultObject;
                if (serverresponse.isSuccess()) {
                    finish();

                    UtilityPost.showMessage(context, " Updated successfully.");


                }
                break;

        }

    }

    @Override
    public void onFailure(Object resultObject, int tag) {

    }

}

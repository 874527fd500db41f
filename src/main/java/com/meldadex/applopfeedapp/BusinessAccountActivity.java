package com.meldadex.applopfeedapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The payout bank account of the user's business (business-payment/add-razerpay-profile/), with an
 * optional document picture. Once saved, "isaccount" hides the Account Details entry.
 */
public class BusinessAccountActivity extends AppCompatActivity implements NetworkCallInterfacePost {

    private static final int SELECT_FILE = 123;

    EditText accountName, accountNumber, ifsc, beneficiaryName, businessName, orgType;
    ImageView documentImage;
    TextView submit;
    ProgressBar progressBar;
    Uri documentUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_account);
        accountName = (EditText) findViewById(R.id.account_name);
        accountNumber = (EditText) findViewById(R.id.account_number);
        ifsc = (EditText) findViewById(R.id.ifsc);
        beneficiaryName = (EditText) findViewById(R.id.beneficiary_name);
        businessName = (EditText) findViewById(R.id.business_name);
        orgType = (EditText) findViewById(R.id.org_type);
        documentImage = (ImageView) findViewById(R.id.document_image);
        submit = (TextView) findViewById(R.id.submit);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        documentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilityPost.checkPermission(BusinessAccountActivity.this, ConstantsPost.CHOOSE_FROM_GALLERY)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAccountDetails();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK && data != null) {
            documentUri = data.getData();
            Picasso.with(this).load(documentUri).into(documentImage);
        }
    }

    private void sendAccountDetails() {
        for (EditText field : new EditText[]{accountName, accountNumber, ifsc, beneficiaryName, businessName, orgType}) {
            if (field.getText().toString().trim().equals("")) {
                field.setError("Required");
                return;
            }
        }
        MultipartBody.Part pic = null;
        if (documentUri != null) {
            try {
                pic = UpdatesActivityPost.filePart(this, "pic", "account_document.jpg", "image/jpeg", documentUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Call<LoginResponsePost> call = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class)
                .postaccountdetails(AppSharedPreference.getPreferences(this, "USER_ID"), pic,
                        text(accountName), text(accountNumber), text(orgType), text(ifsc),
                        text(beneficiaryName), text(businessName),
                        RequestBody.create(MediaType.parse("text/plain"), "1"));
        submit.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        new CallToServerDataPost(this, this, 6543).callToServerData(call);
    }

    private RequestBody text(EditText field) {
        return RequestBody.create(MediaType.parse("text/plain"), field.getText().toString().trim());
    }

    @Override
    public void onResponse(Object responseData, int identifier) {
        if (identifier == 6543) {
            progressBar.setVisibility(View.GONE);
            if (((LoginResponsePost) responseData).getSuccess()) {
                AppSharedPreference.setBooleanPreferences(this, "isaccount", true);
                Toast.makeText(this, "Account details saved", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                submit.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Unable to save the account details", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Object errorData, int identifier) {
        if (identifier == 6543) {
            progressBar.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Unable to save the account details", Toast.LENGTH_SHORT).show();
        }
    }
}

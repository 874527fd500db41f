/*
 * Form for a business's payout bank account, built on PictureFormActivity. The constructor hands
 * the base class its success and failure messages. The submit click checks six fields, then sends
 * them with the optional document picture through postaccountdetails. The base class calls saved()
 * on the reply to decide which outcome applies, and a success also sets the "isaccount"
 * preference.
 */
package com.meldadex.applopfeedapp;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.utils.AppSharedPreference;

import okhttp3.RequestBody;

/**
 * The payout bank account of the user's business (business-payment/add-razerpay-profile/), with an
 * optional document picture. Once saved, "isaccount" hides the Account Details entry.
 */
public class BusinessAccountActivity extends PictureFormActivity {

    /**
     * Looked up in onCreate after setContentView; until then they are null.
     */
    EditText accountName, accountNumber, ifsc, beneficiaryName, businessName, orgType;

    public BusinessAccountActivity() {
        // Texts handed to PictureFormActivity for a saved request and a failed one.
        super("Account details saved", "Unable to save the account details");
    }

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
        // The document ImageView is what setUpForm receives; the picture for picturePart later
        // comes through it.
        setUpForm((ImageView) findViewById(R.id.document_image));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAccountDetails();
            }
        });
    }

    private void sendAccountDetails() {
        // Fields are checked in this order and only the first empty one is marked. With account
        // number blank, only it shows "Required", and the fields after it are not checked until
        // the next click.
        for (EditText field : new EditText[]{accountName, accountNumber, ifsc, beneficiaryName, businessName, orgType}) {
            if (field.getText().toString().trim().equals("")) {
                field.setError("Required");
                return;
            }
        }
        // Argument order must match postaccountdetails: name, number, orgType, ifsc, beneficiary,
        // business name, then the fixed "1"; orgType comes third, not last.
        send(RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class)
                .postaccountdetails(AppSharedPreference.getPreferences(this, "USER_ID"), picturePart("account_document.jpg"),
                        text(accountName), text(accountNumber), text(orgType), text(ifsc),
                        text(beneficiaryName), text(businessName), text("1")));
    }

    /**
     * Trims before wrapping, so the values sent match the ones validated above.
     */
    private RequestBody text(EditText field) {
        return text(field.getText().toString().trim());
    }

    @Override
    boolean saved(Object response) {
        // Only a successful reply sets "isaccount"; a refusal leaves it unchanged and returns
        // false.
        if (!((LoginResponsePost) response).getSuccess()) {
            return false;
        }
        AppSharedPreference.setBooleanPreferences(this, "isaccount", true);
        return true;
    }
}

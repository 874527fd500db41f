package com.meldadex.otp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/*
  OTPHelper object which is used to start the OTP Dialog Activity
 */
public class OTPHelper {

    /**
     * Not used by detectOTP, which passes request code 2 instead.
     */
    public static final int REQUEST_VERIFY_OTP = 47;

    /**
     * Unrelated to the result code 2 that DialogActivity returns on success.
     */
    public static final int RESULT_OK = 46;


    /*
             Singleton Instance of the OTPHelper class
         */
    private static OTPHelper otpHelper;

    private Context context;

    private Class destinationActivity;


    public void setContext(Context context) {
        this.context = context;
    }

    public Class getDestinationActivity() {
        return destinationActivity;
    }

    public void setDestinationActivity(Class destinationActivity) {
        this.destinationActivity = destinationActivity;
    }

    /*
             Returns the singleton OTPHelper Instance, creating it if needed
         */
    public static OTPHelper getInstance() {
        // Lazily creates the shared instance on first use. Later calls return the same object
        // until flush().
        if (otpHelper == null) {
            otpHelper = new OTPHelper();
        } else {
            return otpHelper;
        }
        return otpHelper;
    }

    /*
             Method to start the OTP DIALOG, waiting for its result if a callback is required
          */
    public void detectOTP(Activity callerActivity, Boolean isCallBackRequired) {

        // isCallBackRequired is unboxed here, so a null argument throws NullPointerException.
        if (!isCallBackRequired) {
            Intent intent = new Intent(callerActivity, DialogActivity.class);
            callerActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(callerActivity, DialogActivity.class);
            // Request code 2 is what the caller's onActivityResult must check for.
            callerActivity.startActivityForResult(intent, 2);
        }
    }

    /*
             Flush method to get rid of OTP Helper General Instance
          */
    public void flush() {
        // Clearing the static field means the next getInstance() builds a fresh helper without the
        // earlier context or destination.
        if (otpHelper != null) {
            otpHelper = null;

        }
    }
}

package com.meldadex.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import hugo.weaving.DebugLog;

/**
 * SMS broadcast receiver for detecting and reading the OTP from the SMS sent by the gateway
 */
public class SMSReceiver extends BroadcastReceiver {

    /*
     Debug TAG associated with the class SMSReceiver
 */
    private static String TAG = "SMSReceiver";

    /*
         SMS Sender  to compare for fetching the OTP
     */
    private static final String SMS_ORIGIN = "MELDADEX";

    /*
         Delimiter to identify the OTP from the SMS
     */
    private static final String OTP_DELIMITER = ":";

    /*
 *  On Receive callback for the broadcast receiver when the SMS is received
 */
    @Override
    @DebugLog
    public void onReceive(Context context, Intent intent) {
        final Bundle bundle = intent.getExtras();
        try {
            if (bundle != null) {
                // "pdus" holds the raw PDU byte arrays of one incoming SMS, which may be split
                // into several parts.
                final Object[] pdusObj = (Object[]) bundle.get("pdus");
                for (Object pdusObjItem : pdusObj) {
                    SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObjItem);
                    String phoneNumber = currentMessage.getDisplayOriginatingAddress();

                    String displayMessageBody = currentMessage.getDisplayMessageBody();

                    Log.e(TAG, "Received SMS from sender: " + phoneNumber);

                    // if the SMS is not from our gateway, ignore the message
                    if (!phoneNumber.toLowerCase().contains(SMS_ORIGIN.toLowerCase())) {
                        // Returning, rather than continuing, also skips any remaining PDUs in this
                        // broadcast.
                        return;
                    }

                    // verification code from sms
                    String verificationCode = getVerificationCode(displayMessageBody);

                    // Only whether a code was found is logged; the code itself is not passed
                    // anywhere.
                    Log.e(TAG, "OTP received: " + (verificationCode != null));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * @param message - SMS message for parsing OTP from
     * @return OTP
     */
    @DebugLog
    private String getVerificationCode(String message) {
        String code = null;
        // Only the first ":" in the message is used as the anchor.
        int index = message.indexOf(OTP_DELIMITER);

        if (index != -1) {
            // the 4 digit code starts at a fixed offset after the delimiter
            int start = index + 39;
            int length = 4;
            code = message.substring(start, start + length);
            return code;
        }

        return code;
    }
}

/*
 * Wraps RestClient's String response callback for save screens, so each screen only supplies what
 * happens after a confirmed save.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.view.View;

import com.android.volley.VolleyError;
import com.meldadex.R;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RestClient's answer to something the owner saved: when it comes the progress view goes, and an answer with
 * "success" true calls onSaved; any other answer or an error shows the "wrong" message.
 */
abstract class SaveCallback extends RequestCallback<String> {
    private final Activity activity;
    private final View progress;

    SaveCallback(Activity activity, View progress) {
        this.activity = activity;
        this.progress = progress;
    }

    /**
     * Runs once per answer, and only when the response parses and its "success" field is true.
     */
    abstract void onSaved();

    /**
     * The answer has come, whatever it is.
     */
    void done() {
        // Runs first in both callbacks, so the progress view is hidden whatever the outcome.
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessRestResponse(Exception e, String response) {
        done();
        try {
            // A body that is not JSON, or that lacks a boolean "success", throws here and ends in
            // the generic message, the same as a false value.
            if (new JSONObject(response).getBoolean("success")) {
                onSaved();
                return;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        Utility.showMessage(activity, activity.getString(R.string.wrong));
    }

    @Override
    public void onErrorRestResponse(VolleyError error) {
        done();
        Utility.showMessage(activity, activity.getString(R.string.wrong));
    }
}

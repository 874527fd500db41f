/*
 * Form for the business's opening time, closing time and open days. onCreateView adds one checkbox
 * per entry in DAYS to the week_days layout and keeps the boxes in days, in the same order. Submit
 * checks that both times are filled, then saveTiming posts a JSON body through Retrofit with
 * request code 4232. onResponse closes the activity on success or shows the server's message, and
 * onFailure shows the generic error.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * "Business Timing": opening and closing time and the days the business is open
 * (business/add-business-timing; the app shows them as week_days of v4/aboutus).
 */
public class BusinessTimingFragment extends Fragment implements NetworkCallInterfacePost {
    /**
     * The order and text of these labels become the checkbox order and the "day" values sent to
     * the server.
     */
    private static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    private Activity mActivity;
    EditText opening_time;
    EditText closing_time;
    TextView submit;
    ProgressBar progressbar;
    /**
     * Checkboxes built in onCreateView. The list is cleared there first so that a recreated view
     * does not keep the old boxes next to the new ones.
     */
    private List<CheckBox> days = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_timing, container, false);
        opening_time = view.findViewById(R.id.opening_time);
        closing_time = view.findViewById(R.id.closing_time);
        submit = view.findViewById(R.id.submit);
        progressbar = view.findViewById(R.id.progressbar);
        LinearLayout week = view.findViewById(R.id.week_days);
        days.clear();
        for (String day : DAYS) {
            CheckBox box = new CheckBox(mActivity);
            box.setText(day);
            week.addView(box);
            days.add(box);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only presence is checked. The times are sent as typed, and no day has to be
                // ticked.
                if (opening_time.getText().toString().trim().equalsIgnoreCase("")
                        || closing_time.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, "Please enter the opening and closing time");
                } else {
                    saveTiming();
                }
            }
        });
        return view;
    }

    /**
     * Example body: opening "9:00", closing "18:00" and only Monday ticked gives opening_time
     * "9:00", closing_time "18:00" and week_days [{day "Monday", boolean true}, {day "Tuesday",
     * boolean false}, …]. All seven days are always sent.
     */
    private void saveTiming() {
        progressbar.setVisibility(View.VISIBLE);
        JsonObject body = new JsonObject();
        body.addProperty("opening_time", opening_time.getText().toString().trim());
        body.addProperty("closing_time", closing_time.getText().toString().trim());
        JsonArray weekDays = new JsonArray();
        for (CheckBox box : days) {
            JsonObject day = new JsonObject();
            // The day name is read from the checkbox text, so it always matches its DAYS entry.
            day.addProperty("day", box.getText().toString());
            day.addProperty("boolean", box.isChecked());
            weekDays.add(day);
        }
        body.add("week_days", weekDays);
        // Only the user id header is sent here, while the product fetch in AddItemFragment also
        // sends the package name.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("userid", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
        Call<ServerResponsePost> call = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class).businesstimings(headers, body);
        new CallToServerDataPost(mActivity, this, 4232).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        // The request code is not checked, because saveTiming starts this fragment's only request.
        progressbar.setVisibility(View.GONE);
        ServerResponsePost serverResponse = (ServerResponsePost) response;
        if (serverResponse.isSuccess()) {
            Utility.showMessage(mActivity, "Business timing saved");
            // finish() closes the whole hosting activity, not just this fragment.
            mActivity.finish();
        } else {
            Utility.showMessage(mActivity, serverResponse.getMessage() != null ? serverResponse.getMessage() : getString(R.string.wrong));
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        progressbar.setVisibility(View.GONE);
        Utility.showMessage(mActivity, getString(R.string.wrong));
    }
}

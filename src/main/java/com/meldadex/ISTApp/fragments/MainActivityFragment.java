/*
 * Shows the business profile in four groups: timings with a week-day list, payment options with a
 * card-machine line, brands, and delivery plus contact lines. onCreateView draws the screen once
 * with no data, then sends a single request. When it succeeds, part of the profile is copied into
 * the ServerManager singleton and the screen is drawn again. Every text line goes through show,
 * and showData uses its return value to decide whether a group's wrapper layout has anything to
 * display.
 */
package com.meldadex.ISTApp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.ServerManager;
import com.meldadex.ISTApp.adapters.BrandCategoriesAdapterIST;
import com.meldadex.ISTApp.adapters.PaymentOptionsAdpater;
import com.meldadex.ISTApp.adapters.WeekDaysAdapter;
import com.meldadex.ISTApp.models.aboutus.AboutUs;
import com.meldadex.ISTApp.models.aboutus.Data;
import com.meldadex.R;
import com.meldadex.volley.RequestCallback;

/**
 * Business information page of the mini-app: opening hours and week days, payment options, brands,
 * delivery terms and contact numbers, from v4/aboutus for the app in the pref "packagename". The
 * profile is also kept in ServerManager for the call, mail and directions actions. Sections with
 * no data stay hidden.
 */
public class MainActivityFragment extends Fragment {

    /**
     * These views exist only after ButterKnife.bind in onCreateView, so showData must not run
     * before that call.
     */
    @BindView(R.id.openingTime)
    TextView openingTime;
    @BindView(R.id.closingTime)
    TextView closingtime;
    @BindView(R.id.deliveryradiusfree)
    TextView deliveryradiusfree;
    @BindView(R.id.deliveryradiuspay)
    TextView deliveryradiuspay;
    @BindView(R.id.charge)
    TextView charge;
    @BindView(R.id.contactnumber)
    TextView contactnumber;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.sales_contact_number)
    TextView sales_contact_number;
    @BindView(R.id.delivery_contact_number)
    TextView delivery_contact_number;
    @BindView(R.id.whatsappnumber)
    TextView whatsappnumber;
    @BindView(R.id.jiocontactnumber)
    TextView jiocontactnumber;
    @BindView(R.id.weekdaysrecyclerview)
    RecyclerView weekdaysrecyclerview;
    @BindView(R.id.paymentoptionsrecycler)
    RecyclerView paymentoptionsrecycler;
    @BindView(R.id.brandsCardView)
    CardView brandsCardView;
    @BindView(R.id.recyclerviewbrands)
    RecyclerView recyclerviewbrands;
    @BindView(R.id.timimgs_layout)
    View timimgs_layout;
    @BindView(R.id.payment_layout)
    View payment_layout;
    @BindView(R.id.contact_layout)
    View contact_layout;
    @BindView(R.id.swipemachine)
    TextView swipemachine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_ist, container, false);
        ButterKnife.bind(this, view);
        // Drawing with null before the request hides every group. Nothing half-filled shows while
        // waiting, or at all if the request fails.
        showData(null);
        getAppDataFromServer();
        return view;
    }

    private void getAppDataFromServer() {
        MeldadexApplication.restClient.mGetAppData(getActivity(), "http://backend.example/v4/aboutus", new RequestCallback<AboutUs>() {
            @Override
            public void onSuccessRestResponse(Exception e, AboutUs aboutUs) {
                // isAdded is checked because the answer can arrive after the fragment has left its
                // activity. At that point getActivity returns null and the views are no longer on
                // screen. A false or missing success flag leaves every group hidden.
                if (aboutUs != null && aboutUs.getSuccess() != null && aboutUs.getSuccess() && aboutUs.getData() != null && isAdded()) {
                    Data data = aboutUs.getData();
                    // Only this subset of fields is copied one by one; the whole profile object
                    // also goes to ServerManager through setData.
                    ServerManager.getInstance().setData(data);
                    ServerManager.getInstance().setApp_name(data.getAppName());
                    ServerManager.getInstance().setName(data.getName());
                    ServerManager.getInstance().setImage(data.getIcon());
                    ServerManager.getInstance().setMobile(data.getMobile());
                    ServerManager.getInstance().setBusiness_email(data.getBusinessEmail());
                    ServerManager.getInstance().setCity(data.getCity());
                    ServerManager.getInstance().setState(data.getState());
                    ServerManager.getInstance().setCountry(data.getCountry());
                    showData(data);
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                // On error nothing is redrawn, so the groups stay hidden from the first showData
                // call.
                error.printStackTrace();
            }
        });
    }

    /**
     * Fills every section from data; a null data hides them all.
     */
    private void showData(Data data) {
        // Each line is written show(...) || flag, not the other way round, so show always runs and
        // sets its own view's visibility even after the flag is already true. For example, with
        // opening time "9 AM" and no closing time, the first line reads "Opening Time : 9 AM", the
        // closing line is hidden, and timings ends up true.
        boolean timings = show(openingTime, "Opening Time : ", data == null ? null : data.getOpeningTime());
        timings = show(closingtime, "Closing Time : ", data == null ? null : data.getClosingTime()) || timings;
        // Week days alone are enough to show the timings group, even with no opening or closing
        // time.
        if (data != null && data.getWeekDays() != null && data.getWeekDays().size() > 0) {
            weekdaysrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            weekdaysrecyclerview.setAdapter(new WeekDaysAdapter(getActivity(), this, data.getWeekDays()));
            weekdaysrecyclerview.setVisibility(View.VISIBLE);
            timings = true;
        } else {
            weekdaysrecyclerview.setVisibility(View.GONE);
        }
        timimgs_layout.setVisibility(timings ? View.VISIBLE : View.GONE);

        boolean payments = false;
        if (data != null && data.getPaymentProfiles() != null && data.getPaymentProfiles().size() > 0) {
            // Payment options scroll sideways; the adapter also receives this fragment.
            paymentoptionsrecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            paymentoptionsrecycler.setAdapter(new PaymentOptionsAdpater(getActivity(), this, data.getPaymentProfiles()));
            paymentoptionsrecycler.setVisibility(View.VISIBLE);
            payments = true;
        } else {
            paymentoptionsrecycler.setVisibility(View.GONE);
        }
        // getSwipeMachine is a Boolean, and null counts as no machine. A true value alone shows
        // the payment group, even with no payment profiles.
        if (data != null && data.getSwipeMachine() != null && data.getSwipeMachine()) {
            swipemachine.setText("Card swipe machine available");
            swipemachine.setVisibility(View.VISIBLE);
            payments = true;
        } else {
            swipemachine.setVisibility(View.GONE);
        }
        payment_layout.setVisibility(payments ? View.VISIBLE : View.GONE);

        // The brands card holds only this list, so it shares the list's visibility.
        if (data != null && data.getBrandCategories() != null && data.getBrandCategories().size() > 0) {
            recyclerviewbrands.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerviewbrands.setAdapter(new BrandCategoriesAdapterIST(getActivity(), this, data.getBrandCategories()));
            recyclerviewbrands.setVisibility(View.VISIBLE);
            brandsCardView.setVisibility(View.VISIBLE);
        } else {
            recyclerviewbrands.setVisibility(View.GONE);
            brandsCardView.setVisibility(View.GONE);
        }

        // The return values of the three delivery lines are not used, so no layout is hidden when
        // all three are empty.
        show(deliveryradiusfree, "Free delivery within (km) : ", data == null ? null : data.getDeliveryRadiusFree());
        show(deliveryradiuspay, "Paid delivery within (km) : ", data == null ? null : data.getDeliveryRadiusPay());
        // The rupee sign from resources is part of the label, so it is hidden together with the
        // value.
        show(charge, "Delivery charge : " + getString(R.string.rupee_text), data == null ? null : data.getDeliveryCharge());

        // The contact layout shows when at least one of the six lines below is shown.
        boolean contacts = show(contactnumber, "Contact Number : ", data == null ? null : data.getContactNo());
        contacts = show(email, "Email : ", data == null ? null : data.getEmail()) || contacts;
        contacts = show(sales_contact_number, "Sales Contact Number : ", data == null ? null : data.getSalesContactNo()) || contacts;
        contacts = show(delivery_contact_number, "Delivery Contact Number : ", data == null ? null : data.getDeliveryContactNo()) || contacts;
        contacts = show(whatsappnumber, "WhatsApp Contact Number : ", data == null ? null : data.getWatsappNo()) || contacts;
        contacts = show(jiocontactnumber, "Jio Contact Number : ", data == null ? null : data.getJioContactNo()) || contacts;
        contact_layout.setVisibility(contacts ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows label + value, or hides the view when the value is empty; returns whether it is shown.
     */
    private boolean show(TextView textView, String label, String value) {
        // null, the empty string, and the text "null" in any letter case (such as "NULL") all
        // count as missing.
        if (value == null || value.equals("") || value.equalsIgnoreCase("null")) {
            textView.setVisibility(View.GONE);
            return false;
        }
        textView.setText(label + value);
        textView.setVisibility(View.VISIBLE);
        return true;
    }
}

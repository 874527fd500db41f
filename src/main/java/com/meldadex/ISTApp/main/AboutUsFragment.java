/*
 * Shows the about-us text held by the ServerManager singleton, or a placeholder message when that
 * text is empty or cannot be read. Each time the view is created, it inflates the layout and looks
 * up the card, placeholder and text views. It then makes exactly one of the card and the
 * placeholder visible, based on the stored string.
 */
package com.meldadex.ISTApp.main;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.ISTApp.ServerManager;
import com.meldadex.R;
import com.meldadex.utils.UtilsHelper;

import hugo.weaving.DebugLog;

import org.apache.commons.lang3.StringEscapeUtils;

public class AboutUsFragment extends Fragment {

    View view;

    TextView aboutusText;
    TextView noaboutustext;
    AppBarLayout appBarLayout;
    Toolbar toolbar, toolbar1;
    TextView aboutustextText;
    CollapsingToolbarLayout collapsingToolbarLayout;
    ProgressBar progressBar;
    WebView webView;
    CardView cardview;


    @Override
    @DebugLog
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the host attaches the returned view itself.
        view = inflater.inflate(R.layout.about_us, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        cardview = (CardView) view.findViewById(R.id.cardview);
        noaboutustext = (TextView) view.findViewById(R.id.noaboutustext);
        aboutustextText = (TextView) view.findViewById(R.id.aboutustext);

        UtilsHelper.printLog(getActivity(), "Bug Bug Bug : Abbbooouuut : " + ServerManager.getInstance().getAboutus());

        // Show the about text if present, otherwise the placeholder message
        try {
            // An empty string hides the card. A null value would throw a NullPointerException here
            // and land in the catch, which gives the same placeholder result.
            if (ServerManager.getInstance().getAboutus().equalsIgnoreCase("")) {
                cardview.setVisibility(View.GONE);
                noaboutustext.setVisibility(View.VISIBLE);
            } else {
                cardview.setVisibility(View.VISIBLE);
                noaboutustext.setVisibility(View.GONE);
                UtilsHelper.printLog(getActivity(), "Bug Bug Bug : Abbbooouuut Inner : " + ServerManager.getInstance().getAboutus());
                // unescapeJava turns Java escape sequences in the stored text into real
                // characters, so a literal backslash followed by n becomes a line break.
                aboutustextText.setText(StringEscapeUtils.unescapeJava(ServerManager.getInstance().getAboutus()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading or showing the text reverts to the placeholder state,
            // even if the card was already made visible above.
            cardview.setVisibility(View.GONE);
            noaboutustext.setVisibility(View.VISIBLE);
        }

        return view;
    }
}

/*
 * Lists LanguagePost entries with a localized title and description, and applies the user's choice
 * when a row is tapped. The fragment passed to the constructor drives three branches: which layout
 * is inflated, whether the image is forced visible with a centred title (LeftMenuFragmentPost),
 * and where navigation goes after a tap. A tap stores the language id and display name in shared
 * preferences and passes a locale index to AppPreferencePost. Inside LanguageFragmentPost it then
 * either shows the email fragment or restarts MeldadexActivityPost in a cleared task, depending on
 * the hosting activity; from any other host it restarts that activity.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.fragment.EmailFragmentPost;
import com.meldadex.applopfeedapp.fragment.LanguageFragmentPost;
import com.meldadex.applopfeedapp.fragment.LeftMenuFragmentPost;
import com.meldadex.applopfeedapp.imageutils.ImageLoaderPost;
import com.meldadex.applopfeedapp.models.languagemodel.LanguagePost;
import com.meldadex.applopfeedapp.settings.LanguageActivity;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.utils.AppSharedPreference;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LanguageAdapterPost extends RecyclerView.Adapter<LanguageAdapterPost.MainViewHolder> {
    Context context;
    Fragment fragment;
    List<LanguagePost> post;
    ImageLoaderPost imageLoader;

    public LanguageAdapterPost(Context context, List<LanguagePost> languages, Fragment fragment) {
        this.post = languages;
        this.context = context;
        this.fragment = fragment;
        imageLoader = new ImageLoaderPost(context);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only LanguageFragmentPost gets the full row layout; any other host, including a null
        // fragment (instanceof is false for null), gets the home card layout.
        if (fragment instanceof LanguageFragmentPost) {
             view = inflater.inflate(R.layout.layout_languagepost, parent, false);
        } else {
            view = inflater.inflate(R.layout.language_home_card_post, parent, false);
        }
        return new MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainViewHolder holder, int position) {
        final LanguagePost visitor = post.get(position);
        Picasso.with(context).load(visitor.getImage()).into(holder.image);
        if (fragment instanceof LeftMenuFragmentPost) {
            holder.image.setVisibility(View.VISIBLE);
            try {
                // The left-menu branch repeats the load inside a try, so an exception from it
                // hides the image instead of failing the whole bind.
                Picasso.with(context).load(visitor.getImage()).into(holder.image);
            } catch (Exception e) {
                holder.image.setVisibility(View.GONE);
                e.printStackTrace();

            }
            holder.title.setGravity(Gravity.CENTER);
        }
        // Names are matched ignoring case; anything unrecognised is shown and stored as English.
        if (visitor.getLanguageName().equalsIgnoreCase("Hindi")) {
            holder.title.setText(context.getText(R.string.hindi));
            holder.data.setText(R.string.hindidesc);
        } else if (visitor.getLanguageName().equalsIgnoreCase("Chattisgarh")) {
            holder.title.setText(context.getText(R.string.chattisgarh));
            holder.data.setText(R.string.chattisgarhdesc);
        } else if (visitor.getLanguageName().equalsIgnoreCase("Marathi")) {
            holder.data.setText(R.string.marathidesc);
            holder.title.setText(context.getText(R.string.marathi));
        } else if (visitor.getLanguageName().equalsIgnoreCase("Haryanvi")) {
            holder.data.setText(R.string.haryanadesc);
            holder.title.setText(context.getText(R.string.haryanvi));
        } else {
            holder.data.setText(R.string.englishdesc);
            holder.title.setText(context.getText(R.string.engilsh));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The language id is saved on every tap before the name is checked; the log line
                // prints getId, which is a different getter from the getLanguage_id value saved
                // here.
                AppSharedPreference.setPreferences(context, "languageid", visitor.getLanguage_id());
                Log.d("datalanguageid", String.valueOf(visitor.getId()));
                if (visitor.getLanguageName().equalsIgnoreCase("Hindi")) {
                    // The saved "language" text is the resource string as resolved at tap time,
                    // before the locale calls below run.
                    AppSharedPreference.setPreferences(context, "language", context.getResources().getString(R.string.hindi));
                    // Locale indexes used are Hindi 0, English (the fallback) 1, Chattisgarh 2,
                    // Marathi 3 and Haryanvi 4; setLocale and setLocaleValue always get the same
                    // index, and only the English branch calls them in the other order.
                    AppPreferencePost.getInstance().setLocale(context, 0);
                    AppPreferencePost.getInstance().setLocaleValue(context, 0);
                } else if (visitor.getLanguageName().equalsIgnoreCase("Chattisgarh")) {
                    Log.d("language", visitor.getLanguageName());
                    AppSharedPreference.setPreferences(context, "language", context.getResources().getString(R.string.chattisgarh));
                    AppPreferencePost.getInstance().setLocale(context, 2);
                    AppPreferencePost.getInstance().setLocaleValue(context, 2);
                } else if (visitor.getLanguageName().equalsIgnoreCase("Marathi")) {
                    Log.d("language", visitor.getLanguageName());
                    AppSharedPreference.setPreferences(context, "language", context.getResources().getString(R.string.marathi));
                    AppPreferencePost.getInstance().setLocale(context, 3);
                    AppPreferencePost.getInstance().setLocaleValue(context, 3);
                } else if (visitor.getLanguageName().equalsIgnoreCase("Haryanvi")) {
                    Log.d("language", visitor.getLanguageName());
                    AppSharedPreference.setPreferences(context, "language", context.getResources().getString(R.string.haryanvi));
                    AppPreferencePost.getInstance().setLocale(context, 4);
                    AppPreferencePost.getInstance().setLocaleValue(context, 4);
                } else {

                    AppSharedPreference.setPreferences(context, "language", context.getResources().getString(R.string.engilsh));
                    AppPreferencePost.getInstance().setLocaleValue(context, 1);
                    AppPreferencePost.getInstance().setLocale(context, 1);
                }


                if (fragment instanceof LanguageFragmentPost) {

                    // If the context is neither MeldadexActivityPost nor LanguageActivity, the
                    // preferences are saved but no navigation happens.
                    if (context != null && context instanceof MeldadexActivityPost) {
                        // This local variable shadows the adapter's fragment field only inside
                        // this block, so the field is what the branches below use.
                        Fragment fragment = new EmailFragmentPost();
                        MeldadexActivityPost activity = (MeldadexActivityPost) context;
                        activity.bringFragment((AppCompatActivity) context, fragment, true, "EmailFragmentPost");
                    }
                   else if (context != null && context instanceof LanguageActivity) {
                        // The three flags together leave MeldadexActivityPost as the only activity
                        // in a new task, and the hosting activity is then finished; "selected" is
                        // set first so it is already stored when the new activity starts.
                        AppSharedPreference.setBooleanPreferences(context, "selected", true);
                        Intent intent = new Intent(context, MeldadexActivityPost.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        fragment.getActivity().finish();
                    }
                } else {
                    // From any other host (such as the left menu) the choice is saved and the main
                    // activity restarted; the context is then cast to MeldadexActivityPost, so this
                    // path requires that activity as host.
                    AppSharedPreference.setBooleanPreferences(context, "selected", true);
                    Intent intent = new Intent(context, MeldadexActivityPost.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    fragment.getActivity().finish();
                    // These calls run after finish() has been requested; finish only schedules the
                    // close, so the activity can still close its drawer here.
                    MeldadexActivityPost activity = (MeldadexActivityPost) context;
                    activity.closeDrawer();
                    activity.remove();
                }


            }

        });

    }


    @Override
    public int getItemCount() {
        return post.size();
    }

    /**
     * The description view is found by the language id, and the title and image by their own ids;
     * each layout this adapter inflates needs all three ids.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView data;

        MainViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            data = (TextView) itemView.findViewById(R.id.language);
            image = (ImageView) itemView.findViewById(R.id.image);

        }
    }

}

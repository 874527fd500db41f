/*
 * Shows a list of TagModel categories, where each row has the tag's name and an icon chosen by
 * matching that name against fixed strings. onCreateViewHolder inflates the same row layout for
 * every position, and MyViewHolder gets its views through ButterKnife. onBindViewHolder then sets
 * the text and icon from the list, which the adapter holds by reference.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.getTags.TagModel;
import com.meldadex.customview.CustomFontTextView;
import com.facebook.ads.AdView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

public class VoiceCategoryRvAdapter extends RecyclerView.Adapter<VoiceCategoryRvAdapter.MyViewHolder> {

    Context context;
    Fragment mFragment;
    ArrayList<TagModel> mList;
    View view;
    private AdView adView;

    @DebugLog
    public VoiceCategoryRvAdapter(Context context, Fragment fragment, ArrayList<TagModel> mList) {

        this.context = context;
        this.mFragment = fragment;
        this.mList = mList;
    }

    @DebugLog
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is a single view type, so every row uses row_voice_category. attachToRoot is false
        // because RecyclerView adds the view to the parent itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_voice_category, parent, false);
        return new MyViewHolder(view);
    }

    @DebugLog
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Concatenating with an empty string turns the tag name into a String for setText.
        holder.category_name.setText("" + mList.get(position).getTagName());

        // Matching is case-sensitive and exact, so a name that matches no case shows no icon.
        // "Busuiness" only matches that exact spelling.
        switch (mList.get(position).getTagName()) {
            // Several names share a drawable: Music and Video and Whatsapp Messages both get
            // tag_mobile_app, and Lifestyle, Educational and Events all get tag_branding.
            case "Music and Video":
                holder.category_image.setImageResource(R.drawable.tag_mobile_app);
                break;
            case "Whatsapp Messages":
                holder.category_image.setImageResource(R.drawable.tag_mobile_app);
                break;
            case "House & Home":
                holder.category_image.setImageResource(R.drawable.tag_vector);
                break;

            case "Beauty":
                holder.category_image.setImageResource(R.drawable.tag_vector);
                break;
            case "Astrology":
                holder.category_image.setImageResource(R.drawable.tag_astro);
                break;
            case "Food":
                holder.category_image.setImageResource(R.drawable.tag_indian_food);
                break;
            case "Spiritual":
                holder.category_image.setImageResource(R.drawable.tag_astro);
                break;
            case "Arts & Design":
                holder.category_image.setImageResource(R.drawable.tag_ui_ux);
                break;
            case "Lifestyle":
                holder.category_image.setImageResource(R.drawable.tag_branding);
                break;
            case "Educational":
                holder.category_image.setImageResource(R.drawable.tag_branding);
                break;
            case "Political":
                holder.category_image.setImageResource(R.drawable.tag_start_saint);
                break;
            case "Health & Fitness":
                holder.category_image.setImageResource(R.drawable.tag_diet);
                break;
            case "Passion & Hobby":
                holder.category_image.setImageResource(R.drawable.tag_start_saint);
                break;
            case "Games & Play":
                holder.category_image.setImageResource(R.drawable.tag_python);
                break;
            case "Busuiness":
                holder.category_image.setImageResource(R.drawable.tag_start_up);
                break;
            case "Events":
                holder.category_image.setImageResource(R.drawable.tag_branding);
                break;
            case "Entertainment":
                holder.category_image.setImageResource(R.drawable.tag_poetry);
                break;
            case "Youtuber":
                holder.category_image.setImageResource(R.drawable.tag_android);
                break;
            // Clearing the drawable stops a recycled holder from showing the previous row's icon
            // for an unmatched name. Every matched case sets its own icon for the same reason.
            default:
                holder.category_image.setImageDrawable(null);
                break;

        }

        holder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }


    @DebugLog
    @Override
    public int getItemCount() {
        // One row per tag, with no extra footer position, unlike the RSS adapter.
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_name)
        CustomFontTextView category_name;

        @BindView(R.id.category_image)
        ImageView category_image;

        @BindView(R.id.root_layout)
        RelativeLayout root_layout;


        public MyViewHolder(View view) {
            super(view);
            // Must run before any bind, since onBindViewHolder reads these fields. A missing id in
            // the layout makes this call throw.
            ButterKnife.bind(this, view);

        }
    }
}

/*
 * Shows a list of OwnersAppUserModel entries as rows, each with a name, a description and an
 * optional icon loaded through Glide, and opens MeldadexNewUiAppDetailActivity for the tapped
 * entry. RecyclerView calls onCreateViewHolder to inflate a row and build a holder whose fields
 * ButterKnife fills, then calls onBindViewHolder to copy one list entry into it. getItemCount
 * bounds the positions it asks for. The list passed to the constructor is held by reference and
 * read on every bind and tap.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.meldadex.meldadexNewUi.MeldadexNewUiAppDetailActivity;
import com.meldadex.applopfeedapp.models.newhomeui.appUser.OwnersAppUserModel;
import com.meldadex.customview.CustomFontTextView;
import com.meldadex.utils.UtilsHelper;
import com.bumptech.glide.Glide;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

public class DetailedAppUserRvAdapter extends RecyclerView.Adapter<DetailedAppUserRvAdapter.MyViewHolder> {
    Context context;
    /**
     * Overwritten by each onCreateViewHolder call, so it holds the most recently inflated row.
     */
    View view;
    Fragment mFragment;
    ArrayList<OwnersAppUserModel> mList;


    @DebugLog
    public DetailedAppUserRvAdapter(Context context, Fragment fragment, ArrayList<OwnersAppUserModel> mList) {
        this.context = context;
        this.mFragment = fragment;
        this.mList = mList;
    }

    @DebugLog
    @Override
    public DetailedAppUserRvAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the row's layout params are resolved against it.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_screen_new_ui, parent, false);
        return new DetailedAppUserRvAdapter.MyViewHolder(view);
    }

    @DebugLog
    @Override
    public void onBindViewHolder(final DetailedAppUserRvAdapter.MyViewHolder holder, final int position) {
        holder.title.setText(mList.get(position).getLopName());
        holder.desc.setText(mList.get(position).getAboutLop());
        // The icon is loaded only when it is non-null and not empty; otherwise this call leaves
        // the image view unchanged.
        if (mList.get(position).getIcon() != null && !mList.get(position).getIcon().equalsIgnoreCase("")) {
            UtilsHelper.printLog(context, "Imageee : " + mList.get(position).getIcon());
            Glide.with(context)
                    .load(mList.get(position).getIcon())
                    .centerCrop()
                    .into(holder.image);
        }

        holder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    Intent intent = new Intent(context, MeldadexNewUiAppDetailActivity.class);
                    // Prefixing with "" turns each value into a String, so a null field arrives as
                    // the text "null" rather than as a missing extra.
                    intent.putExtra("package_name", "" + mList.get(position).getPackageName());
                    intent.putExtra("app_name", "" + mList.get(position).getLopName());
                    intent.putExtra("app_icon", "" + mList.get(position).getIcon());
                    intent.putExtra("lop_id", "" + mList.get(position).getLopId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @DebugLog
    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        CustomFontTextView title;
        @BindView(R.id.desc)
        CustomFontTextView desc;
        @BindView(R.id.last_post)
        CustomFontTextView last_post;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.imagephotovideo)
        ImageView imagephotovideo;
        @BindView(R.id.root_layout)
        RelativeLayout root_layout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

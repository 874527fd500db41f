/*
 * Shows coupon offers from VcommisionOffersModel entries in a RecyclerView, with one trailing
 * footer slot added when the list is non-empty. Item counting, view-type tagging and view creation
 * follow the same footer scheme as the home adapter. onBindViewHolder fills only data rows; footer
 * holders are left as inflated. Revealing a coupon code writes the flag back into the model
 * through setCouponCodeVisible, so a row rebound later keeps the code shown. Row buttons copy the
 * code to the clipboard or open the store link.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.models.VcommisionOffersModel;
import com.meldadex.applopfeedapp.ToolDotProgress;
import com.meldadex.customview.CustomFontTextView;
import com.meldadex.utils.UtilsHelper;
import com.bumptech.glide.Glide;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class NewUiOffersRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; any other code makes
     * creation throw.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    View view;
    Context context;
    Fragment mFragment;
    /**
     * The caller's list, held by reference. Its entries also carry the per-coupon reveal state
     * that the row listeners change.
     */
    ArrayList<VcommisionOffersModel> mList;

    @DebugLog
    public NewUiOffersRvAdapter(Context context, Fragment mFragment, ArrayList<VcommisionOffersModel> mList) {
        this.context = context;
        this.mFragment = mFragment;
        this.mList = mList;

    }

    @DebugLog
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Row types inflate row_offers_new_ui. Footer types reuse footer_layoutpost, the same
        // footer layout the home adapter uses.
        if (viewType == TYPE_ITEM) {
            //inflate your layout and pass it to view holder
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offers_new_ui, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            //inflate your layout and pass it to view holder
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layoutpost, parent, false);
            return new FooterViewHolder(view);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @DebugLog
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only data rows are bound; footer holders get no binding, so their progress bar keeps its
        // layout default.
        if (holder instanceof MyViewHolder) {
            {

                // Store name, category and title are set only when non-null and non-empty, after
                // unescapeJava turns escape sequences into real characters.
                if (mList.get(position).getStoreName() != null && !mList.get(position).getStoreName().equalsIgnoreCase("")) {
                    ((MyViewHolder) holder).store_name.setText(""+StringEscapeUtils.unescapeJava(mList.get(position).getStoreName()));
                }

                if (mList.get(position).getCategory() != null && !mList.get(position).getCategory().equalsIgnoreCase("")) {
                    ((MyViewHolder) holder).store_category.setText(""+StringEscapeUtils.unescapeJava(mList.get(position).getCategory()));
                }

                if (mList.get(position).getCouponTitle() != null && !mList.get(position).getCouponTitle().equalsIgnoreCase("")) {
                    ((MyViewHolder) holder).coupon_title.setText(""+StringEscapeUtils.unescapeJava(mList.get(position).getCouponTitle()));
                }

                // A hidden code shows the reveal button in place of the code. A visible code
                // is shown with the reveal button hidden.
                if (mList.get(position).getCouponCode() != null && !mList.get(position).getCouponCode().equalsIgnoreCase("")) {
                    // The code text is set whether or not it is revealed, so the copy listener and
                    // a later reveal have it ready.
                    if(!mList.get(position).isCouponCodeVisible()) {
                        ((MyViewHolder) holder).coupon_code.setVisibility(View.GONE);
                        ((MyViewHolder) holder).coupon_code_button.setVisibility(View.VISIBLE);
                    } else {
                        ((MyViewHolder) holder).coupon_code.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).coupon_code_button.setVisibility(View.GONE);
                    }
                    ((MyViewHolder) holder).coupon_code.setText(""+StringEscapeUtils.unescapeJava(mList.get(position).getCouponCode()));
                }else{
                    ((MyViewHolder) holder).coupon_code.setVisibility(View.GONE);
                    ((MyViewHolder) holder).coupon_code_button.setVisibility(View.GONE);
                }


                // When no image URL exists, the pending Glide request is cleared and the drawable
                // removed. This keeps a recycled row from showing the previous offer's store
                // image.
                if (mList.get(position).getStoreImage() != null && !mList.get(position).getStoreImage().equalsIgnoreCase("")) {
                    UtilsHelper.printLog(context, "Imageee : " + mList.get(position).getStoreImage());
                    Glide.with(context).load(mList.get(position).getStoreImage())
                            .centerCrop()
                            .into(((MyViewHolder) holder).store_image);
                } else {
                    Glide.clear(((MyViewHolder) holder).store_image);
                    ((MyViewHolder) holder).store_image.setImageDrawable(null);
                }

                ((MyViewHolder) holder).coupon_code_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The reveal happens only while the code exists and is still hidden. It
                        // updates the model first and then both views, so that the next bind
                        // agrees with what is on screen.
                        if (context != null && mList.get(position).getCouponCode() !=  null && !mList.get(position).getCouponCode().equalsIgnoreCase("") && !mList.get(position).isCouponCodeVisible()) {
                            mList.get(position).setCouponCodeVisible(true);
                            ((MyViewHolder) holder).coupon_code.setVisibility(View.VISIBLE);
                            ((MyViewHolder) holder).coupon_code_button.setVisibility(View.GONE);
                        }

                    }
                });

                ((MyViewHolder) holder).coupon_code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Copying needs a context and a non-empty code. Any exception from the
                        // clipboard call is caught and printed, and no toast is shown in that
                        // case.
                        if (context != null && mList.get(position).getCouponCode() !=  null && !mList.get(position).getCouponCode().equalsIgnoreCase("")) {
                            try {
                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                // Puts the code on the system clipboard as plain text, with the
                                // clip labelled "label".
                                ClipData clip = ClipData.newPlainText("label", mList.get(position).getCouponCode());
                                clipboard.setPrimaryClip(clip);
                                UtilsHelper.showToastMessage(context, "Coupon Code Copied : " + mList.get(position).getCouponCode());
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });

                ((MyViewHolder) holder).coupon_claim_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Chrome is tried first; if it is not installed, the package is cleared
                        // and the system picks any browser. If no app can handle the link,
                        // nothing is opened.
                        if (context != null && mList.get(position).getStoreLink() != null && !mList.get(position).getStoreLink().equalsIgnoreCase("")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mList.get(position).getStoreLink()));
                            // NEW_TASK is required when startActivity is called from a context
                            // that is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage("com.android.chrome");
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                intent.setPackage(null);
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                });
            }
        }
    }

    @DebugLog
    @Override
    public int getItemCount() {
        // For 5 offers the count is 6, with the footer at position 5. An empty list yields 0, so
        // no footer appears.
        if (mList.size() != 0) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * True only for the index equal to the list size, and never for an empty list.
     */
    private boolean isPositionFooter(int position) {
        if (mList.size() > 0) {
            return position == mList.size();
        } else {
            return false;
        }
    }

    /**
     * Holds one offer row's views. They are filled by ButterKnife through the matching binding
     * class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store_name)
        CustomFontTextView store_name;
        @BindView(R.id.store_category)
        CustomFontTextView store_category;
        @BindView(R.id.coupon_title)
        CustomFontTextView coupon_title;
        @BindView(R.id.coupon_code_button)
        CustomFontTextView coupon_code_button;
        @BindView(R.id.coupon_claim_button)
        CustomFontTextView coupon_claim_button;
        @BindView(R.id.coupon_code)
        CustomFontTextView coupon_code;

        @BindView(R.id.store_image)
        ImageView store_image;

        @BindView(R.id.root_layout)
        CardView root_layout;
        @BindView(R.id.row_main_content_layout)
        RelativeLayout row_main_content_layout;


        public MyViewHolder(View view) {
            super(view);
            // Binds every annotated field or throws if one is missing, so the listeners set in
            // onBindViewHolder always get real views.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder whose progress bar is looked up directly with findViewById; this adapter never
     * changes it after inflation.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ToolDotProgress progressBar;
        public View View;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progress_bar);
        }
    }
}

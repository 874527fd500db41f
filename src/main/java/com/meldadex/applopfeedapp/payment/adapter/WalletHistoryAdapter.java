/*
 * Lists wallet history entries in a RecyclerView. Each row is inflated from
 * layout_wallet_history_card and bound through ButterKnife in MyViewHolder. onBindViewHolder
 * writes the entry's message and a credit line, then hides description, date and time. The list is
 * held by reference, so the owning fragment changes it in place and calls notifyDataSetChanged
 * itself.
 */
package com.meldadex.applopfeedapp.payment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.Wallet;

import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.MyViewHolder> {

    private static final String TAG = WalletHistoryAdapter.class.getSimpleName();
    /**
     * This is the caller's list, assigned and not copied, and getItemCount reads its current size.
     * A null list would therefore fail on the first layout pass.
     */
    private List<Wallet> mList;
    private Context mContext;
    private Activity mActivity;
    private View mView;
    private LayoutInflater layoutInflater;
    private Fragment mFragment;

    public WalletHistoryAdapter(Context context, Fragment fragment, List<Wallet> list) {
        this.mContext = context;
        // The cast requires the passed Context to be an Activity; any other Context throws
        // ClassCastException here.
        this.mActivity = (Activity) context;
        this.mFragment = fragment;
        this.mList = list;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        holder.title.setText(""+mList.get(position).getMessage());
        // For an amount of 50 the text is "+ ", then the rupee_text string, then "50", with
        // nothing between symbol and number.
        holder.addwalletprice.setText("+ "+mContext.getResources().getString(R.string.rupee_text)+""+mList.get(position).
                getAmount());
        holder.description.setVisibility(View.GONE);
        holder.date.setVisibility(View.GONE);
        holder.time.setVisibility(View.GONE);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve.
        View view = layoutInflater.inflate(R.layout.layout_wallet_history_card, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        protected TextView title;
        @BindView(R.id.description)
        protected TextView description;
        @BindView(R.id.addwalletprice)
        protected TextView addwalletprice;
        @BindView(R.id.date)
        protected TextView date;
        @BindView(R.id.time)
        protected TextView time;

        public MyViewHolder(View mView) {
            super(mView);
            // ButterKnife.bind fills the annotated fields, so they stay null until this line runs.
            ButterKnife.bind(this, mView);
            WalletHistoryAdapter.this.mView = mView;
        }
    }
}

/*
 * Binds a list of categories to a RecyclerView, inflating item_category for each row and writing
 * each category's name into that row's text view. The constructor keeps the list reference it is
 * given, so getItemCount and onBindViewHolder both read whatever that list holds when they run.
 */
package com.meldadex.ISTApp.productList.controller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldadex.ISTApp.productList.model.SingleCategory;
import com.meldadex.R;

import hugo.weaving.DebugLog;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.mViewHolder> {

    private List<SingleCategory> mCategories;
    private Context context;
    @DebugLog
    public CategoryListAdapter(Context context, List<SingleCategory> mCategories) {
        this.context = context;
        this.mCategories=mCategories;

    }

    @DebugLog
    @Override
    public CategoryListAdapter.mViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);

        return new mViewHolder(itemView);
    }

    @DebugLog
    @Override
    public void onBindViewHolder(mViewHolder holder, int position) {

        // The position comes from the RecyclerView and stays below the size that getItemCount
        // reports from the same list.
        final SingleCategory category = mCategories.get(position);

        // A NullPointerException, such as from a null category or a row without a category_name
        // view, is printed, and the row keeps whatever text it showed before it was recycled.
        try {
            holder.categoryName.setText(category.getName());
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @DebugLog
    @Override
    public int getItemCount() {
        return mCategories.size();

    }

    @DebugLog
    public class mViewHolder extends RecyclerView.ViewHolder  {

        public TextView categoryName;
        @DebugLog
        public mViewHolder(View view) {
            super(view);


            // Looked up once per holder, so each bind reuses this reference instead of searching
            // the row's view tree again.
            categoryName = (TextView)view.findViewById(R.id.category_name);
        }

    }
}

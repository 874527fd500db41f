/*
 * Adapts a list of ProductsData categories to item_category rows: each row shows the category name
 * and, when tapped, passes that category's products to the host fragment, which must be a
 * MenuFragmentChild or the tap throws ClassCastException.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldadex.ISTApp.models.businessproducts.ProductsData;
import com.meldadex.R;
import com.meldadex.applopfeedapp.orderflow.MenuFragmentChild;

import java.util.List;

/**
 * Category column of the product menu: one name per row; tapping a category shows its products
 * in the host MenuFragmentChild.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    /**
     * Kept by reference, so changes to the caller's list show after a notify call.
     */
    private List<ProductsData> categoryList;
    Fragment fragment;

    public CategoryAdapter(Context context, List<ProductsData> categoryList, boolean ist, Fragment fragment) {
        this.categoryList = categoryList;
        this.fragment = fragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only for its layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listener captures the category bound to this row; rebinding a
        // recycled view replaces the listener with one for its new category.
        final ProductsData category = categoryList.get(position);
        holder.categoryName.setText(category.getCategoryName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MenuFragmentChild) fragment).showProducts(category.getProducts());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryName;

        public MyViewHolder(View view) {
            super(view);
            categoryName = (TextView) view.findViewById(R.id.category_name);
        }
    }
}

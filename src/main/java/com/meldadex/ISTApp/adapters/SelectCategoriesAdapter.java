/*
 * Backs a list or dropdown of categories that can be narrowed by typed text. The adapter keeps the
 * full list in items and the shown list in filteredItems; both start as the same list. getCount,
 * getItem and getView read only filteredItems. ItemFilter computes a new shown list off the UI
 * thread, then swaps it in and calls notifyDataSetChanged when results are published on the UI
 * thread. getDropDownView delegates to getView, so dropdown rows look the same as the main rows.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.meldadex.ISTApp.models.CategoriesData;
import com.meldadex.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoriesAdapter extends BaseAdapter implements Filterable {

private Context context;
private List<CategoriesData> items;
private List<CategoriesData> filteredItems;
private ItemFilter mFilter = new ItemFilter();
private Fragment mFragment;

public SelectCategoriesAdapter(Context context, Fragment mFragment, List<CategoriesData> items) {
        this.context = context;
        this.mFragment = mFragment;
        this.items = items;
        // Both fields point at the same list object at first, so the caller's items are shown
        // unchanged until a filter runs.
        this.filteredItems = items;
        }

@Override
public int getCount() {
        return filteredItems.size();
        }

@Override
public Object getItem(int position) {
        return filteredItems.get(position);
        }

@Override
public long getItemId(int position) {
        return position;
        }

@Override
public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        View rowView = convertView;

        // reuse views
        if (rowView == null) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
        (Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.row_search_merchant, parent, false);

        holder = new ViewHolder();

        holder.tvTitle = (TextView) rowView.findViewById(R.id.data);

        rowView.setTag(holder);
        } else {
        holder = (ViewHolder) rowView.getTag();
        }

        CategoriesData item = filteredItems.get(position);

        if (!item.getCategoryName().isEmpty() || holder != null) {
        holder.tvTitle.setText(item.getCategoryName());
        }

        return rowView;
        }

@Override
public Filter getFilter() {
        if (mFilter == null) {
        mFilter = new ItemFilter();
        }
        return mFilter;
        }

@Override
public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
        }

public static class ViewHolder {
        TextView tvTitle;
        }

private class ItemFilter extends Filter {

@Override
public CharSequence convertResultToString(Object resultValue) {
        return ((CategoriesData) resultValue).getCategoryName();
        }

@SuppressWarnings("unchecked")
@Override
protected FilterResults performFiltering(CharSequence constraint) {
        // case-insensitive substring match on the category name; no constraint returns everything
        FilterResults filterResults = new FilterResults();
        if (constraint != null && constraint.length() > 0) {

        String s = constraint.toString();
        int count = items.size();
        // The new list is sized to the full list because that is the most items that can match.
        final List<CategoriesData> nlist = new ArrayList(count);

        CategoriesData filterableString;
        String filterableData = "";
        for (int i = 0; i < count; i++) {
        filterableString = items.get(i);
        filterableData = filterableString.getCategoryName();
        // Case-insensitive substring test. For example, the constraint "cat" keeps "Catering" and
        // "Education" and drops "Sports". Every category name must be non-null or toLowerCase
        // throws.
        if (filterableData.toLowerCase().contains(s.toLowerCase())) {
        nlist.add(items.get(i));
        }
        }

        filterResults.values = nlist;
        filterResults.count = nlist.size();

        } else {
        // A null or empty constraint returns the original items list itself, so filteredItems
        // points back at the caller's list.
        filterResults.count = items.size();
        filterResults.values = items;
        }

        return filterResults;
        }

@SuppressWarnings("unchecked")
@Override
protected void publishResults(CharSequence constraint, FilterResults results) {
        // values is either the new ArrayList or items, so items must itself be an ArrayList for
        // this cast to succeed. notifyDataSetChanged then redraws the rows from the new list.
        filteredItems = (ArrayList<CategoriesData>) results.values;
        notifyDataSetChanged();
        }
        }

        }

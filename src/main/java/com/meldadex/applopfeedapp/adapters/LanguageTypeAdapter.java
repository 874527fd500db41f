/*
 * Backs a list or dropdown of LanguagePost names whose rows can be narrowed by a case-insensitive
 * substring match. items keeps the full list, while filteredItems is what getCount, getItem and
 * getView read; at first both point to the same list. ItemFilter builds the narrowed list in
 * performFiltering, which Filter runs on a worker thread, and publishResults swaps that list in on
 * the UI thread and notifies the view. convertResultToString supplies the name shown in a text
 * field when a suggestion is picked.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.languagemodel.LanguagePost;

import java.util.ArrayList;
import java.util.List;

public class LanguageTypeAdapter extends BaseAdapter implements Filterable {
    private Context context;
    private Fragment mFragment;
    private List<LanguagePost> items;
    private List<LanguagePost> filteredItems;
    private ItemFilter mFilter = new ItemFilter();

    public static class ViewHolder {
        TextView tvTitle;
    }

    public LanguageTypeAdapter(final Context context, Fragment fragment, List<LanguagePost> items) {
        this.context = context;
        mFragment = fragment;
        this.items = items;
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
        // The id is the position within the current filtered list, so an item's id changes
        // whenever the filter result changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when there is no view to reuse; reused rows get their holder
        // back from the tag set here.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_search_merchant, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.data);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final LanguagePost category = filteredItems.get(position);
        if (!category.getLanguageName().isEmpty() || holder != null) {

            holder.tvTitle.setText(category.getLanguageName());

        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // The same ItemFilter instance is returned on every call, so all queries go through one
        // filter.
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Dropdown rows use the same layout and binding as the normal view.
        return getView(position, convertView, parent);
    }

    private class ItemFilter extends Filter {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((LanguagePost) (resultValue)).getLanguageName();

        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // We implement here the filter logic
            if (constraint == null || constraint.length() == 0) {
                // No filter implemented we return all the list
                results.values = items;
                // An empty or null query hands back the full list itself, not a copy.
                results.count = items.size();
            } else {
                // We perform filtering operation
                final String searchStr = constraint.toString();
                final int count = items.size();
                // Capacity is the full size, since at most every item can match.
                final List<LanguagePost> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    // Both sides are lowercased, so the query "ar" keeps both "Marathi" and
                    // "Haryanvi", and "HIN" keeps "Hindi".
                    if (items.get(i).getLanguageName().toLowerCase().contains(searchStr.toLowerCase())) {
                        newValues.add(items.get(i));
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A query with no matches yields an empty list, so getCount then returns 0 until the
            // next query.
            filteredItems = (ArrayList<LanguagePost>) results.values;
            notifyDataSetChanged();

        }
    }


}

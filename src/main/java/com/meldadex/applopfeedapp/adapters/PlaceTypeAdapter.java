/*
 * Backs a list or dropdown with strings and narrows them to the ones that contain the typed text,
 * ignoring case. getFilter hands out one ItemFilter. Its performFiltering builds a new match list
 * from the full items list, and publishResults swaps that list into filteredItems and refreshes
 * the views. getCount, getItem and getView all read filteredItems, so they show the current subset
 * while items stays the unchanged source.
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

import java.util.ArrayList;
import java.util.List;

public class PlaceTypeAdapter extends BaseAdapter implements Filterable {
    private List<String> items;
    private List<String> filteredItems;
    private Context context;
    private Fragment mFragment;
    private ItemFilter mFilter = new ItemFilter();

    public PlaceTypeAdapter(Context context, List<String> locationList) {
        this.context = context;
        items = locationList;
        // Both fields start as the same list, so every item shows before any filtering.
        filteredItems = items;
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
        // Positions refer to the filtered list, so an item's id changes as the filter narrows the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Rows are recycled, so only a fresh row is inflated. Its TextView is cached in a
        // ViewHolder tag so that reused rows skip the lookup.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_search_merchant, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.data);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        String text = filteredItems.get(position);
        if (!text.equalsIgnoreCase("") || holder != null) {
            holder.tvTitle.setText(text);
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        public String convertResultToString(Object resultValue) {
            // Items are already strings, so a chosen result converts back to text unchanged.
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();
            // A null or empty constraint yields the whole source list.
            if (constraint != null && constraint.length() > 0) {

                String filterString = constraint.toString();

                final int count = items.size();
                final ArrayList<String> list = new ArrayList<String>(count);

                for (int i = 0; i < count; i++) {
                    // This is a case-insensitive substring match. With items Cafe, Bakery and Car
                    // wash, the constraint "CA" keeps Cafe and Car wash in their original order.
                    if (items.get(i).toLowerCase().contains(filterString.toLowerCase())) {
                        list.add(items.get(i));
                    }
                }
                filterResults.values = list;
                filterResults.count = list.size();
            } else {
                filterResults.count = items.size();
                filterResults.values = items;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the UI thread with whatever performFiltering returned. When the
            // constraint was empty, that is the constructor's list itself, so the cast requires
            // that list to be an ArrayList.
            filteredItems = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }
    public static class ViewHolder {
        TextView tvTitle;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows reuse the same layout and binding as normal rows.
        return getView(position, convertView, parent);
    }
}

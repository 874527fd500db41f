/*
 * Feeds a list of status strings to a spinner or list view, inflating one spinner_layout row per
 * string, with the row count taken from the list's size.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldadex.R;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {

LayoutInflater inflter;
Context context;
List<String> status;

public SpinnerAdapter(Context context, List<String> status) {
        this.context = context;
        this.status = status;
        inflter = (LayoutInflater.from(context));
        }

@Override
public int getCount() {
        return status.size();
        }

@Override
public Object getItem(int i) {
        // Returns null for every position, and getItemId returns 0 for all rows, so callers must
        // read the selected string from their own list by position.
        return null;
        }

@Override
public long getItemId(int i) {
        return 0;
        }

@Override
public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call and does not reuse the recycled view. Passing a null
        // parent means layout params from the row XML's root are not applied.
        view = inflter.inflate(R.layout.spinner_layout, null);
        TextView names = (TextView) view.findViewById(R.id.textview);
        names.setText(status.get(i));


        return view;
        }
        }

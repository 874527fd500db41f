/*
 * Lists the device's videos as a thumbnail grid, binding each row from two parallel lists supplied
 * by the caller. Tapping a thumbnail stores the video's file URI on the MeldadexBotPost singleton,
 * then starts UpdatesActivityPost with select set to video, so that screen receives the video as
 * it would a picked one.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.UpdatesActivityPost;

import java.io.File;
import java.util.List;

/**
 * Grid of the videos found on the device, one thumbnail per video. Tapping one opens
 * UpdatesActivityPost to post that video, handed over through MeldadexBotPost as a picked video is.
 */
public class MobileVideosAdapter extends RecyclerView.Adapter<MobileVideosAdapter.MyViewHolder> {

    Context context;
    List<String> pathList;
    List<Bitmap> bitmapList;

    /**
     * pathList and bitmapList are index-aligned: thumbnail i belongs to path i.
     */
    public MobileVideosAdapter(Context context, List<String> pathList, List<Bitmap> bitmapList) {
        this.context = context;
        this.pathList = pathList;
        this.bitmapList = bitmapList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mobile_video, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String path = pathList.get(position);
        // bitmapList must hold at least as many entries as pathList, because the row count comes
        // from pathList; a shorter list throws IndexOutOfBoundsException here.
        Bitmap thumbnail = bitmapList.get(position);
        // A null thumbnail falls back to the placeholder, which also replaces any image left from
        // the view's previous row.
        if (thumbnail != null) {
            holder.image.setImageBitmap(thumbnail);
        } else {
            holder.image.setImageResource(R.drawable.placeholder2);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is final and captured on each bind, so every listener posts its own
                // row's video; the URI is set before startActivity is called.
                MeldadexBotPost.getInstance().setIntent(new Intent().setData(Uri.fromFile(new File(path))));
                Intent intent = new Intent(context, UpdatesActivityPost.class);
                intent.putExtra("select", "video");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pathList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }
}

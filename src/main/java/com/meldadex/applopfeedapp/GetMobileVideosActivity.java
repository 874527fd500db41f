/*
 * Lists the device's videos in a three-column grid. onCreate themes the bars, binds the recycler
 * and the progress bar, then calls getVideoList. getVideoList shows the videos at once if
 * UtilityPost.checkPermission returns true. Otherwise the grid stays empty until
 * onRequestPermissionsResult receives a grant for request code 123, and a denial finishes the
 * activity. showVideos queries MediaStore for external videos, builds a path list and a thumbnail
 * list, and hands both to MobileVideosAdapter.
 */
package com.meldadex.applopfeedapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.MobileVideosAdapter;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;

import java.util.ArrayList;
import java.util.List;

public class GetMobileVideosActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclervideo;
    ProgressBar progress_bar;
    private Context context = this;
    ProgressDialog pd;
    List<String> pathArrList;
    GridLayoutManager manager;
    /**
     * pathArrList and bitmapList are filled together row by row, so index i in each list refers to
     * the same video.
     */
    MobileVideosAdapter mobileVideosAdapter;List<Bitmap> bitmapList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                getWindow().setStatusBarColor(getResources().getColor(R.color.login));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setContentView(R.layout.activity_get_mobile_videos);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (!AppSharedPreference.getPreferences(context, "titlebg").equalsIgnoreCase("")) {
            toolbar.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlebg")));
        }
        if (!AppSharedPreference.getPreferences(context, "titlecolor").equalsIgnoreCase("")) {
            toolbar.setTitleTextColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlecolor")));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        recyclervideo = (RecyclerView) findViewById(R.id.recyclervideo);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);

        getVideoList();
    }
    private void getVideoList() {
        //GET PERMISSION
        if (UtilityPost.checkPermission(context, ConstantsPost.CHOOSE_FROM_GALLERY)) {
            showVideos();
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only request code 123 is acted on; results for any other code fall through the
            // switch with no effect.
            case 123:
                // An empty grantResults array counts as a denial, so the activity finishes instead
                // of showing videos.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.d("checkpermission", "onRequestPermissionsResult: false");
                    showVideos();
                } else {
                    finish();
                }
                return;

        }
    }
    public void showVideos() {
        Uri uri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI; // for external video
        // Column 0 (DATA) is the file path, which serves both as the list entry and as the
        // thumbnail source below.
        String[] projection = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.Media.DURATION};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        pathArrList = new ArrayList<>();
        bitmapList = new ArrayList<>();
        // A null cursor leaves both lists empty; the grid is still set up and the progress bar
        // hidden, which shows an empty screen.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                pathArrList.add(cursor.getString(0));
                // One full-screen thumbnail is decoded per video inside this loop, so the adapter
                // receives finished bitmaps rather than loading them itself.
                bitmapList.add(ThumbnailUtils.createVideoThumbnail(cursor.getString(0), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND));
            }

            cursor.close();
        }
        Log.e("all path", pathArrList.toString());
        // Three columns laid out vertically: for example, seven videos fill rows of 3, 3 and 1.
        manager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(manager);
        recyclervideo.setHasFixedSize(true);
        recyclervideo.setItemViewCacheSize(20);
        recyclervideo.setDrawingCacheEnabled(true);
        recyclervideo.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclervideo.setNestedScrollingEnabled(true);
        mobileVideosAdapter = new MobileVideosAdapter(context, pathArrList, bitmapList);
        recyclervideo.setAdapter(mobileVideosAdapter);
        mobileVideosAdapter.notifyDataSetChanged();
        // The progress bar hides only after every path and thumbnail is loaded and the adapter is
        // attached.
        progress_bar.setVisibility(View.GONE);
    }
}

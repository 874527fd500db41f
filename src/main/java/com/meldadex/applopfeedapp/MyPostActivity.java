/*
 * Hosts a MyLopFragmentPost in the framelayout container and passes it the argument profile=user.
 * First, the status bar is coloured on API 21 and above. bringFragment performs the fragment swap
 * and tags the fragment, so it can later be found by that tag.
 */
package com.meldadex.applopfeedapp;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.R;
import com.meldadex.applopfeedapp.fragment.MyLopFragmentPost;

public class MyPostActivity extends AppCompatActivity {
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        try{
            if(Build.VERSION.SDK_INT>=21)
                getWindow().setStatusBarColor(getResources().getColor(R.color.login));
        }catch (Exception e){
            e.printStackTrace();
        }
        Fragment frag = new MyLopFragmentPost();
        Bundle b=new Bundle();
        b.putString("profile","user");
        frag.setArguments(b);
        // context is this activity itself, so the cast succeeds. Passing false keeps the fragment
        // off the back stack, so back leaves the activity.
        bringFragment((AppCompatActivity) context, frag, false, "MyLopFragmentPost");


    }
    /**
     * With addToBackStack true, back restores the previous fragment; transaction exceptions are
     * printed, not thrown.
     */
    public void bringFragment(AppCompatActivity act, Fragment fragment, boolean addToBackStack, String tag) {
        try {
            if (addToBackStack) {
                act.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment, tag).addToBackStack(null).commit();
            } else {
                act.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment, tag).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

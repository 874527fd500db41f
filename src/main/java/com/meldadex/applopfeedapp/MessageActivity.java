/*
 * Shows a screen whose appname text is taken from the stored preference lopname.
 */
package com.meldadex.applopfeedapp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.utils.AppSharedPreference;

public class MessageActivity extends AppCompatActivity {
Context context=this;
TextView appname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        appname=(TextView)findViewById(R.id.appname);
        // Any exception while reading or setting the name is printed, and the screen stays up with
        // the layout's default text.
        try{
            appname.setText(AppSharedPreference.getPreferences(context,"lopname"));
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Binds each Notification to a row, showing title, description and date only when non-empty and
 * loading the image through Picasso only when a URL is present. A tap on a row that names a post
 * stores that post id under postid in shared preferences and starts ParticularPost with no extras,
 * so the id reaches that screen only through the preference.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.ISTApp.ParticularPost;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.Notification;
import com.meldadex.utils.AppSharedPreference;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the user's notifications: title, description, optional image and date. A notification
 * that carries a post opens that post, the same way a push notification does.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    Context context;
    List<Notification> notifications;

    public NotificationAdapter(Context context, List<Notification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Notification notification = notifications.get(position);

        setTextOrHide(holder.title, notification.getNotificationTitle());
        setTextOrHide(holder.description, notification.getNotificationDescription());
        // Every view's visibility is set on both branches because holders are recycled and would
        // otherwise keep the state of an earlier row.
        setTextOrHide(holder.time, notification.getCreateDate());

        // A null or empty image URL hides the image view; any other value shows it and loads the
        // image asynchronously.
        if (notification.getNotificationImages() == null || notification.getNotificationImages().equalsIgnoreCase("")) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            Picasso.with(context).load(notification.getNotificationImages()).into(holder.image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A notification without a post id ignores the tap: no preference is written and
                // nothing opens.
                if (notification.getNotificationPost() != null && !notification.getNotificationPost().equalsIgnoreCase("")) {
                    AppSharedPreference.setPreferences(context, "postid", notification.getNotificationPost());
                    context.startActivity(new Intent(context, ParticularPost.class));
                }
            }
        });
    }

    /**
     * Hides the view for null or "" and shows it with the text otherwise; equalsIgnoreCase("")
     * matches only the empty string, so whitespace-only text stays visible.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (text == null || text.equalsIgnoreCase("")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, description, time;
        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            description = (TextView) view.findViewById(R.id.desc);
            time = (TextView) view.findViewById(R.id.time);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }
}

/*
 * Builds and posts a system notification from a push message's data payload, with a picture when
 * one can be downloaded. A caller gets the shared instance, passes the context and message to
 * init, then calls sendNotification. The fields keep the message, builder, intent and bitmap
 * between steps, and because the instance is shared they carry over from one message to the next.
 * When the payload carries a post id, the post is fetched over REST and the notification is posted
 * later from the response callback or from a background image download. Otherwise it is posted at
 * once.
 */
package com.meldadex.pushNotification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.ParticularPost;
import com.meldadex.R;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationManager {
    /**
     * Created on the first getInstance call and reused afterwards, so every field below keeps its
     * value across messages.
     */
    private static NotificationManager mInstance = null;
    private final String TYPE_GENERAL = "general";
    private final String TYPE_CLICKED = "clicked";
    private final String TYPE_PAID = "paid";
    private final String TYPE_TRANSFERRED = "transferred";
    private final String TYPE_ORDER = "order";
    private final String TYPE_CHAT = "chat";
    private static final String INSTAGRAM_TYPE = "instagram";
    private static final String FACEBOOK_TYPE = "facebook";
    private static final String YOUTUBE_TYPE = "youtube";
    private static final String IMAGEIST_TYPE = "image";
    private static final String VIDEOIST_TYPE = "video";
    private static final String SPLASH_TYPE = "splash";

    private static final String POST_TYPE = "post";
    private static final String PRODUCT_TYPE = "product";
    private static final String TYPE_USER = "user";


    /**
     * Filled in by init and read by every builder in this class. init must run before
     * sendNotification, or getContext returns null and the getSystemService call throws a
     * NullPointerException.
     */
    Context context;
    RemoteMessage remoteMessage;
    Class destinationClass;
    String status;
    String invoiceid;
    /**
     * builder, pIntent and the manager are read when the REST callback or the image task finally
     * runs, not when the request starts. A second sendNotification before then changes what the
     * earlier one posts.
     */
    NotificationCompat.Builder builder;
    android.app.NotificationManager mNotificationManager;
    PendingIntent pIntent;
    /**
     * Every notify call in this class passes this same id, so a newer notification replaces one
     * still shown under it.
     */
    int mNotificationID;
    /**
     * Chooses between big-picture and plain notifications. A successful download in
     * getBitmapfromUrl or the inner task sets it true. It is reset to false only when the payload
     * has no image or the image step throws.
     */
    boolean bitmapvalue = false;
    Bitmap bitmap;
    PostResponsePost postResponsePost;

    /**
     * Lazily creates the one instance on the first call and returns that same object on every
     * later call.
     */
    public static NotificationManager getInstance() {
        if (mInstance == null) {
            mInstance = new NotificationManager();
            return mInstance;
        } else {
            return mInstance;
        }
    }


    /**
     * Returns this so calls can chain, as in getInstance().init(ctx, msg, cls, status,
     * id).sendNotification(). Every argument is kept in a field and overwrites what the previous
     * message left.
     */
    public NotificationManager init(Context context, RemoteMessage remoteMessage, Class destinationClass, String status, String invoiceid) {
        this.context = context;
        this.remoteMessage = remoteMessage;
        this.destinationClass = destinationClass;
        this.status = status;
        this.invoiceid = invoiceid;
        return this;
    }


    private Context getContext() {
        return context;
    }

    private Class getDestinationClass() {
        return destinationClass;
    }


    public void sendNotification() {
        try {

            // The download runs on the calling thread, which blocks until the image is fetched or
            // the attempt fails.
            String imageurl = remoteMessage.getData().get("image");
            // A missing or empty image key skips the download and clears any bitmap left from an
            // earlier message.
            if (imageurl != null && !imageurl.equalsIgnoreCase("")) {
                bitmap = getBitmapfromUrl(imageurl);
            } else {
                bitmapvalue = false;
                bitmap = null;
            }
        } catch (Exception e) {
            bitmapvalue = false;
            e.printStackTrace();
        }

        // NOTIFICATION_SERVICE is the static Context constant, reached here through an instance.
        mNotificationManager = (android.app.NotificationManager) getContext().getSystemService(getContext().NOTIFICATION_SERVICE);
        Intent intent = new Intent(getContext(), MeldadexActivityPost.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The current milliseconds are cast to int, which keeps only the low 32 bits. Calls made
        // at different moments therefore get different request codes, so the system keeps separate
        // PendingIntents instead of reusing one. Flags 0 means no update or cancel behaviour is
        // requested.
        pIntent = PendingIntent.getActivity(getContext(), (int) System.currentTimeMillis(), intent, 0);
        try {
            // Any exception on this path falls to the catch below, which still posts a notification
            // using the title, body and any fetched bitmap.
            if (!getNotificationPostId().equalsIgnoreCase("")) {
                // The id is saved because getDataFromServer reads it back from preferences to
                // build its request URL.
                AppSharedPreference.setPreferences(context, "postid", getNotificationPostId());
                Intent intent1 = new Intent(getContext(), ParticularPost.class);
                intent1.setAction(Intent.ACTION_VIEW);
                // Tapping the notification clears the existing task and starts the post screen as
                // the root of a new task.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                pIntent = PendingIntent.getActivity(getContext(), (int) System.currentTimeMillis(), intent1, 0);
                // Nothing is posted here. The notification appears only when the request returns.
                getDataFromServer();
            } else {
                // Without a post id, the notification uses only the title and body from the
                // payload.
                if (bitmapvalue) {
                    builder = new NotificationCompat.Builder(getContext())
                            .setContentTitle(getNotificationTitle())
                            .setContentText(getNotificationContent())
                            .setContentIntent(pIntent)
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setSmallIcon(R.mipmap.ic_stat_languageicon)
                            .setAutoCancel(true)
                            .setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                    }

                    mNotificationManager.notify(mNotificationID, builder.build());

                } else {
                    builder = new NotificationCompat.Builder(getContext())
                            .setContentTitle(getNotificationTitle())
                            .setContentText(getNotificationContent())
                            .setContentIntent(pIntent)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setSmallIcon(R.mipmap.ic_stat_languageicon)
                            .setAutoCancel(true)
                            .setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                    }

                    mNotificationManager.notify(mNotificationID, builder.build());
                }
            }
        } catch (Exception e) {
            // This fallback always applies the big-picture style, handing it whatever bitmap is
            // currently stored, including null.
            builder = new NotificationCompat.Builder(getContext())
                    .setContentTitle(getNotificationTitle())
                    .setContentText(getNotificationContent())
                    .setContentIntent(pIntent)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setSmallIcon(R.mipmap.ic_stat_languageicon)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            }

            mNotificationManager.notify(mNotificationID, builder.build());

            e.printStackTrace();
        }

    }


    private void getDataFromServer() {
        // The saved id goes in as the post_id query parameter.
        String postUrl = "http://feeds.example/api/get-single-post?post_id=" + AppSharedPreference.getPreferences(context, "postid");
        MeldadexApplication.restClient.getPost(context, postUrl, new RequestCallback<PostResponsePost>() {
            @Override
            public void onSuccessRestResponse(Exception ex, PostResponsePost object) {
                // When the response reports no success, no notification is posted at all.
                if (object.getSuccess()) {

                    postResponsePost = object;
                    // A payload image downloaded earlier takes priority over the post's own media,
                    // and the plain payload body is shown.
                    if (bitmapvalue) {
                        builder = new NotificationCompat.Builder(getContext())
                                .setContentTitle(getNotificationTitle())
                                .setContentText(getNotificationContent())
                                .setContentIntent(pIntent)
                                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                .setSmallIcon(R.mipmap.ic_stat_languageicon)
                                .setAutoCancel(true)
                                .setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                        }

                        mNotificationManager.notify(mNotificationID, builder.build());

                    } else {
                        // Only the first item of the response data is examined, and post types are
                        // compared ignoring case. A type other than text, image or video posts
                        // nothing.
                        if (object.getData().get(0).getPostType().equalsIgnoreCase("text")) {
                            builder = new NotificationCompat.Builder(getContext())
                                    .setContentTitle(getNotificationTitle())
                                    .setContentText(getContent(object.getData().get(0).getPostDescription()))
                                    .setContentIntent(pIntent)
                                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                    .setSmallIcon(R.mipmap.ic_stat_languageicon)
                                    .setAutoCancel(true)
                                    .setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                            }

                            mNotificationManager.notify(mNotificationID, builder.build());

                        } else if (object.getData().get(0).getPostType().equalsIgnoreCase("image")) {
                            // The image URL from the first post item is downloaded off the main
                            // thread. The task's onPostExecute then posts the notification.
                            sendNotification sendNotification = new sendNotification();
                            sendNotification.execute(postResponsePost.getData().get(0).getImage());
                        } else if (object.getData().get(0).getPostType().equalsIgnoreCase("video")) {
                            sendNotification sendNotification = new sendNotification();
                            // A video post uses its thumbnail URL as the picture.
                            sendNotification.execute(postResponsePost.getData().get(0).getVideo_thumbnail());
                        }
                    }
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError ex) {
                // A failed request still shows a plain notification with the payload title and
                // body. It still carries the post-screen intent set before the request.
                builder = new NotificationCompat.Builder(getContext())
                        .setContentTitle(getNotificationTitle())
                        .setContentText(getNotificationContent())
                        .setContentIntent(pIntent)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setSmallIcon(R.mipmap.ic_stat_languageicon)
                        .setAutoCancel(true)
                        .setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                }

                mNotificationManager.notify(mNotificationID, builder.build());

                Log.d("sendClaimApp", "Error: " + ex.getMessage());

            }
        }, null);

    }


    /**
     * Joins the payload body and the given text with a newline. Java string concatenation turns a
     * missing body into the word null rather than failing, so content is non-null whenever the
     * message is present.
     */
    private String getContent(String text) {
        String content = null;
        try {
            content = remoteMessage.getData().get("body") + "\n" + text;
            if (content != null) {
                Log.d("title", content);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return content;
    }


    /**
     * Fetches the URL with a plain HTTP GET and decodes the response stream. Any exception, such
     * as a malformed URL or a connection error, returns null and leaves bitmapvalue unchanged.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            // The flag is set once the stream opens, even if decodeStream returns null for data it
            // cannot decode. The big-picture style may then receive a null bitmap.
            bitmapvalue = true;
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the type value from the data payload, or null when it is absent or the message is
     * null.
     */
    private String getNotificationType() {
        String type = null;
        try {
            type = remoteMessage.getData().get("type");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * The payload map is logged before the try block, so a null message throws out of this method
     * instead of being caught.
     */
    private String getNotificationTitle() {
        String title = null;
        Log.d("remotemessage", remoteMessage.getData().toString());
        try {
            title = remoteMessage.getData().get("title");
            Log.d("title", title);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return title;
    }


    private String getNotificationPostId() {
        String postId = null;
        Log.d("remotemessage", remoteMessage.getData().toString());
        try {
            postId = remoteMessage.getData().get("post_id");

            // Without a post_id in the data payload an empty id is returned
            if (postId == null || postId.equalsIgnoreCase("")) {
                // The caller then posts a plain notification.
                postId = "";
            }

            // After the normalisation above the id is never null here, so callers can compare it
            // directly.
            Log.d("title", postId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return postId;
    }


    /**
     * The data body wins over the notification payload body. With body "" in the data and a
     * notification body "Sale", the result is "Sale". If the message has no notification part,
     * getBody throws, the exception is caught, and the empty data value is returned.
     */
    private String getNotificationContent() {
        String body = null;
        try {
            body = remoteMessage.getData().get("body");

            if (body == null || body.equalsIgnoreCase("")) {
                body = remoteMessage.getNotification().getBody();
            }
            Log.d("content : PUSH000 : ", body);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return body;
    }


    /**
     * Returns the image URL from the data payload, or null. It is logged only when present.
     */
    private String getNotificationImage() {
        String image = null;
        try {
            image = remoteMessage.getData().get("image");
            if (image != null) {
                Log.d("image", image);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return image;
    }


    /**
     * Downloads a picture on a background thread and posts a big-picture notification on the main
     * thread. It reads and writes the outer instance's fields directly.
     */
    public class sendNotification extends AsyncTask<String, Void, Bitmap> {
        Context ctx;
        String message;

        @Override
        protected Bitmap doInBackground(String... params2) {
            try {
                // Takes only the first URL passed to execute. On success it marks the outer
                // bitmapvalue as set.
                URL url = new URL(params2[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                bitmapvalue = true;
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // The text here is the payload body only, unlike the text branch, which appends the
            // post description. A failed download passes null into the big-picture style.
            builder = new NotificationCompat.Builder(getContext())
                    .setContentTitle(getNotificationTitle())
                    .setContentText(getNotificationContent())
                    .setContentIntent(pIntent)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(result))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setSmallIcon(R.mipmap.ic_stat_languageicon)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            }

            mNotificationManager.notify(mNotificationID, builder.build());

        }
    }


}

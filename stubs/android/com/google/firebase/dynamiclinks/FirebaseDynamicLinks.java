// Stand-in for Firebase Dynamic Links (firebase-dynamic-links): the pending link is the deep link that
// the launching intent's link stands for. A long link (https://<domain>/?link=<encoded link>) carries
// it; any other link is looked up on the Dynamic Links server (v1/reopenAttribution, which knows the
// short links it made), and a link the server does not know is a plain app link, handed back as it is.
// None when the intent has no data. Built links are long links.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final Executor LOOKUPS = Executors.newCachedThreadPool();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        // Only the intent's data URI is read; Firebase also reads the link data that Play services
        // puts in the intent's extras.
        final Uri link = intent.getData();
        if (link == null) {
            return Tasks.forResult(null);
        }
        if (link.getQueryParameter("link") != null) {
            return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(link.getQueryParameter("link")), System.currentTimeMillis()));
        }
        return Tasks.call(LOOKUPS, () -> new PendingDynamicLinkData(lookUp(link), System.currentTimeMillis()));
    }

    private static Uri lookUp(Uri link) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://firebasedynamiclinks.googleapis.com/v1/reopenAttribution").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("requestedLink", link.toString()).toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONObject answer = new JSONObject(s.hasNext() ? s.next() : "{}");
            return answer.has("deepLink") ? Uri.parse(answer.getString("deepLink")) : link;
        }
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}

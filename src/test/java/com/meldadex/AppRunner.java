/*
 * Drives the app under Robolectric from the outside. It starts activities from intents, reads each
 * start they request from the application's shadow, and starts that one in turn. waitFor idles the
 * main looper between steps, so Volley callbacks posted there get to run. signIn and openMiniApp
 * chain these steps through the login and link flows, and backend reaches the test server over
 * loopback for OTPs and other users' calls. The started-activity queue is shared state, so helpers
 * drain it first and old starts are not taken for new ones.
 */
package com.meldadex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.Browser;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.meldadex.ISTApp.GoogleSignInActivity;
import com.meldadex.ISTApp.MainActivity;
import com.meldadex.ISTApp.fragments.homefragmentpackage.HomeISTFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app as a device would: starts activities from intents, follows the ones they start, lets the network answer. */
public class AppRunner {

    /** The launcher's intent for SplashActivity. */
    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
    }

    /** Starts the activity the intent names, then each activity started after it, and returns the last one. */
    public static Activity follow(Intent intent) {
        // The empty loop only drains the queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // starts that earlier screens asked for and the test did not follow
        }
        Activity current = null;
        while (intent != null) {
            current = start(intent);
            // A condition that is never true makes it wait the full 1.5 s, which gives splash
            // delays and network replies time to request the next start.
            waitFor(() -> false, 1500);
            // A null intent ends the chain, and the last activity started is returned.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // The intent must name a component; loading the class by name lets one method start
            // any activity.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            // setup drives the activity through create, start, resume and visible, as a launch
            // would.
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper run (and so the network callbacks land) until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // idle runs everything queued on the main looper, including callbacks that Volley's
            // threads posted there.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            // The condition is checked before the deadline, so a condition that becomes true on
            // the last pass still returns true. With 1000 ms and 50 ms sleeps, that is about 20
            // passes.
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The visible texts of the activity's window, one per line. */
    public static String dump(Activity a) {
        StringBuilder b = new StringBuilder();
        dump(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void dump(View v, StringBuilder b) {
        // Hidden views and all their children are skipped, whether INVISIBLE or GONE.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty text falls back to the hint, so empty fields still show their placeholder.
            if (t == null || t.length() == 0) t = ((TextView) v).getHint();
            // Each line reads like "Button: Login"; buttons and edit fields are TextViews too, so
            // they are listed.
            if (t != null && t.length() > 0) b.append(v.getClass().getSimpleName()).append(": ").append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), b);
        }
    }

    public static void screenshot(Activity a, String file) throws IOException {
        View root = a.getWindow().getDecorView();
        // A fixed 720×1280 frame is measured exactly, so the image does not depend on
        // Robolectric's display size.
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Permissions a user grants when the app asks (camera and storage for pictures, location). */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The views of the activity's window whose id is the given one, the first found. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Activity a, int id) {
        // Returns null when no view has the id; the cast is unchecked, so a wrong type fails at
        // the caller's assignment.
        return (T) a.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Signs in through the login screen from the app's start, as a user would: the mobile number, the OTP that
     * the backend sent by SMS, and (for a new user) the profile name and about text. Returns the main activity
     * on the home tabs.
     */
    public static android.support.v7.app.AppCompatActivity signIn(String mobile, String name) throws IOException {
        grantPermissions();
        // Following from the launcher ends on the screen the splash leads to, which must hold the
        // login views.
        Activity main = follow(launcher());
        ((TextView) view(main, R.id.mobiletext)).setText(mobile);
        view(main, R.id.login).performClick();
        // The login click requests a DialogActivity for a result, which may wait on the server, so
        // up to 10 s is allowed.
        Intent dialogIntent = startedForResult(main, com.meldadex.otp.DialogActivity.class, 10000);
        // Robolectric records a start for result but does not run it, so the dialog is started
        // here.
        Activity dialog = start(dialogIntent);
        ((TextView) view(dialog, R.id.otp_text)).setText(otp(mobile));
        view(dialog, R.id.ok_btn_id).performClick();
        waitFor(dialog::isFinishing, 10000);
        // Results are not delivered by themselves: the dialog's code and intent are handed to main
        // so its result handler runs.
        shadowOf(main).receiveResult(dialogIntent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        android.support.v7.app.AppCompatActivity home = (android.support.v7.app.AppCompatActivity) main;
        // A new user lands on registration and an existing one on the home tabs; waiting for
        // either covers both.
        waitFor(() -> fragment(home) instanceof com.meldadex.applopfeedapp.fragment.RegisterFragmentPost
                || fragment(home) instanceof com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment, 10000);
        // Only a new user fills in the profile; an existing user is already on the home tabs.
        if (fragment(home) instanceof com.meldadex.applopfeedapp.fragment.RegisterFragmentPost) {
            ((TextView) view(main, R.id.input_app_name)).setText(name);
            ((TextView) view(main, R.id.input_about_app)).setText("About " + name);
            view(main, R.id.register_button).performClick();
            waitFor(() -> fragment(home) instanceof com.meldadex.applopfeedapp.fragment.CongratsScreen, 10000);
            view(main, R.id.welcome).performClick();
            waitFor(() -> fragment(home) instanceof com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment, 5000);
        }
        return home;
    }

    /** Waits for the activity to start one of the given class for a result, and returns its intent (others are skipped). */
    public static Intent startedForResult(Activity a, Class<? extends Activity> cls, long millis) {
        // A one-element array lets the lambda pass the intent out.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r;
            // Drains the for-result queue; starts of other classes are discarded and can't be
            // found later.
            while ((r = shadowOf(a).getNextStartedActivityForResult()) != null) {
                if (r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = r.intent;
                    return true;
                }
            }
            return false;
        }, millis);
        // Null when no matching start came within the time.
        return found[0];
    }

    public static android.support.v4.app.Fragment fragment(android.support.v7.app.AppCompatActivity a) {
        // Runs pending transactions so that a fragment just committed is already found.
        a.getSupportFragmentManager().executePendingTransactions();
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The code in the last SMS the backend sent to the number (its last four characters). */
    public static String otp(String mobile) throws IOException {
        String sms = backend("GET", "/_test/sms?mobile=" + mobile);
        // For "Your code is 4821" this gives "4821"; text shorter than four characters throws.
        return sms.substring(sms.length() - 4);
    }

    /** Asks the replacement backend (directly on loopback) for the test hook at path, e.g. "/_test/sms?mobile=...". */
    public static String backend(String method, String path) throws IOException {
        return backend(method, path, null, null);
    }

    /** An HTTP call to the replacement backend, as another user's app makes it: headers one a line, a form or JSON body or none. */
    public static String backend(String method, String path, String headers, String form) throws IOException {
        // The port is read from the system property backend.port.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Integer.getInteger("backend.port") + path).openConnection();
        c.setRequestMethod(method);
        if (headers != null) {
            // Each line is split at its first ": ", so "Authorization: Bearer x" gives the name
            // "Authorization" and the value "Bearer x".
            for (String h : headers.split("\n")) c.setRequestProperty(h.split(": ", 2)[0], h.split(": ", 2)[1]);
        }
        if (form != null) {
            // A body starting with "{" is sent as JSON, and anything else as a URL-encoded form.
            c.setRequestProperty("Content-Type", form.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException for an HTTP error status, so a failed call reaches the
        // caller as an exception.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Opens the app's link (openApp/<package>,<name>) as a browser hands it to the app, then answers Google
     * sign-in as the device would: with the account of the email, or cancelled when it is null. Returns the
     * mini-app on its home, or null when none opened.
     */
    public static MainActivity openMiniApp(Activity from, String pkg, String email) throws org.json.JSONException {
        // Drains the starts left over from earlier steps.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // starts the test did not follow
        }
        // The browser's application id is set as Chrome sets it when it hands a link to an app.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://dynlinks.example/openApp/" + pkg + ",Ravi%20Sweets"))
                .setClassName(from, SplashActivity.class.getName()).putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome"));
        waitFor(() -> false, 1000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Opening the link must lead first to Google sign-in; the test fails otherwise.
        assertEquals(GoogleSignInActivity.class.getName(), next.getComponent().getClassName());
        Activity google = start(next);
        Intent result = new Intent();
        if (email != null) {
            // The account is built from JSON with an expiry one hour ahead, in seconds; the email
            // also fills the identifier.
            result.putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"email\":\"" + email + "\",\"displayName\":\"Visitor\","
                    + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\",\"obfuscatedIdentifier\":\"" + email
                    + "\",\"grantedScopes\":[\"email\"]}"));
        }
        // Answers the request GoogleSignInActivity made: OK with the account, or CANCELED with an
        // empty intent.
        shadowOf(google).receiveResult(shadowOf(google).getNextStartedActivityForResult().intent,
                email != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        assertTrue(google.isFinishing());
        // Skips starts until MainActivity; next is null when the flow ended without it, as after a
        // cancelled sign-in.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(MainActivity.class.getName()));
        if (next == null) return null;
        MainActivity main = (MainActivity) start(next);
        // Waits for HomeISTFragment in R.id.fragment, but returns main even if the wait times out.
        waitFor(() -> {
            main.getSupportFragmentManager().executePendingTransactions();
            return main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof HomeISTFragment;
        }, 5000);
        return main;
    }

    /** Skips the starts the test does not follow, up to the next start of the class, and returns its intent. */
    public static Intent started(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 5000);
        // Fails the test with "<Name> started" when no such start arrived within 5 s.
        assertTrue(cls.getSimpleName() + " started", found[0] != null);
        return found[0];
    }
}

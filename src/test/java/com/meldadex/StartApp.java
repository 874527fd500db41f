/*
 * Runs the launch path as a single Robolectric test, with native graphics so that the screenshot
 * is actually drawn.
 */
package com.meldadex;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command (see README): launches SplashActivity with the launcher's intent, follows the activities
 * it starts, and writes a screenshot and a text dump of the screen it lands on to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity a = AppRunner.follow(AppRunner.launcher());
        // The condition is never true, so this just lets the app run for 3 s before capturing.
        AppRunner.waitFor(() -> false, 3000);
        AppRunner.screenshot(a, "target/start-screen.png");
        // The text file has the landing activity's class name on its first line, followed by the
        // screen dump.
        String text = a.getClass().getName() + "\n" + AppRunner.dump(a);
        Files.write(Paths.get("target/start-screen.txt"), text.getBytes(StandardCharsets.UTF_8));
        System.out.println("start: landed on " + text);
    }
}

/*
 * Sets the native library folder to the files folder before the base application's onCreate runs,
 * because SoLoader reads it then.
 */
package com.meldadex;

/**
 * The application as Robolectric runs it (it picks this class by name): a device gives the app a native library
 * folder, which Fresco's SoLoader reads at start; Robolectric leaves it unset.
 */
public class TestMeldadexApplication extends MeldadexApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getFilesDir().getAbsolutePath();
        super.onCreate();
    }
}

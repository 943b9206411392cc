/*
 * Keeps one process-wide AccountManager that holds the Application and API key given at startup,
 * and exposes it through static methods so other SDK code can read both values.
 */
package io.pellatro.mapboxplugin.sdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.support.annotation.NonNull;

public class AccountManager {

    /**
     * The field holds an Application, which lives as long as the process, so the lint warning
     * about a static Context is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static AccountManager sInstance = null;

    /**
     * Creates the single instance; a second call throws IllegalStateException instead of replacing
     * the stored key.
     */
    public static AccountManager start(@NonNull Application application, @NonNull String apiKey) {
        if (AccountManager.sInstance != null) {
            throw new IllegalStateException("AccountManager already started");
        }
        AccountManager.sInstance = new AccountManager(application, apiKey);
        return AccountManager.sInstance;
    }

    private final Application application;
    private final String apiKey;

    private AccountManager(Application application, String apiKey) {
        this.application = application;
        this.apiKey = apiKey;
    }

    /**
     * Throws until start has run, so start must be called first, from Application.onCreate as the
     * message says.
     */
    public static AccountManager getInstance() {
        if (AccountManager.sInstance == null) {
            throw new IllegalStateException("Pellatro SDK is trying to get an AccountManager instance but it haven't been initialized. Call the method AccountManager.start() in the onCreate() of your Application class");
        }
        return AccountManager.sInstance;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Application getApplication() {
        return application;
    }
}

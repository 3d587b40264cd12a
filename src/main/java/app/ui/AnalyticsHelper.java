/*
 * Creates the FirebaseAnalytics instance lazily and only once, and when the class loads it sets
 * the analytics user id from the Firebase user who is signed in.
 */
package app.ui;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsHelper {
    public static final int version;
    private static final Object lock = new Object();
    private static FirebaseAnalytics instance;

    static {
        version = 0;
        // This runs on first use of the class, so the user id is read only once and is not updated
        // after a later sign-in or sign-out.
        FirebaseAnalytics analytics = getAnalytics();
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // The signed-in user's id, or null when nobody is signed in
        String userId = currentUser != null ? currentUser.getUid() : null;
        analytics.setUserId(userId);
    }

    public static FirebaseAnalytics getAnalytics() {
        if (instance == null) {
            synchronized (lock) {
                // The second check inside the lock stops a thread that waited on the lock from
                // creating a second instance.
                if (instance == null) {
                    FirebaseApp app = FirebaseApp.getInstance();
                    instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                }
            }
        }
        FirebaseAnalytics analytics = instance;
        return analytics;
    }
}

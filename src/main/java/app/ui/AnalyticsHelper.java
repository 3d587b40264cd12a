package app.ui;

import accounts.AuthUserImpl;
import auth.AppSession;
import core.AppHandle;
import metrics.AnalyticsHolder;
import users.UserSession;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsHelper {
    public static final int version;

    static {
        // Runs once, on first use. It sets the user id of whoever is signed in then, or null if
        // nobody is. Later sign-ins are not picked up here.
        version = 0;
        FirebaseAnalytics analytics = getAnalytics();
        UserSession currentUser = AppSession.getInstance().currentUser;
        // The signed-in user's id, or null when nobody is signed in
        String userId = currentUser != null ? ((AuthUserImpl) currentUser).info.uid : null;
        analytics.a.zzd(userId);
    }

    public static FirebaseAnalytics getAnalytics() {
        FirebaseAnalytics cached = AnalyticsHolder.instance;
        if (AnalyticsHolder.instance == null) {
            // The second null check inside the lock keeps two racing threads from both creating
            // the instance.
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    AppHandle app = AppHandle.getInstance();
                    app.checkNotDeleted();
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                }
            }
        }
        FirebaseAnalytics analytics = AnalyticsHolder.instance;
        return analytics;
    }
}

package sale.clear.behavior.android;

import android.content.Context;

import sale.clear.behavior.android.exceptions.CaptureWasStartedException;
import sale.clear.behavior.android.exceptions.SessionIDAlreadyUsedException;
import sale.clear.behavior.android.manager.BehaviorManager;

/**
 * The SDK's entry point: one BehaviorManager for the app key, bound to the screen's context.
 * A call with another context or key makes a new instance, so each screen stops its own
 * collectors.
 */
public class Behavior {
    private static Behavior sInstance;

    private final String mApp;
    private final Context mContext;
    private final BehaviorManager mManager;

    private Behavior(Context context, String app) {
        mApp = app;
        mContext = context;
        mManager = new BehaviorManager(app);
        mManager.setContext(context);
    }

    public static synchronized Behavior getInstance(Context context, String app) {
        if (sInstance == null || sInstance.mContext != context || !sInstance.mApp.equals(app)) {
            sInstance = new Behavior(context, app);
        }
        return sInstance;
    }

    public void blockAppsList() {
        mManager.blockAppsList();
    }

    public void blockLocation() {
        mManager.blockLocation();
    }

    public void collectDeviceInformation(String sessionId) throws SessionIDAlreadyUsedException {
        mManager.collectDeviceInformation(sessionId);
    }

    public String generateSessionID() {
        return mManager.generateSessionID();
    }

    public void start() throws CaptureWasStartedException {
        mManager.start();
    }

    public void stop() {
        mManager.stop();
    }
}

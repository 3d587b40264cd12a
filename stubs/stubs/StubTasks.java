// Shared by the Firebase stand-ins in stubs/ (Firestore, Auth, Functions, Remote Config): runs one call
// against the in-memory services and hands back a play-services Task completed on the main thread's
// looper, as the real SDKs complete theirs.
package stubs;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class StubTasks {
    /** One lock for every stand-in service, so a call sees and leaves the data whole. */
    public static final Object LOCK = new Object();

    private StubTasks() {}

    public static <T> Task<T> call(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        T result;
        try {
            synchronized (LOCK) {
                result = work.call();
            }
        } catch (Exception e) {
            onMainThread(() -> source.setException(e));
            return source.getTask();
        }
        onMainThread(() -> source.setResult(result));
        return source.getTask();
    }

    /**
     * Runs now on the main thread, where there is no main looper, or inside another call (the backend
     * reading the store); else posts to the main thread.
     */
    private static void onMainThread(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null || main.getThread() == Thread.currentThread() || Thread.holdsLock(LOCK)) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }

    /** Posts to the main thread's looper, as the real SDKs deliver snapshot and auth events. */
    public static void post(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }
}

package app.ui;

import com.google.firebase.FirebaseException;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.functions.FirebaseFunctionsException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLHandshakeException;

import crash.CrashController;
import crash.CrashCore;
import crash.ExceptionTask;
import crash.LogTask;
import helpers.StringChecks;
import reflection.ClassFactory;
import reflection.ClassRegistry;
import runnables.DispatchRunnable;
import util.ClassRef;
import workers.LayoutVisitor;

public abstract class ErrorUtils {
    /**
     * Matched by exact class, so subclasses of these exceptions do not count as transient.
     */
    public static final List<ClassRef> retryableExceptions;

    static {
        ClassFactory classFactory = ClassRegistry.factory;
        retryableExceptions = StringChecks.listOf(new ClassRef[]{classFactory.classOf(UnknownHostException.class), classFactory.classOf(SocketTimeoutException.class), classFactory.classOf(SSLHandshakeException.class)});
    }

    public static boolean isTransientNetworkError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        Class<?> cls = throwable.getClass();
        ClassFactory classFactory = ClassRegistry.factory;
        return retryableExceptions.contains(classFactory.classOf(cls));
    }

    /**
     * Retryable means: a Functions deadline, an internal Functions error with a transient network
     * cause, any cancellation, or Firestore UNAVAILABLE.
     */
    public static final boolean isRetryable(Throwable throwable) {
        boolean retryable = false;
        if (throwable == null) {
            return false;
        }
        if (throwable instanceof FirebaseFunctionsException) {
            FirebaseFunctionsException firebaseFunctionsException = (FirebaseFunctionsException) throwable;
            switch (firebaseFunctionsException.code) {
                case DEADLINE_EXCEEDED:
                    break;
                case INTERNAL:
                    return isTransientNetworkError(firebaseFunctionsException.getCause());
                default:
                    return false;
            }
        } else {
            if (!(throwable instanceof CancellationException)) {
                if (throwable instanceof FirebaseFirestoreException) {
                    if (((FirebaseFirestoreException) throwable).code != com.google.firebase.firestore.s_2.UNAVAILABLE) {
                        return false;
                    }
                } else {
                    // Other Firebase errors are judged by their cause. Plain throwables are judged
                    // by their own class.
                    if (!(throwable instanceof FirebaseException)) {
                        return isTransientNetworkError(throwable);
                    }
                    return isTransientNetworkError(((FirebaseException) throwable).getCause());
                }
            }
        }
        retryable = true;
        return retryable;
    }

    public static final void log(String message) {
        CrashCore core = StringChecks.crashlytics().core;
        core.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = core.startTime;
        CrashController controller = core.controller;
        controller.getClass();
        // Timestamps are relative to the start time. A start of 1000 and a now of 4500 log at
        // 3500.
        LogTask logTask = new LogTask(controller, currentTimeMillis - startTime, message);
        controller.worker.submit(logTask);
    }

    public static final void recordException(String message, Throwable throwable) {
        // Null and retryable errors are never recorded. The message is queued first so it precedes
        // the exception.
        if (throwable != null && !isRetryable(throwable)) {
            if (message != null) {
                log(message);
            }
            CrashController controller = StringChecks.crashlytics().core.controller;
            Thread thread = Thread.currentThread();
            controller.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            ExceptionTask exceptionTask = new ExceptionTask(controller, currentTimeMillis, throwable, thread);
            LayoutVisitor worker = controller.worker;
            worker.getClass();
            worker.submit(new DispatchRunnable(3, worker, exceptionTask));
        }
    }

    public static final void recordError(Throwable throwable) {
        recordException(null, throwable);
    }
}

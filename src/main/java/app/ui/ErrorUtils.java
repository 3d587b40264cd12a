/*
 * Decides whether a throwable is a transient failure worth retrying, and logs only errors that are
 * not retryable. Retryable cases are Functions DEADLINE_EXCEEDED, Functions INTERNAL with a
 * network cause, cancellation, Firestore UNAVAILABLE, and three network exception types, found
 * either directly or as the cause of a Firebase exception.
 */
package app.ui;

import com.google.firebase.FirebaseException;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.functions.FirebaseFunctionsException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLHandshakeException;

import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class ErrorUtils {
    public static final List<KClass<?>> retryableExceptions;

    static {
        retryableExceptions = CollectionsKt.listOf(new KClass<?>[]{Reflection.getOrCreateKotlinClass(UnknownHostException.class), Reflection.getOrCreateKotlinClass(SocketTimeoutException.class), Reflection.getOrCreateKotlinClass(SSLHandshakeException.class)});
    }

    public static boolean isTransientNetworkError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        Class<?> cls = throwable.getClass();
        // KClass equality means only these exact classes match; a subclass of one of them is not
        // treated as transient.
        return retryableExceptions.contains(Reflection.getOrCreateKotlinClass(cls));
    }

    public static final boolean isRetryable(Throwable throwable) {
        boolean retryable = false;
        if (throwable == null) {
            return false;
        }
        if (throwable instanceof FirebaseFunctionsException) {
            FirebaseFunctionsException firebaseFunctionsException = (FirebaseFunctionsException) throwable;
            // DEADLINE_EXCEEDED breaks out of the switch to the final return true. INTERNAL
            // depends on its cause, and every other code returns false.
            switch (firebaseFunctionsException.getCode()) {
                case DEADLINE_EXCEEDED:
                    break;
                case INTERNAL:
                    return isTransientNetworkError(firebaseFunctionsException.getCause());
                default:
                    return false;
            }
        } else {
            // A CancellationException skips the remaining checks and counts as retryable.
            if (!(throwable instanceof CancellationException)) {
                if (throwable instanceof FirebaseFirestoreException) {
                    if (((FirebaseFirestoreException) throwable).getCode() != FirebaseFirestoreException.Code.UNAVAILABLE) {
                        return false;
                    }
                } else {
                    // A plain throwable is checked itself, but a FirebaseException is judged by
                    // its cause, so a Firebase wrapper around UnknownHostException is retryable.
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
        Log.i("ErrorUtils", message);
    }

    public static final void recordException(String message, Throwable throwable) {
        // Null and retryable throwables are dropped silently. Others are logged with the optional
        // message first.
        if (throwable != null && !isRetryable(throwable)) {
            if (message != null) {
                log(message);
            }
            // The log text names the current thread, and the throwable's stack trace is logged at
            // error level.
            Log.e("ErrorUtils", "Erro em " + Thread.currentThread().getName(), throwable);
        }
    }

    public static final void recordError(Throwable throwable) {
        recordException(null, throwable);
    }
}

/*
 * Keeps the current session id and a bounded history of used ids in a private SharedPreferences
 * file. setSessionId accepts an id only if insertSessionIdHistory adds it to the history, then
 * stores it as the current id; a null or repeated id throws SessionIDAlreadyUsedException instead.
 * Both writes use apply, so the in-memory preferences update at once while disk writes happen
 * asynchronously.
 */
package sale.clear.behavior.android.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sale.clear.behavior.android.exceptions.SessionIDAlreadyUsedException;
import sale.clear.behavior.android.log.SDKLog;

public class SessionIdManager {

    private static final String SHARED_PREFERENCES_KEY = "SessionIDManager";
    private static final String SESSION_IDS_SET = "SessionIDSet";
    private static final String SESSION_ID = "SessionID";

    /**
     * Returns null until a history has been stored; insertSessionIdHistory relies on the TreeSet
     * copy throwing on that null.
     */
    private static Set<String> getSessionIdsSet(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
        return prefs.getStringSet(SESSION_IDS_SET, null);
    }

    /**
     * Returns false for a null id or one already in the history. On first use, copying the null
     * set throws, and the catch starts a new history holding only this id. The stored set is
     * copied, not changed in place, so the new history is written.
     */
    private static boolean insertSessionIdHistory(Context context, String sessionId) {
        if (sessionId != null) {
            Set<String> sessionIdsSet;
            try {
                sessionIdsSet = new TreeSet<>(getSessionIdsSet(context));

                // In a set the frequency is 0 or 1, so this is a membership test.
                if (Collections.frequency(sessionIdsSet, sessionId) < 1) {

                    // Trimming follows the TreeSet's sorted string order, not insertion order.
                    // With 11 ids, subList(5, 10) keeps positions 5 through 9, dropping the five
                    // lowest ids and the highest, so 5 remain before the new id is added.
                    if (sessionIdsSet.size() > 10) {
                        List<String> list = new ArrayList<>(sessionIdsSet)
                                .subList(5, sessionIdsSet.size() - 1);
                        sessionIdsSet = new TreeSet<>(list);
                    }
                    sessionIdsSet.add(sessionId);
                } else {
                    return false;
                }
            } catch (NullPointerException ex) {
                Set<String> temp = new TreeSet<>();
                sessionIdsSet = temp;
                temp.add(sessionId);
            }

            // Reached both when a new id joins an existing history and on the first-use path
            // through the catch.
            saveSessionIDsSet(context, sessionIdsSet);
            return true;
        } else {
            return false;
        }
    }

    private static void saveSessionID(Context context, String sessionId) {
        context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                .edit()
                .putString(SESSION_ID, sessionId)
                .apply();
    }

    private static void saveSessionIDsSet(Context context, Set<String> sessionIDsSet) {
        context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                .edit()
                .putStringSet(SESSION_IDS_SET, sessionIDsSet)
                .apply();
    }

    /**
     * Returns the id unchanged on success. A rejected id throws before anything is written, so
     * both stored values stay as they were.
     */
    public static String setSessionId(Context context, String sessionId) throws SessionIDAlreadyUsedException {
        boolean insertSessionId = insertSessionIdHistory(context, sessionId);
        if (insertSessionId) {
            saveSessionID(context, sessionId);
            SDKLog.d("SessionIDHistory", sessionId);
            return sessionId;
        } else {
            throw new SessionIDAlreadyUsedException();
        }
    }
}

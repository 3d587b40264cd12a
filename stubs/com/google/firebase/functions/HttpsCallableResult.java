// Stand-in for com.google.firebase.functions.HttpsCallableResult (firebase-functions is not served here).
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    /** The answer as its JSON decodes: maps, lists, strings, numbers, booleans or null. */
    public Object getData() {
        return data;
    }
}

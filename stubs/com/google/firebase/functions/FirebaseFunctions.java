// Stand-in for com.google.firebase.functions.FirebaseFunctions (firebase-functions is not served here): its
// callables run the app's backend (Backend) over the Firestore stand-in's data.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {}

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}

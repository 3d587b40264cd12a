// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (firebase-auth is not served here): e-mail or credential already used by another account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}

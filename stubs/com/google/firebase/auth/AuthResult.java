// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth is not served here).
package com.google.firebase.auth;

/**
 * Firebase declares AuthResult as an interface, not a class.
 */
public class AuthResult {
    private final FirebaseUser user;
    private final AdditionalUserInfo additionalUserInfo;

    AuthResult(FirebaseUser user, AdditionalUserInfo additionalUserInfo) {
        this.user = user;
        this.additionalUserInfo = additionalUserInfo;
    }

    public AdditionalUserInfo getAdditionalUserInfo() {
        return additionalUserInfo;
    }

    public FirebaseUser getUser() {
        return user;
    }
}

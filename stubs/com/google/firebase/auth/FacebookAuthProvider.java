// Stand-in for com.google.firebase.auth.FacebookAuthProvider (firebase-auth is not served here): the access
// token names the Facebook account.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {}

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken, null);
    }
}

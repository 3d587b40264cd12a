// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth is not served here): which provider
// vouches for the user, and the token or secret it gave.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String secret;
    final String email;
    /** The name and photo the provider gives for a new account, when it gives them. */
    String displayName;
    String photoUrl;

    AuthCredential(String provider, String secret, String email) {
        this.provider = provider;
        this.secret = secret;
        this.email = email;
    }
}

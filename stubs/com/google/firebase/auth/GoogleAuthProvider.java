// Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth is not served here). The id
// token names the Google account: its JWT payload's "sub" and "email" when it has one, else the token.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {}

    public static AuthCredential getCredential(String idToken, String accessToken) {
        String subject = idToken != null ? idToken : accessToken;
        String email = null;
        String[] parts = subject == null ? new String[0] : subject.split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject payload = JsonParser.parseString(new String(Base64.decode(parts[1], Base64.URL_SAFE))).getAsJsonObject();
                subject = payload.has("sub") ? payload.get("sub").getAsString() : subject;
                email = payload.has("email") ? payload.get("email").getAsString() : null;
            } catch (RuntimeException notJwt) {
                // a plain token names the account itself
            }
        }
        return new AuthCredential(PROVIDER_ID, subject, email);
    }
}

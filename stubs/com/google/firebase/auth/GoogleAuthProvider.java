// Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth is not served here). The id
// token names the Google account: its JWT payload's "sub", "email", "name" and "picture" when it has
// them, else the token itself.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {}

    public static AuthCredential getCredential(String idToken, String accessToken) {
        String subject = idToken != null ? idToken : accessToken;
        String email = null, name = null, picture = null;
        String[] parts = subject == null ? new String[0] : subject.split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject payload = JsonParser.parseString(new String(Base64.decode(parts[1], Base64.URL_SAFE))).getAsJsonObject();
                subject = payload.has("sub") ? payload.get("sub").getAsString() : subject;
                email = payload.has("email") ? payload.get("email").getAsString() : null;
                name = payload.has("name") ? payload.get("name").getAsString() : null;
                picture = payload.has("picture") ? payload.get("picture").getAsString() : null;
            } catch (RuntimeException notJwt) {
                // a plain token names the account itself
            }
        }
        AuthCredential credential = new AuthCredential(PROVIDER_ID, subject, email);
        credential.displayName = name;
        credential.photoUrl = picture;
        return credential;
    }
}

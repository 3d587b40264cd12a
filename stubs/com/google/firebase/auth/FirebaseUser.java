// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served here): a view of one
// account held by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import stubs.StubTasks;

public class FirebaseUser {
    final String uid;
    String email;
    String password;
    String displayName;
    String phoneNumber;
    Uri photoUrl;
    /** The providers that sign this account in, with the token or secret each gave. */
    final List<String[]> providers = new ArrayList<>();

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** The account is in memory, so there is nothing newer to read. */
    public Task<Void> reload() {
        return StubTasks.call(() -> null);
    }
}

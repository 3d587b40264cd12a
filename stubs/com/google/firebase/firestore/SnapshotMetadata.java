// Stand-in for com.google.firebase.firestore.SnapshotMetadata (firebase-firestore is not served here): the
// in-memory store is the server, so nothing comes from a cache and no write is pending.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    public boolean isFromCache() {
        return false;
    }

    public boolean hasPendingWrites() {
        return false;
    }
}

// Stand-in for com.google.firebase.firestore.Source (firebase-firestore is not served here): the store is
// in memory, so every source reads the same data.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}

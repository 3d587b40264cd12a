// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore is not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import stubs.StubTasks;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path);
        if (path.isEmpty() || path.split("/", -1).length % 2 != 1 || java.util.Arrays.asList(path.split("/", -1)).contains("")) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + path + " has " + path.split("/").length);
        }
    }

    /**
     * New ids, and the write in add, always use the default FirebaseFirestore here, while the
     * library uses the collection's own instance.
     */
    public DocumentReference document() {
        return document(FirebaseFirestore.getInstance().newId());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(collectionPath + "/" + documentPath);
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference document = document();
        return StubTasks.call(() -> {
            FirebaseFirestore.getInstance().write(document.getPath(), data, false);
            return document;
        });
    }
}

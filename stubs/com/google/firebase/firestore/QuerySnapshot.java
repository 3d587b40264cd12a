// Stand-in for com.google.firebase.firestore.QuerySnapshot (firebase-firestore is not served here).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    /** What a listener compares to know the result changed. */
    Object state() {
        List<Object> state = new ArrayList<>();
        for (DocumentSnapshot d : documents) {
            state.add(d.state());
        }
        return state;
    }

    public SnapshotMetadata getMetadata() {
        // This always reports no cache and no pending writes; the SDK's metadata reflects where
        // each snapshot came from.
        return new SnapshotMetadata();
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> out = new ArrayList<>();
        for (DocumentSnapshot d : documents) {
            out.add(d.toObject(clazz));
        }
        return out;
    }
}

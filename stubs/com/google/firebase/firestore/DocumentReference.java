// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore is not served here): a
// document's path in the in-memory store. It holds only the path, so Gson and Parcel round trips of the
// models that carry one stay plain.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.Map;

import stubs.StubTasks;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        if (path.isEmpty() || path.split("/", -1).length % 2 != 0 || Arrays.asList(path.split("/", -1)).contains("")) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has " + path.split("/").length);
        }
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return FirebaseFirestore.getInstance();
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, getFirestore().read(path));
    }

    public Task<DocumentSnapshot> get() {
        return StubTasks.call(this::snapshot);
    }

    public Task<Void> set(Object data) {
        return StubTasks.call(() -> {
            getFirestore().write(path, data, false);
            return null;
        });
    }

    public Task<Void> set(Object data, SetOptions options) {
        return StubTasks.call(() -> {
            getFirestore().write(path, data, options.merge);
            return null;
        });
    }

    public Task<Void> update(Map<String, Object> data) {
        return StubTasks.call(() -> {
            getFirestore().update(path, data);
            return null;
        });
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new java.util.LinkedHashMap<>();
        data.put(field, value);
        // An odd trailing argument with no value is dropped without notice, where the SDK throws
        // because field and value arguments must come in pairs.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        return StubTasks.call(() -> {
            getFirestore().delete(path);
            return null;
        });
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return getFirestore().listen(this, null, listener);
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<DocumentSnapshot> listener) {
        // The MetadataChanges argument is ignored, so INCLUDE never brings events for
        // metadata-only changes as it does in the SDK.
        return addSnapshotListener(listener);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && path.equals(((DocumentReference) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}

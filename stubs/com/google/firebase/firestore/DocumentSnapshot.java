// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore is not served here): a
// copy of one document as it stood when read.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data == null ? null : (Map<String, Object>) DocumentMapper.copy(data);
    }

    /** What a listener compares to know the document changed. */
    Object state() {
        return Arrays.asList(reference.getPath(), data);
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public SnapshotMetadata getMetadata() {
        return new SnapshotMetadata();
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) DocumentMapper.copy(data);
    }

    public Object get(String field) {
        if (data == null) {
            return null;
        }
        Object value = DocumentMapper.valueAt(data, FieldPath.fromDotSeparatedPath(field));
        return value == DocumentMapper.MISSING ? null : DocumentMapper.copy(value);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : DocumentMapper.toObject(data, valueType);
    }
}

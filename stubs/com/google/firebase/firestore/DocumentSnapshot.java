// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore is not served here): a
// copy of one document as it stood when read.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Arrays;
import java.util.Date;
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

    public boolean contains(String field) {
        return data != null && DocumentMapper.valueAt(reference.getPath(), data, FieldPath.fromDotSeparatedPath(field)) != DocumentMapper.MISSING;
    }

    public Object get(String field) {
        if (data == null) {
            return null;
        }
        Object value = DocumentMapper.valueAt(reference.getPath(), data, FieldPath.fromDotSeparatedPath(field));
        return value == DocumentMapper.MISSING ? null : DocumentMapper.copy(value);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.doubleValue();
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }

    public Date getDate(String field) {
        Timestamp t = getTimestamp(field);
        return t == null ? null : t.toDate();
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : DocumentMapper.toObject(data, valueType, reference);
    }
}

// Stand-in for com.google.firebase.firestore.FieldValue (firebase-firestore is not served here): the
// sentinels a write resolves against the stored value.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    FieldValue() {}

    /** The value to store in place of this sentinel, given the value stored now (or null). */
    abstract Object apply(Object current);

    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                // The sentinel resolves at once to the local clock when the write is applied,
                // while the SDK stores the server's commit time.
                return Timestamp.now();
            }
        };
    }

    public static FieldValue arrayUnion(Object... elements) {
        List<Object> added = DocumentMapper.encodeList(Arrays.asList(elements));
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                List<Object> list = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                for (Object e : added) {
                    if (!DocumentMapper.containsValue(list, e)) {
                        list.add(e);
                    }
                }
                return list;
            }
        };
    }

    public static FieldValue arrayRemove(Object... elements) {
        List<Object> removed = DocumentMapper.encodeList(Arrays.asList(elements));
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                List<Object> list = new ArrayList<>();
                if (current instanceof List) {
                    for (Object e : (List<?>) current) {
                        if (!DocumentMapper.containsValue(removed, e)) {
                            list.add(e);
                        }
                    }
                }
                return list;
            }
        };
    }
}

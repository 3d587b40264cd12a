// Stand-in for com.google.firebase.firestore.FieldPath (firebase-firestore is not served here).
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

public final class FieldPath {
    /** The name real Firestore gives the document id in queries. */
    static final String DOCUMENT_ID = "__name__";

    final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    public static FieldPath of(String... fieldNames) {
        if (fieldNames.length == 0) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
        return new FieldPath(Arrays.asList(fieldNames));
    }

    public static FieldPath documentId() {
        return of(DOCUMENT_ID);
    }

    static FieldPath fromDotSeparatedPath(String path) {
        return new FieldPath(Arrays.asList(path.split("\\.", -1)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && segments.equals(((FieldPath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}

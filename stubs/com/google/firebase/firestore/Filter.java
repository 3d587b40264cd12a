// Part of the Firestore stand-in (firebase-firestore is not served here): one query condition, the
// equal and in forms the app uses, tested against a stored document.
package com.google.firebase.firestore;

import java.util.List;
import java.util.Map;

final class Filter {
    private final FieldPath field;
    private final boolean in;
    private final Object expected;

    Filter(String field, boolean in, Object value) {
        this.field = FieldPath.fromDotSeparatedPath(field);
        this.in = in;
        this.expected = DocumentMapper.encode(value);
    }

    boolean matches(Map<String, Object> data) {
        Object actual = DocumentMapper.valueAt(data, field);
        if (actual == DocumentMapper.MISSING) {
            return false;
        }
        return in ? DocumentMapper.containsValue((List<?>) expected, actual) : DocumentMapper.valuesEqual(actual, expected);
    }
}

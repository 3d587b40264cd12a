// Stand-in for com.google.firebase.firestore.Filter (firebase-firestore is not served here): one field
// condition (the equal and in forms the app uses), tested against a stored document.
package com.google.firebase.firestore;

import java.util.List;
import java.util.Map;

public class Filter {
    private final FieldPath field;
    private final boolean in;
    private final Object expected;

    private Filter(FieldPath field, boolean in, Object value) {
        this.field = field;
        this.in = in;
        this.expected = DocumentMapper.encode(value);
    }

    boolean matches(String path, Map<String, Object> data) {
        Object actual = DocumentMapper.valueAt(path, data, field);
        if (actual == DocumentMapper.MISSING) {
            return false;
        }
        return in ? DocumentMapper.containsValue((List<?>) expected, actual) : DocumentMapper.valuesEqual(actual, expected);
    }

    public static Filter equalTo(String field, Object value) {
        return equalTo(FieldPath.fromDotSeparatedPath(field), value);
    }

    public static Filter equalTo(FieldPath field, Object value) {
        return new Filter(field, false, value);
    }

    public static Filter inArray(String field, List<?> values) {
        return inArray(FieldPath.fromDotSeparatedPath(field), values);
    }

    public static Filter inArray(FieldPath field, List<?> values) {
        return new Filter(field, true, values);
    }
}

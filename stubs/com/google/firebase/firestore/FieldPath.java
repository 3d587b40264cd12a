// Part of the Firestore stand-in (firebase-firestore is not served here): a dotted field path
// ("localizacao.endereco.cidade") as its segments, for queries.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

final class FieldPath {
    final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    static FieldPath fromDotSeparatedPath(String path) {
        return new FieldPath(Arrays.asList(path.split("\\.", -1)));
    }
}

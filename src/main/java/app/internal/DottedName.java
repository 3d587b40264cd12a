/*
 * Models a dotted name as an immutable chain of segments. Each child links to its parent and sits
 * one level deeper. toString walks up the chain joining segments with dots, and ROOT (depth 0)
 * renders as empty.
 */
package app.internal;

public final class DottedName {
    public static final DottedName ROOT;
    public final int depth;
    public final DottedName parent;
    public final String name;

    static {
        ROOT = new DottedName(null, null, 0);
    }

    public DottedName(DottedName dottedName, String str, int i) {
        this.parent = dottedName;
        this.name = str;
        this.depth = i;
    }

    public final DottedName child(String str) {
        return new DottedName(this, str, this.depth + 1);
    }

    @Override
    public final String toString() {
        int i = this.depth;
        if (i == 0) {
            return "";
        }
        String str = this.name;
        // At depth 1 the parent is ROOT, so returning the bare segment avoids a leading dot; for
        // example root.child("a").child("b") gives "a.b".
        if (i == 1) {
            return str;
        }
        return this.parent.toString() + "." + str;
    }
}

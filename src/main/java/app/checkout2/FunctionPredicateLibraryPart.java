// Library code that the shrinker folded into FunctionPredicate.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 5, 21-47: desugared Predicate.and/negate/or default methods (j$ desugar library), with its import.
import j$.util.function.Predicate$_CC;
    /**
     * The combinators keep the library default behaviour, so composed predicates still call test
     * on this object.
     */
    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.kind) {
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

// Library code that the shrinker folded into FunctionConsumer.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 5, 22-31: desugared Consumer.andThen default method (j$ desugar library), with its import.
import j$.util.function.Consumer$_CC;
    /**
     * Library default behaviour: this consumer runs first, then the one passed in.
     */
    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            default:
                return Consumer$_CC.$default$andThen(this, consumer);
        }
    }

package app.listeners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
    public LocationFetcher cachedOwner;
    public Object result;
    public int label;
    public LookupType type;
    public final LocationFetcher owner;

    public LocationContinuation(LocationFetcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Calls LocationFetcher.checkLocationSettings again with the type and owner held here, this
     * object being the call's continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The compiler's resumption mark; checkLocationSettings keeps its state in a continuation
        // of its own and does not read it
        label |= 0x80000000;
        return LocationFetcher.Companion.checkLocationSettings(type, owner, this);
    }
}

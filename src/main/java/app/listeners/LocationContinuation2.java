package app.listeners;

import android.location.Location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds an owner and a location for LocationFetcher.fetchRemoteAddresses, which each resumption
 * calls again; result keeps the value it is resumed with.
 */
public final class LocationContinuation2 extends ContinuationImpl {
    public Location location;
    public final LocationFetcher owner;
    public Object result;
    public int state;

    public LocationContinuation2(LocationFetcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit: the compiler's resumption mark; fetchRemoteAddresses keeps its state in a
        // continuation of its own and does not read it
        this.state |= Integer.MIN_VALUE;
        return LocationFetcher.Companion.fetchRemoteAddresses(this.owner, this.location, this);
    }
}

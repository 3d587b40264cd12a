package app.listeners;

public final class LocationContinuation extends p6.c_2 {
    public LocationFetcher cachedOwner;
    public Object result;
    public int label;
    public LookupType type;
    public final LocationFetcher owner;

    public LocationContinuation(LocationFetcher owner, n6.f_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Re-enters checkLocationSettings2 with this same object, so the label, type and cachedOwner
     * it held before suspending carry over.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function
        label |= 0x80000000;
        return LocationFetcher.checkLocationSettings2(null, owner, this);
    }
}

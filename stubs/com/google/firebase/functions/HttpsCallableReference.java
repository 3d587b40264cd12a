// Stand-in for com.google.firebase.functions.HttpsCallableReference (firebase-functions is not served here):
// the call goes to the app's backend in Backend, through JSON both ways as over the wire.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;

import stubs.StubTasks;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    public Task<HttpsCallableResult> call(Object data) {
        Object request = Backend.overTheWire(data);
        return StubTasks.call(() -> {
            try {
                return new HttpsCallableResult(Backend.overTheWire(Backend.handle(name, request)));
            } catch (FirebaseFunctionsException e) {
                throw e;
            } catch (Exception e) {
                // the real SDK reports a function's own failure as INTERNAL
                throw new FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL, null);
            }
        });
    }
}

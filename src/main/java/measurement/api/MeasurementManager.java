/*
 * Wraps a measurement API behind calls that return futures. For status, trigger and click
 * registration it builds a coroutine scope on the default dispatcher and starts the matching call
 * object through CardUtils.startAsync, passing this manager and the arguments. It then converts
 * the started task into a FutureResult with CrashLog.asFuture, so the caller gets a future at once
 * while the work runs on that dispatcher.
 */
package measurement.api;

import requests.DeletionRequest;
import requests.MeasurementImpl;
import requests.SourceRegistrationRequest;
import requests.WebSourceRegistrationRequest;

import util.FormatUtils;

import dispatch.CoroutineDispatchers;

import diagnostics.CrashLog;

import android.net.Uri;
import android.view.InputEvent;

import app.coroutines.context.Checks;

import cards.CardUtils;

import futures.FutureResult;

public final class MeasurementManager {
   public final FormatUtils api;

   /**
    * The given implementation is stored here and reaches each call object through this manager.
    */
   public MeasurementManager(MeasurementImpl api) {
      this.api = api;
   }

   public FutureResult getMeasurementApiStatus() {
      return CrashLog.asFuture(CardUtils.startAsync(Checks.createScope(CoroutineDispatchers.defaultDispatcher), null, new ApiStatusCall(this, null), 3));
   }

   public FutureResult registerSource(SourceRegistrationRequest request) {
      throw null;
   }

   public FutureResult registerWebSource(WebSourceRegistrationRequest request) {
      throw null;
   }

   public FutureResult registerTrigger(Uri trigger) {
      // The trigger URI travels to the call object unchanged; a new scope is created for this call
      // alone.
      return CrashLog.asFuture(CardUtils.startAsync(Checks.createScope(CoroutineDispatchers.defaultDispatcher), null, new RegisterTriggerCall(this, trigger, null), 3));
   }

   public FutureResult registerClick(Uri attributionSource, InputEvent inputEvent) {
      // Both the attribution source and the input event are handed to the call object, which runs
      // in its own new scope.
      return CrashLog.asFuture(CardUtils.startAsync(Checks.createScope(CoroutineDispatchers.defaultDispatcher), null, new RegisterClickCall(this, attributionSource, inputEvent, null), 3));
   }

   public FutureResult deleteRegistrations(DeletionRequest deletionRequest) {
      throw null;
   }
}

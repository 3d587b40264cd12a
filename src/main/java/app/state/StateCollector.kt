/*
 * Acts as a channel-flow producer that registers a subscriber on the holder's store under its
 * lock, emits the current state, and unregisters the subscriber when the scope closes.
 */
package app.state

import app.logging.DebugLog
import app.tracking.TrackerTag
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public final class StateCollector(
  private val host: StateHolder
): suspend (ProducerScope<Any?>) -> Unit {

  override suspend fun invoke(scope: ProducerScope<Any?>) {
    val subscriber = StateSubscriber(host, scope)
    val store = host.store

    synchronized(store.lock) {
      // If add returns false, the subscriber is a duplicate and nothing is emitted.
      if (store.subscribers.add(subscriber)) {
        // The first subscriber reads the initial state and starts tracking
        if (store.subscribers.size == 1) {
          store.currentState = store.readState()
          DebugLog.get().debug(TrackerTag.TAG, store.javaClass.simpleName + ": initial state = " + store.currentState)
          store.startTracking()
        }
        subscriber.onStateChanged(store.currentState)
      }
    }

    // Suspends until the channel closes, so the subscriber stays registered for the flow's
    // lifetime.
    scope.awaitClose {
      host.store.removeSubscriber(subscriber)
    }
  }
}

package app.store

import app.callbacks.StoreCallback

/**
 * Job que envia um StoreCallback ao dispatcher da store.
 */
class StoreSyncJob(private val store: Store) {

    /**
     * Each run dispatches a new StoreCallback built from this store and 1.
     */
    suspend fun run() {
        store.dispatcher.dispatch(
            StoreCallback(
                store, 1
            )
        )
    }
}

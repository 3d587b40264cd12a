package app.callbacks

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Applies updates to the data while it is being initialized.
 *
 * @param updateLock guards each update
 * @param initialized set once initialization is complete; updates are refused from then on
 * @param data the data as produced by the updates so far
 * @param writer persists the data whenever an update changes it
 */
class DataInitializer<T>(
    private val updateLock: Mutex,
    private val initialized: Ref.BooleanRef,
    private val data: Ref.ObjectRef<T>,
    private val writer: DataWriter<T>
) {

    /**
     * Updates run one at a time under updateLock, each seeing the previous result; once
     * initialized is set, every call throws.
     */
    suspend fun updateData(transform: suspend (t: T) -> T): T {
        return updateLock.withLock {
            if (initialized.element) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after " +
                            "initialization is complete."
                )
            }
            val newData = transform(data.element)
            // Writes only on a real change; the write comes first, so if it throws, data keeps its
            // old value.
            if (newData != data.element) {
                writer.writeData(newData)
                data.element = newData
            }
            data.element
        }
    }
}

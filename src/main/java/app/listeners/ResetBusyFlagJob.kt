package app.listeners

import br.com.ralsano.pedemenuapp.views.MainActivity
import kotlinx.coroutines.delay

/**
 * Job que, após 3 segundos, redefine a flag da activity principal.
 */
class ResetBusyFlagJob(private val activity: MainActivity) {

    suspend fun run() {
        // rememberState is cleared only after the 3000 ms wait.
        delay(3000L)
        activity.rememberState = false
    }
}

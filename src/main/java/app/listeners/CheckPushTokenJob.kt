package app.listeners

import app.controller.UserRepository

/**
 * Job para carregar o usuário atual.
 */
class CheckPushTokenJob {

    suspend fun run() =
        UserRepository(null).let {
            // The job's result is whatever loadCurrentUser returns.
            it.loadCurrentUser()
        }
}

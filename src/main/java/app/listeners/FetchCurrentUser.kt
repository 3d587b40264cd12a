package app.listeners

import app.controller.UserRepository
import br.com.ralsano.pedemenuapp.models.UserAccount

/**
 * Runs on the caller's dispatcher; there is no switch to IO here.
 */
suspend fun fetchCurrentUser(): UserAccount = UserRepository(null).loadCurrentUser()

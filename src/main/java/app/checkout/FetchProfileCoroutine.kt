/*
 * Loads the user via a new UserRepository for fetchMenuCoroutine and updateCurrentOrderCoroutine.
 */
package app.checkout

import app.controller.UserRepository

suspend fun fetchProfileCoroutine() = UserRepository(null).loadCurrentUser()

/*
 * Loads the current user profile from a UserRepository built with null.
 */
package app.listeners

import app.controller.UserRepository
import br.com.ralsano.pedemenuapp.models.UserProfile

suspend fun fetchCurrentUser(): UserProfile = UserRepository(null).loadCurrentUser()

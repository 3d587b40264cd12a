/*
 * Fetches the profile through a new UserRepository on each call.
 */
package app.checkout

import app.controller.UserRepository

suspend fun fetchCustomerCoroutine() = UserRepository(null).getUserProfile()

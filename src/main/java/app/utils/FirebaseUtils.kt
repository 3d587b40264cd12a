@file:JvmName("FirebaseUtils")

package app.utils

import br.com.ralsano.pedemenuapp.models.FirestoreModel

/**
 * The request data of the callables that take a model by its id alone: {"id": id}.
 */
fun FirestoreModel.toIdMap(): Map<String, Any?> = mapOf("id" to id)

package app.controller

import br.com.ralsano.pedemenuapp.models.FirestoreModel
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Base of the controllers: the Firestore collection they query, by name, and the model they were
 * built for (null when none).
 */
abstract class BaseFirestoreController(collectionName: String, val model: FirestoreModel?) {

    val collection: CollectionReference = FirebaseFirestore.getInstance().collection(collectionName)

    val firestore: CollectionReference
        get() = collection
}

/*
 * Base for Firestore records whose subclasses supply a document reference and an id; records of
 * the same class with the same id are equal. toMap serializes the object to JSON with Gson and
 * parses it back into a map.
 */
package br.com.ralsano.pedemenuapp.models

import com.google.firebase.firestore.DocumentReference
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

abstract class FirestoreModel {
	abstract val reference: DocumentReference?
	abstract var id: String?

	/*Dois registros da mesma classe são considerados iguais quando têm o mesmo id*/
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as FirestoreModel

		if (id != other.id) return false

		return true
	}

	override fun hashCode(): Int {
		return id?.hashCode() ?: 0
	}

	open fun toMap(): Map<String, Any> {
		val gson = GsonBuilder()
			.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
			.serializeNulls()
			.excludeFieldsWithoutExposeAnnotation()
			.create()
		return gson.fromJson(gson.toJson(this), object : TypeToken<Map<String, Any>>(){}.type)
	}
}

/*
 * Holds a neighbourhood record with an id, a name and a Cidade, and can be parcelled and mapped to
 * Firestore. Firestore reads the name through normalizedNome, which strips accents, because the
 * raw nome getter is excluded. Equality, hashing and toString all use that accent-free name, not
 * the raw one.
 */
package br.com.ralsano.pedemenuapp.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Exclude
import kotlinx.parcelize.Parcelize
import java.text.Normalizer
import java.util.regex.Pattern

@Parcelize
class Bairro(
    @field:Expose override var id: String? = null,
    @field:Expose @get:Exclude var nome: String? = null,
    @field:Expose var cidade: Cidade? = null
) : FirestoreModel(), Parcelable {
    /**
     * Always null, whatever the id holds.
     */
    override val reference: DocumentReference?
        get() = null

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the regex then
     * removes the marks, so "São José" becomes "Sao José" → "Sao Jose". A null nome gives "".
     */
    @get:PropertyName("nome")
    val normalizedNome: String
        get() = Normalizer.normalize(nome ?: "", Normalizer.Form.NFD).let { Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(it) }.replaceAll("")

    /**
     * Two instances match only if the class is the same, FirestoreModel's equals agrees and the
     * accent-free names are equal, so "Jardim América" equals "Jardim America". cidade is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as Bairro
        if (normalizedNome != other.normalizedNome) return false
        return true
    }

    /**
     * Combines the same inputs as equals, so objects that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + normalizedNome.hashCode()
        return result
    }

    override fun toString(): String {
        return normalizedNome
    }
}

package br.com.ralsano.pedemenuapp.models

import android.os.Parcelable
import annotations.FieldAnnotation
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.g_2
import com.google.firebase.firestore.k_2
import kotlinx.parcelize.Parcelize
import java.text.Normalizer
import java.util.regex.Pattern

@Parcelize
class Bairro(
    @field:FieldAnnotation override var id: String? = null,
    @field:FieldAnnotation @get:k_2 var nome: String? = null,
    @field:FieldAnnotation var cidade: Location? = null
) : FirestoreModel(), Parcelable {
    override val reference: g_2?
        get() = null

    /**
     * Strips accents after NFD decomposition, so "São João" becomes "Sao Joao" and a null nome
     * yields an empty string. Firestore maps this getter to the "nome" field.
     */
    @get:PropertyName("nome")
    val normalizedNome: String
        get() = Normalizer.normalize(nome ?: "", Normalizer.Form.NFD).let { Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(it) }.replaceAll("")

    /**
     * The superclass must agree and the accent-free names must match, so names differing only in
     * accents compare equal; cidade is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as Bairro
        if (normalizedNome != other.normalizedNome) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + normalizedNome.hashCode()
        return result
    }

    override fun toString(): String {
        return normalizedNome
    }
}

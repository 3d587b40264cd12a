/*
 * Credit card model passed between components as a Parcelable and convertible to a generic map
 * through Gson. Identity rests on id alone, since equals and hashCode ignore every other field.
 * writeToParcel fixes a field order that any reader of the parcel must follow.
 */
package br.com.ralsano.pedemenuapp.models

import com.cooltechworks.creditcarddesign.CreditCardUtils
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.Expose
import kotlin.math.min

class CreditCard @JvmOverloads constructor(@field:Expose
                 var id: String? = null,
                 @field:Expose
                 var number: String? = null,
                 var holderName: String? = null,
                 var expiryDate: String? = null,
                 var verificationValue: String? = null,
                 @field:Expose
                 var firstDigits: String? = null,
                 @field:Expose
                 var lastDigits: String? = null,
                 @field:Expose
                 var type: CreditCardUtils.CardType? = null,
                 @field:Expose
                 var description: String? = null,
                 @get:JvmName("isExpired")
                 var expired: Boolean = false) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreditCard) {
            return false
        }
        return id == other.id
    }

    val endNumbers: String
        get() {
            number?.let {
                // Keeps at most the last four characters, so "1234567890" gives "7890" and "12"
                // stays "12". A null number gives an empty string.
                return it.substring(it.length - min(4, it.length))
            }
            return ""
        }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    fun toMap(): Map<String?, Any?> {
        val gson = Gson()
        val json = gson.toJson(this)
        // Round-trips through JSON so Gson builds a map keyed by field name. Null fields are left
        // out of the JSON and so are absent from the map.
        val stringStringMap = object : TypeToken<Map<String, Any>>() {}.type
        return gson.fromJson(json, stringStringMap)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(number)
        out.writeString(holderName)
        out.writeString(expiryDate)
        out.writeString(verificationValue)
        out.writeString(firstDigits)
        out.writeString(lastDigits)
        // A 0/1 flag tells whether the enum name follows, so a null type survives the trip.
        if (type == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(type!!.name)
        }
        out.writeString(description)
        out.writeInt(if (expired) 1 else 0)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks it up.
         */
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<CreditCard?> = CreditCardCreator()
    }
}

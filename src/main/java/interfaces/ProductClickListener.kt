package interfaces

import android.os.Parcelable
import android.view.View

/**
 * Receives a click on a product of a store's menu list, with its position and the product.
 */
interface ProductClickListener {
    fun onItemClick(view: View, position: Int, item: Parcelable?)
}

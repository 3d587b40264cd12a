package app.checkout2

import com.google.android.material.snackbar.Snackbar

/**
 * Forgets the fragment's snackbar once it is dismissed, so the next selection builds a new one with
 * the current company name.
 */
class SnackbarCallback(val fragment: AddressSelectionFragment) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        if (fragment.snackbar === transientBottomBar) {
            fragment.snackbar = null
        }
    }
}

package app.controller

import app.ui.ErrorUtils
import com.google.android.gms.tasks.OnFailureListener

/**
 * Records a failed company lookup together with the company id.
 */
class CompanyErrorListener(private val id: String) : OnFailureListener {
    override fun onFailure(e: Exception) {
        ErrorUtils.recordException("Empresa=$id", e)
    }
}

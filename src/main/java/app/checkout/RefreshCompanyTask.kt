/*
 * Re-reads the current catalog company from the Firestore "companies" collection by its id and
 * posts the fresh copy, keeping the old distance. The query runs on the IO dispatcher and is
 * awaited, and the first matching document is mapped to Company. No current company, no match or
 * any failure posts null to the catalog.
 */
package app.checkout

import app.controller.CompanyErrorListener
import br.com.ralsano.pedemenuapp.models.Company
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class RefreshCompanyTask(
    val viewModel: ProductCatalogViewModel
) {
    suspend fun run() {
        try {
            // Throws when no company is loaded, so the catch posts null.
            val id = viewModel.catalog.value?.id ?: error("Refresh called with empresa null")
            val snapshot = withContext(Dispatchers.IO) {
                FirebaseFirestore.getInstance()
                    .collection("companies")
                    .whereEqualTo("id", id)
                    .get()
                    .continueWith { task -> task.result?.documents?.firstOrNull()?.toObject(Company::class.java) }
                    .addOnFailureListener(CompanyErrorListener(id))
                    .await()
            }
            val refreshedEmpresa = snapshot
            // Keep the distance already computed for the current company
            refreshedEmpresa!!.distance = viewModel.catalog.value?.distance ?: 0f
            viewModel.catalog.postValue(refreshedEmpresa)
        } catch (e: Exception) {
            viewModel.catalog.postValue(null)
        }
    }
}

/*
 * Fetches the given company's products on the IO dispatcher and publishes them on the catalog view
 * model, which then groups them by category. companyLiveData moves from loading, which keeps the
 * old data, to success or error.
 */
package app.checkout

import app.controller.ProdutosFetcher
import br.com.ralsano.pedemenuapp.models.Company
import br.com.ralsano.pedemenuapp.models.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshProductsTask(
    val viewModel: ProductCatalogViewModel,
    val company: Company
) {
    suspend fun run() {
        try {
            // These assignments use value rather than postValue, so run must be called on the main
            // thread.
            viewModel.companyLiveData.value = Resource.loading(viewModel.companyLiveData.value?.data)
            val products = withContext(Dispatchers.IO) {
                ProdutosFetcher("produtos", null).apply {
                    this.company = this@RefreshProductsTask.company
                }.fetchProdutos()
            }
            viewModel.companyLiveData.value = Resource.success(products)
            // Grouping happens only after success is set, and is skipped when the fetch throws.
            viewModel.groupByCategory(products)
        } catch (e: Exception) {
            viewModel.companyLiveData.value = Resource.error<Any>(e)
        }
    }
}

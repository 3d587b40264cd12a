/*
 * Finds the "bairros" documents of one city for a list search screen. getSearchTask queries
 * Firestore for documents whose city name and state both equal those of the Cidade passed in the
 * intent, sorts them by name and maps the result with ResultMapper(3). createAdapter shows that
 * list in a FilterableCityAdapter built with 0.
 */
package br.com.ralsano.pedemenuapp.views.searchs

import app.menu.adapters.FilterableCityAdapter
import br.com.ralsano.pedemenuapp.models.Cidade
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import mappers.ResultMapper
import search.ListSearchActivity

class BairrosSearchActivity : ListSearchActivity() {
    override fun createAdapter(list: List<Any>): FilterableCityAdapter {
        return FilterableCityAdapter(0, list.toMutableList())
    }

    override fun getSearchTask(): Task<List<Any>> {
        val collection = FirebaseFirestore.getInstance().collection("bairros")
        // The caller must put a city (Cidade) under "cidade_param"; without it the search fails before any
        // query runs.
        val cidade = intent.getParcelableExtra<Cidade>("cidade_param")
            ?: throw IllegalArgumentException("Cidade n\u00e3o informada!")
        // The two equality filters must match exactly, so a city whose stored name or state
        // differs in spelling or case returns no rows.
        return collection
            .whereEqualTo("cidade.nome", cidade.nome)
            .whereEqualTo("cidade.uf", cidade.uf)
            .orderBy("nome", Query.Direction.ASCENDING)
            .get()
            .continueWith(ResultMapper(3))
    }

}

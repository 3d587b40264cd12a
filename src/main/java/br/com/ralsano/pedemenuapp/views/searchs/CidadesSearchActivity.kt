/*
 * Loads every document of the Firestore "cidades" collection, mapped by ResultMapper(4), for a
 * list search screen that shows them through a FilterableCityAdapter built with 1.
 */
package br.com.ralsano.pedemenuapp.views.searchs

import app.menu.adapters.FilterableCityAdapter
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import mappers.ResultMapper
import search.ListSearchActivity

class CidadesSearchActivity : ListSearchActivity() {

    override fun createAdapter(list: List<Any>): FilterableCityAdapter {
        return FilterableCityAdapter(1, list.toMutableList())
    }

    override fun getSearchTask(): Task<List<Any>> {
        return cidades
    }

    /**
     * The query starts when the activity is constructed, and each getSearchTask call returns this
     * same task instead of querying again.
     */
    private val cidades = FirebaseFirestore.getInstance().collection("cidades")
        .get()
        .continueWith(ResultMapper(4))

}

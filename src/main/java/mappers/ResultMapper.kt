package mappers

import br.com.ralsano.pedemenuapp.models.Bairro
import br.com.ralsano.pedemenuapp.models.Cidade
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

/**
 * Turns a search query's documents into the items listed: kind 3 neighbourhoods (Bairro), kind 4
 * cities (Cidade).
 */
class ResultMapper(private val kind: Int) : Continuation<QuerySnapshot, List<Any>> {

    override fun then(task: Task<QuerySnapshot>): List<Any> = when (kind) {
        3 -> task.result.toObjects(Bairro::class.java)
        else -> task.result.toObjects(Cidade::class.java)
    }
}

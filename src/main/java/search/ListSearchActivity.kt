/*
 * Subclasses supply the adapter and the task that loads the list. onCreate starts the task,
 * installs the adapter when the task succeeds, and wires the search box to the adapter's filter,
 * while row clicks reach onItemAction through each ItemHolder. The adapter field stays null until
 * the task succeeds, so any query typed before then filters nothing.
 */
package search

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.menu.adapters.FilterableCityAdapter
import app.ui.ErrorUtils
import app.listeners.ItemActionListener
import app.ui.holders.ItemHolder
import br.com.ralsano.pedemenuapp.R
import com.google.android.gms.tasks.Task

/**
 * A searchable list (cities, neighbourhoods): the items come from getSearchTask, the search box
 * filters them, and a tapped item is returned with RESULT_OK in the extra "result".
 */
abstract class ListSearchActivity : AppCompatActivity(), ItemActionListener {

    /**
     * Called with the task's whole list once the task succeeds.
     */
    abstract fun createAdapter(list: List<Any>): FilterableCityAdapter

    abstract fun getSearchTask(): Task<List<Any>>

    private var adapter: FilterableCityAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_search)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val recyclerView = findViewById<RecyclerView>(R.id.search_list)
        val progress = findViewById<ProgressBar>(R.id.search_progress)
        // Each row's clicks come back to onItemAction.
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                (recyclerView.getChildViewHolder(view) as? ItemHolder)?.let { holder ->
                    holder.listener = this@ListSearchActivity
                    view.setOnClickListener(holder)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })

        // The task is requested on every onCreate, so a recreated activity loads the list again.
        getSearchTask()
            .addOnSuccessListener { items ->
                progress.visibility = View.GONE
                adapter = createAdapter(items).also { recyclerView.adapter = it }
            }
            .addOnFailureListener { e ->
                progress.visibility = View.GONE
                // On failure, the list stays empty with no adapter, and the exception goes to
                // ErrorUtils with a null first argument.
                ErrorUtils.recordException(null, e)
            }

        findViewById<SearchView>(R.id.search_box).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting filters the same way typing does; returning true marks the event as
            // handled, so SearchView's default submit action is skipped.
            override fun onQueryTextSubmit(query: String?): Boolean = onQueryTextChange(query)

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter?.filter?.filter(newText)
                return true
            }
        })
    }

    override fun onItemAction(view: View, position: Int, item: Parcelable) {
        // The item arrives as a Parcelable, which is what lets it travel as an extra in the result
        // intent.
        setResult(RESULT_OK, Intent().putExtra("result", item))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate closes the screen without setting a result, so the
        // caller receives RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Builds a RewardsBinding from the rewards layout, using a local helper that throws when a child
 * view is missing, and clears the binding in onDestroyView so no views are held after that point.
 * onViewCreated sets listeners on the three menu buttons and gives recyclerStepper a
 * StatusHistoryAdapter. It then subscribes to the activity-wide CategoryViewModel and passes each
 * value to a CallbackDispatcher built with this fragment and 13. bindPoints takes a RewardsBinding
 * together with this fragment, which it uses for string lookups.
 */
package app.ralsano.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import br.com.ralsano.pedemenuapp.R
import app.callbacks.CallbackDispatcher
import app.checkout.CategoryViewModel
import app.menu.adapters.StatusHistoryAdapter
import app.menu.adapters.StatusItemDiffCallback
import databinding.RewardsBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class RewardsFragment : Fragment() {
    /**
     * activityViewModels scopes the model to the host activity, so this is the same instance
     * ItemListFragment gets when both sit in one activity.
     */
    val viewModel: CategoryViewModel by activityViewModels()

    // Views
    var binding: RewardsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val screen = inflater.inflate(R.layout.rewards, container, false)

        // Looks up a required child view, failing with its resource name when missing
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(screen, id)
                ?: throw NullPointerException("Missing required view with ID: " + screen.resources.getResourceName(id))

        // Arguments are positional, so their order must match RewardsBinding's constructor. Each
        // lookup's type is inferred from the parameter it fills, and a view of another class fails
        // with ClassCastException. The root cast requires the layout's top view to be a
        // ScrollView.
        binding = RewardsBinding(
            screen as ScrollView,
            findRequired(2131361893),
            findRequired(2131361894),
            findRequired(2131361895),
            findRequired(2131361896),
            findRequired(2131361897),
            findRequired<TextView>(2131361898).also { findRequired<Barrier>(2131361907) },
            findRequired(2131361947),
            findRequired(2131361948),
            findRequired<MaterialButton>(2131361957).also {
                // Lookups inside also blocks keep no reference. They only make inflation throw
                // when those views are absent from the layout.
                findRequired<MaterialCardView>(2131361968)
                findRequired<MaterialCardView>(2131361973)
            },
            findRequired<MaterialCardView>(2131361984).also {
                findRequired<MaterialCardView>(2131361986)
                findRequired<MaterialCardView>(2131361996)
            },
            findRequired<MaterialCardView>(2131361997).also { findRequired<MaterialCardView>(2131361999) },
            findRequired(2131362040),
            findRequired(2131362162),
            findRequired<Group>(2131362218).also { findRequired<TextView>(2131362313) },
            findRequired<TextView>(2131362323).also { findRequired<TextView>(2131362327) },
            findRequired<TextView>(2131362337).also {
                findRequired<TextView>(2131362341)
                findRequired<ImageView>(2131362539)
            },
            findRequired<TextView>(2131362342),
            findRequired(2131362541),
            findRequired(2131362571),
            findRequired(2131362583),
            findRequired<TextView>(2131362587).also { findRequired<MaterialCardView>(2131362588) },
            findRequired(2131362589),
            findRequired(2131362591),
            findRequired(2131362592),
            findRequired(2131362685),
            findRequired(2131362696),
            findRequired(2131362727),
            findRequired(2131362730),
            findRequired(2131362747),
            findRequired(2131362753),
            findRequired<TextView>(2131362759).also {
                findRequired<TextView>(2131362770)
                findRequired<TextView>(2131362772)
            },
            findRequired(2131362773),
            findRequired(2131362774),
            findRequired(2131362777),
            findRequired(2131362780),
            findRequired(2131362785),
            findRequired(2131362792),
            findRequired<TextView>(2131362794).also {
                findRequired<TextView>(2131362738)
                findRequired<TextView>(2131362739)
                findRequired<TextView>(2131362740)
                findRequired<TextView>(2131362741)
            },
            findRequired(2131362827),
            findRequired<MaterialTextView>(2131362841).also {
                findRequired<View>(2131362880)
                findRequired<View>(2131362886)
            }
        )

        return screen
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, binding is null, so any code reaching it through
        // binding?. does nothing while there is no view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            // Botões
            it.menuComprarAgora.setOnClickListener {
            }
            it.menuReordenar.setOnClickListener {
            }

            it.menuVerEndereco.setOnClickListener {
            }

            // Recycler View
            val adapter = StatusHistoryAdapter(StatusItemDiffCallback.INSTANCE)
            it.recyclerStepper.adapter = adapter
            // With no item animator, the changes StatusHistoryAdapter reports are drawn at once
            // instead of being animated.
            it.recyclerStepper.setItemAnimator(null)
        }

        // Observing with viewLifecycleOwner ties the subscription to the view. It ends at
        // onDestroyView, and each recreated view starts a fresh one instead of observers piling
        // up.
        viewModel.getCategories().observe(
            viewLifecycleOwner
        ) {
            CallbackDispatcher(this, 13).invoke(it)
        }
    }

    companion object {
        const val stableFlag: Int = 0
    }
}

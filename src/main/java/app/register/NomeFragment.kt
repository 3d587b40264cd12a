/*
 * Builds the name step of a registration flow. onCreateView wraps the name field, its input layout
 * and two text links in the shared ErrorLayoutBinding. onViewCreated prefills the name and
 * attaches handlers, and validate reads the same binding to pick an error message and pass it to
 * CardUtils.validateField. The binding exists only between onCreateView and onDestroyView.
 */
package app.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import app.callbacks.CallbackDispatcher
import app.listeners.EditorActionHandler
import br.com.ralsano.pedemenuapp.R
import androidx.viewbinding.ViewBindings
import app.util.CardUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.ErrorLayoutBinding

class NomeFragment : RegisterStepFragment() {

    /**
     * Every use goes through a null check, so without a view no handlers are attached and validate
     * returns false.
     */
    var binding: ErrorLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_register_nome, container, false)

        // Each lookup throws a NullPointerException naming the missing resource ID, so the layout
        // must contain all four views; a view of another class fails its cast with
        // ClassCastException.
        val edtNome = ViewBindings.findChildViewById<View>(view, R.id.edt_nome) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.edt_nome)}")

        val tilNome = ViewBindings.findChildViewById<View>(view, R.id.til_nome) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.til_nome)}")

        val tvTermos = ViewBindings.findChildViewById<View>(view, R.id.tv_termos) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_termos)}")

        val tvPolitica = ViewBindings.findChildViewById<View>(view, R.id.tv_politica) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_politica)}")

        // The last argument selects the layout variant of the shared binding class
        binding = ErrorLayoutBinding(
            view as ScrollView,
            edtNome,
            tilNome,
            tvPolitica,
            tvTermos,
            9
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed views; validate returns false until a new
        // view is created.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding?.firstButton as TextInputEditText?)?.let { edtNome ->
            // Falls back to the signed-in user's display name
            val existingName = registerModel.nome
                ?: FirebaseAuth.getInstance().currentUser?.displayName

            // If neither source has a name, setText receives null and the field stays empty.
            edtNome.setText(existingName)
        }

        // Listeners are attached only while a binding exists; the primary and secondary views are
        // the terms and policy texts.
        binding?.let {
            (it.firstButton as TextInputEditText).setOnEditorActionListener(EditorActionHandler(this, 6))

            (it.primaryView as TextView).setOnClickListener(LinkClickListener(this, 0))

            (it.secondaryView as TextView).setOnClickListener(LinkClickListener(this, 1))
        }
    }

    override fun validate(): Boolean {
        val binding = this.binding ?: return false
        // A null secondButton fails validation outright, while a non-null view that is not a
        // TextInputLayout throws.
        val til = binding.secondButton as TextInputLayout? ?: return false

        val nome = (binding.firstButton as TextInputEditText?)?.text

        // The message depends on whether anything was typed at all
        val error = if (!nome.isNullOrBlank()) {
            context?.getString(R.string.nome_invalido)
        } else {
            context?.getString(R.string.nome_vazio)
        }

        // The message is chosen whatever the field holds: "  " is blank and gets nome_vazio, "A"
        // gets nome_invalido. validateField receives the layout, that message and a check whose
        // result is cast to Boolean.
        return CardUtils.validateField(til, error) { CallbackDispatcher(this, 11).invoke(it) as Boolean }
    }

    companion object {

        const val DEFAULT_INDEX = 0
        const val ZERO = 0
    }
}

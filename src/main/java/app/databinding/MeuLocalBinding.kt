package app.databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * View binding of layout activity_meu_local (MeuLocalActivity): the saved-addresses, city-search
 * and GPS buttons, the lookup progress and the texts.
 */
class MeuLocalBinding(
    val root: ConstraintLayout,
    val buttonEnderecos: AppCompatButton,
    val buttonCidade: AppCompatButton,
    val image: ImageView,
    val progress: LinearProgressIndicator,
    val title: TextView,
    val subtitle: TextView,
    val buttonGps: AppCompatButton,
)

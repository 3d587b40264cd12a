package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/**
 * View binding of layout activity_result_pedido_pix (ResultPedidoPixActivity): the receipt of a
 * coupon bought by Pix, with its status animation, the coupon's image and texts and their labels.
 */
class ResultPedidoPixBinding(
    val root: ConstraintLayout,
    val cardStatus: MaterialCardView,
    val cardCupom: MaterialCardView,
    val image: ShapeableImageView,
    val labelCashback: MaterialTextView,
    val labelData: MaterialTextView,
    val labelDescricao: MaterialTextView,
    val labelNome: MaterialTextView,
    val labelStatus: MaterialTextView,
    val labelTitulo: MaterialTextView,
    val labelValor: MaterialTextView,
    val lottieCheckFinal: LottieAnimationView,
    val lottieErrorFinal: LottieAnimationView,
    val cashback: MaterialTextView,
    val data: MaterialTextView,
    val descricao: MaterialTextView,
    val nome: MaterialTextView,
    val status: MaterialTextView,
    val valor: MaterialTextView,
)

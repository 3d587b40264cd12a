package app.listeners

import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.views.EmpresaActivity
import kotlinx.coroutines.delay

suspend fun showStatusText(activity: EmpresaActivity) {
    // Total run is 2 s. Cancelling during either delay skips the later steps.
    delay(500L)
    activity.bind.statusView.setText(R.string.obrigatorio)
    activity.bind.statusView.f(3)
    delay(1500L)
    activity.bind.statusView.f(2)
}

package app.databinding

import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout

/**
 * View binding of layout activity_pedido_detalhes (PedidoDetalhesActivity): the details and status
 * tabs with their pager, the error stub and the loading indicator.
 */
class PedidoDetalhesBinding(
    val root: ConstraintLayout,
    val appBar: AppBarLayout,
    val stub: ViewStub,
    val progress: CircularProgressIndicator,
    val tabs: TabLayout,
    val toolbar: MaterialToolbar,
    val viewPager: ViewPager2,
)

package helpers

import android.content.Context
import android.content.Intent
import br.com.ralsano.pedemenuapp.models.Company
import br.com.ralsano.pedemenuapp.models.UserProfile
import br.com.ralsano.pedemenuapp.views.EmpresaActivity
import br.com.ralsano.pedemenuapp.views.RegisterActivity

/** Intents of the screens that other screens open with arguments. */
object ActivityConstants {

    /** The company screen; EmpresaActivity reads the company from the extra "empresa". */
    @JvmStatic
    fun createCompanyIntent(context: Context, company: Company): Intent =
        Intent(context, EmpresaActivity::class.java).putExtra("empresa", company)

    /**
     * The register screen for completing [user]'s profile; RegisterActivity reads the extra "user".
     * The callers' third argument (true from the cards and coupons screens, false from the profile)
     * is not read by RegisterActivity, which tells its callers apart by callingActivity.
     */
    @JvmStatic
    fun createRegisterIntent(context: Context, user: UserProfile?, @Suppress("UNUSED_PARAMETER") fromPurchase: Boolean): Intent =
        Intent(context, RegisterActivity::class.java).putExtra("user", user)
}

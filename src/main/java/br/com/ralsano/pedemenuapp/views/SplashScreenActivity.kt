/*
 * Decides which screen follows the splash screen. A VIEW intent with data is treated as a link to
 * a company: the last path segment is logged as an analytics event, and a back stack of
 * MainActivity followed by the company screen is started. Any other launch goes to the welcome
 * screen or to MainActivity, depending on the stored "first_login" flag. Every branch finishes
 * this activity, so it never stays in the back stack.
 */
package br.com.ralsano.pedemenuapp.views

import app.ui.AnalyticsHelper
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import br.com.ralsano.pedemenuapp.models.Company
import helpers.ActivityConstants
import androidx.core.app.TaskStackBuilder
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import settings.PreferenceStore

class SplashScreenActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()

        val uri = getIntent().data
        if (Intent.ACTION_VIEW == this.intent.action && uri != null) {
            val taskStackBuilder = TaskStackBuilder.create(this)
            val mainActivity = Intent(this, MainActivity::class.java).apply {
                // These flags clear any existing task, so the link opens a fresh stack where back
                // from the company screen lands on MainActivity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            taskStackBuilder.addNextIntent(mainActivity)

            // For a path ending in "/x/42" this gives "42"; a URI without path segments gives
            // null.
            val idCompany = uri.lastPathSegment

            val firebaseAnalytics = AnalyticsHelper.getAnalytics()
            val bundle = Bundle()
            bundle.putString("company_id", idCompany)
            firebaseAnalytics.logEvent("linked_company", bundle);

            val companyIntent = ActivityConstants.createCompanyIntent(
                this,
                Company(
                    idCompany
                )
            )
            taskStackBuilder.addNextIntent(companyIntent)
            taskStackBuilder.startActivities()
            finish()
        } else {
            // The default is true, so when no value has been stored yet the welcome screen opens.
            if (PreferenceStore.getInstance(this).preferences.getBoolean("first_login", true)) {
                startActivity(Intent(this, WelcomeScreenActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
}

package br.com.ralsano.pedemenuapp

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.onesignal.OneSignal
import settings.PreferenceStore

/**
 * Entry point of the whole app.<br></br>
 * Here we initialize OneSignal for the notification's system.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(PreferenceStore.getInstance(this).getNightMode())

        //OneSignal Initialization
        OneSignal.initWithContext(this)
        // The app id is read from a string resource, so each build variant can supply its own
        // value.
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
        OneSignal.setNotificationOpenedHandler(NotificationOpenedHandler(this))

        OneSignal.promptForPushNotifications(false, null)

        // Fetches the remote config values
        val config = FirebaseRemoteConfig.getInstance()
        config.fetchAndActivate()
    }

}

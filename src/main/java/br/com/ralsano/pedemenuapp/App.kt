package br.com.ralsano.pedemenuapp

import A4.a_2
import C6.C_2
import V0.I_2
import android.app.Application
import com.onesignal.OneSignal
import i.y_2
import p5.h_2
import p5.i_2
import r1.c_2

/**
 * Entry point of the whole app.<br></br>
 * Here we initialize OneSignal for the notification's system.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        y_2.m(I_2.e(this).a())

        //OneSignal Initialization
        OneSignal.D(this)
        // The app id is read from a string resource, so each build variant can supply its own
        // value.
        OneSignal.U(getString(R.string.onesignal_app_id))
        OneSignal.m = c_2(this)
        if (OneSignal.n) {
            OneSignal.h()
        }

        OneSignal.L(false, null)

        // Fetches the remote config values
        val config = C_2.P()
        val fetcher = config.g
        // If no minimum fetch interval has been stored, i_2.i is used instead.
        val fetchInterval = fetcher.g.a.getLong("minimum_fetch_interval_in_seconds", i_2.i)
        // This copies the map, so the fetch-type header below never changes fetcher.h.
        val headers = HashMap(fetcher.h)
        // The fetch-type header is the BASE value followed by "/1".
        headers["X-Firebase-RC-Fetch-Type"] = h_2.BASE.value + "/1"
        fetcher.e.b()
            .continueWithTask(fetcher.c, G2.h_2(fetcher, fetchInterval, headers))
            .onSuccessTask(s4.h_2.INSTANCE, a_2(18))
            .onSuccessTask(config.c, o5.a_2(config))
    }

}

// Library code that the shrinker folded into App.kt, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 28-31: OneSignal 4's setNotificationOpenedHandler, inlined.
        OneSignal.m = c_2(this)
        if (OneSignal.n) {
            OneSignal.h()
        }

// First commit lines 36-47: FirebaseRemoteConfig.fetchAndActivate, inlined.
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

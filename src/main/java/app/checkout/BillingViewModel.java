package app.checkout;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class BillingViewModel extends androidx.lifecycle.a_2 {

    public final androidx.lifecycle.L_2 billing = new androidx.lifecycle.L_2();
    public final androidx.lifecycle.L_2 errors = new androidx.lifecycle.L_2();

    public BillingViewModel(Application application) {
        super();
        // A null application is rejected at construction, before the view model is used.
        Intrinsics.checkNotNullParameter(application, "application");
    }
}

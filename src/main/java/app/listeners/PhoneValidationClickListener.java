/*
 * Serves two buttons of the phone validation screen. Action 0 restarts verification for the phone
 * number the activity holds, and every other action submits the entered code through verifyCode.
 * All the work happens in the activity's own methods, so this listener keeps no state of its own.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity;

public final class PhoneValidationClickListener implements View.OnClickListener {
    /**
     * 0 resends, and any other value verifies the code.
     */
    public final int action;
    public final ValidaTelefoneActivity activity;

    public PhoneValidationClickListener(ValidaTelefoneActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ValidaTelefoneActivity activity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startPhoneVerification(activity.getPhoneNumber());
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.verifyCode();
                break;
            }
        }
    }
}

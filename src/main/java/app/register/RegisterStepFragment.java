package app.register;

import android.content.Context;

import br.com.ralsano.pedemenuapp.models.UserProfile;
import br.com.ralsano.pedemenuapp.views.RegisterActivity;

import o0.A_2;

public abstract class RegisterStepFragment extends A_2 {
    public RegisterStepHost activity;

    /**
     * The host context must implement RegisterStepHost, or the cast throws.
     */
    @Override
    public final void C(Context context) {
        super.C(context);
        activity = (RegisterStepHost) context;
    }

    public abstract boolean validate();

    /**
     * While detached this returns a new UserProfile, so anything set on it is lost. While
     * attached, the host must be a RegisterActivity.
     */
    public final UserProfile getRegisterModel() {
        if (activity == null) return new UserProfile();
        return ((RegisterActivity) activity).getUser();
    }

    public final void notifyHost() {
        if (activity == null) return;
        ((RegisterActivity) activity).goToNextStep();
    }
}

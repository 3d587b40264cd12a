/*
 * Base for the register steps: stores the host context as a RegisterHost when attached. It gives
 * each step the profile being filled and a way to advance, both reached through RegisterActivity,
 * and each subclass supplies validate.
 */
package app.register;

import android.content.Context;

import br.com.ralsano.pedemenuapp.models.UserProfile;
import androidx.fragment.app.Fragment;

import app.service.RegisterHost;
import br.com.ralsano.pedemenuapp.views.RegisterActivity;

public abstract class RegisterStepFragment extends Fragment {
    public RegisterHost activity;

    /**
     * The host context must implement RegisterHost, or the cast throws.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (RegisterHost) context;
    }

    public abstract boolean validate();

    public final UserProfile getRegisterModel() {
        // Before attach this returns a fresh UserProfile, so writes to it are lost.
        if (activity == null) return new UserProfile();
        // The cast means the host must be a RegisterActivity, not merely any RegisterHost.
        return ((RegisterActivity) activity).getUsuario();
    }

    public final void notifyHost() {
        if (activity == null) return;
        ((RegisterActivity) activity).goToNextStep();
    }
}

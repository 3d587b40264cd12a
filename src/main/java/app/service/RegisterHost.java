package app.service;

import com.google.android.material.button.MaterialButton;

import br.com.ralsano.pedemenuapp.models.UserProfile;

/**
 * The activity that hosts the register steps (RegisterStepFragment): the profile being filled,
 * the move to the next step, the wizard's buttons and the final save.
 */
public interface RegisterHost {

    UserProfile getUsuario();

    void goToNextStep();

    MaterialButton getNextButton();

    MaterialButton getBackButton();

    MaterialButton getPreviousButton();

    void submitRegistration();
}

package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import br.com.ralsano.pedemenuapp.views.CadEnderecoActivity;
import br.com.ralsano.pedemenuapp.views.LoginActivity;
import br.com.ralsano.pedemenuapp.views.RegisterActivity;
import br.com.ralsano.pedemenuapp.views.SubmitRatingActivity;
import br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity;
import app.checkout2.CheckoutPaymentFragment;
import app.register.CredentialsFragment;
import app.register.NomeFragment;
import app.register.PersonalDataFragment;
import app.register.PhoneFragment;
import app.register.RegisterEmailFragment;
import app.service.RegisterHost;
import widgets.DialogHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Editor action listeners of several screens in one class, chosen by <code>kind</code>. */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
  /**
   * Chooses the branch in onEditorAction. target must have the type that branch casts to, or the
   * cast throws ClassCastException.
   */
  public final int kind;
  public final Object target;

  public EditorActionHandler(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onEditorAction(final TextView textView, final int actionId,
      final KeyEvent event) {
    // Only the DONE checks in case 1 and the default branch set this to true. Other actions there
    // return false so the default handling runs.
    boolean handled = false;
    switch (kind) {
      // Launches on any action id, including hardware Enter events, and always consumes the
      // action.
      case 0: {
        final CadEnderecoActivity activity = (CadEnderecoActivity) target;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadAddressJob(activity).run(continuation));
        return true;
      }

      case 1: {
        final LoginActivity activity = (LoginActivity) target;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          activity.attemptLogin();
          handled = true;
        }
        return handled;
      }

      case 2: {
        final SubmitRatingActivity activity = (SubmitRatingActivity) target;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          activity.submitRating();
        }
        // Returns false even after submitting, so the platform's default handling for the action
        // still runs.
        return false;
      }

      case 3: {
        final ValidaTelefoneActivity activity = (ValidaTelefoneActivity) target;
        // Confirms on any action id, without checking for DONE.
        activity.verifyCode();
        return true;
      }

      // Cases 4, 6 and 7 notify the host only when validation passes, but consume the action
      // either way.
      case 4: {
        final RegisterEmailFragment fragment = (RegisterEmailFragment) target;
        if (fragment.validate()) {
          fragment.notifyHost();
        }
        return true;
      }

      case 5: {
        final PersonalDataFragment fragment = (PersonalDataFragment) target;
        if (fragment.validate()) {
          final RegisterHost host = fragment.activity;
          // Without a host nothing is submitted. When there is one, the cast requires it to be a
          // RegisterActivity.
          if (host != null) {
            ((RegisterActivity) host).submitRegistration();
          }
        }
        return true;
      }

      case 6: {
        final NomeFragment fragment = (NomeFragment) target;
        if (fragment.validate()) {
          fragment.notifyHost();
        }
        return true;
      }

      case 7: {
        final CredentialsFragment fragment = (CredentialsFragment) target;
        if (fragment.validate()) {
          fragment.notifyHost();
        }
        return true;
      }

      case 8: {
        final PhoneFragment fragment = (PhoneFragment) target;
        fragment.confirmPhone();
        return true;
      }

      // Every kind outside 0–8 lands here, including negative values.
      default: {
        final CheckoutPaymentFragment fragment = (CheckoutPaymentFragment) target;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          final DialogHolder dialog = fragment.dialog;
          if (dialog != null) {
            // DONE acts like a tap on the dialog's action view. The action is consumed even when
            // there is no dialog or no button.
            View button = dialog.content.actionView;
            if (button != null) {
              button.performClick();
            }
          }
          handled = true;
        }
        return handled;
      }
    }
  }
}

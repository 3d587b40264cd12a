package app.listeners;

import android.os.CountDownTimer;
import android.widget.Toast;

import app.ui.ErrorUtils;

import br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.mukesh.OtpView;

/**
 * Phone-verification callbacks that write their results back into ValidaTelefoneActivity.
 */
public final class PhoneVerificationCallbacks extends p4.s_2 {
    public final ValidaTelefoneActivity activity;

    public PhoneVerificationCallbacks(ValidaTelefoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeAutoRetrievalTimeOut(String str) {
        super.onCodeAutoRetrievalTimeOut(str);
        ErrorUtils.log("Code timeout.");
    }

    @Override
    public final void onCodeSent(String verificationId, p4.r_2 forceResendingToken) {
        // The id and token are stored before resend is enabled, so a resend always uses the latest
        // token.
        this.activity.verificationId = verificationId;
        this.activity.resendToken = forceResendingToken;
        ((MaterialButton) this.activity.binding.resendButton).setVisibility(0);
        CountDownTimer countDownTimer = this.activity.resendTimer;
        // Without a timer the resend button is shown but no countdown runs.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        Toast.makeText(this.activity, 2131952241, 0).show();
        ErrorUtils.log("Code sent.");
    }

    @Override
    public final void onVerificationCompleted(p4.p_2 credential) {
        ((OtpView) this.activity.binding.mainView).setText(credential.b);
        f8.u_2.q(this.activity).b(new VerifyOtpContinuation(this.activity, credential, null));
    }

    @Override
    public final void onVerificationFailed(FirebaseException e) {
        // Every failure is recorded first; network and rate-limit failures then get their own
        // message, anything else a generic one.
        ErrorUtils.recordException("Verification failed.", e);
        if (e instanceof FirebaseNetworkException) {
            ValidaTelefoneActivity.showErrorDialog(this.activity, 2131952040);
        } else if (e instanceof FirebaseTooManyRequestsException) {
            ValidaTelefoneActivity.showErrorDialog(this.activity, 2131952284);
        } else {
            ValidaTelefoneActivity.showErrorDialog(this.activity, 2131952023);
        }
    }
}

/*
 * Receives Firebase Auth phone-number verification events for the phone validation screen and
 * turns them into screen updates. A sent code stores the verification id and resend token on the
 * activity, shows the second button and starts the countdown. An automatically completed
 * verification fills the code field and continues verification in a coroutine. A failure is
 * recorded and mapped to one of three error messages.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.R;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;


import app.ui.ErrorUtils;

import br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mukesh.OtpView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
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
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        this.activity.setVerificationId(verificationId);
        this.activity.setResendToken(forceResendingToken);
        ((MaterialButton) this.activity.bind.secondButton).setVisibility(View.VISIBLE);
        CountDownTimer countDownTimer = this.activity.getCountdownTimer();
        // The timer may be absent; in that case the button still shows, but no countdown runs.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, 2131952241, 0).show();
        ErrorUtils.log("Code sent.");
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        ((OtpView) this.activity.bind.primaryView).setText(credential.getSmsCode());
        // Runs in the activity's lifecycle scope, so the verification coroutine is cancelled if
        // the activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VerifyOtpContinuationKt.verifyOtpContinuation(this.activity, credential, continuation));
    }

    @Override
    public final void onVerificationFailed(FirebaseException e) {
        ErrorUtils.recordException("Verification failed.", e);
        // Network and rate-limit failures get their own messages; any other FirebaseException gets
        // the generic phone-verification error.
        if (e instanceof FirebaseNetworkException) {
            this.activity.showErrorDialog(R.string.erro_sem_conexao);
        } else if (e instanceof FirebaseTooManyRequestsException) {
            this.activity.showErrorDialog(R.string.erro_muitas_solicitacoes);
        } else {
            this.activity.showErrorDialog(R.string.erro_verificacao_telefone);
        }
    }
}

// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth is not served here): "sends" a
// six-digit code that FirebaseAuth.getLastSmsCode() shows, and checks it on sign-in.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

import java.util.Locale;

import stubs.StubTasks;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    private PhoneAuthProvider() {}

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * This stub never calls onVerificationCompleted, so the sent code must always be entered,
     * whereas the library may verify instantly or read the SMS itself and then call
     * onVerificationCompleted.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (!options.phoneNumber.matches("\\+[1-9][0-9]{7,14}")) {
            StubTasks.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId;
        synchronized (StubTasks.LOCK) {
            String code = String.format(Locale.US, "%06d", FirebaseAuth.RANDOM.nextInt(1000000));
            verificationId = FirebaseAuth.sendCode(options.phoneNumber, code);
        }
        StubTasks.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static class ForceResendingToken {
        ForceResendingToken() {}
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {}

        public void onCodeAutoRetrievalTimeOut(String verificationId) {}
    }
}

// Stand-in for com.google.firebase.auth.PhoneAuthCredential (firebase-auth is not served here).
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential(String verificationId, String smsCode) {
        super(PhoneAuthProvider.PROVIDER_ID, verificationId, null);
        this.smsCode = smsCode;
    }

    private final String smsCode;

    public String getSmsCode() {
        return smsCode;
    }
}

// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served here): a plain sign-in
// service. Accounts are held in memory and shared by every app's instance; each instance (the default
// app, or a named one) has its own signed-in user. Test hooks: getLastSmsCode() and reset().
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.StubTasks;

public class FirebaseAuth {
    static final Random RANDOM = new Random();
    private static final String DEFAULT_APP = "[DEFAULT]";
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();
    private static final Map<String, FirebaseUser> ACCOUNTS = new LinkedHashMap<>();
    /** Codes sent, by verification id: {phone number, code}. */
    private static final Map<String, String[]> SENT_CODES = new HashMap<>();
    private static String lastSmsCode;

    /**
     * The signed-in user is held only in memory here, so a new process starts signed out, whereas
     * the library keeps the signed-in user on the device across restarts.
     */
    private FirebaseUser currentUser;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    private FirebaseAuth() {}

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static FirebaseAuth getInstance() {
        return instance(DEFAULT_APP);
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return instance(app.getName());
    }

    private static FirebaseAuth instance(String appName) {
        synchronized (StubTasks.LOCK) {
            FirebaseAuth auth = INSTANCES.get(appName);
            if (auth == null) {
                auth = new FirebaseAuth();
                INSTANCES.put(appName, auth);
            }
            return auth;
        }
    }

    /** For tests: the code of the last phone verification sent. */
    public static String getLastSmsCode() {
        synchronized (StubTasks.LOCK) {
            return lastSmsCode;
        }
    }

    /** For tests: forgets every account and code, and signs every instance out. */
    public static void reset() {
        synchronized (StubTasks.LOCK) {
            ACCOUNTS.clear();
            SENT_CODES.clear();
            lastSmsCode = null;
            INSTANCES.clear();
        }
    }

    static String sendCode(String phoneNumber, String code) {
        String verificationId = "verification-" + (SENT_CODES.size() + 1) + "-" + RANDOM.nextInt(1000000);
        SENT_CODES.put(verificationId, new String[] {phoneNumber, code});
        lastSmsCode = code;
        return verificationId;
    }

    public FirebaseUser getCurrentUser() {
        synchronized (StubTasks.LOCK) {
            return currentUser;
        }
    }

    /** Messages would go out in the device's language; nothing is sent here. */
    public void useAppLanguage() {}

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        StubTasks.post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    private void setCurrentUser(FirebaseUser user) {
        synchronized (StubTasks.LOCK) {
            if (currentUser == user) {
                return;
            }
            currentUser = user;
        }
        for (AuthStateListener listener : listeners) {
            StubTasks.post(() -> listener.onAuthStateChanged(this));
        }
    }

    private AuthResult signIn(FirebaseUser user) {
        return signIn(user, false);
    }

    private AuthResult signIn(FirebaseUser user, boolean isNewUser) {
        setCurrentUser(user);
        return new AuthResult(user, new AdditionalUserInfo(isNewUser));
    }

    private static FirebaseUser byEmail(String email) {
        for (FirebaseUser user : ACCOUNTS.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private static FirebaseUser newAccount() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        FirebaseUser user = new FirebaseUser(uid.toString());
        ACCOUNTS.put(user.uid, user);
        return user;
    }

    private static void checkEmail(String email) throws FirebaseAuthInvalidCredentialsException {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return StubTasks.call(() -> {
            checkEmail(email);
            if (password == null || password.length() < 6) {
                throw new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]");
            }
            if (byEmail(email) != null) {
                throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account.");
            }
            FirebaseUser user = newAccount();
            user.email = email;
            user.password = password;
            user.providers.add(new String[] {EmailAuthProvider.PROVIDER_ID, email});
            return signIn(user, true);
        });
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return StubTasks.call(() -> {
            switch (credential.provider) {
                case EmailAuthProvider.PROVIDER_ID: {
                    FirebaseUser user = byEmail(credential.email);
                    if (user == null) {
                        throw new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                                "There is no user record corresponding to this identifier. The user may have been deleted.");
                    }
                    if (user.password == null || !user.password.equals(credential.secret)) {
                        throw new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                                "The password is invalid or the user does not have a password.");
                    }
                    return signIn(user);
                }
                case PhoneAuthProvider.PROVIDER_ID: {
                    String[] sent = SENT_CODES.get(credential.secret);
                    String code = ((PhoneAuthCredential) credential).getSmsCode();
                    if (sent == null || !sent[1].equals(code)) {
                        throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                                "The sms verification code used to create the phone auth credential is invalid.");
                    }
                    SENT_CODES.remove(credential.secret);
                    for (FirebaseUser user : ACCOUNTS.values()) {
                        if (sent[0].equals(user.phoneNumber)) {
                            return signIn(user);
                        }
                    }
                    FirebaseUser user = newAccount();
                    user.phoneNumber = sent[0];
                    user.providers.add(new String[] {PhoneAuthProvider.PROVIDER_ID, sent[0]});
                    return signIn(user, true);
                }
                // Any token is taken as it is, without checking it with the provider as the real
                // service does, so the same provider and token text always lead to the same
                // account.
                default: {
                    for (FirebaseUser user : ACCOUNTS.values()) {
                        for (String[] provider : user.providers) {
                            if (provider[0].equals(credential.provider) && provider[1].equals(credential.secret)) {
                                return signIn(user);
                            }
                        }
                    }
                    if (credential.email != null && byEmail(credential.email) != null) {
                        throw new FirebaseAuthUserCollisionException("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
                                "An account already exists with the same email address but different sign-in credentials.");
                    }
                    FirebaseUser user = newAccount();
                    user.email = credential.email;
                    user.displayName = credential.displayName;
                    user.photoUrl = credential.photoUrl == null ? null : Uri.parse(credential.photoUrl);
                    user.providers.add(new String[] {credential.provider, credential.secret});
                    return signIn(user, true);
                }
            }
        });
    }

    /** Accepted for any well-formed address, known or not (the service does not tell which); nothing is sent. */
    public Task<Void> sendPasswordResetEmail(String email) {
        return StubTasks.call(() -> {
            checkEmail(email);
            return null;
        });
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        return StubTasks.call(() -> {
            List<String> methods = new ArrayList<>();
            FirebaseUser user = byEmail(email);
            if (user != null) {
                for (String[] provider : user.providers) {
                    methods.add(provider[0]);
                }
            }
            return new SignInMethodQueryResult(methods);
        });
    }
}

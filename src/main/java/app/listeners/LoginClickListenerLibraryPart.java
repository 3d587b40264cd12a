// Library code that the shrinker folded into LoginClickListener.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 65-120: GoogleSignIn.getClient(act, gso).getSignInIntent() with GoogleSignInOptions.Builder, inlined.
                GoogleSignInOptions defaultOptions = GoogleSignInOptions.v;
                new HashSet<>();
                new HashMap<>();
                C6.C_2.s(defaultOptions);
                /**
                 * The default scopes are copied into a new set, so the adds and removals below
                 * change only this request's scopes and not the default options.
                 */
                HashSet scopes = new HashSet<>(defaultOptions.b);
                String existingClientId = defaultOptions.r;
                Account account = defaultOptions.c;
                /**
                 * The server client id is read from a string resource. The check two lines below
                 * passes only when the defaults carry no id yet or carry this same one.
                 */
                String serverClientId = activity.getString(2131951809);
                C6.C_2.o(serverClientId);
                C6.C_2.g("two different server client ids provided", existingClientId == null || existingClientId.equals(serverClientId));
                scopes.add(GoogleSignInOptions.w);
                /**
                 * The scope y is removed only when both z and y are present; if either one is
                 * missing, the set is left as it is.
                 */
                if (scopes.contains(GoogleSignInOptions.z)) {
                    Scope scope = GoogleSignInOptions.y;
                    if (scopes.contains(scope)) {
                        scopes.remove(scope);
                    }
                }
                /**
                 * One more scope is added when there is no account, or when the scope set is
                 * non-empty after the steps above.
                 */
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.x);
                }
                ArrayList scopeList = new ArrayList<>(scopes);
                /**
                 * The new options get the adjusted scope list and the resource's server client id,
                 * and copy the remaining fields from the defaults.
                 */
                GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, scopeList, account, true, defaultOptions.e, defaultOptions.f, serverClientId, defaultOptions.s, GoogleSignInOptions.n(defaultOptions.t), defaultOptions.u);
                com.google.android.gms.common.api.i_2 signInApi = P2.a_2.a;
                Z1.e_2 exceptionMapper = new Z1.e_2(28);
                Looper mainLooper = activity.getMainLooper();
                C6.C_2.u(mainLooper, "Looper must not be null.");
                com.google.android.gms.common.api.j_2 settings = new com.google.android.gms.common.api.j_2(exceptionMapper, mainLooper);
                U2.a_2 signInClient = new U2.a_2(activity, activity, signInApi, signInOptions, settings);
                Context applicationContext = signInClient.getApplicationContext();
                /**
                 * The client's mode picks the intent. Mode 0 ends in `throw null`, which raises a
                 * NullPointerException. Otherwise modeIndex is mode - 1. For example, mode 3 gives
                 * index 2 and the fallback action. Mode 4 gives index 3 and a plain sign-in
                 * intent. Any other mode gets the no-implementation action.
                 */
                int mode = signInClient.c();
                int modeIndex = mode - 1;
                if (mode == 0) {
                    throw null;
                }
                Intent intent;
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        GoogleSignInOptions apiOptions = (GoogleSignInOptions) signInClient.getApiOptions();
                        V2.j_2.a.a("getNoImplementationSignInIntent()", new Object[0]);
                        intent = V2.j_2.a(applicationContext, apiOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        intent = V2.j_2.a(applicationContext, (GoogleSignInOptions) signInClient.getApiOptions());
                    }
                } else {
                    GoogleSignInOptions apiOptions = (GoogleSignInOptions) signInClient.getApiOptions();
                    V2.j_2.a.a("getFallbackSignInIntent()", new Object[0]);
                    intent = V2.j_2.a(applicationContext, apiOptions);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }

// First commit lines 129-224: LoginManager.getInstance().logInWithReadPermissions(activity, callbackManager, permissions), inlined.
                s2.D_2 loginManager = s2.D_2.f.m();
                j2.i_2 callbackManager = activity.callbackManager;
                /**
                 * Only the read permissions "email" and "public_profile" are requested. Each one
                 * is checked first, and a permission that fails the check throws FacebookException
                 * before any request is built.
                 */
                Collection permissions = (Collection) e3.d_2.C(new String[]{"email", "public_profile"});
                for (String permission : (Collection<String>) permissions) {
                    if (Z1.e_2.r(permission)) {
                        throw new FacebookException(A.q_2.m("Cannot pass a publish or manage permission (", permission, ") to a request for read authorization"));
                    }
                }
                s2.u_2 loginConfiguration = new s2.u_2(permissions);
                String codeChallenge = loginConfiguration.c;
                s2.a_2 codeChallengeMethod = s2.a_2.S256;
                /**
                 * The code challenge is hashed with S256. If that throws FacebookException, the
                 * method is set to PLAIN and codeChallenge keeps its unhashed value.
                 */
                try {
                    codeChallenge = n6.i_2.t(codeChallenge, codeChallengeMethod);
                } catch (FacebookException unused) {
                    codeChallengeMethod = s2.a_2.PLAIN;
                }
                Set permissionSet = k6.s_2.F0(loginConfiguration.a);
                /**
                 * Each login request gets a new random UUID as its identifier, along with the
                 * manager's settings and the configuration's challenge values.
                 */
                s2.q_2 request = new s2.q_2(loginManager.a, permissionSet, loginManager.b, loginManager.d, U1.v_2.b(), UUID.randomUUID().toString(), loginManager.e, loginConfiguration.b, loginConfiguration.c, codeChallenge, codeChallengeMethod);
                Date date = U1.b_2.w;
                request.f = T3.e_2.K();
                request.u = null;
                request.v = false;
                request.x = false;
                request.y = false;
                /**
                 * The launcher pairs the activity with its callback manager. The result is
                 * delivered through that manager and the callback registered below.
                 */
                s2.B_2 launcher = new s2.B_2(activity, callbackManager);
                s2.y_2 logger = s2.C_2.a.a(activity);
                if (logger != null) {
                    // request.x was set to false a few lines above and is not changed in between,
                    // so the event logged here is always "fb_mobile_login_start".
                    String eventName = request.x ? "foa_mobile_login_start" : "fb_mobile_login_start";
                    if (!o2.a_2.b(logger)) {
                        try {
                            ScheduledExecutorService scheduledExecutorService = s2.y_2.d;
                            Bundle bundle = Z1.b_2.b(request.e);
                            // If building the JSON fails, the exception is swallowed and the event
                            // is still logged, only without the "6_extras" entry.
                            try {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("login_behavior", request.a.toString());
                                jSONObject.put("request_code", j2.h_2.Login.toRequestCode());
                                jSONObject.put("permissions", TextUtils.join(",", request.b));
                                jSONObject.put("default_audience", request.c.toString());
                                jSONObject.put("isReauthorize", request.f);
                                String facebookVersion = logger.c;
                                if (facebookVersion != null) {
                                    jSONObject.put("facebookVersion", facebookVersion);
                                }
                                s2.H_2 targetApp = request.w;
                                if (targetApp != null) {
                                    jSONObject.put("target_app", targetApp.toString());
                                }
                                bundle.putString("6_extras", jSONObject.toString());
                            } catch (JSONException unused2) {
                            }
                            logger.b.b(bundle, eventName);
                        } catch (Throwable th) {
                            o2.a_2.a(th, logger);
                        }
                    }
                }
                Z1.b_2 lock = j2.i_2.b;
                j2.h_2 requestCodeOffset = j2.h_2.Login;
                int requestCode = requestCodeOffset.toRequestCode();
                s2.A_2 loginCallback = new s2.A_2(loginManager);
                /**
                 * Callbacks are registered under a shared lock, keyed by the Login request code.
                 * If a callback is already stored for that code, it is kept rather than replaced,
                 * so repeated logins register only once.
                 */
                synchronized (lock) {
                    HashMap callbacks = j2.i_2.c;
                    if (!callbacks.containsKey(requestCode)) {
                        callbacks.put(requestCode, loginCallback);
                    }
                }
                Intent intent = new Intent();
                intent.setClass(U1.v_2.a(), FacebookActivity.class);
                intent.setAction(request.a.toString());
                Bundle requestBundle = new Bundle();
                requestBundle.putParcelable("request", request);
                intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
                /**
                 * The intent is launched only if the package manager resolves FacebookActivity. If
                 * it does not resolve, or starting it throws ActivityNotFoundException, control
                 * falls through to the failure below.
                 */
                if (U1.v_2.a().getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        requestCodeOffset.toRequestCode();
                        launcher.a(intent);
                        return;
                    } catch (ActivityNotFoundException unused3) {
                    }
                }
                /**
                 * On failure, the result is reported as ERROR, passing the launcher's owner when
                 * it is an Activity and null otherwise. The same exception is then thrown to the
                 * caller.
                 */
                FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                f.i_2 resultOwner = launcher.a;
                s2.D_2.a(resultOwner instanceof Activity ? (Activity) resultOwner : null, s2.r_2.ERROR, null, exception, false, request);
                throw exception;

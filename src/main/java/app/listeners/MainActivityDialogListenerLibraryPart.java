// Library code that the shrinker folded into MainActivityDialogListener.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 46-53: FirebaseAuth.signOut()'s internals (sign-out and token refresher cancel), inlined.
                auth.m();
                // If auth.v is set, its scheduled callback is removed so it cannot run after
                // sign-out.
                q4.y_2 refresher = auth.v;
                if (refresher != null) {
                    q4.i_2 scheduler = refresher.b;
                    scheduler.d.removeCallbacks(scheduler.e);
                }

// Library code that the shrinker folded into DialogClickListener2.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 156-172: merged-lambda default kind: Facebook DeviceAuthDialog's retry click (content view rebuilt, login restarted).
            default: {
                s2.i_2 fragment = (s2.i_2) target;
                int constant = s2.i_2.K0;
                n6.i_2.k(fragment, "this$0");
                // The content view is rebuilt and swapped into the dialog. The dialog and listener
                // fields may each be null, and each step is skipped when its field is unset.
                View view = fragment.h0(false);
                Dialog dialog = fragment.u0;
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                s2.q_2 listener = fragment.J0;
                if (listener != null) {
                    fragment.o0(listener);
                }
                break;
            }

// Library code that the shrinker folded into MainActivityInitializer.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 63-69: FragmentTransaction.show(fragment)'s own-manager check, inlined.
                        o0.V_2 attachedManager = findEmpresasFragment.D;
                        // A fragment already owned by a different manager cannot go into this
                        // transaction, as the exception message states.
                        if (attachedManager != null && attachedManager != transaction.s) {
                            throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                                    + findEmpresasFragment.toString() + " is already attached to a FragmentManager.");
                        }

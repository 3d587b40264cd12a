// Library code that the shrinker folded into AddressSelectionFragment.kt, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 364-367: Snackbar.addCallback(callback), inlined.
                    if (created.s == null) {
                        created.s = ArrayList()
                    }
                    created.s.add(callback)

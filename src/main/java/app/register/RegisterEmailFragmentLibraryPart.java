// Library code that the shrinker folded into RegisterEmailFragment.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 148-149: FirebaseAuth.fetchSignInMethodsForEmail's argument check and API key read, inlined.
                    C6.C_2.o(inputEmail);
                    final String apiKey = instance.k;

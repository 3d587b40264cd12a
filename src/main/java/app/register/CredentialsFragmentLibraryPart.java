// Library code that the shrinker folded into CredentialsFragment.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 3, 127-128: FirebaseAuth.createUserWithEmailAndPassword's argument checks (Preconditions.checkNotEmpty), inlined, with its import.
import C6.C_2;
                        C_2.o(email);
                        C_2.o(senha);

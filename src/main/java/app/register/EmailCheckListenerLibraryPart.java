// Library code that the shrinker folded into EmailCheckListener.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 61-63: Fragment.getLayoutInflater()'s fallback, inlined.
            // Falls back to R() when W is null.
            if (inflater == null)
                inflater = fragment.R();

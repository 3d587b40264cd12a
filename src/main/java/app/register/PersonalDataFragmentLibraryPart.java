// Library code that the shrinker folded into PersonalDataFragment.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 98-143: MaskedFormatter(mask) construction (the mask string parsed into tokens), inlined.
            // An unverified account gets an editable mask built from R.string.mask_cpf, one token
            // per format character.
            String cpfMask = r(R.string.mask_cpf);
            k5.r_2 mask = new k5.r_2(11);
            mask.a = cpfMask;
            String format = mask.g();
            ArrayList tokens = new ArrayList<>();
            // mask.d collects only the tokens whose a() is true. mask.b receives every token in
            // format order.
            mask.d = new ArrayList<>();
            // Converte cada caractere do formato no seu marcador de máscara
            char[] chars = format.toCharArray();
            for (char ch : chars) {
                W5.f_2 token;
                // '*' gets an e_2 token with a null value. Any character not listed below becomes
                // an e_2 token holding that literal character.
                if (ch == '*') {
                    W5.e_2 anyChar = new W5.e_2();
                    token = anyChar;
                    anyChar.a = null;
                } else if (ch == '#') {
                    token = new W5.b_2(1);
                } else if (ch == 'U') {
                    token = new W5.b_2(4);
                } else if (ch == 'L') {
                    token = new W5.b_2(3);
                } else if (ch == 'A') {
                    token = new W5.b_2(0);
                } else if (ch == '?') {
                    token = new W5.b_2(2);
                } else if (ch == 'H') {
                    token = new W5.d_2();
                } else {
                    W5.e_2 literal = new W5.e_2();
                    literal.a = ch;
                    token = literal;
                }
                if (token.a()) {
                    List inputTokens = (List) mask.d;
                    if (inputTokens != null) {
                        inputTokens.add(token);
                    }
                }
                tokens.add(token);
            }
            mask.b = tokens;

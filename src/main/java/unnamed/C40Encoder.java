package unnamed;

class C40Encoder implements Encoder {

    /**
     * Removes the values of the last encoded character from out, steps back one position
     * and encodes that character again into the given buffer.
     */
    private int retreatAndEncode(EncoderContext context, StringBuilder out, StringBuilder available, int encoded)
    {
        // Drops the last character's `encoded` values from out and moves back one input character.
        // That character is encoded again only into available, so out ends one character shorter.
        int count = out.length();
        out.delete(count - encoded, count);
        context.pos--;
        encoded = encodeChar(context.getCurrentChar(), available);
        // The symbol size was picked with the dropped values counted, so it must be picked again.
        context.resetSymbolInfo();
        return encoded;
    }

    /**
     * Packs three C40 values into a 16-bit value, written as two characters.
     * @param out buffer holding the C40 values
     * @param offset index of the first of the three values
     * @return The two packed characters
     */
    private static String unpackTriple(CharSequence out, int offset)
    {
        // Example: values 1, 2, 3 give 1*1600 + 2*40 + 3 + 1 = 1684, written as 1684 / 256 = 6 and
        // 1684 % 256 = 148. The largest triple, 39, 39, 39, gives 64000, which fits in two bytes.
        int c40values0 = out.charAt(offset) * 1600;
        int c40values1 = out.charAt(offset + 1) * 40;
        int c40values2 = out.charAt(offset + 2);
        int value = c40values0 + c40values1 + c40values2 + 1;

        char[] byteArr = new char[2];
        byteArr[0] = (char)(value / 256);
        byteArr[1] = (char)(value % 256);
        return new String(byteArr);
    }

    static void writeTriple(EncoderContext context, StringBuilder buffer)
    {
        context.writeString(unpackTriple(buffer, 0));
        buffer.delete(0, 3);
    }

    @Override
    public void encode(EncoderContext context)
    {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.pos++;

            int encoded = encodeChar(c, buffer);

            // Each complete triple becomes two codewords, and a partial triple is not counted yet.
            // Example: 7 values give 2 triples, so 4 codewords.
            int unwritten = (buffer.length() / 3) * 2;

            int curCodewordCount = context.getCodewordCount() + unwritten;
            context.updateSymbolInfo(curCodewordCount);
            int available = context.getSymbolInfo().getDataCapacity() - curCodewordCount;

            if (!context.hasMoreCharacters()) {
                //Avoid having a single C40 value in the last triplet
                StringBuilder available2 = new StringBuilder();
                if (buffer.length() % 3 == 2) {
                    // With exactly two codewords left, the pair stays and finish pads it with
                    // Shift 1. Otherwise the last character is pushed back.
                    if (available < 2 || available > 2) {
                        encoded = retreatAndEncode(context, buffer, available2, encoded);
                    }
                }
                // Keep stepping back while one value would be left over. The exception is a
                // single-value character with exactly one codeword left, which finish leaves for
                // the next encodation.
                while (buffer.length() % 3 == 1 && (encoded <= 3 && available != 1 || encoded > 3)) {
                    encoded = retreatAndEncode(context, buffer, available2, encoded);
                }

                break;
            }
            // A mode change is only considered at a triple boundary, where no C40 value is
            // pending.
            if (buffer.length() % 3 == 0) {
                int pos = context.pos;
                int newMode = EncodingModeSelector.lookAheadTest(context.getMessage(), pos, getEncodingMode());
                if (newMode != getEncodingMode()) {
                    // Return to ASCII encodation, which will actually handle latch to new mode
                    context.signalEncodingChange(0);
                    break;
                }
            }
        }
        finish(context, buffer);
    }

    /**
     * Encode a single character.
     *
     * @param c character to encode
     * @param sb buffer receiving the C40 values
     * @return the number of C40 values written
     */
    int encodeChar(char c, StringBuilder sb)
    {
        char enc;
        final int shift;
        if (c == ' ') {
            enc = 3;
            shift = 1;
        } else if (c >= '0' && c <= '9') {
            // Digits map to 4..13 and capitals to 14..39. For example, '5' gives 9 and 'A' gives
            // 14.
            enc = (char) (c - 48 + 4);
            shift = 1;
        } else if (c >= 'A' && c <= 'Z') {
            enc = (char) (c - 65 + 14);
            shift = 1;
        } else if (c < ' ') {
            sb.append((char)0); //Shift 1 Set
            enc = c;
            shift = 2;
        } else if (c <= '/') {
            sb.append((char)1);
            enc = (char) (c - 33);
            shift = 2; //Shift 2 Set
        } else if (c <= '@') {
            sb.append((char)1);
            enc = (char) (c - 58 + 15);
            shift = 2; //Shift 2 Set
        } else if (c <= '_') {
            sb.append((char)1);
            enc = (char) (c - 91 + 22);
            shift = 2; //Shift 2 Set
        } else if (c <= 127) {
            sb.append((char)2);
            enc = (char) (c - 96);
            shift = 2; //Shift 3 Set
        } else {
            // From 128 up, Shift 2 and Upper Shift come first, then the value of c - 128. The
            // count returned includes both prefix values.
            sb.append((char)1);
            sb.append((char)30); //Upper Shift
            return 2 + encodeChar((char) (c - 128), sb);
        }

        sb.append(enc);
        return shift;
    }

    public int getEncodingMode() {
        return 1;
    }

    void finish(EncoderContext context, StringBuilder buffer)
    {
        //Handle leftovers
        int unwritten = (buffer.length() / 3) * 2;
        // rest is 0, 1 or 2. A rest of 1 is only accepted with exactly one codeword left;
        // otherwise it throws.
        int rest = buffer.length() % 3;

        int curCodewordCount = context.getCodewordCount() + unwritten;
        context.updateSymbolInfo(curCodewordCount);
        int available = context.getSymbolInfo().getDataCapacity() - curCodewordCount;

        if (rest == 2) {
            // Padding a two-value remainder with Shift 1 completes the triple so it can be packed.
            buffer.append((char)0); //Shift 1
            while (buffer.length() >= 3) {
                writeTriple(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.writeCharacter('\u00fe'); //Unlatch
            }
        } else if (available == 1 && rest == 1) {
            // The lone leftover value is never written. The position steps back so the next
            // encodation encodes that character again.
            while (buffer.length() >= 3) {
                writeTriple(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.writeCharacter('\u00fe'); //Unlatch
            }

            // else no unlatch
            context.pos--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                writeTriple(context, buffer);
            }
            // An unlatch is written only when the symbol has room left or more input follows.
            if (available > 0 || context.hasMoreCharacters()) {
                context.writeCharacter('\u00fe'); //Unlatch
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        // Control always returns to mode 0, whether or not an unlatch was written.
        context.signalEncodingChange(0);
    }
}

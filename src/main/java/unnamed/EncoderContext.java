package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

/**
 * State of a Data Matrix encoding run for the encoders beside it (zxing keeps its own context
 * package-private): the message, the position in it, the codewords written so far, the mode to
 * switch to and the smallest symbol that holds the codewords.
 */
final class EncoderContext {
    private final String msg;
    private final StringBuilder codewords;
    int pos;
    private int newEncoding = -1;
    private SymbolInfo symbolInfo;

    EncoderContext(String msg) {
        this.msg = msg;
        this.codewords = new StringBuilder(msg.length());
    }

    String getMessage() {
        return msg;
    }

    char getCurrentChar() {
        return msg.charAt(pos);
    }

    boolean hasMoreCharacters() {
        return pos < msg.length();
    }

    void writeString(String codewords) {
        this.codewords.append(codewords);
    }

    void writeCharacter(char codeword) {
        codewords.append(codeword);
    }

    int getCodewordCount() {
        return codewords.length();
    }

    void signalEncodingChange(int encoding) {
        newEncoding = encoding;
    }

    SymbolInfo getSymbolInfo() {
        return symbolInfo;
    }

    /** Picks a larger symbol when the current one cannot hold len codewords. */
    void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(len, SymbolShapeHint.FORCE_NONE, null, null, true);
        }
    }

    void resetSymbolInfo() {
        symbolInfo = null;
    }
}

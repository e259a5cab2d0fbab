package unnamed;

/**
 * One Data Matrix encodation mode: encode writes codewords for the context's message from its
 * current position on.
 */
interface Encoder {

    int getEncodingMode();

    void encode(EncoderContext context);
}

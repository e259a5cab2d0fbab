/*
 * Records runs of bits, one per byte with the value 0 or 1, at a moving write position. It then
 * stretches the result by repeating each bit a given number of times.
 */
package unnamed;

final class BitWriter {
    private final byte[] bits;
    private int position;

    BitWriter(int size) {
        this.bits = new byte[size];
        this.position = 0;
    }

    private void setBit(int index, boolean value) {
        this.bits[index] = value ? (byte) 1 : (byte) 0;
    }

    /**
     * Writes count copies of value from the current position onward. A count of zero or less
     * writes nothing, and running past the array size throws ArrayIndexOutOfBoundsException.
     */
    void writeBits(boolean value, int count) {
        for (int i = 0; i < count; i++) {
            setBit(this.position, value);
            this.position++;
        }
    }

    /**
     * Output byte i copies bit i / scale, so bits {1,0} with scale 3 give {1,1,1,0,0,0}. Positions
     * never written stay 0.
     */
    byte[] expand(int scale) {
        int length = this.bits.length * scale;
        byte[] expanded = new byte[length];
        for (int i = 0; i < length; i++) {
            expanded[i] = this.bits[i / scale];
        }
        return expanded;
    }
}

/*
 * Holds ringCount BitWriter buffers that are filled one after another, then copied out as a
 * row-reversed byte grid. index starts at -1, so advance must run before the first call to
 * current. Advancing past the last buffer makes current throw.
 */
package unnamed;

public final class BytePoolRing {
    private final BitWriter[] rings;
    private final int innerSize;
    private final int ringCount;
    private int index;

    BytePoolRing(int ringCount, int size) {
        this.rings = new BitWriter[ringCount];

        for (int i = 0, ringsLength = this.rings.length; i < ringsLength; i++) {
            rings[i] = new BitWriter((size + 4) * 17 + 1);
        }

        this.innerSize = size * 17;
        this.ringCount = ringCount;
        this.index = -1;
    }

    BitWriter current() {
        return rings[index];
    }

    public byte[][] toByteArrays(final int multipleInnerSize, final int eachSize) {
        int rings = ringCount * eachSize;
        byte[][] res = new byte[rings][innerSize * multipleInnerSize];

        // Each ring is repeated eachSize times; rows are stored bottom-up.
        rings = ringCount * eachSize;
        for (int i = 0; i < rings; i++) {
            // Example: with ringCount 2 and eachSize 3, ring 0 fills rows 5, 4 and 3, and ring 1
            // fills rows 2, 1 and 0. Each preallocated row is replaced by the array that expand
            // returns.
            res[rings - i - 1] = this.rings[i / eachSize].expand(multipleInnerSize);
        }

        return res;
    }

    void advance() {
        ++index;
    }
}

/*
 * Builds bit-level parts of an Aztec-style symbol with ZXing types: a square bullseye with corner
 * marks, Reed-Solomon encoding of a bit stream in fixed-size words, and bit stuffing that keeps
 * words from being all zeros or all ones. The methods share no state. stuffBits always emits a
 * whole number of words, which suits encodeWords because it drops trailing bits that do not fill a
 * word.
 */
package app.bitmatrix;

import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;

public abstract class BitStreams {
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    /**
     * Sets rings of modules at every even distance below size around the centre (x, x), so size 5
     * gives rings at 0, 2 and 4. It then adds marks at distance size: three modules at the
     * top-left corner, two at the top-right and one at the bottom-right, which make the rotation
     * readable.
     */
    public static void drawFinderPattern(BitMatrix matrix, int x, int size) {
        for (int i = 0; i < size; i += 2) {
            for (int j = x - i; j <= x + i; j++) {
                matrix.set(j, x - i);
                matrix.set(j, x + i);
                matrix.set(x - i, j);
                matrix.set(x + i, j);
            }
        }
        matrix.set(x - size, x - size);
        matrix.set(x - size + 1, x - size);
        matrix.set(x - size, x - size + 1);
        matrix.set(x + size, x - size);
        matrix.set(x + size, x - size + 1);
        matrix.set(x + size, (x + size) - 1);
    }

    /**
     * Packs bits into words of size bits, most significant bit first, and places them at the front
     * of an array of totalBits / size words; the encoder fills the rest with check words. The data
     * word count must not exceed that total or the array write fails. Example: totalBits 100 and
     * size 8 give 12 words and 4 leading zero bits, so the result is exactly 100 bits.
     */
    public static BitArray encodeWords(BitArray bits, int totalBits, int size) {
        GenericGF galoisField;
        int sizeInBits = bits.getSize() / size;
        if (size == 4) {
            galoisField = GenericGF.AZTEC_PARAM;
        } else if (size == 6) {
            galoisField = GenericGF.AZTEC_DATA_6;
        } else if (size == 8) {
            galoisField = GenericGF.AZTEC_DATA_8;
        } else if (size == 10) {
            galoisField = GenericGF.AZTEC_DATA_10;
        } else if (size == 12) {
            galoisField = GenericGF.AZTEC_DATA_12;
        } else {
            throw new IllegalArgumentException("Unsupported word size ".concat(String.valueOf(size)));
        }
        ReedSolomonEncoder reedSolomonEncoder = new ReedSolomonEncoder(galoisField);
        int totalWords = totalBits / size;
        int[] words = new int[totalWords];
        for (int wordIndex = 0; wordIndex < bits.getSize() / size; wordIndex++) {
            int value = 0;
            for (int bit = 0; bit < size; bit++) {
                if (bits.get((wordIndex * size) + bit)) {
                    value |= 1 << ((size - bit) - 1);
                }
            }
            words[wordIndex] = value;
        }
        reedSolomonEncoder.encode(words, totalWords - sizeInBits);
        int padding = totalBits % size;
        BitArray bitArray = new BitArray();
        bitArray.appendBits(0, padding);
        for (int index = 0; index < totalWords; index++) {
            bitArray.appendBits(words[index], size);
        }
        return bitArray;
    }

    /**
     * Reads wordSize bits at a time and treats positions past the end as 1, so a final partial
     * word is padded with ones. mask covers every bit but the lowest. When those upper bits are
     * all ones or all zeros, the lowest bit is forced to the opposite value and pos backs up one,
     * so the displaced input bit starts the next word. Example with wordSize 6: 111111 is written
     * as 111110 and uses only 5 input bits. wordSize must be at least 2, or pos never advances.
     */
    public static BitArray stuffBits(BitArray bits, int wordSize) {
        BitArray bitArray = new BitArray();
        int total = bits.getSize();
        int mask = (1 << wordSize) - 2;
        int pos = 0;
        while (pos < total) {
            int word = 0;
            for (int bit = 0; bit < wordSize; bit++) {
                int index = pos + bit;
                if (index >= total || bits.get(index)) {
                    word |= 1 << ((wordSize - 1) - bit);
                }
            }
            int masked = word & mask;
            if (masked == mask) {
                bitArray.appendBits(masked, wordSize);
                pos--;
            } else if (masked == 0) {
                bitArray.appendBits(word | 1, wordSize);
                pos--;
            } else {
                bitArray.appendBits(word, wordSize);
            }
            pos += wordSize;
        }
        return bitArray;
    }
}

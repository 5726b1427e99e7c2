package zipfs;

import core.KotlinUnit;

import functions.BinaryCallback;

import io.BufferedSource;

import java.io.IOException;

import runtime.BooleanRef;
import runtime.Lambda;
import runtime.LongRef;

/**
 * Reads the zip64 extra field (header id 1) into the shared refs. Other header ids are ignored.
 */
public final class Zip64ExtraField extends Lambda implements BinaryCallback {
    public final long $minimumLength;
    public final BufferedSource $this_readOrSkipLocalHeader;
    public final LongRef $zip64CompressedSize;
    public final LongRef $zip64HeaderOffset;
    public final LongRef $zip64UncompressedSize;
    public final BooleanRef $zip64Seen;

    public Zip64ExtraField(BooleanRef zip64Seen, long minimumLength, LongRef zip64UncompressedSize, BufferedSource source, LongRef zip64CompressedSize, LongRef zip64HeaderOffset) {
        super(2);
        this.$zip64Seen = zip64Seen;
        this.$minimumLength = minimumLength;
        this.$zip64UncompressedSize = zip64UncompressedSize;
        this.$this_readOrSkipLocalHeader = source;
        this.$zip64CompressedSize = zip64CompressedSize;
        this.$zip64HeaderOffset = zip64HeaderOffset;
    }

    @Override // functions.BinaryCallback
    public final Object invoke(Object headerId, Object dataSize) {
        try {
            int intValue = ((Number) headerId).intValue();
            long longValue = ((Number) dataSize).longValue();
            if (intValue == 1) {
                BooleanRef zip64Seen = this.$zip64Seen;
                // A second zip64 block in one header is rejected.
                if (zip64Seen.value) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
                zip64Seen.value = true;
                // minimumLength is supplied by the caller. Data shorter than it cannot hold the
                // 8-byte values expected here.
                if (longValue < this.$minimumLength) {
                    throw new IOException("bad zip: zip64 extra too short");
                }
                LongRef uncompressedSize = this.$zip64UncompressedSize;
                long uncompressed = uncompressedSize.value;
                // A value is read only when the 32-bit field held the 4294967295 sentinel. The
                // reads must stay in this order (uncompressed, compressed, offset), because the
                // fields appear in that order and only when present.
                uncompressedSize.value = uncompressed == 4294967295L ? this.$this_readOrSkipLocalHeader.readLong() : uncompressed;
                LongRef compressedSize = this.$zip64CompressedSize;
                long compressed = compressedSize.value;
                compressedSize.value = compressed == 4294967295L ? this.$this_readOrSkipLocalHeader.readLong() : 0L;
                LongRef headerOffset = this.$zip64HeaderOffset;
                long offset = headerOffset.value;
                headerOffset.value = offset == 4294967295L ? this.$this_readOrSkipLocalHeader.readLong() : 0L;
            }
            return KotlinUnit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

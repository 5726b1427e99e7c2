/*
 * Parses the zip64 extra field of a zip header, replacing any 32-bit size or offset that holds the
 * all-ones sentinel with its 64-bit value. The caller passes each extra field's header id and data
 * size. Only id 1 is read, and results go back through the shared LongRef and BooleanRef holders.
 * Checked IOExceptions pass out through sneakyThrow.
 */
package zipfs;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import okio.BufferedSource;

import java.io.IOException;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class Zip64ExtraField extends Lambda implements Function2 {
    public final long $minimumLength;
    public final BufferedSource $this_readOrSkipLocalHeader;
    public final LongRef $zip64CompressedSize;
    public final LongRef $zip64HeaderOffset;
    public final LongRef $zip64UncompressedSize;
    /**
     * Shared across calls for one header, so a second zip64 field for the same header throws.
     */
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object headerId, Object dataSize) {
        try {
            int intValue = ((Number) headerId).intValue();
            long longValue = ((Number) dataSize).longValue();
            if (intValue == 1) {
                BooleanRef zip64Seen = this.$zip64Seen;
                if (zip64Seen.element) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
                zip64Seen.element = true;
                // minimumLength comes from the caller, and a field shorter than it fails before
                // any bytes are read.
                if (longValue < this.$minimumLength) {
                    throw new IOException("bad zip: zip64 extra too short");
                }
                LongRef uncompressedSize = this.$zip64UncompressedSize;
                long uncompressed = uncompressedSize.element;
                // Only values equal to 4294967295 (0xFFFFFFFF) are replaced. The 8-byte values are
                // read in the fixed order of uncompressed size, compressed size, then header
                // offset, skipping any field that is not a sentinel. For example, if only the
                // compressed size is the sentinel, exactly one readLong runs and fills it.
                uncompressedSize.element = uncompressed == 4294967295L ? this.$this_readOrSkipLocalHeader.readLong() : uncompressed;
                LongRef compressedSize = this.$zip64CompressedSize;
                long compressed = compressedSize.element;
                compressedSize.element = compressed == 4294967295L ? this.$this_readOrSkipLocalHeader.readLong() : compressed;
                LongRef headerOffset = this.$zip64HeaderOffset;
                long offset = headerOffset.element;
                headerOffset.element = offset == 4294967295L ? this.$this_readOrSkipLocalHeader.readLong() : offset;
            }
            return Unit.INSTANCE;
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

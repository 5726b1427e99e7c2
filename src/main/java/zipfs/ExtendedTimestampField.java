/*
 * Reads the extended timestamp extra field of a zip local header and stores any modified, access
 * and create times it holds, in milliseconds, into the shared ObjectRef holders. The caller
 * invokes it with each extra field's header id and data size; for any other id it returns at once
 * without reading. Checked IOExceptions are rethrown unchanged through sneakyThrow, since invoke
 * cannot declare them.
 */
package zipfs;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import okio.BufferedSource;

import java.io.IOException;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ExtendedTimestampField extends Lambda implements Function2 {
    public final ObjectRef $accessTime;
    public final ObjectRef $createTime;
    public final ObjectRef $modifiedTime;
    public final BufferedSource $this_readOrSkipLocalHeader;

    public ExtendedTimestampField(BufferedSource source, ObjectRef modifiedTime, ObjectRef accessTime, ObjectRef createTime) {
        super(2);
        this.$this_readOrSkipLocalHeader = source;
        this.$modifiedTime = modifiedTime;
        this.$accessTime = accessTime;
        this.$createTime = createTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object headerId, Object dataSize) {
        try {
            int intValue = ((Number) headerId).intValue();
            long longValue = ((Number) dataSize).longValue();
            // Only header id 21589 is parsed, and its data must hold at least the one flags byte.
            if (intValue == 21589) {
                if (longValue < 1) {
                    throw new IOException("bad zip: extended timestamp extra too short");
                }
                BufferedSource source = this.$this_readOrSkipLocalHeader;
                source.require(1L);
                // Flag bits 0, 1 and 2 mark which of the modified, access and create times follow,
                // each as a 4-byte seconds value.
                int flags = source.getBuffer().readByte() & 255;
                boolean hasModifiedTime = (flags & 1) == 1;
                boolean hasAccessTime = (flags & 2) == 2;
                boolean hasCreateTime = (flags & 4) == 4;
                // The required length is the flags byte plus 4 per present time; flags 0b101
                // (modified and create) need 1 + 4 + 4 = 9 bytes.
                long requiredLength = hasModifiedTime ? 5L : 1L;
                if (hasAccessTime) {
                    requiredLength += 4;
                }
                if (hasCreateTime) {
                    requiredLength += 4;
                }
                if (longValue < requiredLength) {
                    throw new IOException("bad zip: extended timestamp extra too short");
                }
                if (hasModifiedTime) {
                    ObjectRef modifiedTime = this.$modifiedTime;
                    // Multiplying seconds by 1000L gives milliseconds in long arithmetic, so 1
                    // becomes 1000 and large values do not overflow an int.
                    modifiedTime.element = Long.valueOf(source.readInt() * 1000L);
                }
                if (hasAccessTime) {
                    ObjectRef accessTime = this.$accessTime;
                    accessTime.element = Long.valueOf(source.readInt() * 1000L);
                }
                if (hasCreateTime) {
                    ObjectRef createTime = this.$createTime;
                    createTime.element = Long.valueOf(source.readInt() * 1000L);
                }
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

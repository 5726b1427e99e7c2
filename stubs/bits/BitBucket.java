// Stand-in for androidx.recyclerview's ChildHelper.Bucket (package-private there), merged by R8 with
// play-services-measurement's telemetry failure listener, as app/measurement/bridge uses them: a bit
// list that shifts on insert and remove (kind 7), and the listener that records when the last
// telemetry report was tried (kind 8).
package bits;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.BitSet;
import java.util.concurrent.atomic.AtomicLong;

import app.measurement.bridge.TelemetryReporter;

public final class BitBucket implements OnFailureListener {
    private final BitSet bits = new BitSet();
    private final Object owner;
    private final long time;

    public BitBucket(int kind) {
        this(null, 0L, kind);
    }

    public BitBucket(Object owner, long time, int kind) {
        this.owner = owner;
        this.time = time;
    }

    public void insert(int index, boolean value) {
        BitSet above = bits.get(index, Math.max(index, bits.length()));
        bits.clear(index, Math.max(index, bits.length()));
        for (int i = above.nextSetBit(0); i >= 0; i = above.nextSetBit(i + 1)) {
            bits.set(index + 1 + i);
        }
        bits.set(index, value);
    }

    public boolean remove(int index) {
        boolean value = bits.get(index);
        BitSet above = bits.get(index + 1, Math.max(index + 1, bits.length()));
        bits.clear(index, Math.max(index, bits.length()));
        for (int i = above.nextSetBit(0); i >= 0; i = above.nextSetBit(i + 1)) {
            bits.set(index + i);
        }
        return value;
    }

    public int countSetBefore(int index) {
        return bits.get(0, index).cardinality();
    }

    public boolean isSet(int index) {
        return bits.get(index);
    }

    @Override
    public void onFailure(Exception e) {
        ((AtomicLong) ((TelemetryReporter) owner).payload).set(time);
    }

    @Override
    public String toString() {
        return bits.toString();
    }
}

// Stand-in for an obfuscated Google Mobile Ads singleton (the ads SDK's internals are not rebuilt) whose
// holder app/state/StateRegistry reads as a class-init artefact.
package J3;

import com.google.android.gms.internal.ads.ba;

public final class p_2 {
    public static final p_2 C = new p_2();
    public final ba B = new ba();
}

// Stand-in for an obfuscated Google Mobile Ads holder that app/state/StateRegistry reads from J3.p_2
// (a class-init artefact; the ads SDK's internals are not rebuilt).
package com.google.android.gms.internal.ads;

public final class ba {
}

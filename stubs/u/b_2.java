// Stand-in for androidx.cardview's RoundRectDrawableWithShadow padding statics (package-private there)
// as app/card/CardViewDelegate calls them: a() the vertical (1.5 x the shadow) and b() the horizontal
// shadow padding, with (1 - cos 45) x the corner radius added when corners are padded.
package u;

public final class b_2 {
    private static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    private b_2() {
    }

    public static float a(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return maxShadowSize * 1.5f + (addPaddingForCorners ? (float) ((1.0d - COS_45) * cornerRadius) : 0.0f);
    }

    public static float b(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return maxShadowSize + (addPaddingForCorners ? (float) ((1.0d - COS_45) * cornerRadius) : 0.0f);
    }
}

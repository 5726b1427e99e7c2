/*
 * Builds and keeps in step the drawables behind a MaterialCardView: the background cardShape, a
 * foreground that stacks a ripple, foregroundShape and the checked icon, and the insets and
 * content padding derived from elevation and corner geometry. The constructor reads corner size
 * and motion timing from the theme, then setShapeAppearance copies one shape model onto every
 * shape it holds. updateForeground and updateBackground wrap drawables through wrapWithInset, and
 * layoutCheckedIcon positions layer 2 of the LayerDrawable built lazily by createForegroundLayers.
 * setChecked fades the icon with an animator whose AlphaUpdateListener writes back
 * currentCheckedIconAlpha, the value the next fade starts from.
 */
package app.card;

import com.google.android.material.shape.CornerTreatment;

import compat.ViewCompat;

import Y4.g;
import com.google.android.material.shape.RoundedCornerTreatment;
import Y4.j;
import Y4.k_2;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.cardview.widget.CardView;

import cardview.MaterialCardView;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CutCornerTreatment;

import java.util.WeakHashMap;

import t3.f_2;

public final class CardViewDelegate {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));
    /**
     * On API 28 and lower a null checked drawable is replaced by this empty ColorDrawable; on
     * newer versions the field is null, so checkedIcon becomes null and setChecked then returns
     * early.
     */
    public static final ColorDrawable COMPAT_TRANSPARENT = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;

    public final g cardShape;

    public final MaterialCardView cardView;
    public ValueAnimator checkAnimator;
    public Drawable checkedIcon;
    public int checkedIconMargin;
    public int checkedIconSize;
    public int checkedIconGravity;
    public int extraDimension;
    public ColorStateList checkedIconTint;
    public boolean dragged;

    public final g foregroundShape;

    public Drawable foregroundShapeDrawable;
    public LayerDrawable layerDrawable;
    public ColorStateList rippleColor;
    public k_2 shapeAppearance;
    public ColorStateList strokeColor;

    public final TimeInterpolator interpolator;
    public final int checkDuration;
    public final int uncheckDuration;

    public final Rect userPadding = new Rect();

    public boolean backgroundOverwritten = false;
    public float currentCheckedIconAlpha = 0.0f;

    public g rippleShape;

    public RippleDrawable rippleDrawable;

    public CardViewDelegate(MaterialCardView materialCardView, AttributeSet attributeSet) {
        this.cardView = materialCardView;
        g shapeDrawable = new g(materialCardView.getContext(), attributeSet, 2130969308, 2131952673);
        this.cardShape = shapeDrawable;
        shapeDrawable.initializeElevationOverlay(materialCardView.getContext());
        shapeDrawable.n();
        j j1 = shapeDrawable.z.a.e();
        TypedArray obtainStyledAttributes = materialCardView.getContext().obtainStyledAttributes(attributeSet, com.google.android.material.R.styleable.CardView, 2130969308, 2131951903);
        // When index 3 is present, one dimension becomes an AbsoluteCornerSize in each of j1's e,
        // f, g and h, so 12 gives 12 for all four.
        if (obtainStyledAttributes.hasValue(3)) {
            float dimension = obtainStyledAttributes.getDimension(3, 0.0f);
            j1.e = new AbsoluteCornerSize(dimension);
            j1.f = new AbsoluteCornerSize(dimension);
            j1.g = new AbsoluteCornerSize(dimension);
            j1.h = new AbsoluteCornerSize(dimension);
        }
        // foregroundShape must exist before setShapeAppearance runs, because that call copies the
        // model onto it; rippleShape is still null here and is skipped.
        this.foregroundShape = new g();
        setShapeAppearance(j1.a());
        this.interpolator = MotionUtils.resolveThemeInterpolator(materialCardView.getContext(), 2130969377, AnimationUtils.LINEAR_INTERPOLATOR);
        this.checkDuration = MotionUtils.resolveThemeDuration(materialCardView.getContext(), 2130969367, 300);
        this.uncheckDuration = MotionUtils.resolveThemeDuration(materialCardView.getContext(), 2130969366, 300);
        obtainStyledAttributes.recycle();
    }

    /**
     * This is the distance a corner cuts into the content. For RoundedCornerTreatment it is (1 − cos 45°) × size, so
     * 16 gives about 4.69. For CutCornerTreatment it is half the size, so 16 gives 8. Any other kind gives 0.
     */
    public static float cornerInset(CornerTreatment cornerSize, float f) {
        if (cornerSize instanceof RoundedCornerTreatment) {
            return (float) ((1.0d - COS_45) * f);
        }
        if (cornerSize instanceof CutCornerTreatment) {
            return f / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Takes the largest inset over the four corners, pairing each treatment in shapeAppearance
     * with that corner's size resolved from cardShape; e.g. three rounded corners of 16 and one
     * cut corner of 16 give max(4.69, 8) = 8.
     */
    public final float getMaxCornerInset() {
        CornerTreatment cornerA = this.shapeAppearance.a;
        g shapeDrawable = this.cardShape;
        return Math.max(Math.max(cornerInset(cornerA, shapeDrawable.getTopLeftCornerResolvedSize()), cornerInset(this.shapeAppearance.b, shapeDrawable.z.a.f.getCornerSize(shapeDrawable.f()))), Math.max(cornerInset(this.shapeAppearance.c, shapeDrawable.z.a.g.getCornerSize(shapeDrawable.f())), cornerInset(this.shapeAppearance.d, shapeDrawable.z.a.h.getCornerSize(shapeDrawable.f()))));
    }

    /**
     * Each drawable is built only on the first call; later calls return the same LayerDrawable, so
     * rippleColor is read here just once.
     */
    public final LayerDrawable createForegroundLayers() {
        if (this.rippleDrawable == null) {
            this.rippleShape = new g(this.shapeAppearance);
            ColorStateList rippleColorList = this.rippleColor;
            g rippleDrawableForeground = this.rippleShape;
            this.rippleDrawable = new RippleDrawable(rippleColorList, null, rippleDrawableForeground);
        }
        if (this.layerDrawable == null) {
            // The ripple draws first, then foregroundShape, with the checked icon on top at index
            // 2; layoutCheckedIcon insets that index, and the id set on it lets setCheckedDrawable
            // swap the icon later.
            Drawable[] drawables = {this.rippleDrawable, this.foregroundShape, this.checkedIcon};
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            this.layerDrawable = layerDrawable;
            layerDrawable.setId(2, 2131296605);
        }
        return this.layerDrawable;
    }

    /**
     * With compat padding, top and bottom get 1.5 × max elevation and the sides 1 × max elevation,
     * each plus the corner inset when corner padding is on, rounded up; e.g. elevation 4 without
     * corner padding gives 4 at the sides and 6 at top and bottom. Without compat padding every
     * inset is 0.
     */
    public final InsetDrawable wrapWithInset(Drawable drawable) {
        int iCeil;
        int iCeil2;
        if (this.cardView.getUseCompatPadding()) {
            iCeil2 = (int) Math.ceil((this.cardView.getMaxCardElevation() * 1.5f) + (isCornerPaddingEnabled() ? getMaxCornerInset() : 0.0f));
            iCeil = (int) Math.ceil(this.cardView.getMaxCardElevation() + (isCornerPaddingEnabled() ? getMaxCornerInset() : 0.0f));
        } else {
            iCeil = 0;
            iCeil2 = 0;
        }
        return new InsetDrawable(drawable, iCeil, iCeil2, iCeil, iCeil2);
    }

    /**
     * i and i2 are the card's width and height; compat padding reserves twice the one-side insets
     * of wrapWithInset, so elevation 4 reserves 12 vertically and 8 horizontally.
     */
    public final void layoutCheckedIcon(int i, int i2) {
        if (this.layerDrawable != null) {
            int iCeil = 0;
            int iCeil2 = 0;
            if (this.cardView.getUseCompatPadding()) {
                float cornerInset = (this.cardView.getMaxCardElevation() * 1.5f) + (isCornerPaddingEnabled() ? getMaxCornerInset() : 0.0f);
                float cornerInset2 = this.cardView.getMaxCardElevation() + (isCornerPaddingEnabled() ? getMaxCornerInset() : 0.0f);
                iCeil2 = (int) Math.ceil(cornerInset * 2.0f);
                iCeil = (int) Math.ceil(cornerInset2 * 2.0f);
            }
            int i3 = this.checkedIconGravity;
            int i4 = i3 & 8388613;
            // With all bits of 8388613 set, the left inset pushes the icon to the right edge and
            // the right inset is just the margin; e.g. width 300, margin 16, size 24 and no compat
            // padding give left 260 and right 16, an icon spanning 260 to 284.
            int i5 = i4 == 8388613 ? ((i - this.checkedIconMargin) - this.checkedIconSize) - iCeil : this.checkedIconMargin;
            int i6 = i3 & 80;
            // The mask 80 works the same way vertically: when it is set the margin goes at the
            // bottom and the remaining space on top, and when it is clear the reverse applies.
            int i7 = i6 == 80 ? this.checkedIconMargin : ((i2 - this.checkedIconMargin) - this.checkedIconSize) - iCeil2;
            int i8 = i4 == 8388613 ? this.checkedIconMargin : ((i - this.checkedIconMargin) - this.checkedIconSize) - iCeil;
            int i9 = i6 == 80 ? ((i2 - this.checkedIconMargin) - this.checkedIconSize) - iCeil2 : this.checkedIconMargin;
            WeakHashMap weakHashMap = ViewCompat.tagMap;
            // A layout direction of 1 (right-to-left) swaps left and right so the icon mirrors.
            if (this.cardView.getLayoutDirection() == 1) {
                int i10 = i5;
                i5 = i8;
                i8 = i10;
            }
            this.layerDrawable.setLayerInset(2, i5, i9, i8, i7);
        }
    }

    /**
     * z is the checked state and z7 asks for animation. The animated path cancels any running fade
     * first so only one animator writes the alpha, then runs from the current fraction to 0 or 1.
     */
    public final void setChecked(boolean z, boolean z7) {
        float f9 = 0.0f;
        if (this.checkedIcon == null) {
            return;
        }
        if (z7) {
            if (z) {
                f9 = 1.0f;
            }
            // fraction of the full duration still left to animate
            float f = z ? 1.0f - this.currentCheckedIconAlpha : this.currentCheckedIconAlpha;
            ValueAnimator valueAnimator = this.checkAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
                this.checkAnimator = null;
            }
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(this.currentCheckedIconAlpha, f9);
            this.checkAnimator = valueAnimatorOfFloat;
            valueAnimatorOfFloat.addUpdateListener(new AlphaUpdateListener(0, this));
            this.checkAnimator.setInterpolator(this.interpolator);
            // E.g. checking at alpha 0.25 with a check duration of 300 gives 0.75 × 300 = 225 ms;
            // checking an already full icon gives 0 ms.
            this.checkAnimator.setDuration((long) ((z ? this.checkDuration : this.uncheckDuration) * f));
            this.checkAnimator.start();
            return;
        }
        this.checkedIcon.setAlpha(z ? 255 : 0);
        this.currentCheckedIconAlpha = z ? 1.0f : f9;
    }

    public final void setCheckedDrawable(Drawable drawable) {
        Drawable drawableWrap;
        if (drawable != null) {
            drawableWrap = drawable.mutate();
            this.checkedIcon = drawableWrap;
            drawableWrap.setTintList(this.checkedIconTint);
            setChecked(this.cardView.I, false);
        } else {
            this.checkedIcon = COMPAT_TRANSPARENT;
        }
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(2131296605, this.checkedIcon);
        }
    }

    public final void setShapeAppearance(k_2 shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        g shapeDrawable = this.cardShape;
        shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        shapeDrawable.U = !shapeDrawable.isRoundRect();
        g shapeDrawable2 = this.foregroundShape;
        if (shapeDrawable2 != null) {
            shapeDrawable2.setShapeAppearanceModel(shapeAppearanceModel);
        }
        g shapeDrawable3 = this.rippleShape;
        if (shapeDrawable3 != null) {
            shapeDrawable3.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * True only when the card prevents corner overlap, uses compat padding, and cardShape.isRoundRect()
     * holds.
     */
    public final boolean isCornerPaddingEnabled() {
        return this.cardView.getPreventCornerOverlap() && this.cardShape.isRoundRect() && this.cardView.getUseCompatPadding();
    }

    /**
     * A non-clickable card still counts as clickable through duplicated parent state: the walk
     * climbs while each view duplicates its parent's state, stops at the first parent that is not
     * a View, and returns that last view's clickability.
     */
    public final boolean isEffectivelyClickable() {
        MaterialCardView materialCardView = this.cardView;
        if (materialCardView.isClickable()) {
            return true;
        }
        View view = materialCardView;
        while (view.isDuplicateParentStateEnabled()) {
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                break;
            }
            view = (View) parent;
        }
        return view.isClickable();
    }

    /**
     * Uses the ripple layer stack for clickable cards and the bare foregroundShape otherwise; the
     * view changes only when the choice does, and an existing InsetDrawable foreground keeps its
     * insets because only its inner drawable is swapped.
     */
    public final void updateForeground() {
        Drawable drawableCreateForegroundLayers;
        Drawable drawable = this.foregroundShapeDrawable;
        if (isEffectivelyClickable()) {
            drawableCreateForegroundLayers = createForegroundLayers();
        } else {
            drawableCreateForegroundLayers = this.foregroundShape;
        }
        this.foregroundShapeDrawable = drawableCreateForegroundLayers;
        if (drawable != drawableCreateForegroundLayers) {
            MaterialCardView materialCardView = this.cardView;
            if (materialCardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) materialCardView.getForeground()).setDrawable(drawableCreateForegroundLayers);
            } else {
                materialCardView.setForeground(wrapWithInset(drawableCreateForegroundLayers));
            }
        }
    }

    public final void updateContentPadding() {
        MaterialCardView materialCardView = this.cardView;
        // The extra padding is the max corner inset, taken when overlap prevention meets a shape
        // that is not a round rect or when corner padding is enabled, minus (1 − COS_45) × card
        // radius when overlap prevention and compat padding are both on, truncated by the int
        // cast. For example, an inset of 8 with compat padding off adds 8 per side, and the result
        // can be negative.
        int iCeil = (int) (((materialCardView.getPreventCornerOverlap() && !this.cardShape.isRoundRect()) || isCornerPaddingEnabled() ? getMaxCornerInset() : 0.0f) - (materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding() ? (float) ((1.0d - COS_45) * materialCardView.getCardViewRadius()) : 0.0f));
        Rect rect = this.userPadding;
        materialCardView.B.set(rect.left + iCeil, rect.top + iCeil, rect.right + iCeil, rect.bottom + iCeil);
        f_2 cardInsetHelper = materialCardView.D;
        // The helper in the card's D field gets four zeros without compat padding; otherwise the
        // rounded-up results of u.b_2.a and u.b_2.b go to left/right and top/bottom.
        if (!((CardView) cardInsetHelper.A).getUseCompatPadding()) {
            cardInsetHelper.l(0, 0, 0, 0);
            return;
        }
        u.a_2 shadowValues = (u.a_2) ((Drawable) cardInsetHelper.z);
        float f = shadowValues.e;
        float f9 = shadowValues.a;
        int iCeil2 = (int) Math.ceil(u.b_2.a(f, f9, ((CardView) cardInsetHelper.A).getPreventCornerOverlap()));
        int iCeil3 = (int) Math.ceil(u.b_2.b(f, f9, ((CardView) cardInsetHelper.A).getPreventCornerOverlap()));
        cardInsetHelper.l(iCeil2, iCeil3, iCeil2, iCeil3);
    }

    public final void updateBackground() {
        if (!this.backgroundOverwritten) {
            this.cardView.setBackgroundInternal(wrapWithInset(this.cardShape));
        }
        this.cardView.setForeground(wrapWithInset(this.foregroundShapeDrawable));
    }
}

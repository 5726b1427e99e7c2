/*
 * Multi-role holder whose untyped fields are cast to whatever its constructor stored, so each
 * method works only on an instance built for it. The Activity constructor serves
 * attachLayoutListener. The no-argument constructor starts with saved state allowed and serves
 * registerSavedStateProvider and consumeRestoredStateForKey. The TextView constructor serves
 * loadButtonAttributes and the tint methods, which need a CompoundButton or a CheckedTextView. In
 * the tint role, isAttached and isRestored say whether the tint list in stateHolder and the tint
 * mode in configurator get applied.
 */
package app.state;

import androidx.savedstate.SavedStateRegistry;
import J3.p_2;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.af;
import com.google.android.gms.internal.ads.ba;

import java.lang.ref.WeakReference;

import androidx.appcompat.widget.DrawableUtils;
import android.widget.CheckedTextView;

public final class StateRegistry {
    public Object stateHolder;
    public boolean isAttached;
    public boolean isRestored;
    /**
     * Switched on and off by StartStopObserver at ON_START and ON_STOP.
     */
    public boolean isAllowingSavedState;
    public Object configurator;
    public final Object registry;

    /**
     * isAttached starts false, so the first attachLayoutListener call does the attaching.
     */
    public StateRegistry(Activity activity, af view, af globalLayoutListener) {
        this.stateHolder = activity;
        this.registry = view;
        this.configurator = globalLayoutListener;
    }

    public StateRegistry() {
        this.registry = new r.f_2();
        this.isAllowingSavedState = true;
    }

    /**
     * Starts with no tint list or mode and both apply flags off, so the tint methods do nothing
     * until these are set.
     */
    public StateRegistry(TextView view) {
        this.stateHolder = null;
        this.configurator = null;
        this.isAttached = false;
        this.isRestored = false;
        this.registry = view;
    }

    /**
     * The drawable is mutated so the tint does not spread to other drawables sharing its state. If
     * it is stateful, the button's current drawable state is copied onto it before it is set back.
     * Nothing happens without a drawable or when neither flag is set.
     */
    public final void applyButtonTint() {
        CompoundButton compoundButton = (CompoundButton) this.registry;
        Drawable mDrawable = compoundButton.getButtonDrawable();
        if (mDrawable != null && (this.isAttached || this.isRestored)) {
            Drawable drawable = mDrawable.mutate();
            if (this.isAttached) {
                drawable.setTintList((ColorStateList) this.stateHolder);
            }
            if (this.isRestored) {
                drawable.setTintMode((PorterDuff.Mode) this.configurator);
            }
            if (drawable.isStateful()) {
                drawable.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(drawable);
        }
    }

    /**
     * Same steps as applyButtonTint, applied to the check mark of a CheckedTextView.
     */
    public final void applyCheckMarkTint() {
        CheckedTextView view = (CheckedTextView) this.registry;
        Drawable drawable = view.getCheckMarkDrawable();
        if (drawable != null && (this.isAttached || this.isRestored)) {
            Drawable mutableDrawable = drawable.mutate();
            if (this.isAttached) {
                mutableDrawable.setTintList((ColorStateList) this.stateHolder);
            }
            if (this.isRestored) {
                mutableDrawable.setTintMode((PorterDuff.Mode) this.configurator);
            }
            if (mutableDrawable.isStateful()) {
                mutableDrawable.setState(view.getDrawableState());
            }
            view.setCheckMarkDrawable(mutableDrawable);
        }
    }

    /**
     * Each key can be read once: its nested Bundle is returned and removed, and an emptied Bundle
     * is dropped. Example: with keys a and b stored, consuming a returns its Bundle and keeps b;
     * consuming b then sets stateHolder to null, and every later call returns null. An unknown key
     * also returns null.
     */
    public Bundle consumeRestoredStateForKey(String key) {
        if (!this.isRestored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        Bundle restoredState = (Bundle) this.stateHolder;
        if (restoredState != null) {
            Bundle result = restoredState.getBundle(key);
            Bundle state = (Bundle) this.stateHolder;
            if (state != null) {
                state.remove(key);
            }
            BaseBundle remaining = (Bundle) this.stateHolder;
            if (remaining == null || remaining.isEmpty()) {
                this.stateHolder = null;
            }
            return result;
        }
        return null;
    }

    /**
     * Reads the CompoundButton styleable from attrs and the default style and records the
     * attribute data on the view through ViewCompat. It then applies the button drawable, tint
     * list and tint mode that are present.
     */
    public final void loadButtonAttributes(AttributeSet attrs, int defStyleAttr) {
        final CompoundButton view = (CompoundButton) this.registry;
        final Context context = view.getContext();
        int[] iArr = androidx.appcompat.R.styleable.CompoundButton;
        final androidx.appcompat.widget.TintTypedArray attributes = androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes(context, attrs, iArr, defStyleAttr, 0);
        TypedArray typedArray = attributes.getWrappedTypeArray();
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), iArr, attrs, attributes.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            // The second attribute is only used when the first one gives no drawable.
            boolean drawableSet = false;
            if (typedArray.hasValue(1)) {
                int i = typedArray.getResourceId(1, 0);
                if (i != 0) {
                    try {
                        // A missing resource throws NotFoundException, which is swallowed;
                        // drawableSet stays false, so index 0 is tried next.
                        view.setButtonDrawable(AppCompatResources.getDrawable(view.getContext(), i));
                        drawableSet = true;
                    } catch (Resources.NotFoundException unused) {
                    }
                }
            }
            if (!drawableSet && typedArray.hasValue(0)) {
                int i2 = typedArray.getResourceId(0, 0);
                if (i2 != 0) {
                    view.setButtonDrawable(AppCompatResources.getDrawable(view.getContext(), i2));
                }
            }
            if (typedArray.hasValue(2)) {
                view.setButtonTintList(attributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // parseTintMode maps values it does not recognise, including the -1 default, to
                // null.
                view.setButtonTintMode(DrawableUtils.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycled in finally, so the typed array is released even when a drawable lookup
            // throws.
            attributes.recycle();
        }
    }

    /**
     * A key that already holds a provider is rejected with IllegalArgumentException. Otherwise the
     * new entry is appended after the entry in A, linked both ways through B and C, and becomes A;
     * when A was null it also becomes z.
     */
    public void registerSavedStateProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
        boolean alreadyRegistered;
        Object existingProvider;
        final r.f_2 mRegistry = (r.f_2) this.registry;
        r.c_2 existing = mRegistry.b(key);
        if (existing != null) {
            existingProvider = existing.A;
        } else {
            r.c_2 newEntry = new r.c_2(key, provider);
            mRegistry.C++;
            r.c_2 last = mRegistry.A;
            if (last == null) {
                mRegistry.z = newEntry;
                mRegistry.A = newEntry;
            } else {
                last.B = newEntry;
                newEntry.C = last;
                mRegistry.A = newEntry;
            }
            existingProvider = null;
        }
        final SavedStateRegistry.SavedStateProvider previous = (SavedStateRegistry.SavedStateProvider) existingProvider;
        if (previous != null) {
            alreadyRegistered = true;
        } else {
            alreadyRegistered = false;
        }
        if (!alreadyRegistered) {
            return;
        }
        throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
    }

    /**
     * The body runs only once per instance because isAttached is set at its end. The listener goes
     * on the decor view's tree observer when a window and decor view exist. A Qd is then built
     * from the stored view and listener, and p1 gets its weakly referenced view's observer only
     * while that view is reachable.
     */
    public final void attachLayoutListener() {
        if (!this.isAttached) {
            Activity activity = (Activity) this.stateHolder;
            af layoutListener = (af) this.configurator;
            ViewTreeObserver aliveTreeObserver = null;
            if (activity != null) {
                Window window = activity.getWindow();
                View rootView;
                ViewTreeObserver treeObserver;
                if (window != null && (rootView = window.getDecorView()) != null) {
                    treeObserver = rootView.getViewTreeObserver();
                } else {
                    treeObserver = null;
                }
                if (treeObserver != null) {
                    treeObserver.addOnGlobalLayoutListener(layoutListener);
                }
            }
            ba mAdInfo = p_2.C.B;
            af adView = (af) this.registry;
            final Qd observerHolder = new Qd(adView, layoutListener);
            final View view2 = (View) ((WeakReference) observerHolder.z).get();
            if (view2 != null) {
                final ViewTreeObserver viewTreeObserver = view2.getViewTreeObserver();
                // A ViewTreeObserver that is no longer alive throws on use, so only an alive one
                // is passed on.
                if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                    aliveTreeObserver = viewTreeObserver;
                }
            }
            if (aliveTreeObserver != null) {
                observerHolder.p1(aliveTreeObserver);
            }
            this.isAttached = true;
        }
    }
}

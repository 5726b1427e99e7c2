package ui.dialog;

import transform.TypeTransformer;
import listeners.TypeClickListener;

import checks.NullChecks;

import theme.UiUtils;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import recycler.ViewHolderBase;

/**
 * View holder with a {@link MaterialButton} for a type selection, plus three theme colors
 * resolved from the view's context.
 */
public final class TypeButtonHolder extends ViewHolderBase {

    public final TypeTransformer typeTransformer;

    public final TypeClickListener typeListener;

    public final int backgroundColor;

    public final int textColor;

    public final int iconColor;

    public final MaterialButton button;

    public TypeButtonHolder(
            View view,
            TypeTransformer typeTransformer,
            TypeClickListener typeListener) {
        super(view);

        // Only typeTransformer is checked; typeListener may be null.
        NullChecks.checkNotNullParameter(typeTransformer, "typeTransformer");
        this.typeTransformer = typeTransformer;
        this.typeListener = typeListener;

        // The three colors are resolved once, from the view's theme, when the holder is built.
        // Holders created before a theme change keep the old colors.
        Context context = view.getContext();
        NullChecks.checkNotNullValue(context, "getContext(...)");
        this.backgroundColor = UiUtils.resolveColor(context, 2130968824);
        Context context2 = view.getContext();
        NullChecks.checkNotNullValue(context2, "getContext(...)");
        this.textColor = UiUtils.resolveColor(context2, 2130968843);
        Context context3 = view.getContext();
        NullChecks.checkNotNullValue(context3, "getContext(...)");
        this.iconColor = UiUtils.resolveColor(context3, 2130968821);

        // The layout must contain this view. If it is missing, the check fails; if it is not a
        // MaterialButton, the cast fails.
        View findViewById = view.findViewById(2131296677);
        NullChecks.checkNotNullValue(findViewById, "findViewById(...)");
        this.button = (MaterialButton) findViewById;
    }
}

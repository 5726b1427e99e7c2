/*
 * RecyclerView view holder that resolves three color attributes from the row view's theme once, at
 * construction. It also finds the MaterialButton with id type_button and keeps it alongside the
 * transformer and click listener it is given. The type field starts null, and currentType returns
 * it unchanged.
 */
package ui.dialog;

import com.alnevex.myluckyapp.R;
import ui.dialog.TypeTransformer;
import ui.dialog.TypeClickListener;

import kotlin.jvm.internal.Intrinsics;

import util.UiUtils;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder with a {@link MaterialButton} for a type selection, plus three theme colors
 * resolved from the view's context.
 */
public final class TypeButtonHolder extends RecyclerView.ViewHolder {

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

        // Only the transformer is null-checked; typeListener may be null.
        Intrinsics.checkNotNullParameter(typeTransformer, "typeTransformer");
        this.typeTransformer = typeTransformer;
        this.typeListener = typeListener;

        // The context is fetched and checked again for each color, but all three reads come from
        // the same view.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.backgroundColor = UiUtils.resolveColor(context, R.attr.colorSecondaryContainer);
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        this.textColor = UiUtils.resolveColor(context2, R.attr.colorOnSecondaryContainer);
        Context context3 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        this.iconColor = UiUtils.resolveColor(context3, R.attr.colorSecondary);

        // A missing view fails the null check, and a view of another class fails the cast below.
        View findViewById = view.findViewById(R.id.type_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.button = (MaterialButton) findViewById;
    }

    /** The type the button stands for; set when the row is bound (nothing binds it yet). */
    public Integer type;

    /**
     * Returns null until something assigns type.
     */
    public final Integer currentType() {
        return this.type;
    }
}

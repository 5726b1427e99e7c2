package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import menu.Item;

/** A list row's view holder and the menu item it shows. */
public abstract class BaseHolder extends RecyclerView.ViewHolder {
    public Item data;

    public BaseHolder(View itemView) {
        super(itemView);
    }
}

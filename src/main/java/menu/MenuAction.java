package menu;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** What a click on a menu item does: its key and the handler run with the clicked view's context. */
public interface MenuAction {
    String getKey();

    Function2<Context, MenuAction, Unit> getHandler();
}

// Stand-in for appcompat's view.menu.ShowableListMenu as menu/AnchoredPopupHelper calls it: b() tells
// whether the popup shows.
package menu;

public interface B_2 {
    boolean b();
}

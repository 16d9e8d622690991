/*
 * Applies MenuTinter's tinting to the menu the tinter holds. Top-level items that are not action
 * buttons are tinted, and every item in any submenu is tinted, including submenus under action
 * buttons. When an icon colour is set, it also locates the overflow button, stores it back in the
 * tinter and applies the colour to it as a filter.
 */
package app.notify;

import android.app.Activity;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.ImageView;

public class MenuTintRunnable implements Runnable {

    public final MenuTinter tinter;
    public final Activity activity;

    public MenuTintRunnable(MenuTinter tinter, Activity activity) {
        this.tinter = tinter;
        this.activity = activity;
    }

    @Override
    public void run() {
        int size = tinter.menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = tinter.menu.getItem(i);
            if (!MenuTinter.isActionButton(item)) {
                MenuTinter.tintMenuItem(item, null, null);
            }
            if (item.hasSubMenu()) {
                SubMenu subMenu = item.getSubMenu();
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    MenuTinter.tintMenuItem(subMenuItem, null, null);
                }
            }
        }
        if (tinter.iconColor != null) {
            // The overflow button is looked up again on each run and written back to the tinter.
            // The tinter's field therefore always holds the latest lookup, which may be null.
            tinter.overflowButton = MenuTinter.findOverflowButton(activity, tinter.overflowAnchor);
            ImageView overflowButton = tinter.overflowButton;
            if (overflowButton != null && tinter.iconColor != null) {
                int color = tinter.iconColor;
                overflowButton.setColorFilter(color);
            }
        }
    }
}

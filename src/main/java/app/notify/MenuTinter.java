/*
 * Recolours a menu's icons and hands the overflow button over for later tinting. tint colours
 * every item at once, then looks for the window's action bar, or failing that the first Toolbar in
 * the window. It posts a MenuTintRunnable to that view, carrying this tinter and the activity.
 * Menu and colour are fixed at construction, overflowAnchor is filled by tint, and overflowButton
 * is never assigned in this class.
 */
package app.notify;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

/**
 * Tints the icons of a menu, and the overflow button once the action bar has laid it out.
 */
public class MenuTinter {

    public final Menu menu;

    /**
     * Boxed so that null can mean leave the colour alone, as tintMenuItem treats it.
     */
    public final Integer iconColor;

    public ImageView overflowButton;

    public ViewGroup overflowAnchor;

    public MenuTinter(Menu menu, Integer iconColor) {
        this.menu = menu;
        this.iconColor = iconColor;
    }

    public static void tint(Activity activity, Menu menu, int color) {
        MenuTinter tinter = new MenuTinter(menu, color);
        for (int i = 0; i < menu.size(); i++) {
            // With alpha null, only the colour changes here.
            tintMenuItem(menu.getItem(i), tinter.iconColor, null);
        }
        tinter.overflowAnchor = findActionBar(activity);
        // The overflow button exists only after the action bar has been laid out.
        if (tinter.overflowAnchor != null) {
            // With no anchor found, nothing is posted and the overflow button keeps its colour.
            tinter.overflowAnchor.post(new MenuTintRunnable(tinter, activity));
        }
    }

    public static boolean isActionButton(MenuItem item) {
        // Any MenuItem that is not an appcompat MenuItemImpl counts as not an action button.
        return item instanceof MenuItemImpl && ((MenuItemImpl) item).isActionButton();
    }

    /**
     * A null color and a null alpha leave the icon as it is.
     */
    public static void tintMenuItem(MenuItem item, Integer color, Integer alpha) {
        Drawable icon = item.getIcon();
        if (icon == null || (color == null && alpha == null)) {
            return;
        }
        // Mutated so other users of the same drawable keep their colour.
        icon.mutate();
        if (color != null) {
            // SRC_ATOP paints the colour only where the icon has pixels, keeping its shape and
            // transparency.
            icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        if (alpha != null) {
            icon.setAlpha(alpha);
        }
    }

    public static ImageView findOverflowButton(Activity activity, ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        ImageView overflow = null;
        // The loop condition stops at the first match, in depth-first order, including a match
        // found inside a nested group.
        for (int i = 0; i < viewGroup.getChildCount() && overflow == null; i++) {
            View child = viewGroup.getChildAt(i);
            // Matched by simple class name alone.
            if (child instanceof ImageView && child.getClass().getSimpleName().equals("OverflowMenuButton")) {
                overflow = (ImageView) child;
            } else if (child instanceof ViewGroup) {
                overflow = findOverflowButton(activity, (ViewGroup) child);
            }
        }
        return overflow;
    }

    private static ViewGroup findActionBar(Activity activity) {
        // getIdentifier returns 0 when the framework has no such id, and the lookup is then
        // skipped.
        int id = activity.getResources().getIdentifier("action_bar", "id", "android");
        ViewGroup actionBar = id != 0 ? (ViewGroup) activity.findViewById(id) : null;
        if (actionBar == null) {
            // Falls back to a depth-first search from the window's root, accepting either the
            // appcompat or the framework Toolbar.
            actionBar = findToolbar((ViewGroup) activity.findViewById(android.R.id.content).getRootView());
        }
        return actionBar;
    }

    private static ViewGroup findToolbar(ViewGroup viewGroup) {
        ViewGroup toolbar = null;
        for (int i = 0; i < viewGroup.getChildCount() && toolbar == null; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof Toolbar || child instanceof android.widget.Toolbar) {
                toolbar = (ViewGroup) child;
            } else if (child instanceof ViewGroup) {
                toolbar = findToolbar((ViewGroup) child);
            }
        }
        return toolbar;
    }
}

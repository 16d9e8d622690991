/*
 * Fixed attribute id arrays for toolbar, button and card styling, built once in the static
 * initializer. The arrays are shared by reference, so callers must not modify them.
 */
package calbebex.res;

public final class StyleableIds {

    public static final int[] toolbarAttrs;

    public static final int[] buttonAttrs;

    public static final int[] cardAttrs;

    static {
        toolbarAttrs = new int[]{2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805};
        buttonAttrs = new int[]{2130968906};
        cardAttrs = new int[]{2130968758, 2130968759, 2130968760, 2130968761, 2130968832, 2130969153};
    }
}

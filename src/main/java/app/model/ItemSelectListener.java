/*
 * Declares the single callback through which a multi-select spinner hands back its items.
 */
package app.model;

import java.util.ArrayList;

/**
 * Told when a multi-select spinner's dialog closes: all its items (each enabled when picked), the
 * item and position concerned (null and -1 for the whole list) and the spinner's view id.
 */
public interface ItemSelectListener {

    /**
     * viewId lets one listener tell apart several spinners that share it.
     */
    void onItemSelect(ArrayList<RequestState> items, RequestState item, int position, int viewId);
}

/*
 * Empty element type for list-backed search results.
 */
package app.search.dialog;

public class SearchItem {
}

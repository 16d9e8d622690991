/*
 * Tracks the file picker's selection in one process-wide object. Photos and documents are kept in
 * two lists, but one counter and one maximum cover both, so a picked photo leaves less room for
 * documents. Callers get the lists themselves and pass them back to add and remove, which keep the
 * counter in step with the lists.
 */
package app.notify.filepicker;

import java.util.ArrayList;

/**
 * The file picker's shared state: the photos and documents picked so far, how many there are and
 * how many may be picked. Callers reset it before each pick.
 */
public class FilePickerConfig {

    private static final FilePickerConfig instance = new FilePickerConfig();

    private final ArrayList<String> selectedPhotos = new ArrayList<>();

    private final ArrayList<String> selectedDocs = new ArrayList<>();

    private int selectedCount;

    private int maxSelection;

    /**
     * reset leaves the theme resource as it was.
     */
    private int themeRes;

    public static FilePickerConfig getInstance() {
        return instance;
    }

    public ArrayList<String> getSelectedPhotos() {
        return selectedPhotos;
    }

    public ArrayList<String> getSelectedDocs() {
        return selectedDocs;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setMaxSelection(int maxSelection) {
        this.maxSelection = maxSelection;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public void setThemeRes(int themeRes) {
        this.themeRes = themeRes;
    }

    public int getThemeRes() {
        return themeRes;
    }

    /**
     * Clears the selections and the count; the maximum drops to 0 until it is set again.
     */
    public void reset() {
        selectedPhotos.clear();
        selectedDocs.clear();
        selectedCount = 0;
        maxSelection = 0;
    }

    /**
     * Adds a path to the given list unless it is there already or the maximum is reached.
     * Returns whether the path is picked now.
     */
    public boolean add(ArrayList<String> selection, String path) {
        if (selection.contains(path)) {
            // A path already present counts as picked and is not counted twice.
            return true;
        }
        // With a maximum of 3 and 3 picked, a new path is refused; after reset the maximum is 0,
        // so every add is refused until setMaxSelection runs.
        if (selectedCount >= maxSelection) {
            return false;
        }
        selection.add(path);
        selectedCount++;
        return true;
    }

    public void remove(ArrayList<String> selection, String path) {
        // The count drops only when the path was actually in the list.
        if (selection.remove(path)) {
            selectedCount--;
        }
    }
}

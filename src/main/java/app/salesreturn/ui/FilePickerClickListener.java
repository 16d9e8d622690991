/*
 * Handles the attribute dialog's attach option. It closes the dialog and launches the document
 * picker for a single file, and the result reaches the fragment under request code 234.
 */
package app.salesreturn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.notify.filepicker.FilePickerConfig;

import com.ixdato.calbebex.utils.filepicker.FilePickerActivity;
import com.koopsc.action.R;

import java.util.ArrayList;

public class FilePickerClickListener implements View.OnClickListener {

    public final AttributeFragment fragment;
    public final AlertDialog dialog;

    public FilePickerClickListener(AttributeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        final Bundle args = new Bundle();
        // The config is a shared instance, so reset clears settings left by an earlier picker use
        // before the one-file limit and theme are applied.
        final FilePickerConfig config = FilePickerConfig.getInstance();
        config.reset();
        config.setMaxSelection(1);
        // An empty preselection list opens the picker with nothing ticked.
        args.putStringArrayList("SELECTED_PHOTOS", new ArrayList<>());
        config.setThemeRes(R.style.MessageAttachmentTheme);

        args.putInt(FilePickerActivity.EXTRA_PICKER_TYPE, FilePickerActivity.DOC_PICKER);
        Intent intent = new Intent(fragment.getActivity(), FilePickerActivity.class);
        intent.putExtras(args);
        fragment.startActivityForResult(intent, 234);
    }
}

/*
 * Click handler for an attachment choice that closes its dialog and opens FilePickerActivity in
 * media mode from the given AttributeFragment. It first resets the shared FilePickerConfig
 * singleton, then allows a single pick with the attachment theme. Request code 233 routes the
 * result to that fragment's onActivityResult.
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

public class AttachmentClickListener implements View.OnClickListener
{
    public final AttributeFragment fragment;
    public final AlertDialog dialog;

    public AttachmentClickListener(AttributeFragment attributeFragment, AlertDialog create) {
        this.fragment = attributeFragment;
        this.dialog = create;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        FilePickerConfig filePickerConfig = FilePickerConfig.getInstance();
        // The config is a shared singleton, so it is reset before the new limits are applied, and
        // settings from an earlier picker do not carry over.
        filePickerConfig.reset();
        filePickerConfig.setMaxSelection(1);
        // An empty pre-selection means the picker opens with nothing already chosen.
        bundle.putStringArrayList("SELECTED_PHOTOS", new ArrayList());
        FilePickerConfig.getInstance().setThemeRes(R.style.MessageAttachmentTheme);
        bundle.putInt(FilePickerActivity.EXTRA_PICKER_TYPE, FilePickerActivity.MEDIA_PICKER);
        Intent intent = new Intent(fragment.getActivity(), FilePickerActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 233);
    }
}

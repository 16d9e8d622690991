/*
 * Opens a complaint attachment through AppUtils.openFile, trying the primary file first and the
 * fallback file second. When neither exists, the click does nothing.
 */
package app.salesreturn.ui;

import android.view.View;

import app.salesreturn.ui.ComplaintDetailFragment.ComplaintAttachmentAdapter;
import app.utils.AppUtils;

import java.io.File;

public class OpenAttachmentClickListener implements View.OnClickListener {

    public final ComplaintAttachmentAdapter outer;

    public final File file;
    public final String fileName;
    public final File fallbackFile;

    public OpenAttachmentClickListener(ComplaintAttachmentAdapter outer, File file, String fileName, File fallbackFile) {
        this.outer = outer;
        this.file = file;
        this.fileName = fileName;
        this.fallbackFile = fallbackFile;
    }

    @Override
    public void onClick(View view) {
        if (file.exists()) {
            AppUtils.openFile(outer.fragment.context, file, fileName);
        } else if (fallbackFile.exists()) {
            AppUtils.openFile(outer.fragment.context, fallbackFile, fileName);
        }
    }
}

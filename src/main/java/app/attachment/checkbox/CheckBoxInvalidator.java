/*
 * Runnable that asks a SmoothCheckBox to redraw.
 */
package app.attachment.checkbox;

import com.ixdato.calbebex.utils.filepicker.views.SmoothCheckBox;

public class CheckBoxInvalidator implements Runnable {

    public final SmoothCheckBox checkBox;

    public CheckBoxInvalidator(final SmoothCheckBox checkBox){

        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        // postInvalidate queues the redraw on the UI thread, so run may be called from any thread.
        this.checkBox.postInvalidate();
    }
}

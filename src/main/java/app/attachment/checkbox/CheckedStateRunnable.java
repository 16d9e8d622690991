/*
 * Runnable that marks a SmoothCheckBox's tick as drawing and then schedules a redraw so the tick
 * appears.
 */
package app.attachment.checkbox;

import com.ixdato.calbebex.utils.filepicker.views.SmoothCheckBox;

public class CheckedStateRunnable implements Runnable {

    public final SmoothCheckBox checkBox;

    public CheckedStateRunnable(final SmoothCheckBox checkBox){

        this.checkBox = checkBox;
    }

    @Override
    public void run() {

        this.checkBox.tickDrawing = true;

        this.checkBox.postInvalidate();
    }
}

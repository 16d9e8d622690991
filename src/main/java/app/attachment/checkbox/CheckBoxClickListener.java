/*
 * Click handler that flips a SmoothCheckBox and plays the matching check or uncheck animation.
 */
package app.attachment.checkbox;

import android.view.View;

import com.ixdato.calbebex.utils.filepicker.views.SmoothCheckBox;

public class CheckBoxClickListener implements View.OnClickListener {

    public final SmoothCheckBox checkBox;

    public CheckBoxClickListener(final SmoothCheckBox checkBox){

        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        this.checkBox.toggle();
        // The tick state is cleared before either animation so it restarts from zero progress, not
        // from where a previous one stopped.
        this.checkBox.tickDrawing = false;
        this.checkBox.tickProgress = 0f;
        if (this.checkBox.isChecked()) {
            this.checkBox.startCheckedAnimation();
        } else {
            this.checkBox.startUncheckedAnimation();
        }
    }
}

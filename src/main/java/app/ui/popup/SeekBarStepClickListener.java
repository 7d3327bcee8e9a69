/*
 * Click listener that moves the binding's seek bar one step: kind 0 steps down and any other kind
 * steps up.
 */
package app.ui.popup;

import android.view.View;
import android.widget.SeekBar;

import databinding.AddTaskNameBinding;

public final class SeekBarStepClickListener implements View.OnClickListener {
    public final int kind;
    public final AddTaskNameBinding binding;


    public SeekBarStepClickListener(int kind, AddTaskNameBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    public final void onClick(View it) {
        switch(this.kind) {
            case 0:
                SeekBar seekBar = (SeekBar)this.binding.seekBar;
                // SeekBar clamps progress to its range, so stepping down from 0 leaves it at 0 and
                // stepping up at the maximum leaves it there.
                seekBar.setProgress(seekBar.getProgress() - 1);
                seekBar.setProgress(seekBar.getProgress());
                break;
            default:
                SeekBar seekBar1 = (SeekBar)this.binding.seekBar;
                seekBar1.setProgress(seekBar1.getProgress() + 1);
                seekBar1.setProgress(seekBar1.getProgress());
                break;
        }

    }
}

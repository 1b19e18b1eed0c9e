/*
 * Starts repeated incrementing on a long press: it sets the picker's autoIncrement flag and posts
 * an AutoRepeatRunnable to the picker's repeatUpdateHandler.
 */
package unnamed;

import android.view.View;

import eir.synaxarion.YearPicker;

public final class IncrementLongClickListener implements android.view.View.OnLongClickListener {
  final YearPicker picker;

  public IncrementLongClickListener(YearPicker picker) {
    this.picker = picker;
  }

  @Override
  public final boolean onLongClick(View view) {
    this.picker.autoIncrement = true;
    this.picker.repeatUpdateHandler.post(new AutoRepeatRunnable(this.picker));
    // False leaves the long click unconsumed.
    return false;
  }
}

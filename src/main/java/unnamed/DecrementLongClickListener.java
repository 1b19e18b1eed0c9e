/*
 * Starts repeated decrementing on a long press: it sets the picker's autoDecrement flag and posts
 * an AutoRepeatRunnable to the picker's repeatUpdateHandler.
 */
package unnamed;

import android.view.View;

import eir.synaxarion.YearPicker;

public final class DecrementLongClickListener implements android.view.View.OnLongClickListener {
  final YearPicker picker;

  public DecrementLongClickListener(YearPicker picker) {
    this.picker = picker;
  }

  @Override
  public final boolean onLongClick(View view) {
    this.picker.autoDecrement = true;
    this.picker.repeatUpdateHandler.post(new AutoRepeatRunnable(this.picker));
    // False leaves the long click unconsumed.
    return false;
  }
}

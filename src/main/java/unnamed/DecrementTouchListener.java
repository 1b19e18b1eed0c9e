/*
 * Ends decrement auto-repeat: when a touch lifts while the picker's autoDecrement flag is set, the
 * flag is cleared.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import eir.synaxarion.YearPicker;

public final class DecrementTouchListener implements android.view.View.OnTouchListener {
  final YearPicker picker;

  public DecrementTouchListener(YearPicker picker) {
    this.picker = picker;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_UP && picker.autoDecrement)
      picker.autoDecrement = false;
    // Returning false lets the view still process the touch itself.
    return false;
  }
}

/*
 * Ends increment auto-repeat: when a touch lifts while the picker's autoIncrement flag is set,
 * that flag is cleared.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import eir.synaxarion.YearPicker;

public final class IncrementTouchListener implements android.view.View.OnTouchListener {
  final YearPicker picker;

  public IncrementTouchListener(YearPicker picker) {
    this.picker = picker;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_UP && this.picker.autoIncrement) {
      this.picker.autoIncrement = false;
    }
    // Returning false lets the view still process the touch itself.
    return false;
  }
}

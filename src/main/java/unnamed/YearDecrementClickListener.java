/*
 * Steps the year down once per tap by calling the picker's decrement method; it holds no state
 * beyond the picker.
 */
package unnamed;

import android.view.View;

import eir.synaxarion.YearPicker;

public final class YearDecrementClickListener implements android.view.View.OnClickListener {
  final YearPicker picker;

  public YearDecrementClickListener(YearPicker picker) {
    this.picker = picker;
  }

  @Override
  public final void onClick(View view) {
    this.picker.decrement();
  }
}

/*
 * Steps the year up once per tap by calling the picker's increment method; it holds no state
 * beyond the picker.
 */
package unnamed;

import android.view.View;

import eir.synaxarion.YearPicker;

public final class YearIncrementClickListener implements android.view.View.OnClickListener {
  final YearPicker picker;

  public YearIncrementClickListener(YearPicker picker) {
    this.picker = picker;
  }

  @Override
  public final void onClick(View view) {
    this.picker.increment();
  }
}

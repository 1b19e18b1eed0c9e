/*
 * The year field of the select-date dialog: the year between a minus and a plus button. A tap
 * steps it by one; a long press repeats the step through AutoRepeatRunnable, posted to
 * repeatUpdateHandler, until the finger lifts and clears autoIncrement or autoDecrement.
 */
package eir.synaxarion;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DecrementLongClickListener;
import unnamed.DecrementTouchListener;
import unnamed.IncrementLongClickListener;
import unnamed.IncrementTouchListener;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.YearDecrementClickListener;
import unnamed.YearIncrementClickListener;

public class YearPicker extends LinearLayout {
	public boolean autoIncrement = false;
	public boolean autoDecrement = false;
	public Handler repeatUpdateHandler = new Handler();

	private int value;
	private TextView valueView;

	public YearPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(LayoutIds.pickerLayoutId, this);
		valueView = (TextView) findViewById(ViewIds.yearValueText);

		View plus = findViewById(ViewIds.yearIncrementButton);
		plus.setOnClickListener(new YearIncrementClickListener(this));
		plus.setOnLongClickListener(new IncrementLongClickListener(this));
		plus.setOnTouchListener(new IncrementTouchListener(this));

		View minus = findViewById(ViewIds.yearDecrementButton);
		minus.setOnClickListener(new YearDecrementClickListener(this));
		minus.setOnLongClickListener(new DecrementLongClickListener(this));
		minus.setOnTouchListener(new DecrementTouchListener(this));
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
		valueView.setText(value + "");
	}

	public void increment() {
		setValue(value + 1);
	}

	public void decrement() {
		setValue(value - 1);
	}
}

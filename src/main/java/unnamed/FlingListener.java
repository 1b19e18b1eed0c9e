/*
 * Turns horizontal swipes into one-day steps with a slide animation on the day content view;
 * vertical velocity is ignored.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import eir.synaxarion.AbstractKalActivity;

public final class FlingListener extends GestureDetector.SimpleOnGestureListener
{
    final AbstractKalActivity activity;

    public FlingListener(AbstractKalActivity activity)
    {
        this.activity = activity;
    }

    // A fast horizontal fling steps one day forward or back.
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Velocity is in pixels per second and negative for a leftward fling, which moves forward;
        // between -500 and 500 nothing happens, and the base class result is returned either way.
        if(velocityX < -500F)
        {
            activity.shiftDays(1);
            activity.findViewById(ViewIds.dayContent).startAnimation(AbstractKalActivity.getAnimIn(activity));
        } else
        if(velocityX > 500F)
        {
            activity.shiftDays(-1);
            activity.findViewById(ViewIds.dayContent).startAnimation(AbstractKalActivity.getAnimOut(activity));
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}

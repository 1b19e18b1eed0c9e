package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import eir.synaxarion.AbstractKalActivity;

public final class FlingListener extends GestureDetector.SimpleOnGestureListener
{
    final AbstractKalActivity activity;

    public FlingListener(AbstractKalActivity activity2)
    {
        activity = activity2;
    }

    // A fast horizontal fling steps one day forward or back.
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        // Velocity is in pixels per second; a negative X velocity is a leftward swipe, which moves
        // forward a day. Flings slower than 500 in either direction change nothing.
        if(f < -500F)
        {
            activity.shiftDays(1);
            activity.findViewById(ViewIds.dayContent).startAnimation(AbstractKalActivity.getAnimIn(activity));
        } else
        if(f > 500F)
        {
            activity.shiftDays(-1);
            activity.findViewById(ViewIds.dayContent).startAnimation(AbstractKalActivity.getAnimOut(activity));
        }
        // The superclass result is returned, so the fling is not reported as consumed.
        return super.onFling(motionevent, motionevent1, f, f1);
    }
}

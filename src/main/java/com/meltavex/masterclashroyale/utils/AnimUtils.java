/*
 * Builds a touch listener that shrinks a view when a finger goes down and grows it back when the
 * touch ends or is cancelled. It uses the scale-down and scale-up animation resources.
 */
package com.meltavex.masterclashroyale.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meltavex.masterclashroyale.R;

public class AnimUtils {
    public static View.OnTouchListener getAnimatedOnTouchListener(final Context ctx) {
        // Loaded once per call and shared by every view this listener is attached to.
        final Animation animDown = AnimationUtils.loadAnimation(ctx, R.anim.anim_scale_down);
        final Animation animUp = AnimationUtils.loadAnimation(ctx, R.anim.anim_scale_up);

        View.OnTouchListener animatedOnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        v.startAnimation(animDown);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.startAnimation(animUp);
                        break;
                    // Cancel also scales back up, so a view is not left shrunk when a parent takes
                    // the gesture away.
                    case MotionEvent.ACTION_CANCEL:
                        v.startAnimation(animUp);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        };

        return animatedOnTouchListener;
    }

}

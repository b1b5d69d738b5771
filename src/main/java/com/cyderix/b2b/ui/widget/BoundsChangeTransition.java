/*
 * Customises the platform's bounds-change transition so that each animator it returns runs for 500
 * ms with the fast-out-slow-in interpolator.
 */
package com.cyderix.b2b.ui.widget;

import android.animation.Animator;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

public class BoundsChangeTransition extends ChangeBounds {

	@Override
	public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
			TransitionValues endValues) {
		Animator animator = super.createAnimator(sceneRoot, startValues, endValues);
		// When either snapshot or the parent's animator is missing, null is returned, so the view
		// changes without this animation.
		if(startValues != null && endValues != null && animator != null){
			animator.setDuration(500);
			animator.setInterpolator(AnimationUtils.loadInterpolator(sceneRoot.getContext(), android.R.interpolator.fast_out_slow_in));
		}else{
			animator = null;
		}
		return animator;
	}

}

package com.veldeto.country.at.common

import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils

import com.veldeto.country.at.R

/**
 * Screen transitions, called right after startActivity or finish, and a view slide.
 */
object ComAni {
    /** The new screen slides in from the right, the old one out to the left. */
    fun openRightToLeftAnimation(act: Activity) {
        act.overridePendingTransition(R.anim.direct_in_right_left, R.anim.direct_out_right_left)
    }

    /** The closing screen slides out to the right, the one below in from the left. */
    fun closeLeftToRightAnimation(act: Activity) {
        act.overridePendingTransition(R.anim.direct_in_left_right, R.anim.direct_out_left_right)
    }

    /** The new screen slides up from the bottom over the old one. */
    fun openBottomToUpAnimation(act: Activity) {
        act.overridePendingTransition(R.anim.direct_in_bottom_up, 0)
    }

    /** Slides the view out to the left. */
    fun directOutRightToLeft(act: Activity, v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(act, R.anim.direct_out_right_left))
    }
}

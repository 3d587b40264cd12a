/*
 * A ViewPager with swiping turned off: it never intercepts or consumes touch events, so pages
 * change only when code sets them, while its children still receive touches.
 */
package br.com.ralsano.pedemenuapp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean { // never intercept touch event!
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean { // never handle touch event!
        return false
    }
}

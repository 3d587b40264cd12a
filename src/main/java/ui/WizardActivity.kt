package ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.views.custom.MyViewPager
import com.google.android.material.button.MaterialButton

/**
 * A screen made of steps, one pager page each (the checkout and the register wizards): the
 * forward button runs advance(), which moves to the next step; the back button returns a step,
 * or closes the screen from the first one.
 */
abstract class WizardActivity : AppCompatActivity() {

    abstract fun getSteps(): List<Fragment>

    abstract fun getViewPager(): MyViewPager

    abstract fun getVoltarButton(): MaterialButton

    abstract fun getAvançarButton(): MaterialButton

    fun isLastStep(): Boolean = getViewPager().currentItem >= getSteps().size - 1

    open fun advance() {
        if (!isLastStep()) {
            getViewPager().currentItem = getViewPager().currentItem + 1
        }
    }

    /** Called when a step comes up, the first one included. */
    open fun onStepSelected(position: Int) {}

    fun setupStepper() {
        getViewPager().adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = getSteps()[position]
            override fun getCount(): Int = getSteps().size
        }
        getViewPager().addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateButtons()
                onStepSelected(position)
            }
        })
        getAvançarButton().setOnClickListener { advance() }
        getVoltarButton().setOnClickListener {
            if (getViewPager().currentItem > 0) getViewPager().currentItem = getViewPager().currentItem - 1 else finish()
        }
        updateButtons()
        onStepSelected(getViewPager().currentItem)
    }

    private fun updateButtons() {
        getAvançarButton().setText(if (isLastStep()) R.string.concluir else R.string.avancar)
        getVoltarButton().setText(if (getViewPager().currentItem > 0) R.string.voltar else R.string.cancelar)
    }
}

package cart

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.checkout2.BaseCarrinhoFragment
import app.checkout2.CarrinhoHost
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.views.LoginActivity
import br.com.ralsano.pedemenuapp.views.custom.MyViewPager
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth

/**
 * Steps of adding a product to the cart, one pager page each: the confirm button checks the
 * current step and moves on, and on the last step runs checkCartBeforeAdd; the secondary button
 * goes back a step, or closes the screen from the first one.
 */
abstract class BaseCarrinhoActivity : AppCompatActivity(), CarrinhoHost {

    abstract fun getSecondaryButton(): MaterialButton

    abstract fun getConfirmButton(): MaterialButton

    abstract override fun getViewPager(): MyViewPager

    abstract fun getTitleResId(): Int

    abstract override fun getItemsList(): List<Fragment>

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setTitle(getTitleResId())
        getConfirmButton().setOnClickListener {
            if (getViewPager().currentItem < getItemsList().size - 1) {
                val step = getItemsList()[getViewPager().currentItem] as BaseCarrinhoFragment
                if (step.validate()) getViewPager().currentItem = getViewPager().currentItem + 1
            } else {
                checkCartBeforeAdd()
            }
        }
        getSecondaryButton().setOnClickListener {
            if (getViewPager().currentItem > 0) getViewPager().currentItem = getViewPager().currentItem - 1 else finish()
        }
    }

    /** Shows the steps in the pager once they are known. */
    fun setupPager() {
        getViewPager().adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = getItemsList()[position]
            override fun getCount(): Int = getItemsList().size
        }
        getViewPager().addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateButtons()
        })
        updateButtons()
    }

    private fun updateButtons() {
        val last = getViewPager().currentItem >= getItemsList().size - 1
        getConfirmButton().setText(if (last) R.string.adicionar else R.string.avancar)
        getSecondaryButton().setText(if (getViewPager().currentItem > 0) R.string.voltar else R.string.cancelar)
    }

    /** Adding to the cart needs a signed-in user: without one the login screen opens. */
    override fun checkCartBeforeAdd() {
        if (!isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    fun isLoggedIn(): Boolean = FirebaseAuth.getInstance().currentUser != null
}

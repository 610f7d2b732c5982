/*
 * Shares behaviour across the app's fragments. While attached to a BaseActivity it keeps that
 * host, notifies it, and clears it on detach; the MvpView calls forward to the host and do
 * nothing, or return false, without one. onCreate sets the default fade exit and slide enter
 * transitions, and onViewCreated hands the view to the subclass's setUp. The navigation helpers
 * put fragments into R.id.frame_container and fall back to this fragment's own manager when given
 * null. Each helper stores the transaction it builds in transaction.
 */
package com.torronix.mindricapp.baseui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.transition.Fade
import androidx.transition.TransitionInflater
import com.torronix.mindricapp.R
import com.torronix.mindricapp.di.component.ActivityComponent
import com.torronix.mindricapp.utils.DetailsTransition

/**
 * Base fragment class for every fragment in this application.
 */
abstract class BaseFragment : Fragment(), MvpView {

    /**
     * Set only in onAttach when the host is a BaseActivity and cleared in onDetach, so every
     * forwarding call is a no-op outside that window.
     */
    var baseActivity: BaseActivity? = null
        private set
    /**
     * Holds the latest transaction begun by a navigation helper; each call overwrites it.
     */
    var transaction: FragmentTransaction? = null
    /**
     * Written only by setCurrentScreen; it reads back as an empty title and non-home until that is
     * called.
     */
    private var currentScreenTitle = ""
    private var isHomeFragment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        val transitionInflater = TransitionInflater.from(requireContext())
       exitTransition = transitionInflater.inflateTransition(R.transition.fade)
        enterTransition = transitionInflater.inflateTransition(R.transition.slide_right)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
            // Notifies the host only after the reference is stored, so the host can already rely
            // on baseActivity being set.
            context.onFragmentAttached()
        }
    }

    fun getScreenTitle() : String {
        return currentScreenTitle
    }
    fun getIsHomeFragment(): Boolean{
        return isHomeFragment
    }
    open fun setCurrentScreen(isHomeFragment: Boolean, screenTitle: String) {
        currentScreenTitle = screenTitle
        this.isHomeFragment = isHomeFragment
    }

    /**
     * The property getter already compiles to getBaseActivity, so this method needs another JVM
     * name to avoid a signature clash.
     */
    @JvmName("baseActivityOrNull")
    fun getBaseActivity(): BaseActivity? {
        return baseActivity
    }

    /**
     *  Add to backStack with passing only Fragment
     */
    open fun navigateToAddBackStack(fm: FragmentManager?, fragment: Fragment, isAdd: Boolean = true) {
        // A null manager falls back to this fragment's own; if that is also null, nothing is
        // navigated.
        var fm = fm
        if (fm == null) {
            if (fragmentManager == null)
                return
            fm = fragmentManager
        }
        transaction = fm!!.beginTransaction()
        // With isAdd true the new fragment is stacked over the current one in frame_container;
        // with false it replaces it.
        transaction?.run { if (isAdd) add(R.id.frame_container, fragment) else replace(R.id.frame_container, fragment) }
        // The back stack entry is named after the target's simple class name.
        transaction?.run { addToBackStack(fragment.javaClass.simpleName) }
        transaction?.run { commit() }
    }

    open fun navigateToAddBackStack(fm: FragmentManager?, fragment: Fragment, argument: Bundle, isAdd: Boolean = true) {
        var fm = fm
        if (fm == null) {
            if (fragmentManager == null)
                return
            fm = fragmentManager
        }
        // Arguments are attached before the transaction is built, so the target can read them when
        // created.
        fragment.arguments = argument
        transaction = fm!!.beginTransaction()

        transaction?.apply {
            if (isAdd) this.add(R.id.frame_container, fragment) else this.replace(R.id.frame_container, fragment)
        }
        transaction!!.addToBackStack(fragment.javaClass.simpleName)
        transaction!!.commit()
    }

    open fun navigateToAddBackStack(
        fm: FragmentManager?,
        fragment: Fragment,
        argument: Bundle,
        sharedTransitionName: String,
        imageView: ImageView
    ) {
        var fm = fm
        if (fm == null) {
            if (fragmentManager == null)
                return
            fm = fragmentManager
        }
        fragment.arguments = argument
        // These Fade transitions override the defaults set in onCreate, and DetailsTransition
        // animates the shared image.
        fragment.enterTransition = Fade()
        exitTransition = Fade()
        fragment.sharedElementEnterTransition = DetailsTransition()
        transaction = fm!!.beginTransaction()

        transaction?.apply {
            // The image is matched to the view in the incoming fragment that has
            // sharedTransitionName as its transition name.
            this.addSharedElement(imageView, sharedTransitionName)
            // This overload always replaces and has no isAdd option.
            this.replace(R.id.frame_container, fragment)
        }

        transaction?.apply {
            this.addToBackStack(fragment.javaClass.simpleName)
            commit()
        }
    }


    open fun popBackWithBackStack(fragmentManager: FragmentManager, fragment: Fragment) {
        // Looks for a fragment tagged with the class's simple name; without one, it falls back to
        // navigate, which replaces the container.
        val savedFragment: Fragment? = fragmentManager.findFragmentByTag(fragment.javaClass.simpleName)
        if (savedFragment == null) {
            navigate(fragment)
            return
        }
        transaction = fragmentManager.beginTransaction()
        // An existing instance is only shown again, with no back stack entry.
        transaction?.show(savedFragment)?.commit()
    }

    open fun findFragment(fragmentManager: FragmentManager, tag: String): Fragment? {
        return fragmentManager.findFragmentByTag(tag)
    }

    open fun justPop(fragmentManager: FragmentManager?) {
        fragmentManager?.popBackStack()
    }

    /* Navigate to fragment */
    open fun navigate(fragment: Fragment) {
        // Passing null makes navigateTo use this fragment's own manager.
        navigateTo(null, fragment)
    }

    open fun navigateTo(fragmentManager: FragmentManager?, fragment: Fragment) {
        var fragmentManager = fragmentManager
        if (fragmentManager == null) {
            if (getFragmentManager() == null)
                return
            fragmentManager = getFragmentManager()
        }
        transaction = fragmentManager?.beginTransaction()

        // There is no addToBackStack here, so pressing back does not return to the replaced
        // fragment.
        transaction?.replace(R.id.frame_container, fragment)
        transaction?.commit()
    }

    override fun onError(message: String) {
        baseActivity?.onError(message)
    }

    override fun onError(resId: Int) {
        baseActivity?.onError(resId)
    }

    override fun showMessage(message: String) {
        baseActivity?.showMessage(message)
    }

    override fun showMessage(resId: Int) {
        baseActivity?.showMessage(resId)
    }

    override fun isNetworkConnected(): Boolean {
        return baseActivity?.isNetworkConnected() ?: false
    }

    override fun onDetach() {
        // The host reference is dropped before super.onDetach, so later forwarding calls do
        // nothing.
        baseActivity = null
        super.onDetach()
    }

    override fun hideKeyboard() {
        baseActivity?.hideKeyboard()
    }

    override fun openActivityOnTokenExpire() {
        baseActivity?.openActivityOnTokenExpire()
    }

    override fun openLoginActivity() {
        baseActivity?.openLoginActivity()
    }

    /**
     * Null whenever no BaseActivity is attached.
     */
    val activityComponent: ActivityComponent?
        get() = baseActivity?.activityComponent

    /**
     * Renamed on the JVM for the same clash with the property getter as baseActivityOrNull.
     */
    @JvmName("activityComponentOrNull")
    fun getActivityComponent(): ActivityComponent? {
        return baseActivity?.activityComponent
    }

    /**
     * Called from onViewCreated with the created view.
     */
    protected abstract fun setUp(view: View)

    /**
     * Contract for hosts; onAttach calls onFragmentAttached on a BaseActivity host.
     */
    interface Callback {

        fun onFragmentAttached()

        fun onFragmentDetached(tag: String)
    }
}

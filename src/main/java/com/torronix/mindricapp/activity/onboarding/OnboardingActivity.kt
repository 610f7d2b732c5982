/*
 * Runs the onboarding pager and then hands off to CredentialActivity. onCreate makes the status
 * bar transparent before inflating, injects dependencies, then sets up the pager with
 * OnboardingAdapter and OnboardingPageTransformer. nextPage and skip take the clicked view and act
 * only on their own button id. Finishing the last page or skipping both mark onboarding done
 * through the view model, start CredentialActivity and close this screen.
 */
package com.torronix.mindricapp.activity.onboarding

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.credential.CredentialActivity
import com.torronix.mindricapp.baseui.BaseActivity
import com.torronix.mindricapp.data.viewmodel.MainViewModel
import com.torronix.mindricapp.databinding.ActivityOnboardingBinding
import javax.inject.Inject

class OnboardingActivity : BaseActivity() {
	
	lateinit var binding: ActivityOnboardingBinding
	private var onboardingAdapter: OnboardingAdapter? = null
	
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	/**
	 * Built lazily from the injected factory, so it must not be touched before injection has run
	 * in onCreate.
	 */
	private val viewModel: MainViewModel by lazy {
		viewModelFactory.create(MainViewModel::class.java)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		makeStatusBarTransparent()
		binding = ActivityOnboardingBinding.inflate(layoutInflater)
		setContentView(binding.root)
		activityComponent?.inject(this)
		setUp()
	}
	
	override fun setUp() {
		setupViewPager()
	}
	
	private fun setupViewPager() {
		onboardingAdapter = OnboardingAdapter(this)
		binding.onboardingViewPager.adapter = onboardingAdapter
		binding.onboardingViewPager.setPageTransformer(false, OnboardingPageTransformer())
	}
	
	fun nextPage(view: View) {
		if (view.id == R.id.next_button) {
			val currentPosition = binding.onboardingViewPager.currentItem
			// With a count of 3, positions 0 and 1 advance with animation and position 2 completes
			// onboarding; the adapter must already be set by setupViewPager.
			if (currentPosition < onboardingAdapter!!.count - 1) {
				binding.onboardingViewPager.setCurrentItem(binding.onboardingViewPager.currentItem + 1, true)
			} else if (currentPosition == onboardingAdapter!!.count - 1) {
				viewModel.setBoarded()
				startActivity(Intent(this, CredentialActivity::class.java))
				finish()
			}
		}
	}
	
	fun skip(view: View) {
		if (view.id == R.id.onboarding_skip) {
			viewModel.setBoarded()
			startActivity(Intent(this, CredentialActivity::class.java))
			finish()
		}
	}
	
	private fun makeStatusBarTransparent() {
		window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		// Transparency takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and the
		// layout flags let content draw behind the bar.
		window.statusBarColor = Color.TRANSPARENT
	}
}

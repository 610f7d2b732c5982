/*
 * Shows one image whose URI string arrives in the fragment arguments under IMAGE_DATA.
 * onCreateView inflates the binding and injects. setUp then parses the argument into imageURI and
 * has Glide load it, using the placeholder both while loading and on failure. The binding is only
 * valid between onCreateView and onDestroyView.
 */
package com.torronix.mindricapp.activity.image

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.ChangeImageTransform
import com.bumptech.glide.Glide
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.databinding.FragmentImageBinding

class ImageFragment : BaseFragment() {
	
	companion object {
		const val IMAGE_DATA = "IMAGE_DATA"
		
		@JvmStatic
		fun newInstance(): ImageFragment = ImageFragment()
	}
	
	private var _binding: FragmentImageBinding? = null
	private val binding get() = _binding!!
	
	var imageURI: Uri? = null
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		enterTransition = ChangeImageTransform()
		exitTransition = ChangeImageTransform()
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		_binding = FragmentImageBinding.inflate(inflater, container, false)
		getActivityComponent()?.inject(this)
		return binding.root
	}
	
	override fun setUp(view: View) {
		getImageData()
		setImage()
	}
	
	private fun getImageData() {
		imageURI = if (arguments != null && arguments?.containsKey(IMAGE_DATA) == true) {
			Uri.parse(arguments?.getString(IMAGE_DATA))
		} else {
			null
		}
	}
	
	private fun setImage() {
		// With no URI nothing is requested and the view keeps its inflated content.
		if (imageURI != null) {
			Glide.with(this)
				.load(imageURI)
				.placeholder(R.drawable.place_holder)
				.error(R.drawable.place_holder)
				.into(binding.image)
		}
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}
}

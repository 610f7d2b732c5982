/*
 * Lets the user collect order images from the camera or the gallery, shows them in a wrapping
 * flexbox grid and sends them together in one multipart POST. `listSection` holds the picked
 * images, and `uploadButtonSection` holds a single upload button. The button section is shown
 * after the first pick, and it is hidden again when the list is emptied by deletes or after a
 * fully successful upload. The placeholder art is toggled the opposite way. The progress dialog is
 * created in `setUp`, shown when upload is tapped, and dismissed when the upload completes or when
 * there is no network.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.maxkeppeler.sheets.options.DisplayMode
import com.maxkeppeler.sheets.options.Option
import com.maxkeppeler.sheets.options.OptionsSheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.UploadButtonBinder
import com.torronix.mindricapp.data.adapter.UploadOrderBinder
import com.torronix.mindricapp.data.viewmodel.UploadOrderViewModel
import com.torronix.mindricapp.databinding.FragmentUploadOrderBinding
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.NetworkUtils
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showNormalToast
import com.torronix.mindricapp.utils.showSuccessToast
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class UploadOrderFragment : BaseFragment(), UploadOrderBinder.UploadOrderListener {

	/**
	 * Grid item for one picked image. Entries with a null URI are skipped when the upload request
	 * is built.
	 */
	data class UploadOrderImage(
		val imageUri: Uri? = null
	)

	private lateinit var progressDialog: MaterialDialog
	private lateinit var progressDialogTextView: TextView
	/**
	 * Filled in onCreate from the arguments bundle that `newInstance` writes.
	 */
	private var param1: String? = null
	private var param2: String? = null

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	private val viewModel: UploadOrderViewModel by lazy {
		viewModelFactory.create(
			UploadOrderViewModel::class.java
		)
	}
	/**
	 * Images in the order they were picked. Delete removes an item by the adapter position, and
	 * upload iterates over `data`.
	 */
	val listSection = ListSection<UploadOrderImage>()
	private lateinit var adapter:MultiViewAdapter
	private var _binding: FragmentUploadOrderBinding? = null;

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			param1 = it.getString("param1")
			param2 = it.getString("param2")
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentUploadOrderBinding.inflate(inflater, container, false)
		getActivityComponent()?.inject(this)
		return binding.root
	}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

	override fun setUp(view: View) {
		createProgressDialog()
		setupAdapter();
		binding.addImage.setOnClickListener { openImageChoiceSheet() }
	}

	private fun setupAdapter() {
		adapter = MultiViewAdapter()
		// The row direction with wrapping and centring lays the images out as a grid of rows that
		// break to the next line.
		val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
		flexboxLayoutManager.flexDirection = FlexDirection.ROW
		flexboxLayoutManager.justifyContent = JustifyContent.CENTER
		flexboxLayoutManager.flexWrap = FlexWrap.WRAP

		binding.recyclerView.adapter = adapter
		binding.recyclerView.itemAnimator = DefaultItemAnimator()
		binding.recyclerView.layoutManager = flexboxLayoutManager
		binding.recyclerView.addItemDecoration(adapter.itemDecoration)

		// The section is hidden before its only item is added, so the upload button stays
		// invisible until an image is picked.
		uploadButtonSection.hideSection()
		uploadButtonSection.add("upload");
		// Shows the dialog before starting the upload, because `performUpload` relies on its
		// callbacks or the offline branch to dismiss it.
		uploadButtonSection.setOnItemClickListener { item, position ->
			showProgressDialog();
			performUpload()
		}

		adapter.setSectionExpansionMode(Mode.NONE)
		adapter.registerItemBinders(UploadOrderBinder(this), UploadButtonBinder())
		// Adding the image section before the button section places the button below the images.
		adapter.addSection(listSection)
		adapter.addSection(uploadButtonSection)
	}
	private fun openImageChoiceSheet() {
		OptionsSheet().show(requireContext()) {
			multipleChoices(false)
			displayMode(DisplayMode.GRID_HORIZONTAL)
			title("Action")
			with(
				Option(R.drawable.ic_camera, "Camera"),
				Option(R.drawable.ic_gallery, "Gallery")
			)
			// Index 0 is the camera option, and any other index opens the gallery.
			// `multipleChoices(false)` keeps the pick to one option.
			onPositive { index: Int, option: Option ->
				if (index == 0) {
					openImagePickerWithCamera()
				} else {
					openImagePickerWithGallery()
				}
			}
		}
	}

	private fun openImagePickerWithCamera() {
		ImagePicker.with(this)
			.crop()     //Crop image(Optional), Check Customization for more option
			.cameraOnly()
			.compress(1024)         //Final image size will be less than 1 MB(Optional)
			.maxResultSize(1080, 1080)  //Final image resolution will be less than 1080 x 1080(Optional)
			.createIntent { intent ->
				startForProfileImageResult.launch(intent)
			}

	}

	private fun openImagePickerWithGallery() {
		ImagePicker.with(this)
			.galleryMimeTypes(arrayOf("image/jpg","image/jpeg"))
			.crop()     //Crop image(Optional), Check Customization for more option
			.galleryOnly()
			.compress(1024)         //Final image size will be less than 1 MB(Optional)
			.maxResultSize(1080, 1080)  //Final image resolution will be less than 1080 x 1080(Optional)
			.createIntent { intent ->
				startForProfileImageResult.launch(intent)
			}

	}

	/**
	 * The launcher is registered in a property initializer, because the Activity Result API
	 * requires registration before the fragment is created. Registering later in the lifecycle
	 * throws.
	 */
	private val startForProfileImageResult =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
			val resultCode = result.resultCode
			val data = result.data

			// An OK result adds the image, `ImagePicker.RESULT_ERROR` shows the library's error
			// text, and any other code, such as a cancel, shows a cancel toast.
			if (resultCode == Activity.RESULT_OK) {
				lifecycleScope.launch {
					// Relies on an OK result always carrying its URI in `data.data`.
					val fileUri: Uri = data?.data!!
					listSection.add(
						withContext(Dispatchers.IO){
							UploadOrderImage(fileUri)
						}
					)
					// Only the first pick toggles the views. Later picks find the section already
					// shown, and only the preview below is updated.
					if(uploadButtonSection.isSectionHidden()){
						binding.uploadOrderArt.setGone()
						uploadButtonSection.showSection()
					}
					binding.lastPickedImage.setImageURI(fileUri)
				}
			} else if (resultCode == ImagePicker.RESULT_ERROR) {

				// The `context?.let` guard keeps the callback from showing a toast if it arrives
				// while the fragment is detached.
				context?.let {
					showErrorToast(it,ImagePicker.getError(data))
				}

			} else {
				context?.let {
					showNormalToast(it,"Task Cancelled")
				}

			}
		}

	companion object {
		/**
		 * Use this factory method to create a new instance of
		 * this fragment using the provided parameters.
		 *
		 * @param param1 Parameter 1.
		 * @param param2 Parameter 2.
		 * @return A new instance of fragment UploadOrderFragment.
		 */
		@JvmStatic
		fun newInstance(param1: String, param2: String) =
			UploadOrderFragment().apply {
				// These keys match the ones that onCreate reads back.
				arguments = Bundle().apply {
					putString("param1", param1)
					putString("param2", param2)
				}
			}

		private const val TAG = "UploadOrderFragment"
	}
	/**
	 * Needs an attached context, because the `!!` throws otherwise. It also caches the layout's
	 * `progress_text` view so `showProgressDialog` can change the message.
	 */
	private fun createProgressDialog(){
		progressDialog = context?.let {
			MaterialDialog(it)
				.cornerRadius(20f)
				.cancelable(false)
				.customView(R.layout.item_progressbar, scrollable = true)
		}!!
		progressDialogTextView = progressDialog.getCustomView().findViewById(R.id.progress_text)
	}
	private fun showProgressDialog(message: String = "Loading. Please wait..."){
		progressDialogTextView.text = message
		progressDialog.show()
	}
	private fun hideProgressDialog(){
		// The `isShowing` check makes repeated calls harmless, for example onCompleted after the
		// offline branch.
		if(progressDialog.isShowing) progressDialog.dismiss()
	}

	/**
	 * Declared below `setupAdapter`, but field initializers run in the constructor, so the section
	 * exists before `setUp` reaches `setupAdapter`.
	 */
	val uploadButtonSection = ListSection<String>()


	@SuppressLint("CheckResult")
	private fun performUpload() {
		if(context!=null) {
			// When offline, no request is built. The dialog is hidden and the no-internet message
			// is shown.
			if (NetworkUtils.isNetworkConnected(requireContext())) {
				// One POST goes to `BASE_URL` plus `order/uploaded/add` and carries the client ID
				// as a string form parameter.
				val multipartUploadRequest = context?.let { context ->
					MultipartUploadRequest(
						context,
						serverUrl = Constants.BASE_URL + "order/uploaded/add",
					)
				}?.setMethod("POST")?.addParameter("client_id", viewModel.dataManager.clientId.toString())
				// Every image is attached under the same part name `order`. A URI whose real path
				// cannot be resolved is added with an empty path.
				listSection.data.forEach { it ->
					it.imageUri?.let { it1 ->
						val filePath = context?.let { it2 ->
							FileUriUtils.getRealPath(it2, it1)
						}
						multipartUploadRequest?.addFileToUpload(filePath ?: "", "order");
					}
				}

				// The observer is bound to `viewLifecycleOwner`, so its callbacks follow the
				// view's lifecycle rather than the fragment's.
				multipartUploadRequest?.subscribe(requireContext(), viewLifecycleOwner, object : RequestObserverDelegate {
					override fun onProgress(context: Context, uploadInfo: UploadInfo) {}
					override fun onSuccess(
						context: Context,
						uploadInfo: UploadInfo,
						serverResponse: ServerResponse
					) {
					}

					override fun onError(
						context: Context,
						uploadInfo: UploadInfo,
						exception: Throwable
					) {
						// Errors are only logged, with the message chosen by exception type. The
						// dialog and the user-facing result are handled in onCompleted.
						when (exception) {
							is UserCancelledUploadException -> {
								Log.e("RECEIVER", "Error, user cancelled upload: $uploadInfo")
							}
							is UploadError -> {
								Log.e("RECEIVER", "Error, upload error: ${exception.serverResponse}")
							}
							else -> {
								Log.e("RECEIVER", "Error: $uploadInfo", exception)
							}
						}
					}

					override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
						hideProgressDialog();
						// Compares the number of picked images with the number of files the upload
						// reports as uploaded. With 3 picked and 2 uploaded, the list is kept for
						// another try. With 3 and 3, the list is cleared.
						if(listSection.size()!=uploadInfo.successfullyUploadedFiles){
							showErrorToast(context, "Something went wrong, please try again");
							return
						}
						// After success, the screen returns to its empty state: no images, upload
						// button hidden and placeholder art visible.
						listSection.clear()
						uploadButtonSection.hideSection();
						binding.uploadOrderArt.setVisible()
						showSuccessToast(context, "Order upload successful");
					}

					override fun onCompletedWhileNotObserving() {
						// your code to execute if the upload completed in background without
						// being observed (for instance, if the Activity was not running)
					}
				})
			} else {
				hideProgressDialog()
				context?.let { showErrorToast(it, getString(R.string.no_internet)) }
			}
		}
	}

	/**
	 * Removes the image only after the user confirms, using the position supplied by the binder.
	 * Removing the last image restores the empty-state views.
	 */
	override fun onDeleteClickListener(item: UploadOrderImage, position: Int) {
		MaterialDialog(requireContext()).show {
			title(R.string.dialog_title_remove)
			message(R.string.dialog_msg_delete_image)
			negativeButton(R.string.dialog_negative)
			cornerRadius(literalDp = 10f)
			positiveButton(R.string.dialog_delete) {
				lifecycleScope.launch {
					listSection.remove(position)
					if(listSection.size()==0){
						uploadButtonSection.hideSection();
						binding.uploadOrderArt.setVisible()
					}
				}
			}
		}
	}

	override fun onOpenImageClickListener(item: UploadOrderImage, position: Int) {
		// Opens the viewer with a one-item list holding this image's URI.
		AndroidUtils.openViewerUri(requireContext(), mutableListOf(item.imageUri))
	}

	/**
	 * Valid only between onCreateView and onDestroyView, because `_binding` is null outside that
	 * span and `!!` throws.
	 */
	private val binding: FragmentUploadOrderBinding
		get() = _binding!!
}

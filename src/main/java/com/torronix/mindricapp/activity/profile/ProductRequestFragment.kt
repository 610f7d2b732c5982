/*
 * Shows two sectioned lists of product requests (pending and already requested) with a label
 * counting the pending ones, and sends the pending ones to the server when the submit button is
 * pressed. setUp registers observers on three view-model LiveData streams, builds the adapter and
 * then asks the view model to load both lists; swipe-to-refresh repeats that load together with
 * the count. Submission goes through uploadProductRequest: requests that carry an image go out as
 * multipart uploads, and the rest go through the view model. The productRequestPosted result
 * closes the progress dialog, rewrites the label and reloads both lists.
 */
package com.torronix.mindricapp.activity.profile

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.eightbitlab.shadowview.RenderScriptBlur
import com.eightbitlab.shadowview.RenderScriptProvider
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.ProductRequestBinder
import com.torronix.mindricapp.data.adapter.ProductRequestHeaderItemBinder
import com.torronix.mindricapp.data.database.table.general.ProductRequest
import com.torronix.mindricapp.data.local.Header
import com.torronix.mindricapp.data.viewmodel.ProductRequestsViewModel
import com.torronix.mindricapp.databinding.FragmentProductRequestBinding
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.fromHtml
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setInvisible
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showNormalToast
import javax.inject.Inject
import kotlinx.coroutines.launch
import mva3.adapter.HeaderSection
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.apache.commons.lang3.StringUtils

class ProductRequestFragment : BaseFragment() {

    companion object {
        const val PRODUCT_ITEM = "PRODUCT_ITEM"
        const val PRODUCT_ID = "PRODUCT_ID"

        @JvmStatic
        fun newInstance(): ProductRequestFragment {
            return ProductRequestFragment()
        }
    }

    /**
     * Filled by the inject call in onCreateView; viewModel must not be read before that call, or
     * this lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created straight from the factory rather than through ViewModelProvider, so the instance is
     * not kept in a ViewModelStore and belongs to this fragment object alone.
     */
    internal val viewModel: ProductRequestsViewModel by lazy {
        viewModelFactory.create(ProductRequestsViewModel::class.java)
    }

    private var _binding: FragmentProductRequestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws on
     * the null backing field.
     */
    private val binding: FragmentProductRequestBinding get() = _binding!!

    private lateinit var adapter: MultiViewAdapter

    /**
     * Holds the rows the submit button uploads; both sections are created in setupAdapter and
     * written to by the list observers.
     */
    lateinit var pendingProductRequestListSection: ListSection<ProductRequest>
    lateinit var productRequestListSection: ListSection<ProductRequest>

    private lateinit var progressDialog: MaterialDialog
    private lateinit var progressDialogTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // changeHeading is nullable, so the heading change is skipped when nothing has been
        // registered there.
        Constants.changeHeading?.change(false, getString(R.string.requested_products))
        setCurrentScreen(false, getString(R.string.requested_products))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentProductRequestBinding.inflate(inflater, container, false);
        getActivityComponent()?.inject(this);

        return binding.root;
    }

    private fun showEmptyLayout() {
        binding.recyclerView.setGone();
        binding.progressLayout.setVisible();
    }

    private fun hideEmptyLayout() {
        binding.recyclerView.setVisible();
        binding.progressLayout.setGone();
    }

    /**
     * setupAdapter has to run within this call before any list emission reaches the observers
     * below, since they write into the lateinit sections it creates.
     */
    override fun setUp(view: View) {
        setupButtonShadow();
        createProgressDialog();

        lifecycleScope.launch {
            setHeaderData();
        }

        // A refresh reloads the count and both lists; whichever list arrives first stops the
        // spinner.
        binding.swipeRefreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                setHeaderData();
                viewModel.retrieveRequestedProductList();
                viewModel.retrievePendingRequestedProductList();
            }
        }

        viewModel.productRequestPosted.observe(viewLifecycleOwner) {
            hideProgressDialog();

            // A value of -1 signals a failed post; any other value is the new pending count, e.g.
            // 3 renders "You have 3 requested products pending for upload".
            if (it != -1) {
                binding.requestedProductsLabel.text = fromHtml("<font color=#616161>You have </font> <b><font size = 6; color=#000000>" + it + "</font></b> <font> requested products pending for upload</font>");
                lifecycleScope.launch {
                    viewModel.retrieveRequestedProductList();
                    viewModel.retrievePendingRequestedProductList();
                }
            } else {
                context?.let { context -> showErrorToast(context, "An error occurred, please try again") }
            }
        }

        viewModel.requestedProductsList.observe(viewLifecycleOwner) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false;
            }

            // A null or empty result clears the section with an empty list, so rows from the
            // previous load do not linger.
            if (it != null && it.isNotEmpty()) {
                productRequestListSection.set(it);
            } else {
                productRequestListSection.set(ArrayList<ProductRequest>());
            }
        }

        viewModel.pendingProductRequestList.observe(viewLifecycleOwner) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false;
            }

            if (it != null && it.isNotEmpty()) {
                // The shadow is shown only while pending rows exist; setInvisible keeps its space
                // in the layout instead of collapsing it.
                binding.spaceShadow.setVisible();
                pendingProductRequestListSection.set(it);
            } else {
                binding.spaceShadow.setInvisible();
                pendingProductRequestListSection.set(ArrayList<ProductRequest>());
            }
        }

        setupAdapter();

        binding.submitRequestButton.setOnClickListener {
            // With no pending rows the click does nothing, and no dialog is shown.
            if (pendingProductRequestListSection.getData() != null && pendingProductRequestListSection.getData().isNotEmpty()) {
                showProgressDialog("Submitting product requests, please wait...");
                uploadProductRequest(pendingProductRequestListSection.getData());
            }
        }

        lifecycleScope.launch {
            viewModel.retrievePendingRequestedProductList();
            viewModel.retrieveRequestedProductList();
        }
    }

    /**
     * Starts its own coroutine for the count lookup and writes through _binding, so a view
     * destroyed before the count returns is simply left untouched.
     */
    internal fun setHeaderData() {
        lifecycleScope.launch {
            val count = viewModel.retrievePendingRequestCount();

            _binding?.requestedProductsLabel?.text = fromHtml("<font color=#616161>You have </font> <b><font size = 6; color=#000000>" + count + "</font></b> <font> requested products pending for upload</font>");
        }
    }

    private fun createProgressDialog() {
        // context!! throws if the fragment is detached; the dialog cannot be cancelled by the
        // user, so only hideProgressDialog closes it.
        progressDialog = MaterialDialog(context!!)
            .cornerRadius(20.0f)
            .cancelable(false)
            .customView(R.layout.item_progressbar, scrollable = true);

        // The text view is cached so showProgressDialog can swap the message without looking it up
        // each time.
        progressDialogTextView = progressDialog.getCustomView().findViewById<TextView>(R.id.progress_text);
    }

    private fun showProgressDialog(message: String = "Loading. Please wait...") {
        progressDialogTextView.text = message

        progressDialog.show()
    }

    private fun hideProgressDialog() {
        // Guards against dismissing a dialog that is not showing, since productRequestPosted can
        // emit without a prior submit.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    private fun setupButtonShadow() {
        val context = requireContext()

        val renderScriptProvider = RenderScriptProvider(context)
        val blur = RenderScriptBlur(renderScriptProvider)

        // The spaceShadow view draws its shadow with this RenderScript blur.
        binding.spaceShadow.setBlurScript(blur)
    }

    private fun setupAdapter() {
        adapter = MultiViewAdapter()

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(adapter.getItemDecoration())

        // MULTIPLE lets both header sections stay expanded at the same time rather than one
        // collapsing when the other opens.
        adapter.setSectionExpansionMode(Mode.MULTIPLE);

        pendingProductRequestListSection = ListSection()
        productRequestListSection = ListSection()

        val pendingProductRequestHeaderSection = HeaderSection(Header(getString(R.string.pending_product_request_list)))
        pendingProductRequestHeaderSection.addSection(pendingProductRequestListSection);
        pendingProductRequestHeaderSection.setSectionExpansionMode(Mode.MULTIPLE)

        val productRequestHeaderSection = HeaderSection(Header(getString(R.string.product_request_list)))
        productRequestHeaderSection.addSection(productRequestListSection);
        productRequestHeaderSection.setSectionExpansionMode(Mode.MULTIPLE)

        adapter.registerItemBinders(
            ProductRequestBinder(),
            ProductRequestHeaderItemBinder()
        )

        // Sections appear in the order added, so pending requests are listed above the requested
        // ones.
        adapter.addSection(pendingProductRequestHeaderSection);
        adapter.addSection(productRequestHeaderSection)
    }

    // Requests with an image go up as multipart uploads; the ones without are sent once no upload is left running.
    private fun uploadProductRequest(productRequestList: List<ProductRequest>) {
        // StringUtils.isEmpty treats both null and "" as no image, matching the isNullOrEmpty
        // filter used for the image-less batch.
        val productRequestListWithImages = productRequestList.filter { !StringUtils.isEmpty(it.productImage) };

        if (productRequestListWithImages.isNotEmpty()) {
            // Stays false if every upload request throws while being built, in which case the
            // image-less requests are sent straight away below.
            var anyUploadStarted = false
            productRequestListWithImages.forEach { productRequest ->
                try {
                    // Each field is passed through toString, so a field holding null would be sent
                    // as the text "null".
                    MultipartUploadRequest(requireContext(), "${Constants.BASE_URL}medicine/request/add")
                        .setMethod("POST")
                        .addParameter("client_id", productRequest.clientId.toString())
                        .addParameter("medicine_name", productRequest.medicineName.toString())
                        .addParameter("description", productRequest.description.toString())
                        .addParameter("strength", productRequest.strength.toString())
                        .addParameter("quantity", productRequest.quantity.toString())
                        .addFileToUpload(productRequest.productImage!!, "document")
                        .subscribe(requireContext(), viewLifecycleOwner, object : RequestObserverDelegate {
                            override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                            }

                            override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
                                // The request is deleted only after a successful response; a
                                // failed one stays pending and is uploaded again on the next
                                // submit.
                                if (serverResponse.isSuccessful) {
                                    viewModel.deleteProductRequest(productRequest);
                                }
                            }

                            override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                                // A user cancel is only logged; a server-side UploadError also
                                // shows a toast; anything else is logged with its stack trace.
                                if (exception is UserCancelledUploadException) {
                                    Log.e("RECEIVER", "Error, user cancelled upload: $uploadInfo")
                                } else if (exception is UploadError) {
                                    context.showNormalToast("Image upload failed. Try again later")
                                    Log.e("RECEIVER", "Error, upload error: " + exception.serverResponse)
                                } else {
                                    Log.e("RECEIVER", "Error: $uploadInfo", exception)
                                }
                            }

                            override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                                // Every image upload reaches this callback, and the image-less
                                // requests are sent only from a completion that finds
                                // UploadService.taskList empty. If the batch has no image-less
                                // requests, an empty list is passed.
                                if (UploadService.taskList.isEmpty()) {
                                    viewModel.uploadProductsWithoutFiles(productRequestList.filter { it.productImage.isNullOrEmpty() });
                                }
                            }

                            override fun onCompletedWhileNotObserving() {
                            }
                        })
                    anyUploadStarted = true
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
            if (!anyUploadStarted) {
                // Taken when every multipart request failed to start, so no onCompleted will ever
                // come.
                viewModel.uploadProductsWithoutFiles(productRequestList.filter { it.productImage.isNullOrEmpty() });
            }
        } else {
            // With no images at all, everything goes in one view-model call; the filter here
            // returns the whole list.
            viewModel.uploadProductsWithoutFiles(productRequestList.filter { it.productImage.isNullOrEmpty() });
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null;
    }
}

/*
 * Shows the user's requested reports in a sectioned list, lets them filter it to ready reports,
 * download and open report files, and submit new report requests through a bottom sheet. setUp
 * registers observers on ReportViewModel and then starts the first list and report-type fetches.
 * Results come back through those observers into setReportList, which fills the single ListSection
 * and toggles the empty layout. currentReport and currentPosition carry the tapped item from
 * onDownloadReportListener to the reportDownloadPath observer. A non-cancelable progress dialog is
 * shown before download and request calls and hidden by the matching completion observers.
 */
package com.torronix.mindricapp.activity.profile.report

import android.os.Bundle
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
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.HeaderItemBinder
import com.torronix.mindricapp.data.adapter.ReportBinder
import com.torronix.mindricapp.data.database.table.general.Reports
import com.torronix.mindricapp.data.local.Header
import com.torronix.mindricapp.data.viewmodel.ReportViewModel
import com.torronix.mindricapp.databinding.FragmentReportsBinding
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.NetworkUtils
import com.torronix.mindricapp.utils.fromHtml
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showSuccessToast

import java.io.File
import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import mva3.adapter.HeaderSection
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode

/**
 * Receives both report-row actions, through the ReportBinder it registers, and the request sheet's
 * submit callback.
 */
class ReportsFragment : BaseFragment(), ReportBinder.ReportListener,
    RequestReportSheet.RequestReportClickListener {
    companion object {
        private const val TAG = "ReportsFragment"

        @JvmStatic
        fun newInstance(): ReportsFragment {
            return ReportsFragment()
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: MultiViewAdapter
    /**
     * Assigned in setupAdapter; setReportList and the download-path observer dereference it, so
     * they depend on setupAdapter having run.
     */
    lateinit var requestedReportListSection: ListSection<Reports>
    private lateinit var progressDialog: MaterialDialog
    private lateinit var progressDialogTextView: TextView
    private var _binding: FragmentReportsBinding? = null
    /**
     * Remembers the item from the latest download tap so the reportDownloadPath observer knows
     * which report and row to update.
     */
    private var currentReport: Reports? = null
    private var currentPosition: Int? = null
    /**
     * True while only "complete" reports are shown; checked when a fresh list arrives so a refresh
     * keeps the filter.
     */
    private var filtered: Boolean = false
    /**
     * Last unfiltered list from the view model; the source for both applying and clearing the
     * filter.
     */
    private var reportList: List<Reports> = arrayListOf()
    /**
     * Handed to the request sheet; stays empty until reportTypeList emits.
     */
    private var reportTypeMap: HashMap<String, Int> = hashMapOf()
    /**
     * Set in downloadReport and cleared only by the reportDownloadComplete observer; while true,
     * further download taps show an info sheet instead.
     */
    private var isDownloadInProgress: Boolean = false
    private var reportsReady = 0
    /**
     * Created anew in openAddRequestDialog; the reportRequestAdd observer reads it, which relies
     * on a request having been sent from an opened sheet.
     */
    lateinit var requestReportSheet: RequestReportSheet

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built through the injected factory on first use, so nothing may touch it before the inject
     * call in onCreateView.
     */
    internal val viewModel: ReportViewModel by lazy {
        viewModelFactory.create(
            ReportViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val string = getString(R.string.reports)
        // The safe call means nothing happens when no heading listener is set.
        Constants.changeHeading?.change(false, string)
        setCurrentScreen(false, string)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportsBinding.inflate(inflater, container, false)
        getActivityComponent()?.inject(this)
        return binding.root
    }

    private fun showEmptyLayout() {
        binding.recyclerView.setGone()
        binding.progressLayout.setVisible()
    }

    private fun hideEmptyLayout() {
        // Only sets visibility when the list is not already visible.
        if (binding.recyclerView.visibility != View.VISIBLE) {
            binding.recyclerView.setVisible()
        }
        binding.progressLayout.setGone()
    }

    override fun setUp(view: View) {
        setupButtonShadow()
        // The dialog must exist before any observer fires, because they call hideProgressDialog on
        // the lateinit dialog.
        createProgressDialog()

        lifecycleScope.launch {
            setHeaderData()
        }

        // add pullToRefresh
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The refresh spinner is stopped in the requestedReportList observer once the new list
            // arrives.
            lifecycleScope.launch {
                viewModel.retrieveRequestedReportList()
            }
        }

        viewModel.apply {
            // Every completion clears the download flag and hides the dialog, but only success
            // shows a toast.
            reportDownloadComplete.observe(viewLifecycleOwner) { isComplete ->
                isDownloadInProgress = false
                if (isComplete)
                    context?.showSuccessToast("Report download successful")
                hideProgressDialog()
            }

            reportRequestAdd.observe(viewLifecycleOwner) { isComplete ->
                lifecycleScope.launch {
                    // Waits 300 ms, then dismisses the sheet and hides the dialog; on success the
                    // list is fetched again with false.
                    delay(300)
                    if (requestReportSheet.isVisible) {
                        requestReportSheet.dismiss()
                    }

                    hideProgressDialog()
                    if (isComplete) {
                        viewModel.retrieveRequestedReportList(false)
                        context?.showSuccessToast("Report request successful")
                    } else context?.showErrorToast("Failed to request report")
                }
            }

            reportDownloadPath.observe(viewLifecycleOwner) {
                // An empty path is ignored, leaving currentReport and the row unchanged.
                if (it.isNotEmpty()) {
                    // mark the path on the object
                    currentReport?.filePath = it
                    // save the path locally, keyed by the file url
                    AndroidUtils.savePreferenceData(
                        context, "${currentReport?.fileUrl}",
                        "${currentReport?.filePath}"
                    )
                    // Writing the item back at its stored position rebinds that row with its new
                    // filePath.
                    currentPosition?.let { position ->
                        requestedReportListSection[position] = currentReport
                    }
                    // open the file
                    openFile(it)
                }
            }

            requestedReportList.observe(viewLifecycleOwner) { list ->
                reportList = list ?: arrayListOf()

                // Stops the pull-to-refresh spinner started by the swipe listener.
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                // The count comes back through readyReportsCount, whose observer redraws the
                // header.
                viewModel.getReadyReportCount(list)
                // With the filter on, the new list is filtered again instead of being shown whole.
                if (filtered) filterReadyReports("complete")
                else setReportList(list)

            }

            // save report type list
            reportTypeList.observe(viewLifecycleOwner) {
                reportTypeMap = it
            }

            readyReportsCount.observe(viewLifecycleOwner) {
                reportsReady = it
                setHeaderData()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Filtered lists requested by filterReadyReports arrive here; collectLatest
                // cancels handling of an older emission when a newer one comes.
                filteredReportListSharedFlow.collectLatest {
                    setReportList(it)
                }
            }
        }

        //set up adapter
        setupAdapter()

        // toggle the filter for ready reports
        binding.filterReportButton.setOnClickListener {
            // First tap filters by "complete" and sets filtered; the next tap passes "" and shows
            // the full reportList again.
            if (!filtered) {
                filterReadyReports("complete")
                filtered = true
            } else {
                filterReadyReports("")
                filtered = false
            }
        }

        lifecycleScope.launch {
            // Fetches the report list first, then the report types that the request sheet needs.
            viewModel.retrieveRequestedReportList()
            viewModel.retrieveReportTypeList(true)
        }

        binding.apply {
            // add request
            requestReportFab.setOnClickListener {
                openAddRequestDialog()
            }
        }
    }

    private fun openAddRequestDialog() {
        // Each opening gets a new sheet with the report-type map as it is at that moment.
        requestReportSheet = RequestReportSheet()
        requestReportSheet.setClickListener(this)
        requestReportSheet.setReportTypeList(reportTypeMap)

        requestReportSheet.show(requireContext()) {
            style(SheetStyle.BOTTOM_SHEET)
        }
    }

    private fun setHeaderData() {
        lifecycleScope.launch {
            // With reportsReady = 3 this renders "You have 3 report ready for download", the
            // number in bold black.
            binding.requestedProductsLabel.text =
                "<font color=#616161>You have </font> <b><font size = 6; color=#000000>$reportsReady</font></b> <font>report ready for download</font>".fromHtml()

        }

    }

    /**
     *  method to set the list of reports
     */
    internal fun setReportList(reportList: List<Reports>?) {
        // Replaces the section's contents; a null list becomes an empty one.
        requestedReportListSection.set(reportList ?: arrayListOf())

        // Only a non-null empty list shows the empty layout; a null list hides it, leaving an
        // empty list view.
        if (reportList?.isEmpty() == true) showEmptyLayout()
        else hideEmptyLayout()
    }

    /**
     *  method to filter readyReports
     */
    private fun filterReadyReports(filterBy: String) {
        // An empty filter restores the cached list locally; any other value goes to
        // viewModel.filterList, whose result arrives through filteredReportListSharedFlow.
        if (filterBy.isEmpty()) setReportList(reportList)
        else viewModel.filterList(reportList, filterBy)
    }

    /**
     * create the progress dialog
     */
    private fun createProgressDialog() {
        // The !! throws if the fragment has no context when setUp runs.
        progressDialog = context?.let {
            MaterialDialog(it)
                .cornerRadius(20F)
                .cancelable(false)
                .customView(R.layout.item_progressbar, scrollable = true)
        }!!
        // Kept so showProgressDialog can change the message without looking the view up again.
        progressDialogTextView = progressDialog.getCustomView().findViewById(R.id.progress_text)
    }

    /**
     * method to show progress dialog
     * @param message text to be displayed
     */
    private fun showProgressDialog(message: String? = "Loading. Please wait...") {
        progressDialogTextView.text = message
        progressDialog.show()
    }

    /**
     * method to hide progress dialog
     */
    internal fun hideProgressDialog() {
        if (progressDialog.isShowing)
            progressDialog.dismiss()
    }

    private fun setupButtonShadow() {
        // Gives the shadow view a RenderScript blur for the button shadow.
        val rsProvider = RenderScriptProvider(requireContext())
        binding.spaceShadow.blurScript = RenderScriptBlur(rsProvider)
    }

    private fun setupAdapter() {
        adapter = MultiViewAdapter()
        val mLayoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)

        // Lets more than one section be expanded at a time.
        adapter.setSectionExpansionMode(Mode.MULTIPLE)

        //initialize section
        requestedReportListSection = ListSection()

        //initialize header
        val header = Header(getString(R.string.requested_reports))

        //initialize headerSection
        val reportSection = HeaderSection<Any>(header)

        // add the other sections and header layout to header
        reportSection.apply {
            // The report list is the only child under a single header section.
            addSection(requestedReportListSection)
        }

        adapter.apply {
            // register adapter
            registerItemBinders(ReportBinder(this@ReportsFragment), HeaderItemBinder())

            addSection(reportSection)
        }
    }

    /**
     * download a report
     * @param fileUrl the url of the report
     */
    private fun downloadReport(fileUrl: String?) {
        // A null or empty url shows an error only; no dialog appears and the download flag stays
        // unset.
        if (fileUrl.isNullOrEmpty()) {
            context?.showErrorToast("Invalid url. Kindly try again later.")
        } else {
            showProgressDialog("Downloading report, please wait...")
            isDownloadInProgress = true
            // The context is passed inside a WeakReference.
            viewModel.downloadReport(WeakReference(context), fileUrl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so binding throws instead of reaching a destroyed view.
        _binding = null
    }

    /** -------------------------------- click listeners callbacks --------------------------------------*/
    override fun onOpenReportListener(item: Reports) {
        // Reports that have no filePath are ignored.
        item.filePath?.let { openFile(filePath = it) }
    }

    private fun openFile(filePath: String) {
        AndroidUtils.openFile(File(filePath), WeakReference(context))
    }

    override fun onDownloadReportListener(item: Reports, currentPosition: Int) {
        // Allows one download at a time; the flag is cleared when reportDownloadComplete emits.
        if (isDownloadInProgress) {
            InfoSheet().show(requireContext()) {
                style(SheetStyle.DIALOG)
                displayPositiveButton(false)
                title("Report Download")
                content("Another download is in progress, kindly try again once it is complete")
            }
        } else {
            currentReport = item
            // this. separates the field from the parameter of the same name.
            this.currentPosition = currentPosition
            downloadReport(item.fileUrl)
        }
    }

    override fun onSubmitClickListener(
        reportTypeId: Int,
        dateFrom: String,
        dateTo: String
    ) {
        // Offline, only a toast is shown and no request or dialog starts.
        if (NetworkUtils.isNetworkConnected(context)) {
            showProgressDialog(getString(R.string.submitting_request))
            viewModel.postReportRequest(reportTypeId, dateFrom, dateTo)
        } else {
            context?.showErrorToast(getString(R.string.no_internet))
        }
    }
}

/*
 * Shows a bottom sheet where the user picks a report type and a start and end date, then passes
 * them to a listener on submit. The caller supplies a map from type names to ids through
 * setReportTypeList, and a selection stores the matching id. The two date pickers share minDate
 * and endDate, so the end date can't precede the start. Submit runs validateFields first, then
 * sends the id and both formatted date strings. build or show sets the window context and width,
 * then applies a configuration block.
 */
package com.torronix.mindricapp.activity.profile.report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.maxkeppeler.sheets.core.Sheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.databinding.RequestReportSheetBinding
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.showErrorToast
import org.apache.commons.lang3.time.DateUtils
import java.util.Calendar
import java.util.Date

class RequestReportSheet : Sheet() {

    override val dialogTag = "CustomSheet"

    private lateinit var binding: RequestReportSheetBinding

    /**
     * If no listener is set, submit still validates but nothing receives the values.
     */
    private var listener: RequestReportClickListener? = null
    fun setClickListener(listener: RequestReportClickListener) {
        this.listener = listener
    }

    override fun onCreateLayoutView(): View {
        navigationBarColor(R.color.grey_400)
        binding = RequestReportSheetBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside or pressing back doesn't close the sheet; btnReject closes it by calling
        // dismiss.
        this.setCancelable(false)
        // Disable default layout for buttons
        this.displayButtonsView(false)
        this.displayButtonPositive(false)

        setup()
    }

    private var reportTypeList: HashMap<String, Int> = HashMap()
    /**
     * Stays -1 until a type is chosen; a failed name lookup stores 0 instead.
     */
    private var selectedReportTypeId: Int = -1
    /**
     * Must be set before the user opens the type dialog, or the list is empty; names appear in
     * HashMap iteration order, not sorted.
     */
    fun setReportTypeList(reportTypeList: HashMap<String, Int>) {
        this.reportTypeList = reportTypeList
    }

    /**
     * minDate is the chosen start date and also the lower bound of the end picker; while it is
     * null, the end picker has no lower bound.
     */
    private var minDate: Calendar? = null
    private var endDate: Calendar? = null


    private fun setup() {
        binding.btnReject.setOnClickListener {
            dismiss()
        }

        binding.reportType.setOnClickListener {
            context?.run {
                MaterialDialog(this).show {
                    // The chosen index maps back to an id through keys.elementAt, which matches
                    // the displayed list as long as the map doesn't change while the dialog is
                    // open.
                    listItemsSingleChoice(
                            items = reportTypeList.keys.toList(),
                            selection = { _, index, text ->
                                selectedReportTypeId = reportTypeList[reportTypeList.keys.elementAt(index)] ?: 0
                                binding.reportType.setText(text)
                            })
                    positiveButton(R.string.select)
                }
            }
        }

        binding.dateFrom.setOnClickListener {
            context?.run {
                MaterialDialog(this).show {
                    datePicker(
                            minDate = DateUtils.toCalendar(DateUtils.parseDate("1-1-2010", Constants.DATE_PATTERNS[18])),
                            maxDate = DateUtils.toCalendar(Date()),
                    ) { dialog, date ->
                        minDate = date
                        // Compares whole days only; with end 5 March and a new start of 10 March,
                        // the end is cleared, while a start on 5 March keeps it.
                        if (endDate?.let { DateUtils.truncatedCompareTo(it, date, Calendar.DATE) < 0 } == true) {
                            endDate = null
                            binding.dateTo.setText("")
                        }
                        binding.dateFrom.setText(AndroidUtils.dateToFormattedString(date.time, Constants.DATE_PATTERNS[18]))
                    }
                }
            }
        }

        binding.dateTo.setOnClickListener {
            context?.run {
                MaterialDialog(this).show {
                    // The upper bound is today, the same as for the start picker.
                    datePicker(minDate = minDate, maxDate = DateUtils.toCalendar(Date())) { dialog, date ->
                        endDate = date
                        binding.dateTo.setText(AndroidUtils.dateToFormattedString(date.time, Constants.DATE_PATTERNS[18]))
                    }
                }
            }
        }

        binding.btnSignup.setOnClickListener {
            if (validateFields()) {
                // Dates go out as the displayed text in DATE_PATTERNS[18], not as Calendar values.
                listener?.onSubmitClickListener(
                        selectedReportTypeId,
                        binding.dateFrom.text.toString(),
                        binding.dateTo.text.toString()
                )
            }
        }
    }

    private fun validateFields(): Boolean {
        // Checks only that each field has text; date order is enforced by the pickers, not here.
        if (binding.reportType.text.isNullOrEmpty()) {
            context?.run { showErrorToast("Kindly select preferred report") }
            return false
        }
        if (binding.dateFrom.text.isNullOrEmpty()) {
            context?.run { showErrorToast("Kindly select start date of report") }
            return false
        }
        if (binding.dateTo.text.isNullOrEmpty()) {
            context?.run { showErrorToast("Kindly select end date of report") }
            return false
        }
        return true
    }

    fun onPositive(positiveListener: () -> Unit) {
        this.positiveListener = positiveListener
    }

    /**
     * Resolves the resource through windowContext, which build and show set before running the
     * configuration block.
     */
    fun onPositive(@StringRes positiveRes: Int, positiveListener: (() -> Unit)? = null) {
        this.positiveText = windowContext.getString(positiveRes)
        this.positiveListener = positiveListener
    }

    fun onPositive(positiveText: String, positiveListener: (() -> Unit)? = null) {
        this.positiveText = positiveText
        this.positiveListener = positiveListener
    }

    fun build(ctx: Context, width: Int? = null, func: RequestReportSheet.() -> Unit): RequestReportSheet {
        windowContext = ctx
        this.width = width
        return apply(func)
    }

    fun show(ctx: Context, width: Int? = null, func: RequestReportSheet.() -> Unit): RequestReportSheet {
        windowContext = ctx
        this.width = width
        // Applies the configuration block before showing, so settings made in it take effect when
        // the sheet appears.
        return apply(func).apply { show() }
    }

    interface RequestReportClickListener {
        /**
         * reportTypeId is the value stored by the type selection.
         */
        fun onSubmitClickListener(reportTypeId: Int,dateFrom: String,dateTo: String)
    }
}

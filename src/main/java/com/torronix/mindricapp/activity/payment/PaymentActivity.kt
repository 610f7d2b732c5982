/*
 * Collects a payment amount for an order, validates it and hands off to a web checkout page. setUp
 * reads the order id, amount due and order type from the launching intent and fills the labels. It
 * also adds a text watcher that keeps amountToPay and the button label in step with the amount
 * field. A valid tap shows a loading animation, waits a second and asks PaymentViewModel to
 * process the payment. Its paymentObjectProcessed result either opens PaymentWebViewActivity with
 * a URL built from that value or shows an error. When the web page returns RESULT_OK, this screen
 * returns RESULT_OK too and closes.
 */
package com.torronix.mindricapp.activity.payment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.eightbitlab.shadowview.RenderScriptBlur
import com.eightbitlab.shadowview.RenderScriptProvider
import com.torronix.mindricapp.baseui.BaseActivity
import com.torronix.mindricapp.data.viewmodel.PaymentViewModel
import com.torronix.mindricapp.databinding.ActivityPaymentBinding
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class PaymentActivity : BaseActivity() {

    /**
     * Extra key names; setUp reads the same strings as literals, so a rename here must be mirrored
     * there.
     */
    companion object {
        const val ORDER_ID_KEY = "order_id"
        const val AMOUNT_DUE_KEY = "amount_due"
        const val ORDER_TYPE_KEY = "order_type"
    }

    var isOnAccount: Boolean = false
    /**
     * Zero means no order; the header then reads as a payment on account.
     */
    var orderNumber: Int = 0
    private var amountDue: Double = 0.0
    /**
     * The amount the pay button submits, set by the amount field or forced to amountDue for cash
     * orders.
     */
    var amountToPay: Double = 0.0
    private var orderType: String = ""

    lateinit var binding : ActivityPaymentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, so it must not be touched before inject has set viewModelFactory in
     * onCreate.
     */
    internal val viewModel by lazy {
        viewModelFactory.create(PaymentViewModel::class.java)
    }


    /**
     * Registered as a field initializer, since the result API requires registration before the
     * activity starts. Only RESULT_OK is passed on; any other result leaves this screen open for
     * another try.
     */
    private val paymentWebLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { res ->
        if (res.resultCode == RESULT_OK) {
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getActivityComponent()?.inject(this)



        setUp()
    }

    override fun setUp() {
        setupButtonShadow()

        // A non-null value is the id appended to the payment URL, and null means the request
        // failed; both branches restore the pay button.
        viewModel.paymentObjectProcessed.observe(this) {
            if (it != null){
                val intent = Intent(this, PaymentWebViewActivity::class.java)
                intent.putExtra("url", "${Constants.BASE_URL}payment/add/$it")
                paymentWebLauncher.launch(intent)
                hideButtonLoadingProgress()
            }else{
                showErrorToast(this,"Payment could not be processed at this time. Kindly try again later")
                hideButtonLoadingProgress()
            }
        }

        val intent = intent
        if (intent != null){
            orderNumber = intent.getIntExtra("order_id", 0)
            amountDue = intent.getDoubleExtra("amount_due", 0.0)
            // A missing order type falls back to cash, which fixes the amount to the full amount
            // due below.
            orderType = intent.getStringExtra("order_type") ?: "cash"
        }else{
            showErrorToast(this,"Failed to retrieve order data. Kindly try again later")
            onBackPressed()
        }

        if (orderNumber != 0){
            // Pads to four digits, e.g. 42 becomes ORD 0042; larger numbers print in full.
            binding.orderNumber.text = String.format("ORD %04d",orderNumber)
        }else{
            binding.orderNumber.text = "Make Payment On Account"
        }
        binding.amountDue.text = String.format("Amount Due: GHS %.2f", amountDue)
        // amountToPay is still 0.0 here unless the cash branch below overrides it, so the button
        // first reads PAY GHS 0.00.
        binding.makePaymentButton.text = String.format("PAY GHS %.2f",amountToPay)


        binding.amount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No action needed
            }

            override fun afterTextChanged(s: Editable?) {
                val valueString = s.toString()
                // Empty or unparsable input counts as zero, e.g. "12." gives 12.0 but "abc" gives
                // 0.0, which the click handler then rejects.
                val value = if (valueString.isEmpty()) 0.0 else valueString.toDoubleOrNull() ?: 0.0
                // Update the amount and the pay button label
                amountToPay = value
                binding.makePaymentButton.text = String.format("PAY GHS %.2f",amountToPay)
            }
        })


        // The comparison ignores case. Types other than cash and account keep the editable field,
        // with isOnAccount left false.
        if (orderType.equals("cash", ignoreCase = true)) {
            binding.amount.setGone()
            binding.enterAmountLabel.setGone()
            amountToPay = amountDue
            binding.makePaymentButton.text = String.format("PAY GHS %.2f",amountToPay)
        } else if (orderType.equals("account", ignoreCase = true)) {
            isOnAccount = true
        }





        binding.makePaymentButton.setOnClickListener {
            lifecycleScope.launch {
                // Written as negations so a NaN amount, which fails every comparison, also lands
                // in an error branch. With amountDue 50.0, 0.5 fails the first check, 60.0 fails
                // the second and 50.0 goes through.
                if (!(amountToPay >= 1)){
                    showErrorToast(this@PaymentActivity,"Amount entered cannot be less than GHS 1.00")
                } else if (!(amountToPay <= amountDue)){
                    showErrorToast(this@PaymentActivity,"Amount entered cannot be more than the amount due")
                }else{
                    showButtonLoadingProgress()
                    // The button stays disabled from here until the paymentObjectProcessed
                    // observer calls hideButtonLoadingProgress.
                    delay(1000)
                    viewModel.processPaymentObject(orderNumber,amountToPay,isOnAccount)
                }
            }
        }


        binding.backBtnRipple.setOnClickListener {
            onBackPressed()
        }

    }


    @SuppressLint("SetTextI18n")
    fun showButtonLoadingProgress(){
        binding.makePaymentButton.isEnabled = false
        binding.makePaymentButton.text = ""
        binding.animationView.playAnimation()
        binding.animationView.setVisible()
    }

    @SuppressLint("SetTextI18n")
    fun hideButtonLoadingProgress(){
        binding.animationView.setGone()
        binding.animationView.pauseAnimation()
        binding.makePaymentButton.isEnabled = true
        // Rebuilt from amountToPay because showButtonLoadingProgress blanked the text.
        binding.makePaymentButton.text = String.format("PAY GHS %.2f",amountToPay)
    }

    private fun setupButtonShadow() {
        val rsProvider = RenderScriptProvider(this)
        binding.spaceShadow.setBlurScript(RenderScriptBlur(rsProvider))
    }
}

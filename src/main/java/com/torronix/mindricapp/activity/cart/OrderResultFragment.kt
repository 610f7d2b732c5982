package com.torronix.mindricapp.activity.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.databinding.FragmentOrderResultBinding
import com.torronix.mindricapp.utils.fromHtml

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [OrderResultFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OrderResultFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentOrderResultBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are absent when the fragment is created without newInstance; both params then
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentOrderResultBinding.inflate(inflater, container, false)
        // Injection runs after inflation, each time the view is recreated.
        getActivityComponent()?.inject(this)
        return binding.root
    }

    override fun setUp(view: View) {
        // The text is HTML, so fromHtml turns it into styled text before it is shown.
        binding.messageDetails.text = "<font color=#616161>Your Order will be delivered with invoice</font><b><font color=#803E85> #9ds69hs</font></b><b><font color=#616161>. You can track the delivery in the order section.</font></b>".fromHtml()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not hold on to the
        // old view hierarchy.
        _binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OrderResultFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OrderResultFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

/*
 * Screen whose one interaction is a back control that passes the hosting activity's fragment
 * manager to justPop; the view binding is held only from onCreateView until onDestroyView.
 */
package com.torronix.mindricapp.activity.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.databinding.FragmentAboutTorroNixBinding

class AboutTorroNixFragment : BaseFragment() {
    private var _binding: FragmentAboutTorroNixBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout or after onDestroyView has
     * cleared it.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = AboutTorroNixFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAboutTorroNixBinding.inflate(inflater, container, false)
        getActivityComponent()?.inject(this)
        return binding.root
    }

    override fun setUp(view: View) {
        binding.backBtnRipple.setOnClickListener {
            justPop(baseActivity?.supportFragmentManager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding stops it holding the
        // destroyed view hierarchy.
        _binding = null
    }
}

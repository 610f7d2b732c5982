/*
 * Shows one product's name and HTML description in a fragment whose view binding exists only
 * between onCreateView and onDestroyView. setUp reads whichever product is held when it runs,
 * which is an empty DataItem until setProductItem is called.
 */
package com.torronix.mindricapp.activity.productDetails.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.databinding.FragmentProductDescriptionBinding
import com.torronix.mindricapp.utils.fromHtml

class ProductDescriptionFragment : BaseFragment() {

    private var _binding: FragmentProductDescriptionBinding? = null

    /**
     * This accessor throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var productItem: DataItem = DataItem()

    fun setProductItem(product: DataItem) {
        productItem = product
    }

    companion object {
        @JvmStatic
        fun newInstance(): ProductDescriptionFragment {
            return ProductDescriptionFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentProductDescriptionBinding.inflate(inflater, container, false)
        // Injection runs after inflation, and is skipped when getActivityComponent returns null.
        getActivityComponent()?.inject(this)
        return binding.root
    }

    override fun setUp(view: View) {
        binding.productName.text = productItem.product_name ?: ""
        // A missing description falls back to a placeholder paragraph, which goes through fromHtml
        // just like real content.
        binding.productDescription.text = fromHtml(
            productItem.product_description?: "<p>Nothing to show</p>"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }
}

/*
 * Shows featured brands in a two-column grid fed by BrandViewModel's LiveData, and opens
 * BrandDetailsFragment with the tapped brand's server id. setUp wires pull-to-refresh to a server
 * fetch, registers the list observer, builds the adapter and section, then asks for a non-server
 * load. The observer and the click listener both act on listSection, the single section
 * setupAdapter adds to the adapter.
 */
package com.torronix.mindricapp.activity.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.BrandBinder
import com.torronix.mindricapp.data.database.table.mst.Brand
import com.torronix.mindricapp.data.viewmodel.BrandViewModel
import com.torronix.mindricapp.databinding.FragmentBrandListBinding
import javax.inject.Inject
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode

class BrandListFragment : BaseFragment() {

    private var _binding: FragmentBrandListBinding? = null
    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: MultiViewAdapter
    lateinit var listSection: ListSection<Brand>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        const val BRAND_ID = "BRAND_ID"

        @JvmStatic
        fun newInstance() = BrandListFragment()
    }

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BrandViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBrandListBinding.inflate(inflater, container, false)
        // Injection must run before viewModel is first read, because the lazy delegate needs
        // viewModelFactory.
        getActivityComponent()?.inject(this)
        return binding.root
    }

    override fun setUp(view: View) {
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.retrieveFeaturedBrandList(fromServer = true)
        }
        viewModel.featuredBrandList.observe(viewLifecycleOwner) {
            // The spinner is stopped on every emission, even an empty one.
            if(binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // A null or empty result keeps the items already shown rather than clearing the grid.
            if(!it.isNullOrEmpty()) {
                listSection.clear()
                listSection.addAll(it)
            }
        }
        setupAdapter()
        viewModel.retrieveFeaturedBrandList(fromServer = false)

        binding.backBtnRipple.setOnClickListener {
            justPop(baseActivity?.supportFragmentManager)
        }
    }

    private fun setupAdapter() {
        adapter = MultiViewAdapter()
        val manager = GridLayoutManager(requireContext(), 2)
        // The adapter's span count must match the grid's two columns so its span lookup returns
        // consistent sizes.
        adapter.spanCount = 2
        manager.spanSizeLookup = adapter.spanSizeLookup
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)

        adapter.sectionExpansionMode = Mode.NONE

        listSection = ListSection()
        listSection.setOnItemClickListener { i, brand ->
            val bundle = Bundle()
            // The id is passed as a string; a null brand or serverId yields the text "null".
            bundle.putString(BRAND_ID, brand?.serverId.toString())
            navigateToAddBackStack(
                baseActivity?.supportFragmentManager, BrandDetailsFragment(),
                bundle
            )
        }
        adapter.registerItemBinders(BrandBinder())
        adapter.addSection(listSection)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be freed while the fragment instance lives on
        // the back stack.
        _binding = null
    }

}

/*
 * Shows the top categories in a two-column grid and opens a category's details screen when one is
 * tapped. The view model's topCategoryList LiveData feeds listSection, which the MultiViewAdapter
 * draws through CategoryBinder. setUp first asks for the list with fromServer = false, and a
 * swipe-to-refresh asks again with fromServer = true. onCreateView must run first, because it
 * injects the factory that the lazy view model needs. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.torronix.mindricapp.activity.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.CategoryBinder
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.viewmodel.CategoryViewModel
import com.torronix.mindricapp.databinding.FragmentCategoryListBinding
import com.torronix.mindricapp.utils.Constants

import javax.inject.Inject

import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode

class CategoryListFragment : BaseFragment() {

    /**
     * Bundle keys for a tapped category's fields, read by the details screen; CATEGORY_IMAGE holds
     * an Int, the others hold Strings.
     */
    companion object {
        const val CATEGORY_ID = "CATEGORY_ID"
        const val CATEGORY_NAME = "CATEGORY_NAME"
        const val CATEGORY_DESCRIPTION = "CATEGORY_DESCRIPTION"
        const val CATEGORY_IMAGE = "CATEGORY_IMAGE"

        @JvmStatic
        fun newInstance() =
            CategoryListFragment()
    }

    private var _binding: FragmentCategoryListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory has been injected in onCreateView before setUp first reads this.
     */
    private val viewModel: CategoryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CategoryViewModel::class.java)
    }

    private lateinit var adapter: MultiViewAdapter

    /**
     * Assigned in setupAdapter; the topCategoryList observer fills it.
     */
    lateinit var listSection: ListSection<Category>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val heading = getString(R.string.category_label)
        setCurrentScreen(false, heading)
        // The safe call skips the heading update when no changeHeading listener is set.
        Constants.changeHeading?.change(false, heading)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCategoryListBinding.inflate(inflater, container, false)
        getActivityComponent()?.inject(this)
        return binding.root
    }


    override fun setUp(view: View) {

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.retrieveTopCategoryList(fromServer = true)
        }

        // Each emission stops the refresh spinner, but a null or empty list leaves the items
        // already shown in place.
        viewModel.topCategoryList.observe(viewLifecycleOwner) {
            if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing =
                false
            if (!it.isNullOrEmpty()) {
                listSection.run {
                    clear()
                    addAll(it)
                }
            }
        }
        setupAdapter()
        viewModel.retrieveTopCategoryList(fromServer = false)
    }

    private fun setupAdapter() {
        adapter = MultiViewAdapter()

        // The grid has two columns, and the adapter is given the same span count so its
        // spanSizeLookup sizes items within those two columns.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        adapter.apply {
            setSpanCount(2)
            layoutManager.spanSizeLookup = spanSizeLookup
        }

        binding.recyclerView.apply {
            setAdapter(this@CategoryListFragment.adapter)
            binding.recyclerView.itemAnimator = DefaultItemAnimator()
            binding.recyclerView.layoutManager = layoutManager
            addItemDecoration(this@CategoryListFragment.adapter.itemDecoration)
        }
        adapter.setSectionExpansionMode(Mode.NONE)
        listSection = ListSection()
        listSection.setOnItemClickListener { _, data ->
            val bundle = Bundle()
            bundle.putString(CATEGORY_ID, data?.serverId.toString())
            bundle.putString(CATEGORY_NAME, data?.categoryName)
            bundle.putString(CATEGORY_DESCRIPTION, data?.description)
            // Falls back to the primary colour value when the category has no image resource, so
            // this key can hold a colour Int rather than a resource id.
            bundle.putInt(
                CATEGORY_IMAGE, data.categoryResImage ?: ContextCompat.getColor(
                    requireContext(), R.color.primary_color
                )
            )
            navigateToAddBackStack(
                baseActivity?.supportFragmentManager,
                CategoryDetailsFragment(),
                bundle
            )
        }
        val binder = CategoryBinder(true)
        // The binder is registered before the section is added, so Category items have a binder to
        // draw them.
        adapter.registerItemBinders(binder)
        adapter.addSection(listSection)
    }

    override fun onDestroyView() {
        // Drops the binding so that the destroyed view is not kept alive while the fragment lives
        // on.
        super.onDestroyView()
        _binding = null
    }
}

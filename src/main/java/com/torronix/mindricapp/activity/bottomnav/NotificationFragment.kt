/*
 * Shows notifications as a single-section RecyclerView list. onCreateView inflates the view
 * binding and injects dependencies. The BaseFragment override setUp then builds a MultiViewAdapter
 * around one ListSection filled from Notification().retrieveList(). The binding is cleared in
 * onDestroyView.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.NotificationBinder
import com.torronix.mindricapp.data.database.table.general.Notification
import com.torronix.mindricapp.databinding.FragmentNotificationBinding
import com.torronix.mindricapp.utils.DividerDecorator
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode

class NotificationFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

    private var _binding: FragmentNotificationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // A MultiViewAdapter given our convenience methods for adding/removing
    // Sections and Sublists
    private lateinit var adapter: MultiViewAdapter

    //A section to house our items and sublists
    lateinit var listSection: ListSection<Notification>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        // If getActivityComponent() returns null, the fragment stays uninjected and no error is
        // raised.
        getActivityComponent()?.inject(this@NotificationFragment)

        return binding.root
    }

    override fun setUp(view: View) {
        setupAdapter()
    }

    private fun setupAdapter() {
        adapter = MultiViewAdapter()
        val layoutManager = LinearLayoutManager(context)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = layoutManager
        // Registers the adapter's own item decoration, through which binder decorators such as the
        // DividerDecorator below are drawn.
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)
        adapter.setSectionExpansionMode(Mode.NONE)

        // Set up our data for your primary list
        listSection = ListSection()
        // The list is read once, here, so later changes appear only when the view is recreated.
        val dataset = Notification().retrieveList()
        listSection.addAll(dataset)

        // Register our interactive handlers
        listSection.setOnItemClickListener { _, _ ->
        }

        // Register our view binders
        val binder = NotificationBinder()
        binder.addDecorator(DividerDecorator(adapter, requireContext()))

        // Registered before the section is added, so a Notification binder exists when rows are
        // first bound.
        adapter.registerItemBinders(binder)

        // Add our top-level sections
        adapter.addSection(listSection)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not retained by the fragment.
        _binding = null
    }

}

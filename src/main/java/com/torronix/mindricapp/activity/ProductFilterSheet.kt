/*
 * Shows a bottom sheet where the user narrows a product search to one brand or one category, then
 * hands the choice back through ClickListener. The caller supplies the lists and any current
 * selection with setItem, usually inside the build or show block, before the view is created.
 * onViewCreated turns those lists into chips. The radio-group and chip listeners all write the
 * same three fields: filterType, selectedID and selectedName. The apply and clear buttons pass
 * those fields to the listener.
 */
package com.torronix.mindricapp.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.maxkeppeler.sheets.core.Sheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.database.table.mst.Brand
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.enums.ProductSearchFilter
import com.torronix.mindricapp.databinding.FilterBottomSheetBinding
import com.torronix.mindricapp.utils.setChildrenEnabled

class ProductFilterSheet : Sheet() {
    override val dialogTag: String get() = "CustomSheet"
    private lateinit var binding: FilterBottomSheetBinding
    private var listener: ClickListener? = null
    var categoryList: List<Category> = arrayListOf()
    /**
     * Server id of the chosen brand or category. 0 means nothing is chosen, and clearFilters and
     * the radio "else" branch reset it to that value.
     */
    private var selectedID = 0
    var brandList: List<Brand> = arrayListOf()
    private var filterType: ProductSearchFilter = ProductSearchFilter.EMPTY
    /**
     * Text of the chosen chip. It stays empty until a chip listener or radio change reads a
     * checked chip.
     */
    private var selectedName: String = ""

    fun setClickListener(listener: ClickListener) {
        this.listener = listener
    }

    interface ClickListener {
        fun onFilterClickListener(
            filterType: ProductSearchFilter,
            id: Int?,
            description: String
        )
    }

    fun onPositive(positiveListener: () -> Unit) {
        this.positiveListener = positiveListener
    }

    fun onPositive(
        @StringRes positiveRes: Int,
        positiveListener: (() -> Unit)? = null
    ) {
        // Reads windowContext, so call this inside the build or show block, which sets that
        // context before running the block.
        this.positiveText = windowContext.getString(positiveRes)
        this.positiveListener = positiveListener
    }

    fun onPositive(positiveText: String, positiveListener: (() -> Unit)? = null) {
        this.positiveText = positiveText
        this.positiveListener = positiveListener
    }

    /**
     * Must run before onViewCreated, because the chips are built only once from these lists. A
     * call made after the sheet is shown changes no chips.
     */
    fun setItem(
        filterType: ProductSearchFilter,
        searchId: Int,
        categoryList: List<Category>,
        brandList: List<Brand>
    ) {
        this.categoryList = categoryList
        this.brandList = brandList
        this.filterType = filterType
        this.selectedID = searchId
    }

    override fun onCreateLayoutView(): View {
        navigationBarColorRes(R.color.grey_400)
        // binding is set here, so clearFilters throws if it is called before the layout view has
        // been created.
        binding = FilterBottomSheetBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        displayButtonsView(false)
        displayButtonPositive(false)

        // Switching the radio button makes one chip group the live one. It clears the other group
        // and copies the live group's checked chip, if any, into the selection fields.
        binding.filterByRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.radioButtonBrand.id -> {
                    setChildrenEnabled(binding.categoriesChipGroup, false)
                    setChildrenEnabled(binding.brandsChipGroup, true)
                    binding.categoriesChipGroup.clearCheck()
                    // With no chip checked, checkedChipId is View.NO_ID, findViewById returns
                    // null, and the id falls back to 0 with an empty name.
                    val chip = binding.root.findViewById<Chip>(binding.brandsChipGroup.checkedChipId)
                    selectedID = chip?.tag as? Int ?: 0
                    selectedName = chip?.text?.toString() ?: ""
                    filterType = ProductSearchFilter.BRAND
                }

                binding.radioButtonCategory.id -> {
                    setChildrenEnabled(binding.categoriesChipGroup, true)
                    setChildrenEnabled(binding.brandsChipGroup, false)
                    binding.brandsChipGroup.clearCheck()
                    val chip = binding.root.findViewById<Chip>(binding.categoriesChipGroup.checkedChipId)
                    selectedID = chip?.tag as? Int ?: 0
                    selectedName = chip?.text?.toString() ?: ""
                    filterType = ProductSearchFilter.CATEGORY
                }

                else -> {
                    // Reached when the radio group is cleared, as clearFilters does. Both groups
                    // end up unchecked and turned off through setChildrenEnabled.
                    selectedID = 0
                    setChildrenEnabled(binding.categoriesChipGroup, false)
                    setChildrenEnabled(binding.brandsChipGroup, false)
                    binding.brandsChipGroup.clearCheck()
                    binding.categoriesChipGroup.clearCheck()
                    filterType = ProductSearchFilter.EMPTY
                }
            }
        }

        binding.categoriesChipGroup.setOnCheckedChangeListener { group, checkedId ->
            try {
                val chip = binding.root.findViewById<Chip>(checkedId)
                // A null chip, as when a chip is unchecked, skips the update, so the last id and
                // name stay in place.
                if (chip != null) {
                    selectedName = chip.text.toString()
                    // The name is assigned before this cast. If a tag is not an Int, the catch
                    // logs the error and selectedName changes while selectedID keeps its old
                    // value.
                    selectedID = chip.tag as Int
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.brandsChipGroup.setOnCheckedChangeListener { group, checkedId ->
            try {
                val chip = binding.root.findViewById<Chip>(checkedId)
                if (chip != null) {
                    selectedName = chip.text.toString()
                    selectedID = chip.tag as Int
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.clearFilterButton.setOnClickListener {
            clearFilters(true)
        }

        binding.applyFilter.setOnClickListener {
            // Sends the current state unchanged. EMPTY with id 0 tells the listener that no filter
            // is set.
            listener?.onFilterClickListener(filterType, selectedID, selectedName)
        }

        createBrandsChipList()
        createCategoryChipList()
        setChildrenEnabled(binding.categoriesChipGroup, false)
        setChildrenEnabled(binding.brandsChipGroup, false)
    }

    /**
     * notify defaults to false so a caller can reset the sheet without a callback. The clear
     * button passes true, which reports EMPTY, 0 and an empty name.
     */
    fun clearFilters(notify: Boolean = false) {
        filterType = ProductSearchFilter.EMPTY
        selectedID = 0
        selectedName = ""

        // Clearing the radio group runs its "else" branch, which also clears both chip groups and
        // turns them off.
        binding.filterByRadioGroup.clearCheck()
        binding.brandsChipGroup.clearCheck()
        binding.categoriesChipGroup.clearCheck()

        if (notify) {
            listener?.onFilterClickListener(filterType, selectedID, selectedName)
        }
    }

    private fun createCategoryChipList() {
        if (categoryList.isNotEmpty()) {
            for (category in categoryList) {
                val chip = Chip(requireContext())
                chip.text = category.categoryName
                chip.tag = category.serverId
                chip.isCheckable = true
                chip.isCheckedIconVisible = true
                chip.isCloseIconVisible = false
                chip.chipBackgroundColor = ContextCompat.getColorStateList(
                    requireContext(), R.color.chip_check_color_state
                )
                chip.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.chip_check_text_color_state
                    )
                )
                // Pre-checks the chip for the incoming selection. For example, setItem(CATEGORY,
                // 7, ...) checks the category chip whose tag is 7, and a brand chip with id 7
                // stays unchecked.
                if (filterType == ProductSearchFilter.CATEGORY && category.serverId == selectedID) {
                    chip.isChecked = true
                }
                // The group is not cleared first, so each run of this method adds one more chip
                // per category.
                binding.categoriesChipGroup.addView(chip)
            }
        }
    }

    private fun createBrandsChipList() {
        if (brandList.isNotEmpty()) {
            for (brand in brandList) {
                val chip = Chip(requireContext())
                chip.text = brand.brandName
                chip.tag = brand.serverId
                chip.isCheckable = true
                chip.isCheckedIconVisible = true
                chip.isCloseIconVisible = false
                chip.chipBackgroundColor = ContextCompat.getColorStateList(
                    requireContext(), R.color.chip_check_color_state
                )
                chip.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.chip_check_text_color_state
                    )
                )
                if (filterType == ProductSearchFilter.BRAND && brand.serverId == selectedID) {
                    chip.isChecked = true
                }
                binding.brandsChipGroup.addView(chip)
            }
        }
    }

    /**
     * Sets the window context and width, applies the configuration block to this sheet and returns
     * it without showing. show does the same, then displays the sheet.
     */
    fun build(
        ctx: Context,
        width: Int? = null,
        func: ProductFilterSheet.() -> Unit
    ): ProductFilterSheet {
        windowContext = ctx
        this.width = width
        func(this)
        return this
    }

    fun show(
        ctx: Context,
        width: Int? = null,
        func: ProductFilterSheet.() -> Unit
    ): ProductFilterSheet {
        windowContext = ctx
        this.width = width
        func(this)
        show()
        return this
    }
}

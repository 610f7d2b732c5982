// Stand-in for org.imaginativeworld.whynotimagecarousel.ImageCarousel (the WhyNotImageCarousel
// library, not served by the registry): a swipeable, paged row of images, with only the members
// the app calls.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import me.relex.circleindicator.CircleIndicator2
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.imaginativeworld.whynotimagecarousel.utils.Utils
import standins.views.AppAttrs

/**
 * Shows its items one page at a time (swipe or auto-play). Each item view is the listener's
 * custom one when [CarouselListener.onCreateViewHolder] gives one (filled by
 * [CarouselListener.onBindViewHolder]), otherwise the carousel's own: the image (URL through
 * Glide, or drawable; [imagePlaceholder] meanwhile, on failure and for an item with neither)
 * with the caption over its bottom edge. A tap on an item reports [CarouselListener.onClick].
 *
 * XML attributes (app namespace): carousel_autoPlay (boolean, default false),
 * carousel_autoPlayDelay (integer, ms, default 3000), carousel_showCaption (boolean, default true).
 */
class ImageCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val items = ArrayList<CarouselItem>()
    private val recyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()
    private val adapter = CarouselAdapter()
    private var indicator: CircleIndicator2? = null

    private val autoPlay: Boolean
    private val autoPlayDelay: Long
    private val showCaption: Boolean
    private var playing = false
    private val autoPlayStep = object : Runnable {
        override fun run() {
            if (!playing) return
            if (items.size > 1) recyclerView.smoothScrollToPosition((currentPosition + 1) % items.size)
            postDelayed(this, autoPlayDelay)
        }
    }

    /** Receives clicks and may supply custom item views. */
    var carouselListener: CarouselListener? = null
        @JvmName("setCarouselListenerValue")
        set(value) {
            field = value
            listenerGeneration++ // new item views: the new listener may make its own
            adapter.notifyDataSetChanged()
        }
    private var listenerGeneration = 0

    /** Shown while an image loads, when it fails, and for items without an image. */
    var imagePlaceholder: Drawable? = ColorDrawable(Color.rgb(0xE0, 0xE0, 0xE0))
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    init {
        var play = false
        var delay = 3000
        var caption = true
        // Only these three attributes are read here; any other carousel attribute a layout sets is
        // ignored, while the library also honours others such as imageScaleType, showIndicator and
        // showNavigationButtons.
        AppAttrs.read(context, attrs, arrayOf("carousel_autoPlay", "carousel_autoPlayDelay", "carousel_showCaption")) {
            play = it.bool("carousel_autoPlay", play)
            delay = it.int("carousel_autoPlayDelay", delay)
            caption = it.bool("carousel_showCaption", caption)
        }
        autoPlay = play
        autoPlayDelay = delay.coerceAtLeast(500).toLong()
        showCaption = caption

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        snapHelper.attachToRecyclerView(recyclerView)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCarouselListener(listener: CarouselListener?) {
        carouselListener = listener
    }

    /** Replaces the items and shows the first. */
    fun setData(data: List<CarouselItem>) {
        items.clear()
        items.addAll(data)
        adapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
    }

    /** Lets [indicator] show the pages and the current one. */
    fun setIndicator(indicator: CircleIndicator2) {
        this.indicator?.let { adapter.unregisterAdapterDataObserver(it.adapterDataObserver) }
        this.indicator = indicator
        indicator.attachToRecyclerView(recyclerView, snapHelper)
        adapter.registerAdapterDataObserver(indicator.adapterDataObserver)
    }

    /** Auto-play follows [lifecycle]: it runs while resumed and stops for good when destroyed. */
    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> startAutoPlay()
                    Lifecycle.Event.ON_PAUSE -> stopAutoPlay()
                    Lifecycle.Event.ON_DESTROY -> {
                        stopAutoPlay()
                        lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
        })
    }

    private val currentPosition: Int
        get() = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) }
            ?: layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)

    private fun startAutoPlay() {
        if (!autoPlay || playing) return
        playing = true
        postDelayed(autoPlayStep, autoPlayDelay)
    }

    private fun stopAutoPlay() {
        playing = false
        removeCallbacks(autoPlayStep)
    }

    override fun onDetachedFromWindow() {
        stopAutoPlay()
        super.onDetachedFromWindow()
    }

    private class Holder(
        view: View,
        val binding: ViewBinding?,
        val image: ImageView?,
        val caption: TextView?
    ) : RecyclerView.ViewHolder(view)

    private inner class CarouselAdapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int = listenerGeneration

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val custom = carouselListener?.onCreateViewHolder(LayoutInflater.from(parent.context), parent)
            if (custom != null) {
                val root = custom.root
                val lp = root.layoutParams as? RecyclerView.LayoutParams
                    ?: RecyclerView.LayoutParams(root.layoutParams ?: ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT // one item a page
                root.layoutParams = lp
                return Holder(root, custom, null, null)
            }
            val frame = FrameLayout(parent.context)
            frame.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            val image = ImageView(parent.context)
            // The scale type is fixed to center crop in this stub, whatever the layout asks,
            // whereas the library takes it from the imageScaleType attribute.
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            frame.addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            val caption = TextView(parent.context)
            caption.setTextColor(Color.WHITE)
            caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            caption.setBackgroundColor(Color.argb(110, 0, 0, 0))
            val pad = AppAttrs.dp(parent.context, 8f).toInt()
            caption.setPadding(pad, pad / 2, pad, pad / 2)
            caption.gravity = Gravity.CENTER
            frame.addView(caption, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            return Holder(frame, null, image, caption)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.itemView.setOnClickListener {
                val at = holder.bindingAdapterPosition
                if (at != RecyclerView.NO_POSITION) carouselListener?.onClick(at, items[at])
            }
            val binding = holder.binding
            if (binding != null) {
                carouselListener?.onBindViewHolder(binding, item, position)
                return
            }
            Utils.setImage(holder.image!!, item, imagePlaceholder)
            val text = item.caption
            holder.caption!!.text = text
            holder.caption.visibility = if (showCaption && !text.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}

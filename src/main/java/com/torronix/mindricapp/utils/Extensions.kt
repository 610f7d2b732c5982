/*
 * Gathers small Kotlin helpers for Android views, text, toasts, fragments, search fields and image
 * loading. Each one acts only on its receiver or arguments, and none of them share state. Many
 * helpers have a top-level twin of the same name that takes the receiver as a parameter. Those
 * twins need @JvmName because both forms would otherwise compile to the same static JVM signature.
 * The two search helpers turn listener callbacks into StateFlow values that callers can collect.
 */
package com.torronix.mindricapp.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.mauker.materialsearchview.MaterialSearchView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.google.android.material.chip.ChipGroup
import com.torronix.mindricapp.R
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.apache.commons.lang3.StringUtils

/** Extension functions */

fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Changes only the top margin. updateLayoutParams casts the current params to MarginLayoutParams,
 * so the parent must supply params that support margins.
 */
fun View.setMarginTop(value: Int) =
  updateLayoutParams<ViewGroup.MarginLayoutParams> {
    topMargin = value
  }

fun fromHtml(source: String): Spanned {
  // Android N (API 24) added the overload that takes flags; FROM_HTML_MODE_LEGACY keeps the block
  // spacing of the older single-argument call, so text renders alike on both sides of this check.
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
  } else {
    @Suppress("DEPRECATION")
    Html.fromHtml(source)
  }
}

/**
 * Without this name the receiver form would clash with the top-level fromHtml(String), since both
 * compile to the same static signature.
 */
@JvmName("fromHtmlOf")
fun String.fromHtml(): Spanned = fromHtml(this)

/**
 * All four toast helpers show Toasty styled toasts with LENGTH_LONG and differ only in the style
 * used.
 */
fun Context.showErrorToast(message: String) =
  Toasty.error(this, message, Toast.LENGTH_LONG).show()

fun Context.showSuccessToast(message: String) =
  Toasty.success(this, message, Toast.LENGTH_LONG).show()

fun Context.showNormalToast(message: String) =
  Toasty.normal(this, message, Toast.LENGTH_LONG).show()

fun Context.showWarningToast(message: String) =
  Toasty.warning(this, message, Toast.LENGTH_LONG).show()

@JvmName("showErrorToastIn")
fun showErrorToast(context: Context, message: String) = context.showErrorToast(message)

@JvmName("showSuccessToastIn")
fun showSuccessToast(context: Context, message: String) = context.showSuccessToast(message)

@JvmName("showNormalToastIn")
fun showNormalToast(context: Context, message: String) = context.showNormalToast(message)

@JvmName("showWarningToastIn")
fun showWarningToast(context: Context, message: String) = context.showWarningToast(message)

/**
 * background is a drawable resource id, resolved through the given context rather than the view's
 * own.
 */
fun TextView.changeBg(context: Context,background:Int)
{
  this.background = ContextCompat.getDrawable(context, background)
}

/**
 * Joins the first character of each space-separated word and upper-cases the result, e.g. "ada
 * love lace" gives "ALL". Runs of spaces produce empty words, which firstOrNull drops. An empty
 * receiver returns "".
 */
fun String.initials(): String =
  if (StringUtils.isNotEmpty(this)) {
    this.split(' ').mapNotNull { it.firstOrNull()?.toString() }.joinToString("")
      .uppercase()
  } else ""

@JvmName("initialsOf")
fun initials(name: String): String = name.initials()

fun View.setVisible() {
  // The guard skips reassigning a view that is already visible.
  if (this.visibility != View.VISIBLE) {
    this.visibility = View.VISIBLE
  }
}

/**
 * Toggles each direct child; the group's own enabled state is left unchanged.
 */
fun ChipGroup.setChildrenEnabled(enable: Boolean) =
  children.forEach { it.isEnabled = enable }

@JvmName("setChildrenEnabledOf")
fun setChildrenEnabled(chipGroup: ChipGroup, enable: Boolean) = chipGroup.setChildrenEnabled(enable)

/**
 * Unlike setGone, the view stays invisible but still takes up its layout space.
 */
fun View.setInvisible() {
  this.visibility = View.INVISIBLE
}

fun View.setGone() {
  if (this.visibility != View.GONE) {
    this.visibility = View.GONE
  }
}

@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()

/**
 * Adds fragment over the pager in frame_container, on the back stack under its simple class name;
 * with anim it fades in. Does nothing when there is no FragmentManager.
 */
fun FragmentManager?.navigateToAddBackStack(fragment: Fragment, anim: Boolean) {
  // A null manager returns before any transaction is made. add keeps the current fragment
  // underneath the new one, and the back-stack entry lets Back remove it again.
  val transaction = this?.beginTransaction() ?: return
  if (anim) transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
  transaction.add(R.id.frame_container, fragment)
  transaction.addToBackStack(fragment.javaClass.simpleName)
  transaction.commit()
}

fun View.hideKeyboard(): Boolean{
  try {
    val inputMethodManager =
      this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Returns whether the soft keyboard was hidden. A RuntimeException from the service lookup or
    // the cast ends in false.
    return inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
  } catch (ignored: RuntimeException) { }
  return false
}

/**
 * Seeds the flow with queryString and replaces any earlier query listener. Each text change is
 * pushed into the flow, while a submit is consumed and leaves the flow unchanged. StateFlow skips
 * a value equal to the current one.
 */
fun SearchView.getQueryTextChangeStateFlow(queryString: String): StateFlow<String> {
  val query = MutableStateFlow(queryString)
  this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(p0: String?): Boolean {
      return true
    }

    override fun onQueryTextChange(newString: String): Boolean {
      Log.e("Search","onQueryTextChange: $newString")
      query.value = newString
      return true
    }
  })

  return query
}

/**
 * Each read of this property builds a new flow and installs a new listener in place of the
 * previous one, so a flow from an earlier read stops receiving. A submit emits the text with a
 * prefix, e.g. "cat" becomes "submission:cat", which lets collectors tell a submit apart from
 * typing.
 */
val MaterialSearchView.queryTextChangeStateFlow: StateFlow<String> get() {
  val query = MutableStateFlow("")
  this.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(q: String): Boolean {
      Log.e("Search",q)
      query.value = "submission:$q"
      return true
    }

    override fun onQueryTextChange(searchString: String): Boolean {
      query.value = searchString
      return false
    }
  })

  return query
}


/**
 * Clears the spinner only when it is running.
 */
fun SwipeRefreshLayout.hide() {
  if (isRefreshing)
  isRefreshing = false
}

fun SwipeRefreshLayout.show() {
  isRefreshing = true
}

/**
 * Enabled buttons get white text and disabled ones get black text; the colour follows the enabled
 * state only when these two calls are used.
 */
fun AppCompatButton.enable() {
  isEnabled = true
  setTextColor(ContextCompat.getColor(context, R.color.white))
}

fun AppCompatButton.disable() {
  isEnabled = false
  setTextColor(ContextCompat.getColor(context, R.color.black))
}

/**
 * Glide binds the request to the given context's lifecycle, and a failed load shows place_holder.
 * The Uri overload below works the same way.
 */
fun ImageView.loadImage(url:String?,context: Context): com.bumptech.glide.request.target.ViewTarget<ImageView, Drawable> {
  return Glide.with(context)
    .load(url)
    .error(R.drawable.place_holder)
    .into(this)
}

fun ImageView.loadImage(url:Uri?,context: Context): com.bumptech.glide.request.target.ViewTarget<ImageView, Drawable> {
  return Glide.with(context)
    .load(url)
    .error(R.drawable.place_holder)
    .into(this)
}

/**
 * Resolves the drawable through AppCompatResources, which also handles vector drawables on older
 * API levels.
 */
fun Context.getDrawableCompat(@DrawableRes drawableRes: Int) =
  AppCompatResources.getDrawable(this, drawableRes)

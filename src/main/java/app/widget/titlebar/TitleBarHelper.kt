/*
 * Installs a custom bar in the activity's support action bar and lets callers fill it in. The
 * constructor inflates the bar layout and attaches it as the action bar's custom view. It clears
 * the bar's background, elevation and toolbar insets, points the back arrow at BackClickListener,
 * and switches the status bar to light mode. Each setter looks up a child of root by id on every
 * call and sets its text, icon, color or click listener. Most setters return this for chaining,
 * but hideBackButton, setBackClickListener and setDividerVisible return nothing and so end a
 * chain.
 */
package app.widget.titlebar

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.evvitix.android.R

class TitleBarHelper(activity: AppCompatActivity) {
    /**
     * Set once in init, and every setter finds its views inside it, so a missing id or a view of
     * another type throws at the setter that asks for it.
     */
    private val root: View

    fun setTitleRes(titleRes: Int): TitleBarHelper {
        (root.findViewById<View>(R.id.title) as TextView).setText(titleRes)
        return this
    }

    fun setRightText(textRes: Int, textColor: Int, onClickListener: View.OnClickListener): TitleBarHelper {
        // setRightMenuText and setRightTextWithIcon also write to right_text. textColor is a color
        // value passed straight to setTextColor, not a resource id.
        val textView = root.findViewById<TextView>(R.id.right_text)
        textView.setText(textRes)
        textView.setOnClickListener(onClickListener)
        textView.setTextColor(textColor)
        return this
    }

    fun setRightIcon(iconRes: Int, onClickListener: View.OnClickListener): TitleBarHelper {
        val imageView = root.findViewById<ImageView>(R.id.right_first_icon)
        imageView.setOnClickListener(onClickListener)
        imageView.setImageResource(iconRes)
        return this
    }

    fun setMenuText(iconRes: Int, menu: String, colorRes: Int, onClickListener: View.OnClickListener): TitleBarHelper {
        val menuTv = root.findViewById<TextView>(R.id.menu_text_tv)
        // Nothing in this class hides this view again once it is shown.
        menuTv.visibility = View.VISIBLE
        menuTv.setText(menu)
        menuTv.setOnClickListener(onClickListener)
        // The color is fixed; iconRes and colorRes are not used.
        menuTv.setTextColor(Color.parseColor("#F72E47"))
        return this
    }

    fun setTitle(title: String): TitleBarHelper {
        (root.findViewById<View>(R.id.title) as TextView).setText(title)
        return this
    }

    fun setSubtitle(subTxt: String, iconRes: Int, context: Context): TitleBarHelper {
        val mDrawablesRight = context.getDrawable(iconRes)
        // The bounds are in raw pixels, and setCompoundDrawables draws with exactly these bounds.
        // A resource that yields a null drawable fails here at the !!.
        mDrawablesRight!!.bounds = Rect(0, 0, 30, 30)
        root.findViewById<View>(R.id.tv_subtitle).visibility = View.VISIBLE
        (root.findViewById<View>(R.id.tv_subtitle) as TextView).text = subTxt
        (root.findViewById<View>(R.id.tv_subtitle) as TextView).setCompoundDrawables(mDrawablesRight, null, null, null)
        return this
    }

    /**
     * Hides the back arrow so the left text takes its place; colorRes is not used.
     */
    fun setLeftText(menu: String, colorRes: Int, onClickListener: View.OnClickListener): TitleBarHelper {
        val menuTv = root.findViewById<TextView>(R.id.left_text_tv)
        root.findViewById<ImageView>(R.id.iv_nav_back).visibility = View.GONE
        menuTv.text = menu
        menuTv.setOnClickListener(onClickListener)
        menuTv.setTextColor(Color.parseColor("#FF4081"))
        return this
    }

    fun hideBackButton() {
        root.findViewById<View>(R.id.iv_nav_back).visibility = View.GONE
    }

    fun setBackClickListener(onClickListener: View.OnClickListener) {
        root.findViewById<View>(R.id.iv_nav_back).setOnClickListener(onClickListener)
    }

    fun setDividerVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the divider's space, so hiding it does not shift the
        // layout.
        root.findViewById<View>(R.id.nav_line).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setRightTextWithIcon(iconRes: Int, textRes: Int, onClickListener: View.OnClickListener): TitleBarHelper {
        val textView = root.findViewById<TextView>(R.id.right_text)
        // The icon comes first and the text second, unlike setRightText.
        textView.setText(textRes)
        textView.setOnClickListener(onClickListener)
        textView.setTextColor(Color.parseColor("#1A0C06"))
        try {
            // A null drawable throws NullPointerException, which the catch below does not handle,
            // so it reaches the caller. A missing resource is only logged, which leaves the new
            // text set and the previous compound drawables in place.
            val drawable = ContextCompat.getDrawable(root.context, iconRes)
                    ?: throw NullPointerException()
            //把这个图片宽高大小设置，不然不显示
            drawable.setBounds(0, 0, 50, 50)
            //第一个是左的图标
            textView.setCompoundDrawables(drawable, null, null, null)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        return this
    }

    fun setSecondRightIcon(iconRes: Int, onClickListener: View.OnClickListener): TitleBarHelper {
        val imageView = root.findViewById<ImageView>(R.id.right_second_icon)
        imageView.setOnClickListener(onClickListener)
        imageView.setImageResource(iconRes)
        return this
    }

    /**
     * This shares the right_text view with setRightText, so the later call wins; colorRes is not used.
     */
    fun setRightMenuText(menu: String, colorRes: Int, onClickListener: View.OnClickListener): TitleBarHelper {
        val menuTv = root.findViewById<TextView>(R.id.right_text)
        menuTv.text = menu
        menuTv.setOnClickListener(onClickListener)
        menuTv.setTextColor(Color.parseColor("#FF4081"))
        return this
    }

    init {
        val supportActionBar = activity.supportActionBar
        // The layout is inflated with no parent, so the root's own layout attributes are not
        // applied. The params built below are passed to setCustomView instead.
        root = LayoutInflater.from(activity).inflate(R.layout.layout_action_bar, null)
        // MATCH_PARENT makes the bar span the full width at the theme's action bar height.
        val layoutParams = ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.resources.getDimensionPixelSize(R.dimen.qmui_action_bar_height))
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        // DISPLAY_SHOW_CUSTOM is needed for the custom view to appear.
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        // setDisplayOptions above already replaced every flag with DISPLAY_SHOW_CUSTOM alone, and
        // these calls set the same state explicitly.
        supportActionBar.setDisplayHomeAsUpEnabled(false)
        supportActionBar.setDisplayShowCustomEnabled(true)
        supportActionBar.setDisplayShowTitleEnabled(false)
        supportActionBar.setCustomView(root, layoutParams)
        // The cast only works after setCustomView, which gives root its parent; before that call
        // root.parent is null.
        val parent = root.parent as Toolbar
        supportActionBar.elevation = 0.0f
        supportActionBar.setBackgroundDrawable(null as Drawable?)
        parent.setBackgroundColor(Color.TRANSPARENT)
        val inset = 0
        // Zero content insets let the custom view reach both edges of the toolbar instead of
        // starting after the default inset.
        parent.setContentInsetsAbsolute(inset, inset)
        // This is the default back action, and setBackClickListener replaces it.
        root.findViewById<View>(R.id.iv_nav_back).setOnClickListener(BackClickListener(activity))
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }
}

/*
 * Shows an HTML string in a WebView. The html travels in the fragment arguments: newInstance
 * stores it, onCreateView reads and renders it, and loadHtml either renders at once or rewrites
 * the argument when the view does not exist yet.
 */
package com.evvitix.android.ui.mountain

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitix.android.base.BaseFragment
import com.evvitix.android.databinding.WebViewBinding3

class HtmlFragment : BaseFragment() {

    // DataBinding 相关的代码
    private lateinit var dataBinding: WebViewBinding3

    companion object {
        /**
         * Use this instead of the constructor, because onCreateView requires the "html" argument
         * and throws without it.
         */
        fun newInstance(html: String): HtmlFragment {
            val fragment = HtmlFragment()
            val bundle = Bundle()
            bundle.putString("html", html)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun loadHtml(html: String) {
        // isInitialized tells whether onCreateView has already run on this instance.
        if (!::dataBinding.isInitialized) {
            // Not shown yet: onCreateView reads the new html from the arguments.
            arguments?.putString("html", html)
            return
        }
        dataBinding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DataBinding
        dataBinding = WebViewBinding3.inflateLayout(inflater)

        // 获取数据
        val html = arguments!!.get("html") as String
        dataBinding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)

        return dataBinding.root
    }
}

/*
 * Supplies banner image loading for GoodDetailActivity. The three-argument displayImage loads a
 * string path through ImageLoader2 and sets a NoOpClickListener. The five-argument one loads with
 * Glide and the given options, pairs the views with parsed URIs, and attaches an
 * ImageClickListener that opens the image viewer.
 */
package com.evvitix.android.ui.mountain

import android.content.Context
import android.net.Uri
import android.util.SparseArray
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evvitix.android.utils.ImageLoader2
import com.youth.banner.loader.ImageLoader
import kotlin.jvm.internal.Ref

class GlideImageLoader(
    val activity: GoodDetailActivity,
    private val options: RequestOptions
) : ImageLoader() {
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        // path is cast to String, so the banner must be given string paths.
        ImageLoader2.loadImage(true, path as String, imageView, 0, 0)
        imageView?.setOnClickListener(NoOpClickListener())
    }

    override fun displayImage(
        context: Context?,
        imageView: ImageView,
        path: String,
        urlPath: List<String>?,
        mImageViews: List<ImageView>?
    ) {
        Glide.with(activity).load(path)
            .apply(options)
            .into(imageView)
        // The views and URIs are held in Ref.ObjectRef wrappers that ImageClickListener reads when
        // the image is clicked.
        val views = Ref.ObjectRef<SparseArray<ImageView>>()
        views.element = SparseArray()
        for ((index, view) in mImageViews!!.withIndex()) {
            views.element.put(index, view)
        }
        val uris = Ref.ObjectRef<ArrayList<Uri>>()
        uris.element = ArrayList()
        for ((index, s) in urlPath!!.withIndex()) {
            uris.element.add(Uri.parse(s))
        }
        // Views are trimmed from the end until there are no more views than URIs. For example, 5
        // views and 3 URLs leaves views 0 to 2. With fewer views than URLs, removeSize is negative
        // and the loop does nothing.
        val removeSize = views.element.size() - uris.element.size
        for (i in 0 until removeSize) {
            views.element.removeAt(views.element.size() - 1)
        }
        imageView.setOnClickListener(ImageClickListener(this, views, uris))
    }
}

/*
 * On a debounced click, opens the activity's image viewer from the clicked ImageView using the
 * shared view and URI lists, then applies content padding to the activity's decoration layout.
 */
package com.evvitix.android.ui.mountain

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import com.evvitix.android.utils.DebouncedClickListener
import kotlin.jvm.internal.Ref
import android.net.Uri

class ImageClickListener(
    private val loader: GlideImageLoader,
    private val views: Ref.ObjectRef<SparseArray<ImageView>>,
    private val uris: Ref.ObjectRef<ArrayList<Uri>>
) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        loader.activity.iwHelper.show((v as ImageView), views.element, uris.element)
        loader.activity.applyContentPadding(loader.activity, loader.activity.layDecoration)
    }
}

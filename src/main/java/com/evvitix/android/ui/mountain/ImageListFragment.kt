/*
 * Shows a vertical list of images whose URLs are handed over as JSON. newInstance serialises the
 * list into the "list" argument, and onCreateView parses it back. It then takes the
 * ImageWatcherHelper from the host activity and gives both the helper and the URLs to
 * PhotoPreviewAdapter. The fragment must therefore be created through newInstance and hosted by an
 * activity that can supply that helper.
 */
package com.evvitix.android.ui.mountain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.google.gson.reflect.TypeToken
import com.evvitix.android.adapter.PhotoPreviewAdapter
import com.evvitix.android.base.BaseFragment
import com.evvitix.android.databinding.RecyclerItemBinding
import com.evvitix.android.utils.GsonUtils
import java.io.IOException
import java.util.ArrayList

/**
 * 图片列表展示
 */
class ImageListFragment : BaseFragment() {

    private lateinit var binding: RecyclerItemBinding
    private lateinit var iwHelper: ImageWatcherHelper

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerItemBinding.inflate(inflater)
        // arguments!! throws if the fragment was not built by newInstance.
        val list = arguments!!.get("list") as String
        try {
            val stringList = GsonUtils.fromJsonType<ArrayList<String>>(list, object : TypeToken<ArrayList<String>>() {

            }.type) as ArrayList<String>
            // The host must be an ImageWatcherHelper.Provider or a GoodDetailActivity; with any
            // other host iwHelper stays unset and the adapter line throws
            // UninitializedPropertyAccessException.
            if (activity is ImageWatcherHelper.Provider) {
                iwHelper = (activity as ImageWatcherHelper.Provider).iwHelper()
            } else if (activity is GoodDetailActivity) {
                iwHelper = (activity as GoodDetailActivity).iwHelper()
            }
            val adapter = PhotoPreviewAdapter(activity!!, iwHelper)
            adapter.urls = stringList
            binding.recyclerView.layoutManager = LinearLayoutManager(activity!!)
            binding.recyclerView.adapter = adapter
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(dataList: List<String>): ImageListFragment {
            val fragment = ImageListFragment()
            val bundle = Bundle()
            bundle.putString("list", GsonUtils.toJson(dataList))
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Drives a two-page RecyclerView: page 0 shows the user's QR code card, and page 1 shows an id
 * input with a bind button. getItemViewType maps position 0 to view type 1 and any other position
 * to 2. onCreateViewHolder inflates the matching layout at the screen width minus 180 pixels, and
 * ItemViewHolder looks up only the views that layout holds. Binding page 0 starts a Glide bitmap
 * load of the user's head image into a QrBitmapTarget. Page 1 wires its bind button to a
 * LoverSearchClickListener that holds the adapter and the holder.
 */
package com.evvitix.android.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.evvitix.android.R
import com.evvitix.android.model.ScanLoverModel
import com.evvitix.android.model.UserInfo

class QrCodeAdapter(
    @SuppressLint("StaticFieldLeak") val context: Activity, private val mUserInfo: UserInfo,
    @SuppressLint("StaticFieldLeak") val error: ResultCallback,
    @SuppressLint("StaticFieldLeak") val scanLoverModel: ScanLoverModel
) : RecyclerView.Adapter<QrCodeAdapter.ItemViewHolder>() {


    // the first item shows the QR code, the second one the id input
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (position) {
            0 -> {
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                params.marginStart = QMUIDisplayHelper.dp2px(context, 20)
                params.marginEnd = QMUIDisplayHelper.dp2px(context, 16)
                holder.itemView.layoutParams = params
                // When userQrCode is null or empty, no image load starts for this page.
                if (!TextUtils.isEmpty(mUserInfo.userQrCode)) {
                    Glide.with(context)
                        .asBitmap()
                        .load(mUserInfo.headImage)
                        .into(QrBitmapTarget(this, holder))
                }

            }
            else -> {
                // Page 1 uses a 0 start margin and a 20dp end margin, against 20dp and 16dp on
                // page 0.
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                params.marginStart = QMUIDisplayHelper.dp2px(context, 0)
                params.marginEnd = QMUIDisplayHelper.dp2px(context, 20)
                holder.itemView.layoutParams = params
                // Shows the user's evvitixId through the nick_name string resource.
                holder.idTv.text = context.getString(R.string.nick_name, mUserInfo.evvitixId)
                holder.bindTv.setOnClickListener(LoverSearchClickListener(this@QrCodeAdapter, holder))
            }
        }
    }

    /** The QR code string of the user shown on the first page. */
    fun getUserQrCode(): String? = mUserInfo.userQrCode

    /**
     * Fixed at two, matching the two view types; the page contents come from mUserInfo rather than
     * from a list.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.activity_my_qr_code, parent, false)
                val params = view.layoutParams
                params.width =
                    ScreenUtils.getScreenWidth() - 180
                view.layoutParams = params
                ItemViewHolder(
                    view,
                    viewType
                )
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.activity_id_input, parent, false)
                val params = view.layoutParams
                params.width =
                    ScreenUtils.getScreenWidth() - 180
                view.layoutParams = params
                ItemViewHolder(
                    view,
                    viewType
                )
            }
        }
    }


    /**
     * The fields are lateinit and filled by view type: a type 1 holder has only iconImg, and a
     * type 2 holder has only idTv, editext and bindTv. Reading a field that its type never set
     * throws UninitializedPropertyAccessException.
     */
    inner class ItemViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        lateinit var iconImg: ImageView
        lateinit var idTv: TextView
        lateinit var editext: EditText
        lateinit var bindTv: TextView

        init {
            if (viewType == 1) {
                iconImg = itemView.findViewById<ImageView>(R.id.iconImg)
            } else {
                idTv = itemView.findViewById<TextView>(R.id.idTv)
                editext = itemView.findViewById(R.id.editext)
                bindTv = itemView.findViewById(R.id.bindTv)
            }
        }
    }


    /**
     * Two outcome callbacks, one carrying a result string and one a failure message; an instance
     * is passed in as the error property.
     */
    interface ResultCallback {
        fun success(result: String)
        fun onFailure(msg: String)
    }
}

/*
 * Click handler that opens AddCMDActivity in edit mode for its bean, passing the adapter's
 * intArray and current item count; adapter.context must be an Activity.
 */
package com.evvitix.android.adapter

import android.app.Activity
import android.view.View
import com.evvitix.android.model.CMDBean
import com.evvitix.android.ui.love.AddCMDActivity

internal class CmdEditListener(private val adapter: CmdAdapter, private val bean: CMDBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        AddCMDActivity.startEdit(adapter.context as Activity,
                bean, adapter.intArray, adapter.items.size)
    }

}

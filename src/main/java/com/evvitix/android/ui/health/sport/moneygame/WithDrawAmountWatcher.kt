package com.evvitix.android.ui.health.sport.moneygame

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.evvitix.android.databinding.RadioFormBinding

class WithDrawAmountWatcher(private val binding: RadioFormBinding,
                            private val activity: WithDrawActivity) : TextWatcher {
    /**
     * 编辑框的内容发生改变之前的回调方法
     */
    @Override
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入 我们可以在这做增删的操作,以下EditText均为金额输入框
     */
    @Override
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        val s0 = binding.monetEd.text.toString().trim()

        if (!TextUtils.isEmpty(s0) && s0.indexOf("") !== s0.lastIndexOf(".")) {
            binding.monetEd.setText(activity.amount)
            binding.monetEd.setSelection(binding.monetEd.text.length)
        } else if (!TextUtils.isEmpty(s0) && s0 == "00") {
            binding.monetEd.setText("0")
            binding.monetEd.setSelection(binding.monetEd.text.length)
        } else if (!TextUtils.isEmpty(s0) && s0.length >= 2 && s0.indexOf("") === 0 && s0.indexOf(
                "") !== 1
        ) {
            binding.monetEd.setText(s0.substring(1, s0.length))
            binding.monetEd.setSelection(binding.monetEd.text.length)
        } else {
            activity.amount = s0
            val index: Int = binding.monetEd.text.indexOf("")
            if (index > 0) {
                //从 index 起最多保留三个字符
                if (index < binding.monetEd.text.length - 3) {
                    val orgingText: CharSequence = binding.monetEd.text.subSequence(
                        0, binding.monetEd.text.toString().trim()
                            .indexOf("") + 3
                    ).toString()
                    binding.monetEd.setText(orgingText)
                    binding.monetEd.setSelection(binding.monetEd.text.length)
                }
            }
            if (index == 0) {
                binding.monetEd.setText("0" + binding.monetEd.text)
                binding.monetEd.setSelection(binding.monetEd.text.length)
            }
            TextUtils.isEmpty(binding.monetEd.text.toString().trim())
        }
    }

    /**
     * 编辑框的内容改变以后,用户没有继续输入时 的回调方法
     */
    @Override
    override fun afterTextChanged(s: Editable?) {

    }

}

/*
 * Normalizes the withdrawal amount in inputEdit on every change and stores the last accepted text
 * in activity.amount. A second dot restores that saved value, "00" becomes "0", and a leading zero
 * before a digit is removed. Input past two decimal places is cut, and a leading dot is prefixed
 * with "0". Because setText re-enters onTextChanged, a correction is checked again on the next
 * pass, and the chain stops once the text reaches the else branch unchanged.
 */
package com.evvitix.android.ui.health.sport.moneygame

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.evvitix.android.databinding.RadioFormBinding2

class WithDrawAmountWatcher(private val binding: RadioFormBinding2,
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

        val s0 = binding.inputEdit.text.toString().trim()

        if (!TextUtils.isEmpty(s0) && s0.indexOf(".") != s0.lastIndexOf(".")) {
            binding.inputEdit.setText(activity.amount)
            binding.inputEdit.setSelection(binding.inputEdit.text.length)
        } else if (!TextUtils.isEmpty(s0) && s0 == "00") {
            binding.inputEdit.setText("0")
            binding.inputEdit.setSelection(binding.inputEdit.text.length)
        } else if (!TextUtils.isEmpty(s0) && s0.length >= 2 && s0.indexOf("0") == 0 && s0.indexOf(
                ".") != 1
        ) {
            // For "007" the first pass gives "07" and the re-entered pass gives "7". "0.5" is kept
            // because its dot sits at 1.
            binding.inputEdit.setText(s0.substring(1, s0.length))
            binding.inputEdit.setSelection(binding.inputEdit.text.length)
        } else {
            activity.amount = s0
            val index: Int = binding.inputEdit.text.indexOf(".")
            if (index > 0) {
                //从 index 起最多保留三个字符
                if (index < binding.inputEdit.text.length - 3) {
                    val orgingText: CharSequence = binding.inputEdit.text.subSequence(
                        0, binding.inputEdit.text.toString().trim()
                            .indexOf(".") + 3
                    ).toString()
                    binding.inputEdit.setText(orgingText)
                    binding.inputEdit.setSelection(binding.inputEdit.text.length)
                }
            }
            if (index == 0) {
                // ".5" has its dot at 0 and becomes "0.5", which the next pass accepts.
                binding.inputEdit.setText("0" + binding.inputEdit.text)
                binding.inputEdit.setSelection(binding.inputEdit.text.length)
            }
            TextUtils.isEmpty(binding.inputEdit.text.toString().trim())
        }
    }

    /**
     * 编辑框的内容改变以后,用户没有继续输入时 的回调方法
     */
    @Override
    override fun afterTextChanged(s: Editable?) {

    }

}

/*
 * Handles the command list response by logging each command's instruction.
 */
package com.evvitix.android.ui.love;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.CMDBean;

import java.util.ArrayList;
import java.util.List;

public final class CmdListCallback extends BaseCallback<List<? extends CMDBean>> {

	CmdListCallback() {
	}

	@Override
	public void onSuccess(List<? extends CMDBean> commands) {
		super.onSuccess(commands);
		// A null or empty list does nothing beyond the base class handling.
		if (commands != null && commands.size() > 0) {
			for (int i = 0, size = commands.size(); i < size; ) {
				// Each instruction's characters are gathered as int codes.
				List<Integer> charCodes = new ArrayList<>();
				for (int j = 0, length = commands.get(i).getInstruction().length(); j < length;j++) {
					charCodes.add((int) commands.get(i).getInstruction().charAt(j));
				}
				LogUtils.a("蜜语指令:" + commands.get(i).getInstruction());
				// The index advances here at the end of the body, not in the loop header.
				i += 1;
			}
		}
	}

}

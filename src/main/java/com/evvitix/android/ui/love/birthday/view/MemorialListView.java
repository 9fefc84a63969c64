/*
 * ObjectCallback fixed to MemorialModel; MemorialSavePresenter and its callback report the save to
 * it.
 */
package com.evvitix.android.ui.love.birthday.view;

import com.evvitix.android.base.ObjectCallback;
import com.evvitix.android.model.MemorialModel;

public interface MemorialListView extends ObjectCallback<MemorialModel> {

}

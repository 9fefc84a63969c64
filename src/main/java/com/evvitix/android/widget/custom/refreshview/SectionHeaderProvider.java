/*
 * A ListAdapter subtype that declares no methods of its own.
 */
package com.evvitix.android.widget.custom.refreshview;

import android.widget.ListAdapter;

public interface SectionHeaderProvider extends ListAdapter {
}

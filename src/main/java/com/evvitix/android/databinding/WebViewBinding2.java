/*
 * Binds a LinearLayout-rooted page holding a WebView and a ProgressBar to WebPageBinding3.
 * mapBindings fills three slots, and the private constructor passes the WebView and ProgressBar to
 * the superclass. The root is then kept, tagged and a rebind requested. No variables exist, so a
 * pass only clears mDirtyFlags.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class WebViewBinding2 extends WebPageBinding3 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.webview_progress is slot 1 and R.id.webview slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webview_progress, 1);
        sViewsWithIds.put(R.id.webview, 2);
    }
    // views
    private final LinearLayout mRootLayout;
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Three slots: two ids plus the root.
     */
    public WebViewBinding2(DataBindingComponent bindingComponent, 
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, 
        sIncludes, sViewsWithIds));
    }
    private WebViewBinding2(DataBindingComponent bindingComponent, 
    View root, Object[] bindings) {
        // Slot 2 goes before slot 1; a wrong view type at either id throws ClassCastException.
        super(bindingComponent, root, 0
            , (WebView) bindings[2]
            , (ProgressBar) bindings[1]
        );
        // Slot 0 is the LinearLayout root.
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag lets setRootTag(root) attach this binding to it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * No observed fields (count 0), so every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // The lock keeps this reset from racing invalidateAll() on another thread.
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }
    /**
     * True while the flag is nonzero: -1 at construction, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 1 under the lock and asks requestRebind to schedule a pass that calls executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts any variableId and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}

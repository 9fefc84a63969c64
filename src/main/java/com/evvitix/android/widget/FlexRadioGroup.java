/*
 * A flexbox layout, so its buttons can wrap, where checking one direct RadioButton child unchecks
 * the previously recorded one. The hierarchy listener gives each added button an id and the shared
 * relay listener. Both the relay and addView uncheck the old button, then record the new id and
 * notify the OnCheckedIdChangeListener. ignoreCheckChange brackets each of these programmatic
 * unchecks so the relay ignores them.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.flexbox.FlexboxLayout;

public class FlexRadioGroup extends FlexboxLayout {

    /**
     * The id of the recorded checked button. It stays View.NO_ID until a checked button is added
     * or a button gets checked.
     */
    private int checkedId = View.NO_ID;

    /**
     * 是否忽略选中事件
     */
    private boolean ignoreCheckChange;

    private OnCheckedIdChangeListener listener;

    private CompoundButton.OnCheckedChangeListener buttonCheckListener;
    private ChildHierarchyListener hierarchyListener;

    public FlexRadioGroup(Context context) {
        super(context);
        init();
    }

    public FlexRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Looks the id up with findViewById and changes the state only if the view is a RadioButton;
     * an unknown id does nothing.
     */
    private void setButtonChecked(int id, boolean checked) {
        View radioButton = findViewById(id);
        if(radioButton != null && radioButton instanceof RadioButton){
            ((RadioButton) radioButton).setChecked(checked);
        }
    }

    private void init(){
        buttonCheckListener = new CheckedChangeRelay();
        hierarchyListener = new ChildHierarchyListener();
        // Calls super directly because this class overrides setOnHierarchyChangeListener to store
        // a delegate instead of replacing the internal listener.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    private void setCheckedId(int id){
        checkedId = id;
        if(listener != null){
            listener.onCheckedIdChanged(checkedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if(child instanceof RadioButton){
            RadioButton radioButton = (RadioButton) child;
            if(radioButton.isChecked()){
                // Set before unchecking the old button, whose checked-change callback would
                // otherwise run the relay and record it again.
                ignoreCheckChange = true;
                if(checkedId != View.NO_ID){
                    setButtonChecked(checkedId, false);
                }
                ignoreCheckChange = false;
                // Runs before super.addView, which is the call where the hierarchy listener
                // attaches the relay to this button.
                setCheckedId(radioButton.getId());
            }
        }
        super.addView(child, index, params);
    }

    /**
     * 获取当前选中按钮ID
     * @return 返回当前选中按钮ID
     */
    public int getCheckedRadioButtonId(){
        return checkedId;
    }

    private class CheckedChangeRelay implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Skips the uncheck caused by setButtonChecked, so the button being unchecked is never
            // recorded as checked.
            if(ignoreCheckChange){
                return;
            }
            // 闭锁
            ignoreCheckChange = true;
            if(checkedId != View.NO_ID){
                setButtonChecked(checkedId, false);
            }
            // 开锁
            ignoreCheckChange = false;
            // The isChecked value is not consulted; whichever button fired becomes the recorded
            // one.
            int checkId = buttonView.getId();
            setCheckedId(checkId);
        }
    }

    private class ChildHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            if(parent == FlexRadioGroup.this && child instanceof RadioButton) {

                if(child.getId() == View.NO_ID) {
                    // radio button没有id时，生成一个新id
                    child.setId(ViewIdGenerator.generateId());
                }

                ((RadioButton)child).setOnCheckedChangeListener(buttonCheckListener);
            }

            if(delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Detaches the relay so a removed button no longer changes the group's selection.
            if(parent == FlexRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if(delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setOnCheckedChangeListener(OnCheckedIdChangeListener listener){
        this.listener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Leaves the internal listener installed and forwards both of its callbacks to this
        // listener; passing null stops the forwarding.
        hierarchyListener.delegate = listener;
    }

    /**
     * 用于监听选中事件
     */
    public interface OnCheckedIdChangeListener {
        void onCheckedIdChanged(int checkedId);
    }
}

/*
 * Shows a bottom-anchored, screen-wide dialog with four PickerView columns, a first and second
 * value for both start and end, and returns the four chosen strings through TimeRangeCallback on
 * confirm. The constructor builds the Dialog and wires the cancel and confirm buttons. Each show
 * call then refills the item lists, preselects index 0, attaches listeners that copy each
 * selection into the package-private string fields, and applies a previous "a:b~c:d" value. The
 * confirm listener reads those four fields, so they are the state shared between the pickers and
 * the callback.
 */
package com.evvitix.android.utils.dialog.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.dialog.timepicker.util.ScreenUtils;
import com.evvitix.android.utils.quote.timeselector.view.PickerView;

import java.util.ArrayList;

public class TimeRangeDialog {

    private Context context;
    /**
     * Package-private so the cancel and confirm listeners can dismiss it; createDialog builds it
     * once, from the constructor.
     */
    Dialog dialog;

    private PickerView firstStartPicker;
    private PickerView secondStartPicker;
    private PickerView firstEndPicker;
    private PickerView secondEndPicker;

    private TextView cancelButton;
    private TextView confirmButton;

    /**
     * One list feeds both the start and end first pickers, and secondItems feeds both second
     * pickers, so the start and end columns always offer the same entries.
     */
    private ArrayList<String> firstItems;
    private ArrayList<String> secondItems;

    /**
     * populateItems adds minValue + 1 through maxValue and then appends 0, so with 0 and 23 the
     * first column runs 1..23 and ends with 0, giving 24 entries.
     */
    private int maxValue = 23;
    private int minValue = 0;

    /**
     * Invoked only by TimeRangeConfirmListener, with the four current string fields.
     */
    TimeRangeCallback callback;

    /**
     * These hold the preselected values until a picker selection or restoreSelection sets them.
     */
    String startFirst;
    String startSecond;
    String endFirst;
    String endSecond;

    public interface TimeRangeCallback {
        void onConfirm(String startFirst, String startSecond, String endFirst, String endSecond);
    }

    public TimeRangeDialog(Context context, TimeRangeCallback callback){
        this.context = context;
        this.callback = callback;

        createDialog();
        findViews();
    }

    /**
     * Fresh listener objects are created on every show; each writes only its own field, so a
     * column the user never touches keeps its preselected or restored value.
     */
    private void bindListeners(){
        firstStartPicker.setOnSelectListener(new StartFirstSelectListener(this));
        secondStartPicker.setOnSelectListener(new StartSecondSelectListener(this));
        firstEndPicker.setOnSelectListener(new EndFirstSelectListener(this));
        secondEndPicker.setOnSelectListener(new EndSecondSelectListener(this));
    }

    private void enableScroll(){
        firstStartPicker.setCanScroll(true);
        secondStartPicker.setCanScroll(true);
        firstEndPicker.setCanScroll(true);
        secondEndPicker.setCanScroll(true);
    }

    // 格式为 "起:起~止:止"
    private void restoreSelection(String selectedValue){
        // selectedValue must not be null, since split is called on it directly; any input that
        // does not split into exactly two parts, each with exactly two ':' parts, returns early
        // and leaves the index-0 defaults from applyData.
        String[] values = selectedValue.split("~");
        if (values.length != 2){
            return;
        }
        String[] start = values[0].split(":");
        String[] end = values[1].split(":");

        if (start.length != 2 || end.length != 2){
            return;
        }

        // For example, "08:30~18:00" sets startFirst "08", startSecond "30", endFirst "18" and
        // endSecond "00".
        startFirst = start[0];
        startSecond = start[1];
        endFirst = end[0];
        endSecond = end[1];

        // A parsed value that matches no list entry leaves its picker on index 0, but the field
        // still holds the parsed string, and confirm passes that string on.
        for(int i=0; i<firstItems.size(); i++){
            if (startFirst.equals(firstItems.get(i))){
                firstStartPicker.setSelected(i);
            }
            if (endFirst.equals(firstItems.get(i))){
                firstEndPicker.setSelected(i);
            }
        }
        for(int i=0; i<secondItems.size(); i++){
            if (startSecond.equals(secondItems.get(i))){
                secondStartPicker.setSelected(i);
            }
            if (endSecond.equals(secondItems.get(i))){
                secondEndPicker.setSelected(i);
            }
        }
    }

    private void clearLists(){
        // Lists are created lazily and then cleared, so a repeated show refills them instead of
        // appending a second copy of every entry.
        if (firstItems == null){
            firstItems = new ArrayList<>();
        }
        if (secondItems == null){
            secondItems = new ArrayList<>();
        }
        firstItems.clear();
        secondItems.clear();
    }

    private void createDialog(){
        // The null check makes the setup run once; requestWindowFeature has to come before
        // setContentView, because Android rejects window features once content is set.
        if (dialog == null){
            dialog = new Dialog(context, R.style.TimeDialog);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_time_range);

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            // Width comes from ScreenUtils so the bottom-gravity window spans the full screen.
            lp.width = ScreenUtils.getInstance(context).getScreenWidth();
            dialogWindow.setAttributes(lp);
        }
    }

    private void populateItems(){
        clearLists();
        // Loop bounds depend on minValue and maxValue; the 0 entry is added after the loop, so it
        // sits last rather than first.
        for (int i=minValue + 1; i<= maxValue; i++) {
            firstItems.add(DateUtils.padTwoDigits(i));
        }
        firstItems.add(DateUtils.padTwoDigits(0L));
        // The second lists get only this single entry, so both second pickers offer one value.
        secondItems.add(DateUtils.padTwoDigits(0L));

        applyData();
    }

    private void findViews(){
        // Must run after createDialog, because it looks the views up in the content view set
        // there.
        firstStartPicker = dialog.findViewById(R.id.first_start_picker);
        secondStartPicker = dialog.findViewById(R.id.second_start_picker);
        firstEndPicker = dialog.findViewById(R.id.first_end_picker);
        secondEndPicker = dialog.findViewById(R.id.second_end_picker);

        cancelButton = dialog.findViewById(R.id.cancelButton);
        confirmButton = dialog.findViewById(R.id.confirmButton);

        cancelButton.setOnClickListener(new TimeRangeCancelListener(this));
        confirmButton.setOnClickListener(new TimeRangeConfirmListener(this));
    }

    private void applyData(){
        firstStartPicker.setData(firstItems);
        secondStartPicker.setData(secondItems);
        firstEndPicker.setData(firstItems);
        secondEndPicker.setData(secondItems);

        // Index 0 is preselected, and the string fields match it until a listener fires or
        // restoreSelection sets them.
        firstStartPicker.setSelected(0);
        secondStartPicker.setSelected(0);
        firstEndPicker.setSelected(0);
        secondEndPicker.setSelected(0);
        startFirst = firstItems.get(0);
        startSecond = secondItems.get(0);
        endFirst = firstItems.get(0);
        endSecond = secondItems.get(0);

        // Scrolling is switched on only after data and selections are set.
        enableScroll();
    }

    public void show(String selectedValue){
        // Order matters: the lists must be filled before restoreSelection searches them, and
        // restored values overwrite the defaults that applyData sets inside populateItems.
        populateItems();
        bindListeners();
        restoreSelection(selectedValue);
        dialog.show();
    }

}

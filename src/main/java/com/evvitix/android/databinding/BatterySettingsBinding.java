/*
 * Declares an abstract data binding base for a battery settings screen that holds 38 public final
 * view references. They range from three SpreadView instances and a BatteryGreenViewNew to radio
 * groups, header and footer text and caption rows. Its only behaviour is the constructor, which
 * forwards the component, root and local field count to ViewDataBinding and then stores each view
 * argument in the field of the same name. Locating the views is left to a subclass that calls this
 * constructor; nothing here looks them up, inflates a layout or checks the arguments.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BatterySettingsBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor from the matching argument, so it holds
     * exactly what the subclass passed, null included.
     */
    public final com.evvitix.android.widget.SpreadView spreadView1;
    public final com.evvitix.android.widget.SpreadView spreadView2;
    public final com.evvitix.android.widget.SpreadView spreadView3;
    /**
     * Typed as the custom BatteryGreenViewNew, so the view passed for it must be that class or a
     * subclass of it.
     */
    public final com.evvitix.android.widget.custom.BatteryGreenViewNew batteryView;
    /**
     * The six radio buttons are scattered through the field list; their constructor position, not
     * the number in their name, decides which argument each receives.
     */
    public final android.widget.RadioButton radioButton1;
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout leftLayout;
    public final android.widget.TextView leftTitle;
    public final android.widget.TextView leftSubtitle;
    public final android.widget.RadioButton radioButton2;
    public final android.widget.LinearLayout centerLayout;
    public final android.widget.LinearLayout rightLayout;
    public final android.widget.LinearLayout bottomLayout;
    /**
     * radioGroup1 and radioGroup2 are independent fields; nothing here ties any radio button to
     * either group.
     */
    public final android.widget.RadioGroup radioGroup1;
    public final android.widget.RadioGroup radioGroup2;
    /**
     * divider1 and divider2 are typed as plain View, so any view class is accepted for them.
     */
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.TextView headerTitle;
    public final android.widget.TextView headerSubtitle;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.TextView footerText1;
    public final android.widget.TextView footerText2;
    public final android.widget.TextView footerText3;
    public final android.widget.TextView footerText4;
    public final android.widget.ImageView footerIcon;
    public final android.widget.TextView footerText5;
    public final android.widget.RadioButton radioButton3;
    public final android.widget.RadioButton radioButton4;
    public final android.widget.TextView captionOne;
    public final android.widget.TextView captionTwo;
    public final android.widget.TextView captionThree;
    public final android.widget.TextView captionFour;
    public final android.widget.ImageView iconOne;
    public final android.widget.ImageView iconTwo;
    public final android.widget.TextView captionFive;
    public final android.widget.RadioButton radioButton5;
    public final android.widget.RadioButton radioButton6;

    /**
     * Parameters are positional and many share TextView, ImageView or RadioButton. A subclass that
     * passes two of them in swapped order still compiles and quietly fills the wrong fields, so
     * calls must follow this parameter list exactly.
     */
    protected BatterySettingsBinding(Object bindingComponent, View root, int localFieldCount
            , com.evvitix.android.widget.SpreadView spreadView1
            , com.evvitix.android.widget.SpreadView spreadView2
            , com.evvitix.android.widget.SpreadView spreadView3
            , com.evvitix.android.widget.custom.BatteryGreenViewNew batteryView
            , android.widget.RadioButton radioButton1
            , android.widget.ImageView iconImage
            , android.widget.LinearLayout leftLayout
            , android.widget.TextView leftTitle
            , android.widget.TextView leftSubtitle
            , android.widget.RadioButton radioButton2
            , android.widget.LinearLayout centerLayout
            , android.widget.LinearLayout rightLayout
            , android.widget.LinearLayout bottomLayout
            , android.widget.RadioGroup radioGroup1
            , android.widget.RadioGroup radioGroup2
            , android.view.View divider1
            , android.view.View divider2
            , android.widget.RelativeLayout headerLayout
            , android.widget.TextView headerTitle
            , android.widget.TextView headerSubtitle
            , android.widget.RelativeLayout footerLayout
            , android.widget.TextView footerText1
            , android.widget.TextView footerText2
            , android.widget.TextView footerText3
            , android.widget.TextView footerText4
            , android.widget.ImageView footerIcon
            , android.widget.TextView footerText5
            , android.widget.RadioButton radioButton3
            , android.widget.RadioButton radioButton4
            , android.widget.TextView captionOne
            , android.widget.TextView captionTwo
            , android.widget.TextView captionThree
            , android.widget.TextView captionFour
            , android.widget.ImageView iconOne
            , android.widget.ImageView iconTwo
            , android.widget.TextView captionFive
            , android.widget.RadioButton radioButton5
            , android.widget.RadioButton radioButton6
    ) {
        // Java requires the superclass call first; localFieldCount tells ViewDataBinding how many
        // observable fields the subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.spreadView1 = spreadView1;
        this.spreadView2 = spreadView2;
        this.spreadView3 = spreadView3;
        this.batteryView = batteryView;
        this.radioButton1 = radioButton1;
        this.iconImage = iconImage;
        this.leftLayout = leftLayout;
        this.leftTitle = leftTitle;
        this.leftSubtitle = leftSubtitle;
        this.radioButton2 = radioButton2;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
        this.radioGroup1 = radioGroup1;
        this.radioGroup2 = radioGroup2;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.footerLayout = footerLayout;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
        this.footerText3 = footerText3;
        this.footerText4 = footerText4;
        this.footerIcon = footerIcon;
        this.footerText5 = footerText5;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.captionFour = captionFour;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.captionFive = captionFive;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
    }

}

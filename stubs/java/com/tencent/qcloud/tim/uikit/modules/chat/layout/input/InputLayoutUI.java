// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Text field with a send button, and the app's sweet-word, picture and location buttons. */
public class InputLayoutUI extends LinearLayout {
    public interface OnSendListener {
        void onSend(String text);
    }

    public interface SweetClickListener {
        void onCLick();
    }

    public interface PicClickListener {
        void onCLick();
    }

    public interface LocationClickListener {
        void onClick();
    }

    private final EditText input;
    private final Button sendButton;
    private final Button sweetButton;
    private final Button picButton;
    private final Button locationButton;
    private OnSendListener onSendListener;
    private SweetClickListener mSweetListener;
    private PicClickListener mPicListener;
    private LocationClickListener mLocationClickListener;
    private boolean audioInputDisabled;
    private boolean sendFileDisabled;
    private boolean videoRecordDisabled;

    public InputLayoutUI(Context context) {
        this(context, null);
    }

    public InputLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        sweetButton = button(context, "Sweet word");
        picButton = button(context, "Photo");
        locationButton = button(context, "Location");
        input = new EditText(context);
        input.setHint("Message");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = button(context, "Send");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (text.trim().isEmpty() || onSendListener == null) return;
                onSendListener.onSend(text);
                input.setText("");
            }
        });
        sweetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSweetListener != null) mSweetListener.onCLick();
            }
        });
        picButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPicListener != null) mPicListener.onCLick();
            }
        });
        locationButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLocationClickListener != null) mLocationClickListener.onClick();
            }
        });
    }

    private Button button(Context context, String text) {
        Button b = new Button(context);
        b.setText(text);
        addView(b, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return b;
    }

    public EditText getInputText() { return input; }
    public Button getSendButton() { return sendButton; }
    public Button getSweetButton() { return sweetButton; }
    public Button getPicButton() { return picButton; }
    public Button getLocationButton() { return locationButton; }
    public void setOnSendListener(OnSendListener l) { onSendListener = l; }
    public void setmSweetListener(SweetClickListener l) { mSweetListener = l; }
    public void setmPicListener(PicClickListener l) { mPicListener = l; }
    public void setmLocationClickListener(LocationClickListener l) { mLocationClickListener = l; }
    /**
     * These three setters only store flags that nothing in this stub reads, unlike TUIKit, where
     * disabling hides the voice-input switch or drops the file and video-record actions from the
     * more panel.
     */
    public void disableAudioInput(boolean disable) { audioInputDisabled = disable; }
    public void disableSendFileAction(boolean disable) { sendFileDisabled = disable; }
    public void disableVideoRecordAction(boolean disable) { videoRecordDisabled = disable; }
}

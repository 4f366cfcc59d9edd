/*
 * Holds a button's screen rectangle with its current text and colours, and keeps copies of the
 * starting text and colours. Callers can restyle it, for example with the shared OK or Cancel text
 * and colours, and then call resetButton to restore the original look.
 */
package com.example.raid;

import android.graphics.Color;
import android.graphics.Rect;

public class GameButton {
    private String buttonText;
    private String defaultText;
    private Rect bounds ;

    public static final String CONFIRM_TEXT = "OK";

    public static final int CONFIRM_COLOR = Color.argb(255, 0, 120, 40);

    public static final int CANCEL_COLOR = Color.argb(255, 120, 0, 20);

    public static final String CANCEL_TEXT = "Cancel";

    private int buttonColor;
    private int defaultButtonColor;

    private int textColor;
    private int defaultTextColor;

    private boolean isActive = true;

    /**
     * The text is stored in both fields so that later setButtonText calls can be undone. The
     * starting colours are an opaque dark blue background with white text.
     */
    GameButton(Rect bounds, String text, int padding){
        this.buttonText = text;
        this.defaultText = text;
        this.bounds = bounds;

        defaultButtonColor = buttonColor = Color.argb(255, 60, 80, 120);

        defaultTextColor = textColor = Color.WHITE;
    }

    public Rect getBounds() {
        return bounds;
    }

    public String getButtonText() {
        return buttonText;
    }


    public void setButtonText(String text) {
        this.buttonText = text;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Only the text and colours go back to their starting values; the bounds and the active flag
     * stay as they are.
     */
    public void resetButton(){
        buttonText = defaultText;
        buttonColor = defaultButtonColor;
        textColor = defaultTextColor;
    }
    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}

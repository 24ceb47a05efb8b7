/*
 * Digits arrive by two routes, hardware keys through onKeyDown and the soft keyboard through the
 * input connection. Both go into add, delete and enter, which change the typed digits, redraw and
 * tell the listener. onMeasure makes the height one box wide, and onDraw draws the boxes and a dot
 * for each typed digit.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.lorvolio.fatecat.R;

/**
 * Four-digit password entry drawn as four boxes, a dot in each box filled. Touching it opens the
 * number keyboard. The listener hears every change, the moment the fourth digit is typed, and the
 * enter key (with the text so far and whether it is complete).
 */
public class PasswordView extends View {

    public interface PasswordListener {
        void passwordChange(String text);

        void passwordComplete();

        void keyEnterPress(String password, boolean isComplete);
    }

    private static final int PASSWORD_LENGTH = 4;

    /**
     * Holds 0 to 4 digit characters; add and delete keep it in that range.
     */
    private final StringBuilder password = new StringBuilder();
    private PasswordListener passwordListener;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float density;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.colorD8));
        dotPaint.setColor(ContextCompat.getColor(context, R.color.color_212121));
        // Focusable in touch mode so that requestFocus on a touch succeeds and the keyboard
        // attaches to this view.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    /** Clears every digit typed so far. */
    public void deleteAll() {
        // The listener is not told about this change.
        password.setLength(0);
        invalidate();
    }

    private void add(char digit) {
        // A fifth digit is dropped without any listener call.
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(digit);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(password.toString());
            if (password.length() == PASSWORD_LENGTH) {
                // Fires after passwordChange, only when the length reaches four; deleting a digit
                // and typing again fires it once more.
                passwordListener.passwordComplete();
            }
        }
    }

    private void delete() {
        // Deleting when nothing is typed does nothing and tells no one.
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(password.toString());
        }
    }

    private void enter() {
        if (passwordListener != null) {
            // isComplete is false while fewer than four digits are typed.
            passwordListener.keyEnterPress(password.toString(), password.length() == PASSWORD_LENGTH);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Key codes for 0 to 9 run in order, so KEYCODE_7 minus KEYCODE_0 is 7, and '0' + 7 is
            // '7'.
            add((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            enter();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        // Every touch event is consumed so the view gets the whole gesture; only the down asks for
        // focus and the keyboard.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the input method this view takes text, so the soft keyboard can be shown for it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for the number keyboard in its password form, with a done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // Built with false, it is not a full editor and keeps no text of its own; every change
        // goes straight to add, delete or enter.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Characters that are not digits are dropped; committing "12a3" adds 1, 2 and 3,
                // up to the four-digit limit.
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isDigit(text.charAt(i))) {
                        add(text.charAt(i));
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Each character before the cursor removes one digit; afterLength is ignored
                // because nothing lies after the last digit.
                for (int i = 0; i < beforeLength; i++) {
                    delete();
                }
                return true;
            }

            @Override
            public boolean performEditorAction(int editorAction) {
                // Any editor action counts as enter.
                enter();
                return true;
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The cell is one box's width. Example: width 300 px at density 2, no padding: the three
        // gaps take 72, and (300 - 72) / 4 = 57, so the view asks for 57 px of height.
        int cell = (int) ((width - getPaddingLeft() - getPaddingRight() - 12 * density * (PASSWORD_LENGTH - 1)) / PASSWORD_LENGTH);
        int wanted = Math.max(cell, 0) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = 12 * density;
        // The smaller of the width share and the available height, so the boxes stay square and
        // inside the view.
        float size = Math.min((getWidth() - getPaddingLeft() - getPaddingRight() - gap * (PASSWORD_LENGTH - 1)) / PASSWORD_LENGTH,
                getHeight() - getPaddingTop() - getPaddingBottom());
        float top = getPaddingTop();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            box.set(left, top, left + size, top + size);
            canvas.drawRoundRect(box, 4 * density, 4 * density, borderPaint);
            if (i < password.length()) {
                // The dot's radius is an eighth of the box.
                canvas.drawCircle(box.centerX(), box.centerY(), size / 8, dotPaint);
            }
        }
    }
}

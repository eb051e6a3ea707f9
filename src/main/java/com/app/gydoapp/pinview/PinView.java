/*
 * Draws an EditText's text as a row of rounded boxes, one character per box, in place of the
 * normal text line. The constructor fixes the box count and caps the input length to it. onMeasure
 * sizes the view from the text font, and onDraw splits the measured area into equal boxes.
 * onSelectionChanged keeps the caret at the end, so each new digit lands in the box that onDraw
 * highlights.
 */
package com.app.gydoapp.pinview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code entry shown as one box per digit. It is an EditText underneath, so getText, setText,
 * setError and focus work as usual. The number of boxes is the layout's android:maxLength
 * (4 when not set); the box colour follows the text colour.
 */
public class PinView extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_ITEM_COUNT = 4;

    private final int itemCount;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boxRect = new RectF();
    private final float itemSpacing;
    private final float boxRadius;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute is read straight from the android namespace, so a layout maxLength of 6
        // gives six boxes; a value of zero or below is replaced by the default on the next line.
        int count = attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_ITEM_COUNT) : DEFAULT_ITEM_COUNT;
        itemCount = count > 0 ? count : DEFAULT_ITEM_COUNT;

        // Spacing, corner radius and stroke are given in dp and turned into pixels here; at a
        // density of 2.0 the gap is 16 px and the stroke 3 px.
        float density = getResources().getDisplayMetrics().density;
        itemSpacing = 8 * density;
        boxRadius = 4 * density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(1.5f * density);

        // Setting the filter array replaces any filters from the layout, so the text can never
        // hold more characters than there are boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        // A number keyboard is forced only when the layout gives no inputType, so an explicit type
        // from the layout is kept.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // The boxes stand in for the caret and the usual background, and onDraw never calls the
        // parent, so no normal text line is drawn.
        setCursorVisible(false);
        setBackground(null);
        setMaxLines(1);
    }

    public int getItemCount() {
        return itemCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square boxes a little taller than the text, side by side; a fixed or larger size from
        // the layout wins.
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // The box side is the font's top-to-bottom height times 1.8. A 40 px font gives 72 px
        // boxes, and four boxes with 16 px gaps want 4*72 + 3*16 = 336 px plus padding.
        int boxSize = (int) ((metrics.bottom - metrics.top) * 1.8f);
        int desiredWidth = Math.max(getSuggestedMinimumWidth(), itemCount * boxSize + (int) (itemSpacing * (itemCount - 1))
                + getPaddingLeft() + getPaddingRight());
        int desiredHeight = Math.max(getSuggestedMinimumHeight(), boxSize + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Digits are always typed at the end.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // setSelection calls back into this method, but then both ends equal the length, so
            // the check ends the recursion.
            setSelection(getText().length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float boxHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Boxes stay square: the width is the smaller of the height and an equal share of what is
        // left after the gaps. With 300 px wide, 60 px high, 4 boxes and 16 px gaps this is
        // min(60, (300-48)/4 = 63) = 60.
        float boxWidth = Math.min(boxHeight, (availableWidth - itemSpacing * (itemCount - 1)) / itemCount);
        float totalWidth = boxWidth * itemCount + itemSpacing * (itemCount - 1);
        // Leftover width, here 300 - (240 + 48) = 12 px, is split on both sides so the row is
        // centred.
        left += (availableWidth - totalWidth) / 2f;

        CharSequence text = getText() != null ? getText() : "";
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        // Centre alignment lets each character be drawn at its own box's centre x.
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting the mean of descent and ascent puts the baseline
        // where the glyphs sit centred on the box middle.
        float textY = top + boxHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;

        // The box at index length takes the next digit; once every box is filled, no index matches
        // and none is highlighted.
        int current = text.length();
        for (int i = 0; i < itemCount; i++) {
            float boxLeft = left + i * (boxWidth + itemSpacing);
            boxRect.set(boxLeft, top, boxLeft + boxWidth, top + boxHeight);
            // The stroke is drawn centred on the rectangle's edge, so insetting by half its width
            // keeps it inside the box area.
            boxRect.inset(boxPaint.getStrokeWidth() / 2f, boxPaint.getStrokeWidth() / 2f);
            // The box taking the next digit is drawn in full colour while focused.
            int color = getCurrentTextColor();
            // Boxes other than the next one use the text colour at alpha 110 of 255.
            boxPaint.setColor(isFocused() && i == current ? color : Color.argb(110, Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawRoundRect(boxRect, boxRadius, boxRadius, boxPaint);
            if (i < text.length()) {
                // Only the i-th character is drawn, centred in its box.
                canvas.drawText(text, i, i + 1, boxRect.centerX(), textY, textPaint);
            }
        }
    }
}

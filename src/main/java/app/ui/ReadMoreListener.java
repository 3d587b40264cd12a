/*
 * One-shot layout listener that cuts a TextView after its first four lines and ends it with " ...
 * [Ver mais]". The bracketed part is tinted and the whole view becomes clickable. Index errors
 * from the cut are recorded through ErrorUtils instead of being thrown.
 */
package app.ui;

import br.com.ralsano.pedemenuapp.R;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.holders.ActionClickListener2;

public final class ReadMoreListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View.OnClickListener clickListener;
    public final int maxLines;
    public final TextView textView;

    public ReadMoreListener(TextView textView, ActionClickListener2 actionClickListener2) {
        this.textView = textView;
        this.maxLines = 4;
        this.clickListener = actionClickListener2;
    }

    // Cuts the text after the last visible line and appends a highlighted "[Ver mais]"
    @Override
    public final void onGlobalLayout() {
        StringIndexOutOfBoundsException error;
        TextView textView = this.textView;
        try {
            // Removed first, so the truncation runs once per registration even though the setText
            // below causes another layout pass.
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int lines = this.maxLines;
            try {
                // A limit of zero or less cuts after the first line, without the tint or the click
                // listener.
                if (lines <= 0) {
                    int lineEnd = textView.getLayout().getLineEnd(0);
                    textView.setText(((Object) textView.getText().subSequence(0, lineEnd - 15)) + " ... [Ver mais]");
                } else if (textView.getLineCount() >= lines) {
                    // Removing 15 characters makes room for the 15-character suffix, so the new
                    // text ends exactly at lastLineEnd. Example: lastLineEnd 200 keeps 185
                    // characters, and the tint covers 190 to 200, which is "[Ver mais]".
                    int lastLineEnd = textView.getLayout().getLineEnd(lines - 1);
                    String str = ((Object) textView.getText().subSequence(0, lastLineEnd - 15)) + " ... [Ver mais]";
                    SpannableString spannableString = new SpannableString(str);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.m3_ref_palette_dynamic_tertiary80)), lastLineEnd - 10, lastLineEnd, 0);
                    textView.setText(spannableString, TextView.BufferType.SPANNABLE);
                    textView.setOnClickListener(this.clickListener);
                }
            } catch (StringIndexOutOfBoundsException e) {
                error = e;
                ErrorUtils.recordError(error);
            }
        } catch (StringIndexOutOfBoundsException e) {
            error = e;
            ErrorUtils.recordError(error);
        }
    }
}

package app.dialogs;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Styles the first occurrence of each given word in the text; a word the text lacks stays plain.
 */
public final class StyledTextBuilder {
  public final SpannableString span;

  public StyledTextBuilder(String text) {
    span = new SpannableString(text);
  }

  public final void colorize(String word, int color) {
    int start = span.toString().indexOf(word);
    if (start >= 0) {
      span.setSpan(new ForegroundColorSpan(color), start, start + word.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
  }

  public final void bold(String word) {
    int start = span.toString().indexOf(word);
    if (start >= 0) {
      span.setSpan(new StyleSpan(Typeface.BOLD), start, start + word.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
  }
}

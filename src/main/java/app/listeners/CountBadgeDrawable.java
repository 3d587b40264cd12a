/*
 * Draws the drawer-arrow icon in white with a round count badge near its top-right corner. The
 * badge is a light border circle under a filled circle in a resource color, with centered text. It
 * is drawn only while visible is true. The constructor sets count to "!", so the badge starts
 * visible. Counts longer than two characters are drawn as "99+" inside slightly larger circles.
 * The color-filter and alpha setters do nothing, and the opacity is reported as UNKNOWN.
 */
package app.listeners;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;

import android.text.TextUtils;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import br.com.ralsano.pedemenuapp.views.MainActivity;

public final class CountBadgeDrawable extends DrawerArrowDrawable {
  /**
   * Visibility is worked out from count only in the constructor. Assigning a new count later
   * neither changes visible nor invalidates the drawable.
   */
  public String count;
  public final Paint backgroundPaint;
  public final Paint borderPaint;
  public final Paint textPaint;
  public final Rect textBounds;
  public boolean visible;

  public CountBadgeDrawable(MainActivity activity) {
    super(activity);
    this.textBounds = new Rect();
    this.count = "!";
    this.visible = false;

    int blankColor = activity.getResources().getColor(android.R.color.white);
    setColor(blankColor);
    // This 8dp value, converted to pixels, is used only as the badge text size.
    float badgeRadius =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8.0F, activity.getResources().getDisplayMetrics());

    backgroundPaint = new Paint();
    backgroundPaint.setColor(
        activity.getResources().getColor(2131099712));
    backgroundPaint.setAntiAlias(true);
    backgroundPaint.setStyle(Paint.Style.FILL);

    borderPaint = new Paint();
    borderPaint.setColor(Color.parseColor("#EEEEEE"));
    borderPaint.setAntiAlias(true);
    borderPaint.setStyle(Paint.Style.FILL);

    textPaint = new Paint();
    textPaint.setColor(
        activity.getResources().getColor(2131099710));
    textPaint.setTypeface(Typeface.DEFAULT);
    textPaint.setTextSize(badgeRadius);
    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Paint.Align.CENTER);

    // With the initial "!", the string is non-empty and not "0", so visible becomes true.
    if (!TextUtils.isEmpty(count)) {
      visible = !count.equalsIgnoreCase("0");
      invalidateSelf();
    }
  }

  @Override
  public final void draw(Canvas canvas) {
    super.draw(canvas);
    if (!visible) {
      return;
    }

    Rect bounds = getBounds();
    float bw = bounds.right - bounds.left;
    // Example: with a bounds width of 100, 15% is 15, so centerX = 100 - 15 - 1 + 10 = 94 and
    // centerY = 15 - 5 = 10. For short counts, the border radius is 24 and the fill radius is 22.
    float centerX = bw - (bw * 0.15f) - 1.0f + 10.0f;
    float centerY = (bw * 0.15f) - 5.0f;

    // For texts of three or more characters, both radii grow by one pixel: +10/+8 instead of
    // +9/+7.
    if (count.length() <= 2) {
      canvas.drawCircle(centerX, centerY, (bw * 0.15f) + 9.0f, borderPaint);
      canvas.drawCircle(centerX, centerY, (bw * 0.15f) + 7.0f, backgroundPaint);
    } else {
      canvas.drawCircle(centerX, centerY, (bw * 0.15f) + 10.0f, borderPaint);
      canvas.drawCircle(centerX, centerY, (bw * 0.15f) + 8.0f, backgroundPaint);
    }

    Paint paint = textPaint;
    String text = count;
    paint.getTextBounds(text, 0, text.length(), textBounds);
    // Adding half the measured text height to centerY places the baseline so the glyphs sit
    // roughly centered in the circle.
    float textY = centerY + ((float) (textBounds.bottom - textBounds.top) / 2);
    if (count.length() > 2) {
      canvas.drawText("99+", centerX, textY, paint);
    } else {
      canvas.drawText(count, centerX, textY, paint);
    }
  }

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {}

  @Override
  public final int getOpacity() {
    return PixelFormat.UNKNOWN;
  }

  @Override
  public final void setAlpha(int alpha) {}
}

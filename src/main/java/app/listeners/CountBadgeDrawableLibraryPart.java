// Library code that the shrinker folded into CountBadgeDrawable.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 35-40: DrawerArrowDrawable.setColor(blankColor), inlined.
    Paint drawablePaint = this.paint;
    // The colour is set, and a redraw requested, only when it actually changes.
    if (blankColor != drawablePaint.getColor()) {
      drawablePaint.setColor(blankColor);
      invalidateSelf();
    }

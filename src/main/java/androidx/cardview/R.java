package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    /** card_view:cardBackgroundColor */
    public static final int cardBackgroundColor = 0x7f030079;
    /** card_view:cardCornerRadius */
    public static final int cardCornerRadius = 0x7f03007a;
    /** card_view:cardElevation */
    public static final int cardElevation = 0x7f03007b;
    /** card_view:cardMaxElevation */
    public static final int cardMaxElevation = 0x7f03007d;
    /** card_view:cardPreventCornerOverlap */
    public static final int cardPreventCornerOverlap = 0x7f03007e;
    /** card_view:cardUseCompatPadding */
    public static final int cardUseCompatPadding = 0x7f03007f;
    /** card_view:cardViewStyle */
    public static final int cardViewStyle = 0x7f030080;
    /** card_view:contentPadding */
    public static final int contentPadding = 0x7f0300d2;
    /** card_view:contentPaddingBottom */
    public static final int contentPaddingBottom = 0x7f0300d3;
    /** card_view:contentPaddingLeft */
    public static final int contentPaddingLeft = 0x7f0300d4;
    /** card_view:contentPaddingRight */
    public static final int contentPaddingRight = 0x7f0300d5;
    /** card_view:contentPaddingTop */
    public static final int contentPaddingTop = 0x7f0300d6;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 0x7f05002a;
    public static final int cardview_light_background = 0x7f05002b;
    public static final int cardview_shadow_end_color = 0x7f05002c;
    public static final int cardview_shadow_start_color = 0x7f05002d;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 0x7f060052;
    public static final int cardview_default_elevation = 0x7f060053;
    public static final int cardview_default_radius = 0x7f060054;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 0x7f10000e;
    public static final int CardView = 0x7f1000e5;
    public static final int CardView_Dark = 0x7f1000e6;
    public static final int CardView_Light = 0x7f1000e7;

    private style() {}
  }

  public static final class styleable {
    /** Attributes that can be used with a CardView. */
    public static final int[] CardView = {
      0x0101013f, 0x01010140, 0x7f030079, 0x7f03007a, 0x7f03007b, 0x7f03007d,
      0x7f03007e, 0x7f03007f, 0x7f0300d2, 0x7f0300d3, 0x7f0300d4, 0x7f0300d5,
      0x7f0300d6
    };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_android_minWidth = 0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_android_minHeight = 1;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_cardBackgroundColor = 2;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_cardCornerRadius = 3;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_cardElevation = 4;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_cardMaxElevation = 5;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_cardPreventCornerOverlap = 6;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_cardUseCompatPadding = 7;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_contentPadding = 8;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingBottom}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_contentPaddingBottom = 9;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingLeft}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_contentPaddingLeft = 10;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingRight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_contentPaddingRight = 11;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This may also be used to look up the theme attribute resource identifier
     * by using {@link android.content.Context#obtainStyledAttributes(int[], int)}.
     *
     */
    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}

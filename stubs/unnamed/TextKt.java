// Stand-in for Material's Text and Compose's TextStyle (library piece the decompiled code calls).
package unnamed;

public final class TextKt {
    private TextKt() {
    }

    /**
     * Emits a "text" node holding the string, the colour, the weight and the style. Bits of
     * defaults mark arguments left at their default, numbered as in Material's Text: bit 2 the
     * colour (then UNSPECIFIED), bit 5 the weight, bit 16 the style.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, long lineHeight, int textAlign, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        MeasurePolicy node = new MeasurePolicy("text");
        node.text = text;
        node.color = (defaults & 4) != 0 ? ColorValues.UNSPECIFIED : color;
        node.fontWeight = (defaults & 32) != 0 ? null : fontWeight;
        node.style = (defaults & 65536) != 0 ? null : style;
        UiComponents.startNode(composer, node, modifier);
        composer.end(true);
    }

    /** How text is set: its size in sp. */
    public static final class TextStyle {
        public final float fontSize;

        public TextStyle(float fontSize) {
            this.fontSize = fontSize;
        }
    }
}

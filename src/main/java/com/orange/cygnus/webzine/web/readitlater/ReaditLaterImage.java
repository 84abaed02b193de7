package com.orange.cygnus.webzine.web.readitlater;

/**
 * An image included in an article.
 */
public class ReaditLaterImage {
    /** The item the image belongs to. */
    public long item_id;
    /** The unique identifier for each image. */
    public long image_id;
    /** The URL of the image. */
    public String src;
    /** The width of the image. */
    public String width;
    /** The height of the image. */
    public String height;
    /** The credit for the image. */
    public String credit;
    /** The caption of the image. */
    public String caption;

    /**
     * Same layout as ReaditLaterAuthor. width and height are printed as the strings received, and
     * the trailing blank line separates images in the article dump.
     */
    @Override
    public String toString () {
        final StringBuilder sb = new StringBuilder()
        .append(getClass().getSimpleName())
        .append(String.format(": (0x%08x)\n", this.hashCode()))
        .append(String.format("|- item_id      : %d\n", item_id))
        .append(String.format("|- image_id     : %s\n", image_id))
        .append(String.format("|- src          : %s\n", src))
        .append(String.format("|- width        : %s\n", width))
        .append(String.format("|- height       : %s\n", height))
        .append(String.format("|- credit       : %s\n", credit))
        .append(String.format("`- caption      : %s\n", caption)).append("\n");
        return sb.toString();
    }
}

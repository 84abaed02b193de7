package com.orange.cygnus.webzine.web.readitlater;

/**
 * Article's author.
 */
public class ReaditLaterAuthor {
    /** The unique identifier for each author. */
    public long author_id;
    /** The full name of the author. */
    public String name;
    /** The URL of the author. */
    public String url;

    /**
     * Tree-style dump in which `- marks the last field. The trailing blank line separates authors
     * in the article dump.
     */
    @Override
    public String toString () {
        final StringBuilder sb = new StringBuilder()
        .append(getClass().getSimpleName())
        .append(String.format(": (0x%08x)\n", this.hashCode()))
        .append(String.format("|- author_id    : %d\n", author_id))
        .append(String.format("|- name         : %s\n", name))
        .append(String.format("`- url          : %s\n", url)).append("\n");
        return sb.toString();
    }
}

package com.orange.cygnus.webzine.web.readitlater;

import android.text.TextUtils;

import com.orange.cygnus.webzine.model.CacheFileStore;
import com.orange.cygnus.webzine.model.FileProvider;

import java.io.File;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a RIL article into the stored page. It injects the style after <head>, strips the note div
 * and swaps image placeholders for <img> tags.
 */
public class ArticleHtmlBuilder {
    /** The article data */
    private final ReaditLaterArticle article;

    /**
     * Optional override of the pattern for removing unused elements from RIL html.
     * The default pattern is used when this is null.
     */
    private static String notePattern;

    /** the book whose cached images replace the remote ones. */
    private String bookId;

    public ArticleHtmlBuilder (final ReaditLaterArticle readitLaterArticle) {
        article = readitLaterArticle;
    }

    /**
     * Build the article html.
     * 
     * @return html content. 
     */
    public String buildHtml () {
        // Order matters: injectStyle reads article.article, so it must run first. A null article
        // stays null through every step.
        return replaceImages(
                removeNotes(
                        injectStyle(buildStyleTag()))
        );
    }

    private String removeNotes (final String html) {
        return TextUtils.isEmpty(html) ? html :
            Pattern.compile(getNotePattern(), Pattern.DOTALL)
                .matcher(html)
                .replaceAll("");
    }

    /**
     * Returns pattern for removing unused elements from RIL html.
     * @return the pattern
     */
    private String getNotePattern() {
        // DOTALL, applied in removeNotes, lets .*? span line breaks. Because the match is lazy, it
        // ends at the first </div>, even one nested inside the note.
        return notePattern == null ? "<div id='RIL_ARTICLE_NOTE'.*?</div>" // RIL
                : notePattern;
    }

    /**
     * Replace RIL_IMG_ image place holders with real &lt;img&gt; tags.
     * 
     * @param htmlContent
     *             html to process.
     * @return html with the image place holders replaced.
     */
    private String replaceImages (final String htmlContent) {
        if (TextUtils.isEmpty(htmlContent))
            return htmlContent;
        if (article.images == null || article.images.size() == 0) 
            return htmlContent;
        // The number in the placeholder is the key into article.images: <div
        // id="RIL_IMG_3">...</div> becomes <img id="IMG_ID_3" src="..."/>. Without DOTALL, a
        // placeholder that spans lines is not matched and is left as it is.
        Pattern pattern = Pattern.compile("<div id=\"RIL_IMG_(\\d+)\".*?</div>");
        Matcher matcher = pattern.matcher(htmlContent);
        // Reserves about 200 extra characters per image for the longer <img> tags.
        StringBuffer sb = new StringBuffer(htmlContent.length() 
                + article.images.size() * 200);
        while (matcher.find()) {
            if (matcher.groupCount() < 1)
                continue;
            String g = matcher.group(1);
            if (g == null)
                continue;
            int i = -1;
            try {
                // A number too large for int throws here. i then stays -1, and that placeholder is
                // copied through unchanged by the next append.
                i = Integer.valueOf(g);
            } catch (NumberFormatException e) {
            }
            if (i == -1)
                continue;
            // A key that is absent from the map gives null, so that placeholder is also kept as it
            // is.
            ReaditLaterImage image = article.images.get(i);
            if (image == null)
                continue;
            String src = image.src;
            int dot = src.lastIndexOf(".");
            String ext = null;
            if (dot > -1) {
                ext = src.substring(dot);
            }
            // quoteReplacement stops $ and \ in the URL from being read as group references.
            // htmlEncode escapes quotes and & inside the attribute.
            matcher.appendReplacement(sb, Matcher.quoteReplacement("<img id=\"IMG_ID_" + i 
                    + "\" src=\"" + TextUtils.htmlEncode(resolveImageSrc(src))
                    + "\"/>"));

            i++;
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Build css style for article views.
     * @return styles
     */
    private String buildStyleTag() {
        // %% prints a literal percent sign. The arguments fill the line heights and the margins,
        // which are all set to 0.
        return String.format(
                "<style type=\"text/css\"> " +
                        "\th1 {color: #262626; font-size: 160%%; font-weight: bold; line-height:%s;}" +
                        "\tcite {color: #999;margin-bottom:%dpx; display:block;}" +
                        "\tbody {color: #333333; line-height:%s;}" +
                        "\tp {line-height:%s;} " +
                        "\timg {margin:%dpx auto %dpx; display:block; max-width: 100%%;} " +
                        "\ta {color: #2EACCC;} " +
                        "</style>",
                "120%", 
                0, 
                "150%",
                "150%",
                0, 
                0
                );
    }

    /**
     * Inject style into html text.
     * 
     * @param style
     *             style tag to insert after &lt;head&gt;.
     * @return html content.
     */
    private String injectStyle(String style) {
        boolean append = true;
        String htmlString = article.article;
        if (htmlString == null)
            append = false;
        if (TextUtils.isEmpty(style))
            append = false;
        String headTagString = "<head>";
        if (append) {
            // Only an exact, lowercase "<head>" matches, so "<HEAD>" or "<head lang=...>" leaves
            // the html unstyled.
            int headTagIndex = htmlString.indexOf(headTagString);
            if (headTagIndex < 0)
                append = false;
        }
        if (!append)
            return htmlString;
        StringBuilder sb = new StringBuilder(htmlString.length() + style.length());
        int headTagIndex = htmlString.indexOf(headTagString) 
                + headTagString.length();
        sb.append(htmlString.substring(0, headTagIndex)).append(style)
        .append(htmlString.substring(headTagIndex));
        return sb.toString();
    }
    
    /**
     * Set the book whose cached images replace the remote ones.
     * @param bookId value to be used.
     */
    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
    
    /**
     * When the book has a cached copy, this returns FileProvider.BOOK_URI + "/book1/" + cached
     * file name. Otherwise it returns the original URL.
     */
    public String resolveImageSrc(String original) {
        String src = original;
        if (bookId != null) {
            File file = CacheFileStore.getCacheFile(bookId, original);
            if (file != null) {
                src = FileProvider.BOOK_URI + "/" + bookId + "/" + file.getName(); 
            }
        }
        return src;
    }
}

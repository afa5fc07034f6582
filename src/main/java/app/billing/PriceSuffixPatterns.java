/*
 * Holds a case-insensitive regex matching a space and parenthesized text at the end of a string.
 */
package app.billing;

import java.util.regex.Pattern;

public final class PriceSuffixPatterns {
    public static final Pattern SUFFIX_PATTERN = Pattern.compile("(?> \\(.+?\\))$", Pattern.CASE_INSENSITIVE);
}

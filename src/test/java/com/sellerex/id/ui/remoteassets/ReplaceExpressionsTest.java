/*
 * Runs replaceExpressions over strings with bracketed expressions in two ways. One form hands each
 * bracket's text to a callback that appends its replacement to the builder. The other form turns a
 * link parameter into a URL span and takes an optional colour for a foreground span. Both return a
 * SpannableStringBuilder, which the tests check by its text and its spans.
 */
package com.sellerex.id.ui.remoteassets;

import app.nativebridge.StringLookup;
import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the remote texts' bracketed expressions become text and links. */
@RunWith(RobolectricTestRunner.class)
public class ReplaceExpressionsTest {
    @Test
    public void eachBracketIsReplacedAndAnUnclosedOneDropsTheRest() {
        // Trace: "[name]" gives "NAME", "[a][b]" gives "A" then "B", and the unclosed "[x" is
        // dropped along with everything after it, so the text ends at "see ".
        SpannableStringBuilder text = RemoteAssetsInterceptorKt.replaceExpressions("Hi [name], [a][b] see [x", (expression, builder) -> {
            builder.append(expression.toUpperCase());
            return Unit.INSTANCE;
        });
        assertEquals("Hi NAME, AB see ", text.toString());
    }

    @Test
    public void aLinkParameterMakesTheTextBeforeItsBracketALinkAndKeepsTheTextAfterIt() {
        // The link expression is a string-table entry followed by the URL in parentheses; the
        // bracket also holds a second string-table parameter, which leaves no text in the result.
        String link = StringLookup.get(1807) + "(https://example.invalid/terms)";
        SpannableStringBuilder text = RemoteAssetsInterceptorKt.replaceExpressions(
                "Accept the terms[" + link + ", " + StringLookup.get(1808) + "(x)] to play.", 0xff00ff00);
        assertEquals("Accept the terms to play.", text.toString());
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://example.invalid/terms", links[0].getURL());
        // A non-null colour adds one foreground colour span next to the URL span.
        assertEquals(1, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
        // With a null colour, "terms" (offsets 0 to 5) gets no colour span, though the link still
        // applies.
        assertEquals(0, RemoteAssetsInterceptorKt.replaceExpressions("terms[" + link + "]", (Integer) null)
                .getSpans(0, 5, ForegroundColorSpan.class).length);
    }
}

package app.ui;

/**
 * The activity hosting the help centre, as HelpCenterFragment holds it; the fragment casts it to
 * the library's HSMainActivity to hand on page messages, open the conversation and go back.
 */
public interface ActivityRef {
}

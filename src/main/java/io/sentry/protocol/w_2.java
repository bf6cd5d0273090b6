package io.sentry.protocol;

/** A Sentry Message as the code fills it: c the formatted text, d the message. */
public final class w_2 {
    public String c;
    public String d;

    public Message toMessage() {
        Message message = new Message();
        message.setFormatted(c);
        message.setMessage(d);
        return message;
    }
}

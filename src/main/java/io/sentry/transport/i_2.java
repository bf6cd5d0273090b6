package io.sentry.transport;

/** Sentry's ITransportGate (whether events may be sent now) under the name the gate implements. */
public interface i_2 extends ITransportGate {
}

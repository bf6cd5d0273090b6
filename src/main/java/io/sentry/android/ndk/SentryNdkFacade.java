/*
 * Holds a shared singleton, an optional static logger with two null-checked log helpers, a
 * descriptor built once when the class loads, and an encoder setup routine. configure registers
 * six encoders, each under two classes, so both types in a pair go through the same encoder
 * instance. The two-argument constructor only checks options for null.
 */
package io.sentry.android.ndk;

import app.config.p_2;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.n0_2;

import app.logging.d_2;
import app.logging.e_2;
import app.logging.f_2;
import app.logging.g_2;
import app.logging.h_2;
import app.logging.i_2;
import app.logging.j_2;
import app.logging.l_2;
import app.logging.m_2;
import app.logging.o_2;
import app.logging.r_2;
import app.logging.s_2;
import app.logging.t_2;
import app.logging.x_2;

public final class SentryNdkFacade implements n0_2, t5.a_2 {
  
  public static final SentryNdkFacade INSTANCE = new SentryNdkFacade();

  /**
   * Stays null until assigned from outside this class; while it is null, both log helpers return
   * without doing anything.
   */
  public static y7.b_2 logger;

  public SentryNdkFacade() {}
  
  public static void logException(String tag, String message, Exception exception) {
    // Reads the field once into a local, so the null check and the call use the same logger even
    // if the field is reassigned in between.
    y7.b_2 l = SentryNdkFacade.logger;
    if (l == null) return;
    // Passes 1 as the first argument, while logThrowable passes 3 for the same logger method.
    l.a(1, tag, message, exception);
  }
  
  public static void logThrowable(String tag, String message, Throwable throwable) {
    y7.b_2 l = SentryNdkFacade.logger;
    if (l == null) return;
    l.a(3, tag, message, throwable);
  }

  public static final p_2 descriptor;
  
  static {
    // Builds the descriptor text from chars derived from cs[8] or from entries set earlier, then
    // interns it; this runs once, when the class is initialized.
    char[] cs = new char[11];
    cs[8] = (char) (0xffff9f08 ^ 0xffff9f41);
    cs[5] = (char) (cs[8] ^ 0xa);
    cs[10] = (char) (cs[8] ^ 7);
    cs[0] = (char) (cs[5] ^ 0xd);
    cs[1] = (char) (cs[0] ^ 1);
    cs[9] = (char) (cs[8] ^ 6);
    cs[4] = (char) (cs[10] ^ 0xb);
    cs[2] = (char) (cs[4] ^ 0x1a);
    cs[3] = (char) (cs[5] ^ 7);
    cs[7] = (char) (cs[3] ^ 0x17);
    cs[6] = (char) (cs[0] ^ 7);
    String text = new String(cs).intern();
    descriptor = new p_2(text, 1);
  }
  
  @Override
  public void configure(t5.b_2 r) {
    // Each block registers one encoder instance for two classes; keep each pair together, because
    // dropping one call leaves that class unregistered.
    Class      clientInfoType = j1.p_2.class;
    j1.c_2     clientInfoEnc  = j1.c_2.a;
    r.registerEncoder(clientInfoType, clientInfoEnc);
    r.registerEncoder(i_2.class, clientInfoEnc);

    Class      logRequestType = t_2.class;
    f_2        logRequestEnc  = f_2.a;
    r.registerEncoder(logRequestType, logRequestEnc);
    r.registerEncoder(m_2.class, logRequestEnc);

    Class      clientInfo2Type    = r_2.class;
    d_2        clientInfo2Encoder = d_2.a;
    r.registerEncoder(clientInfo2Type, clientInfo2Encoder);
    r.registerEncoder(j_2.class, clientInfo2Encoder);

    Class      exceptionInfoType = j1.a_2.class;
    j1.b_2     exceptionInfoEnc  = j1.b_2.a;
    r.registerEncoder(exceptionInfoType, exceptionInfoEnc);
    r.registerEncoder(h_2.class, exceptionInfoEnc);

    Class      logEventType = s_2.class;
    e_2        logEventEnc  = e_2.a;
    r.registerEncoder(logEventType, logEventEnc);
    r.registerEncoder(l_2.class, logEventEnc);

    Class      deviceDataType = x_2.class;
    g_2        deviceDataEnc  = g_2.a;
    r.registerEncoder(deviceDataType, deviceDataEnc);
    r.registerEncoder(o_2.class, deviceDataEnc);
  }

  // Only checks that options are present; the loader is not kept.
  public SentryNdkFacade(SentryAndroidOptions options, NativeModuleListLoader loader) {
    // The null-check message is built at run time from a char array; requireNonNull throws when
    // options is null, and otherwise nothing is stored.
    char[] cs = new char[37];
    cs[25] = (char) (0xffff8edb ^ 0xffff8eb2);
    cs[2] = (char) (cs[25] ^ 0xc);
    cs[18] = (char) (cs[25] ^ 0x19);
    cs[10] = (char) (cs[25] ^ 0x28);
    cs[12] = (char) (cs[18] ^ 0x14);
    cs[27] = (char) (cs[18] ^ 0x50);
    cs[30] = (char) (cs[2] ^ 0x14);
    cs[33] = (char) (cs[25] ^ 0x1b);
    cs[5] = (char) (cs[18] ^ 0x15);
    cs[8] = (char) (cs[10] ^ 0x33);
    cs[22] = (char) (cs[12] ^ 0xa);
    cs[36] = (char) (cs[27] ^ 0xe);
    cs[34] = (char) (cs[2] ^ 0);
    cs[19] = (char) (cs[25] ^ 0x1d);
    cs[11] = (char) (cs[5] ^ 0xb);
    cs[20] = (char) (cs[5] ^ 0xc);
    cs[26] = (char) (cs[19] ^ 7);
    cs[13] = (char) (cs[20] ^ 0x1b);
    cs[16] = (char) (cs[34] ^ 1);
    cs[24] = (char) (cs[20] ^ 0x49);
    cs[15] = (char) (cs[18] ^ 0x19);
    cs[23] = (char) (cs[16] ^ 0x17);
    cs[21] = (char) (cs[33] ^ 0x1d);
    cs[0] = (char) (cs[8] ^ 0x26);
    cs[35] = (char) (cs[33] ^ 0x16);
    cs[28] = (char) (cs[12] ^ 0x16);
    cs[29] = (char) (cs[20] ^ 0xc);
    cs[4] = (char) (cs[30] ^ 0x22);
    cs[32] = (char) (cs[18] ^ 0x19);
    cs[1] = (char) (cs[0] ^ 0x3c);
    cs[9] = (char) (cs[22] ^ 0x17);
    cs[14] = (char) (cs[2] ^ 0xa);
    cs[7] = (char) (cs[34] ^ 0x11);
    cs[3] = (char) (cs[25] ^ 0x49);
    cs[17] = (char) (cs[22] ^ 0x21);
    cs[6] = (char) (cs[17] ^ 0x21);
    cs[31] = (char) (cs[2] ^ 0x10);
    io.sentry.util.Objects.requireNonNull(options, new String(cs).intern());
  }
}

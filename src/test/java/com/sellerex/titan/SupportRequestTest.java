/*
 * Runs HttpRequester.performRequest against a local MockWebServer over TLS. The server takes the
 * connection but never sends a response, and the test expects an AuthException with GENERIC. The
 * server's certificate becomes trusted by swapping the JVM-wide default HttpsURLConnection socket
 * factory, which the finally block puts back. The call runs on its own single-thread executor so
 * the test can bound its wait with a timeout.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.auth.AuthErrorCode;
import app.auth.AuthException;
import app.net.HttpRequester;
import app.net.RequestSpec;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The support core's HTTPS requests. */
@RunWith(RobolectricTestRunner.class)
public class SupportRequestTest {
    /** The server takes the request and never answers: the request ends with a network error. */
    @Test
    public void aRequestTheServerNeverAnswersEndsWithAnError() throws Exception {
        // The certificate must name the host that the server's URL uses, or hostname checks reject
        // it before the request is sent. MockWebServer builds its URL from the canonical host
        // name, so that name is taken here.
        String host = InetAddress.getByName("localhost").getCanonicalHostName();
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(host).build();
        // Saved first so the finally block can restore it for other tests in the same JVM.
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        ExecutorService caller = Executors.newSingleThreadExecutor();
        try (MockWebServer server = new MockWebServer()) {
            // false means no proxy tunnel: the server speaks TLS directly.
            server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
            // NO_RESPONSE reads the request and writes nothing back, so only a timeout on the
            // client side or the server closing can end the wait.
            server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
            server.start();
            // The default factory only affects connections opened after it is set, so it must be
            // in place before the request. It trusts only this one certificate.
            HttpsURLConnection.setDefaultSSLSocketFactory(
                    new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());

            // server.url gives an https URL because useHttps was called before start.
            RequestSpec spec = new RequestSpec(2, server.url("/events").toString(), new HashMap(), null);
            // Closing the server at the end frees a caller still waiting
            caller.submit(() -> HttpRequester.performRequest(spec)).get(30, TimeUnit.SECONDS);
            // Reached only if performRequest returns normally within 30 seconds. A
            // TimeoutException from get is not caught, so that also fails the test.
            fail("the request returned");
        } catch (ExecutionException e) {
            // ExecutionException wraps what the task threw. A cause of any other type throws
            // ClassCastException here and fails the test.
            assertEquals(AuthErrorCode.GENERIC, ((AuthException) e.getCause()).error);
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            // shutdown stops new tasks from being accepted but does not interrupt a task that is
            // still running.
            caller.shutdown();
        }
    }
}

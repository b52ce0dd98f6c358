/*
 * Checks a server's certificate chain for a host through the platform trust manager extensions and
 * returns the chain they produce. Equality and hashing depend only on the identity of the wrapped
 * trust manager.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions

import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

internal class CertificateChecker(val trustManager: X509TrustManager, val extensions: X509TrustManagerExtensions) : CertificateCheckerBase() {
    override fun equals(other: Any?): Boolean {
        return other is CertificateChecker && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }

    override fun checkServerTrusted(host: String, chain: List<X509Certificate>): List<X509Certificate> {
        try {
            return extensions.checkServerTrusted(chain.toTypedArray(), "RSA", host)
        } catch (e: CertificateException) {
            // Rewraps a failed validation as SSLPeerUnverifiedException and keeps the original
            // exception as its cause.
            throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
        }
    }
}

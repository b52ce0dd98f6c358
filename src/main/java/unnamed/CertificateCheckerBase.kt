/*
 * Checks a server's certificate chain for a host and returns the chain that it trusts.
 */
package unnamed

import java.security.cert.X509Certificate

abstract class CertificateCheckerBase {
    abstract fun checkServerTrusted(host: String, chain: List<X509Certificate>): List<X509Certificate>
}

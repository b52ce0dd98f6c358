package unnamed

import android.net.http.X509TrustManagerExtensions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@RunWith(RobolectricTestRunner::class)
class CertificateCheckerTest {
    private val trusted = selfSigned("trusted.example")

    private fun trustManager(): X509TrustManager {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("server", trusted) }
        return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }.trustManagers[0] as X509TrustManager
    }

    private fun checker(trustManager: X509TrustManager) = CertificateChecker(trustManager, X509TrustManagerExtensions(trustManager))

    @Test
    fun trustedChainComesBackAndUntrustedFailsWithItsCause() {
        val checker = checker(trustManager())
        assertEquals(listOf(trusted), checker.checkServerTrusted("trusted.example", listOf(trusted)))
        val failure = assertThrows(SSLPeerUnverifiedException::class.java) { checker.checkServerTrusted("other.example", listOf(selfSigned("other.example"))) }
        assertTrue(failure.cause is CertificateException)
        assertEquals(failure.cause!!.message, failure.message)
    }

    @Test
    fun equalityFollowsTheTrustManagerIdentity() {
        val shared = trustManager()
        val checker = checker(shared)
        assertEquals(checker, CertificateChecker(shared, X509TrustManagerExtensions(shared)))
        assertEquals(checker.hashCode(), CertificateChecker(shared, X509TrustManagerExtensions(shared)).hashCode())
        assertNotEquals(checker, checker(trustManager()))
    }
}

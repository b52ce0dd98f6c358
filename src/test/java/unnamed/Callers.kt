/*
 * What a caller of the library supplies, shared by the example and the tests: steps with fixed
 * results, a bare transition backend, a self-signed certificate, and ways to run a suspend block
 * and to play an animator to its end on Robolectric's main looper.
 */
package unnamed

import android.animation.Animator
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.bouncycastle.x509.X509V1CertificateGenerator
import org.robolectric.Shadows.shadowOf
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.cert.X509Certificate
import java.time.Duration
import java.util.ArrayList
import java.util.Date
import javax.security.auth.x500.X500Principal
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

class FixedStep(private val result: Result, override val name: String, private val calls: MutableList<String> = mutableListOf()) : Step {
    private fun answer(): Result = result.also { calls.add(name) }
    override suspend fun invoke(activity: Activity) = answer()
    override suspend fun invokeWith(environment: Environment) = answer()
    override fun evaluate() = answer()
    override fun evaluateSecondary() = answer()
    override fun evaluateFor(request: Request, body: String) = answer()
}

class BareTransitions : FragmentTransitionImpl() {
    override fun addTarget(view: View, transitionObject: Any) {}
    override fun cloneTransition(transitionObject: Any?): Any? = transitionObject
    override fun hasTransition(transitionObject: Any?) = transitionObject != null
    override fun isSupported() = true
    override fun mergeTransitions(obj: Any?, obj2: Any?): Any? = obj ?: obj2
    override fun replaceTargets(oldTargets: ArrayList<*>, newTargets: ArrayList<*>) {}
    override fun scheduleHide(obj: Any?) {}
    override fun setNameOverrides(obj: Any?, view: View?, arrayList: ArrayList<*>) {}
    override fun setTargets(transitionObject: Any?, targets: ArrayList<*>) {}
    override fun swapSharedElements(obj: Any?, obj2: Any?, arrayList: ArrayList<*>) {}
    override fun wrapWithTogether(enterTransition: Any?, otherTransition: Any?): Any? = enterTransition
    override fun beginDelayedTransition(viewGroup: ViewGroup, transitionObject: Any?) {}
    override fun isSeekable(transitionObject: Any?) = false
    override fun runNotifyTransition(fragment: TransitionFragment?, transitionObject: Any?, cancellationToken: CancellationToken?, runnable: Runnable) = runnable.run()
}

fun selfSigned(name: String): X509Certificate {
    val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    val now = System.currentTimeMillis()
    return X509V1CertificateGenerator().run {
        setSerialNumber(BigInteger.valueOf(now))
        setIssuerDN(X500Principal("CN=$name"))
        setSubjectDN(X500Principal("CN=$name"))
        setNotBefore(Date(now - 86_400_000L))
        setNotAfter(Date(now + 86_400_000L * 365))
        setPublicKey(keys.public)
        setSignatureAlgorithm("SHA256withRSA")
        generate(keys.private)
    }
}

// Runs a suspend block that may suspend; gives its outcome, or null while it is still suspended.
fun <T> launch(block: suspend () -> T): () -> kotlin.Result<T>? {
    var outcome: kotlin.Result<T>? = null
    block.startCoroutine(Continuation(EmptyCoroutineContext) { outcome = it })
    return { outcome }
}

fun <T> runSuspend(block: suspend () -> T): T = launch(block)()!!.getOrThrow()

fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

fun play(animator: Animator) {
    animator.start()
    idle()
}

/*
 * Suspend helpers that pull events from an hn5 scope with scope.c(pass), cast them to nc4, and
 * scan its change list a. Results leave through callbacks, through result.a, or by ending a loop,
 * and some helpers also read the oc4.Final pass.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun runWhileActive(context: f11, block: suspend hn5.() -> Unit, scope: hn5) {
    while (m00.M(context)) {
        try {
            block.invoke(scope)
            // d56.j with oc4.Final runs after every pass through the block, whether it completes
            // or is cancelled while the context is still active.
            d56.j(scope, oc4.Final)
        } catch (cancellation: CancellationException) {
            // Only rethrow when the surrounding context itself is no longer active
            if (!m00.M(context)) {
                throw cancellation
            }
            d56.j(scope, oc4.Final)
        }
    }
}

suspend fun awaitDragCallbacks(callbacks: DragCallbacks, scope: hn5) {
    val down = qp5.b(scope)

    callbacks.onPress()

    // Wait until the pointer of the first down is no longer pressed
    while (true) {
        val event = (scope.c(oc4.Main)) as nc4
        val list = event.a
        var found = false
        for (change in list) {
            // The press lasts only while some change has the first down's a and its d flag set;
            // once none does, onRelease fires once and the function returns.
            if (fg3.t(change.a, down.a)) {
                if (change.d) {
                    found = true
                    break
                }
            }
        }
        if (!found) {
            callbacks.onRelease()
            return
        }
    }
}

suspend fun emitFirstIfIdle(pass: oc4, result: hq4, scope: hn5) {
    outer@ while (true) {
        val event = scope.c(pass) as nc4
        val list = event.a

        for (change in list) {
            if (!yd3.k(change)) {
                // An event.c of 2 makes the result pc3.a straight away.
                if (event.c == 2) {
                    result.a = pc3.a
                    return
                }

                for (other in list) {
                    if (other.b() || yd3.C(other, scope.f.x, scope.g())) {
                        result.a = nc3.a
                        return
                    }
                }

                // If nothing in the Final pass reports b(), the outer loop reads a fresh event.
                val finalEvent = scope.c(oc4.Final) as nc4
                for (finalChange in finalEvent.a) {
                    if (finalChange.b()) {
                        result.a = nc3.a
                        return
                    }
                }
                continue@outer
            }
        }

        // This is reached only when yd3.k holds for every change, and it throws on an empty list.
        result.a = oc3(list[0])
        return
    }
}

suspend fun collectInitial(scope: hn5, holder: c55, action: e45) {
    val down = qp5.c(scope, oc4.Main)
    val handled = pf1.a(scope, down, oc4.Initial)

    // action runs only if pf1.a returned false and holder.e() is null.
    if (!handled && holder.e() == null) {
        action.invoke()
    }
}

suspend fun forEachUntilEmpty(scope: m65, producer: Function0<Any?>) {
    while (true) {
        val next = producer.invoke()
        // The loop stops at the first null, and non-null values reach scope.i in order.
        if (next == null) break

        scope.i(next)
    }
}

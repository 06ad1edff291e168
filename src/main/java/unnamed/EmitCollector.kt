/*
 * A collector whose emit ignores the value and calls lq3.a() on each emission.
 */
package unnamed

class EmitCollector : fx1 {
    override suspend fun emit(value: Any) {
        lq3.a()
    }
}

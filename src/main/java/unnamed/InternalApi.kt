package unnamed

/** Marks a member meant for the module's own use. */
@Retention(AnnotationRetention.BINARY)
annotation class InternalApi

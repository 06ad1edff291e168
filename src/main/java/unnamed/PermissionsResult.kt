package unnamed

/** Told when every permission a screen asked for has been granted. */
interface PermissionsResult {
    fun passPermissons()
}

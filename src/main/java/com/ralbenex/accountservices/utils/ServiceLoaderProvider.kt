/*
 * Caches each class's ServiceLoader implementation list, so discovery runs once per class until it
 * is evicted. The reified overloads only forward to the Class-based methods.
 */
package com.ralbenex.accountservices.utils

import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

object ServiceLoaderProvider {

    private val cache = ConcurrentHashMap<Class<*>, List<*>>()

    fun <T> evict(clazz: Class<T>) {
        cache.remove(clazz)
    }

    fun evictAll() {
        cache.clear()
    }

    fun <T> loadFirstService(clazz: Class<T>): T {
        // Throws NoSuchElementException when no implementation is found, because first() then runs
        // on an empty list.
        return loadServices(clazz).first()
    }

    fun <T> loadServices(clazz: Class<T>): List<T> {
        @Suppress("UNCHECKED_CAST")
        var services: List<T>? = cache[clazz] as List<T>?
        if (services == null) {
            val loader: ServiceLoader<T> = ServiceLoader.load(clazz, clazz.classLoader)
            services = loader.toList()
            // If two threads miss the cache together, the first stored list is returned to both.
            // Empty results are cached too.
            val prev = cache.putIfAbsent(clazz, services)
            if (prev != null) {
                @Suppress("UNCHECKED_CAST")
                services = prev as List<T>
            }
        }
        return services
    }

    inline fun <reified T> loadFirstService(): T {
        return loadFirstService(T::class.java)
    }

    inline fun <reified T> loadServices(): List<T> {
        return loadServices(T::class.java)
    }
}

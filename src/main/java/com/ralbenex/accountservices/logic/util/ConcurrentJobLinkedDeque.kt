package com.ralbenex.accountservices.logic.util

import java.util.concurrent.ConcurrentLinkedDeque

import java.util.concurrent.Future

/**
 * Deque of tasks that prunes cancelled or finished tasks as it grows, so the deque does not fill
 * with dead entries.
 */
internal class ConcurrentJobLinkedDeque : ConcurrentLinkedDeque<Future<*>>() {

    override fun add(element: Future<*>): Boolean {
        val result = super.add(element)
        // Every tenth insertion, drop tasks that are already cancelled or done
        if (this.size % 10 == 0) {
            // Iterators on ConcurrentLinkedDeque are weakly consistent, so removing during forEach
            // does not throw ConcurrentModificationException.
            this.forEach { task ->
                if (task.isCancelled || task.isDone)
                    this.remove(task)
            }
        }
        return result
    }

}

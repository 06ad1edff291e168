/*
 * Wraps MemViewController$init$6$1.create() as a Kotlin Function0 whose invoke() returns that
 * result.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem;

import kotlin.jvm.functions.Function0;

public final class MemViewControllerInitInvoker implements Function0 {
   @Override
   public final Object invoke() {
      return MemViewController$init$6$1.create();
   }
}

package com.ralbenex.accountservices.manager

import android.view.View

/**
 * Fills the custom layout of the one-key login page (AliAccountConfig.setLayout) once its view
 * exists.
 */
interface IAbstractPnsViewDelegate {
    fun onViewCreated(view: View)
}

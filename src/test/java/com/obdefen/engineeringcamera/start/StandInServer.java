package com.obdefen.engineeringcamera.start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import standin.AccountServer;

/**
 * Starts the loopback stand-in server (stubs/standin) before Robolectric creates the app for a
 * test or the start command, so that App.onCreate's remote-config fetch, and every request after
 * it, goes to that server. Registered in META-INF/services.
 */
public final class StandInServer implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AccountServer.start();
    }
}

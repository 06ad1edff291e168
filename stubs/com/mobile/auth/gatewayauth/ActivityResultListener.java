/* Stand-in for the one-key login page result listener (see PhoneNumberAuthHelper). */
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

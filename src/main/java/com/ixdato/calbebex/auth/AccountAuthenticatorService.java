/*
 * Bound service that, on each bind, builds a new AccountAuthenticator for this service and returns
 * its binder to the system.
 */
package com.ixdato.calbebex.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.account.AccountAuthenticator;

public class AccountAuthenticatorService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        AccountAuthenticator authenticator = new AccountAuthenticator(this);
        return authenticator.getIBinder();
    }
}

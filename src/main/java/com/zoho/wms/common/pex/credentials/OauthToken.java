package com.zoho.wms.common.pex.credentials;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * OAuth access token credentials. A task drops the token when it expires; the instance lasts
 * until it is cleared on a forced disconnect.
 */
public class OauthToken extends PEXCredentials {

	private static OauthToken instance;

	private String token;

	private Timer timer;

	public OauthToken(String token, long expiresin) {
		update(token, expiresin);
		instance = this;
	}

	public static OauthToken getInstance() {
		return instance;
	}

	/**
	 * Takes a new token valid for expiresin milliseconds.
	 */
	public synchronized void update(String token, long expiresin) {
		this.token = token;
		unscheduleTask();
		if (expiresin > 0) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					synchronized (OauthToken.this) {
						OauthToken.this.token = null;
					}
				}
			}, expiresin);
		}
	}

	public synchronized void unscheduleTask() {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	public void clearInstance() {
		unscheduleTask();
		instance = null;
	}

	@Override
	public synchronized Hashtable<String, String> getConnectParams() {
		Hashtable<String, String> params = new Hashtable<String, String>();
		if (token != null) {
			params.put("oauthtoken", token);
		}
		return params;
	}
}

/*
 * Carries an access token to callbacks with expiresIn, which holds getMillisRemaining's value from
 * AccountsHandler or -1 from getRemoteToken, and a status that defaults to OK.
 */
package com.zoho.accounts.clientframework;

public final class IAMToken {
	private String token;
	private long expiresIn;
	private IAMErrorCodes status;
	
	@Override
	public String toString() {
		return "token='"+token+

				", expiresIn="+expiresIn+
				
				", status="+status;
	}
	
	public IAMToken(String token, long expiresIn, IAMErrorCodes status) {
		this.token=token;
		this.expiresIn=expiresIn;
		this.status=status;
	}
	
	public IAMToken(String token, long expiresIn) {
		this(token, expiresIn, IAMErrorCodes.OK);
	}

	private IAMErrorCodes getStatus() {
		return status;
	}


	public String getToken() {
		return token;
	}

	public long getExpiresIn() {
		return expiresIn;
	}

}

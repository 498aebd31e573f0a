package com.zoho.search.android.client.util;

import com.zoho.search.android.client.networks.NetworkRequestError;

/**  
 * Some constant objects to handle the error cases.
 */
public class ZSError 
{
	/*
	 * Some constant error objects for IAM auth-token request.
	 */
	public static final NetworkRequestError TOKEN_FETCH_ERROR = getTokenFetch_error();

	/**
	 * Built once during static initialization. TOKEN_FETCH_ERROR is a single shared instance, so a
	 * setter called on it changes it for every later user.
	 */
	private static NetworkRequestError getTokenFetch_error() 
	{
		NetworkRequestError error = new NetworkRequestError();
		error.setStatusCode(111);
		error.setErrorDescription("IAM OAuthToken fetch error");
		return error;
	}
}

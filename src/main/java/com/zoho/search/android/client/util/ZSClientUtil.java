package com.zoho.search.android.client.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility functions used by ZohoSearchClient API.
 *
 */
public class ZSClientUtil
{
	/**
	 * Returns list of strings from argument string. Parts of the argument string that are separated by comma (,) 
	 * are added to the list as a string. 
	 *
	 * @param	list of strings separated by comma
	 *
	 * @return	List of strings
	 */
	public static List<String> getStringList(String str)
	{
		// Whitespace around each comma is dropped, so "a , b" gives ["a", "b"]. The list is
		// fixed-size and backed by the split array, so add or remove throws. Trailing empty parts
		// are dropped; an empty string gives one empty element; null throws.
		return Arrays.asList(str.split("\\s*,\\s*"));
	}
	
	/**
	 * Returns list of long values from a string of long values. 
	 *
	 * @param	List of long values in a string format
	 *
	 * @return	List of long values
	 */
	public static List<Long> getLongList(String str)
	{
		List<Long> longList = new ArrayList<Long>();
		// Unlike getStringList, spaces are not trimmed here, so "1, 2" makes parseLong throw
		// NumberFormatException on " 2".
		String []longs = str.split(",");
		for (String stringLong : longs) longList.add(Long.parseLong(stringLong));
		return longList;
	}
	
	/**
	 * Checks whether the service in argument as multi-portal/domain account enabled.
	 *
	 * @param service
	 *  	 Service Name
	 *
	 * @return	 true if service is multi-portal/domain enabled
	 */
	public static boolean isMultiPortalEnabledService(String service)
	{
		// Null yields false rather than throwing. The match is exact and case-sensitive, so
		// "Mails" is not multi-portal.
		return null != service && (service.equals("mails") ||
				service.equals("connect") ||
				service.equals("support") ||
				service.equals("wiki") ||
				service.equals("books") ||
				service.equals("invoice") ||
				service.equals("connector") ||
				service.equals("campaigns") ||
				service.equals("reports"));
	}
}
